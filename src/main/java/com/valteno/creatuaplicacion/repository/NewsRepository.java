/*
 * Serves news items by fetching them from an injected data source and keeping the last successful
 * result in a static list that every instance shares. Lookups by id search only that list, so
 * getNews must succeed once before getNewsById can find anything; until then every lookup reports
 * an error.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.usecase.get.GetNews;
import com.valteno.creatuaplicacion.usecase.get.GetNewsById;

import java.util.ArrayList;
import java.util.List;

public class NewsRepository implements GetNews, GetNewsById {

    GetNews getNewsApiDataSource;

    static List<News> news = new ArrayList<>();

    public NewsRepository(GetNews getNewsApiDataSource) {
        this.getNewsApiDataSource = getNewsApiDataSource;
    }

    @Override
    public void getNews(final GetNews.Listener listener) {
        this.getNewsApiDataSource.getNews(new GetNews.Listener() {

            @Override
            public void onSuccess(List<News> newsList) {
                // Stores the data source's list object itself, replacing the previous one rather
                // than merging into it.
                NewsRepository.news = newsList;
                listener.onSuccess(newsList);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    @Override
    public void getNewsById(long newsId, GetNewsById.Listener listener) {
        boolean exists = false;
        // A linear scan that stops at the first item whose hasId matches, so with duplicate ids
        // only the earliest is returned and the listener gets exactly one callback.
        for (int index = 0; index < news.size() && !exists; index++) {
            News newsItem = news.get(index);
            if (newsItem.hasId(newsId)) {
                listener.onSuccess(newsItem);
                exists = true;
            }
        }

        if (!exists) {
            listener.onError(new Exception("News Not Found: " + newsId));
        }
    }

}
