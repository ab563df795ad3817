/*
 * Fetches all comments; the listener keeps a general error apart from having no internet
 * connection.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Comment;

import java.util.List;

public interface GetComments {

    void getComments(Listener listener);

    interface Listener {
        void onSuccess(List<Comment> comments);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
