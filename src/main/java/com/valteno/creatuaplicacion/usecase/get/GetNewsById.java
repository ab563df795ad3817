/*
 * Fetches one news item by id; its listener has success, error and no-internet callbacks.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.News;

public interface GetNewsById {

    void getNewsById(long newsId, Listener listener);

    interface Listener {
        void onSuccess(News news);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
