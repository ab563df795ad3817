/*
 * Holds one event as a plain bean of fields with getters and setters, plus checks derived from
 * them: whether a description or an image is present, whether the description looks like HTML, and
 * the full image address built from the build-time images root.
 */
package com.valteno.creatuaplicacion.global.model;

import com.valteno.creatuaplicacion.BuildConfig;

public class Event {
    long id;
    String title;
    String description;
    /**
     * Milliseconds since the epoch of the event's day, 0 when unknown.
     */
    long date;
    String timeStr;
    String dayOfWeek;
    String imagePath;
    int width;
    int height;
    boolean allowsSubscriptions;
    boolean userSubscribed;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * An empty string counts as no description, the same as null.
     */
    public boolean hasDescription() {
        return description != null && description.length() > 0;
    }

    /**
     * The same text heuristic as Product: it needs "<", "</" and ">" somewhere.
     */
    public boolean containsHtmlInDescription() {
        // Calling hasDescription first keeps a null description away from contains, so the result
        // is false instead of an exception. Plain text such as "a < b > c" has no "</" and stays
        // false.
        return hasDescription() && description.contains("<") && description.contains("</") && description.contains(">");
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * As with the description, null and empty both mean there is no image.
     */
    public boolean hasImage() {
        return imagePath != null && imagePath.length() > 0;
    }

    /**
     * The images root followed by the stored path. Check hasImage() first.
     */
    public String getImageUrl() {
        // This is plain string concatenation, so a null path would give the root followed by the
        // text "null", which is why hasImage() comes first.
        return BuildConfig.IMAGES_ROOT_URL + imagePath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isAllowsSubscriptions() {
        return allowsSubscriptions;
    }

    public void setAllowsSubscriptions(boolean allowsSubscriptions) {
        this.allowsSubscriptions = allowsSubscriptions;
    }

    public boolean isUserSubscribed() {
        return userSubscribed;
    }

    public void setUserSubscribed(boolean userSubscribed) {
        this.userSubscribed = userSubscribed;
    }
}
