package com.valteno.creatuaplicacion.global.model;

import com.valteno.creatuaplicacion.global.util.DateUtil;

/**
 * What the add-comment form holds. The rating is kept by the presenter and joins in
 * createCommentWithRating.
 */
public class AddCommentRequest {
    String author;
    String email;
    String comment;
    /**
     * Milliseconds since the epoch when the form was sent.
     */
    long timestamp;

    public AddCommentRequest(String author, String email, String comment, long timestamp) {
        this.author = author;
        this.email = email;
        this.comment = comment;
        this.timestamp = timestamp;
    }

    public boolean hasAuthor() {
        return author != null && author.length() > 0;
    }

    public boolean hasEmail() {
        return email != null && email.length() > 0;
    }

    public boolean hasComment() {
        return comment != null && comment.length() > 0;
    }

    /**
     * A new, rated Comment with this form's author, email and text, dated with the form's
     * timestamp ("dd/MM/yyyy HH:mm"). Its id stays 0 and it is not active until the server
     * publishes it.
     */
    public Comment createCommentWithRating(float rating) {
        Comment newComment = new Comment();
        newComment.setUser(author);
        newComment.setEmail(email);
        newComment.setComment(comment);
        newComment.setDateStr(DateUtil.formatDate(timestamp));
        newComment.setHasRating(true);
        newComment.setRating(rating);
        return newComment;
    }
}
