/*
 * Maps a blog comment record, as nested in BlogApiEntry, into a Comment with id, user, text and
 * separate date and time strings. Unlike CommentApiEntry, it sets no rating and no active state.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Comment;

public class CommentsApiEntry {
    long idComentario = 0;
    String usuario = "";
    String textoComentario = "";
    String fechaComentario = "";
    String horaComentario = "";

    public Comment parseComment() {
        Comment mComment = new Comment();
        mComment.setId(idComentario);
        mComment.setUser(usuario);
        mComment.setComment(textoComentario);
        mComment.setDateStr(fechaComentario);
        mComment.setTimeStr(horaComentario);

        return mComment;
    }
}
