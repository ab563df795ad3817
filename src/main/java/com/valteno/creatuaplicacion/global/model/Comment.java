/*
 * A single comment: its author name, email, text, preformatted date and time strings, publication
 * flag and an optional rating. The rating is split into a flag and a value, so callers must check
 * hasRating before they use the number.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * A comment on the company, optionally with a star rating. user is the author's display name.
 */
public class Comment {
    /**
     * Stays 0 until setId runs.
     */
    long id;
    String user;
    String email;
    String comment;
    /**
     * dateStr and timeStr are ready-made display strings; this class never parses them.
     */
    String dateStr;
    String timeStr;
    boolean active;
    /**
     * rating defaults to 0f, so a missing rating and a rating of zero look the same. Only this
     * flag tells them apart.
     */
    boolean hasRating;
    float rating;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    /**
     * Whether the comment is published (visible to everyone).
     */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean hasRating() {
        return hasRating;
    }

    public void setHasRating(boolean hasRating) {
        this.hasRating = hasRating;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }
}
