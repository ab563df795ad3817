/*
 * Reports two fixed news items synchronously to a GetNews listener through onSuccess, building
 * each one with createNews.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.usecase.get.GetNews;

import java.util.ArrayList;
import java.util.List;

public class GetNewsMockImpl implements GetNews {

    @Override
    public void getNews(Listener listener) {
        List<News> news = new ArrayList<>();
        news.add(createNews(1, "Casual food, ganadores del concurso de repostería", "Otro año más"));
        news.add(createNews(2, "Añadimos nuevos productos a nuestra carta", "A partir de ahora trabajaremos dos géneros más"));
        listener.onSuccess(news);
    }

    /**
     * The description argument becomes the item's text, while id and title are set as given. A new
     * object is made on every call.
     */
    private News createNews(int i, String title, String description) {
        News newsItem = new News();
        newsItem.setId(i);
        newsItem.setTitle(title);
        newsItem.setText(description);
        return newsItem;
    }

}
