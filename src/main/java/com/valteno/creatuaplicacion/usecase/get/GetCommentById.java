/*
 * Fetches one comment by id; unlike most fetch listeners here, this one has only success and error
 * callbacks, with no no-internet case.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Comment;

public interface GetCommentById {

    void getCommentById(long id, Listener listener);

    interface Listener {
        void onSuccess(Comment comment);

        void onError(Exception exception);
    }

}
