/*
 * Fetches a user's comments asynchronously, reporting to the listener a list of comments, an
 * exception, or a separate no-connection callback.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.User;

import java.util.List;

public interface GetUserComments {

    void getUserComments(User user, Listener listener);

    interface Listener {
        void onSuccess(List<Comment> comments);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
