/*
 * Turns a rated comment record into a Comment, using visibility as the active state and keeping
 * the date as text.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Comment;

public class CommentApiEntry {
    long idComentario = 0;
    String autor = "";
    String fecha = "";
    String comentario = "";
    int valoracion;
    boolean visible = false;
    String path = "";
    int convaloracion;

    public Comment parseComment() {
        Comment mComment = new Comment();
        mComment.setComment(comentario);
        mComment.setUser(autor);
        mComment.setActive(visible);
        mComment.setId(idComentario);
        mComment.setDateStr(fecha);
        // hasRating comes from convaloracion > 0, but the rating is copied either way. So rating 4
        // with convaloracion 0 is stored yet marked unrated.
        mComment.setHasRating(convaloracion > 0);
        mComment.setRating(valoracion);
        return mComment;
    }
}
