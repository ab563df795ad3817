/*
 * Holds one news item for a list row, together with the design reference DesignListEntity keeps
 * for styling.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.News;

import java.lang.ref.WeakReference;

/**
 * News row.
 */
public class NewsListEntity extends DesignListEntity {

    News news;

    /**
     * Leaves the design reference null, so getDesignWeakRef returns null for this row.
     */
    public NewsListEntity(News news) {
        super(null);
        this.news = news;
    }

    public NewsListEntity(News news, WeakReference<Design> designWeakRef) {
        super(designWeakRef);
        this.news = news;
    }

    public News getNews() {
        return news;
    }
}
