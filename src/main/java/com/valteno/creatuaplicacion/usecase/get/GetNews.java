/*
 * Fetches all news as a list; its listener has success, error and no-internet callbacks.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.News;

import java.util.List;

public interface GetNews {

    void getNews(Listener listener);

    interface Listener {
        void onSuccess(List<News> news);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
