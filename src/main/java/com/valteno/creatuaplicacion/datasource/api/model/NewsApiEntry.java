/*
 * Builds a News from one news record: scalar fields are copied unchanged, the date string goes
 * through DateUtil.parseDate, and both the main and the alternate image path and size are carried
 * over.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.global.util.DateUtil;

public class NewsApiEntry {

    long idNoticia = 0;
    String titulo = "";
    String path = "";
    String textoNoticia = "";
    int width;
    int height;
    String fechaNoticia = "";

    /**
     * The alternate image fields default to 0 and the empty string when nothing assigns them, and
     * reach the alt setters unchanged.
     */
    int widthalt;
    int heightalt;
    String pathalt = "";

    public News parseNews() {
        News news = new News();

        news.setId(this.idNoticia);
        news.setTitle(this.titulo);
        news.setText(this.textoNoticia);
        news.setDate(DateUtil.parseDate(this.fechaNoticia));
        news.setImagePath(this.path);
        news.setWidth(this.width);
        news.setHeight(this.height);
        news.setAltImagePath(pathalt);
        news.setAltWidth(widthalt);
        news.setAltHeight(heightalt);

        return news;
    }

}
