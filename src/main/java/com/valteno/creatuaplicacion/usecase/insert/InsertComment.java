/*
 * Inserts a comment asynchronously, and the listener receives the resulting comment or an
 * exception.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.Comment;

public interface InsertComment {

    void insertComment(Comment comment, Listener listener);

    interface Listener {
        void onSuccess(Comment comment);

        void onError(Exception exception);
    }

}
