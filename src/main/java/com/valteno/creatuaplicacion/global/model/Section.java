/*
 * Describes one configurable section of the app: a type id, display name, active flag, sort order,
 * background and icon colors, a custom-icon flag and a separate uniqueId. The isX predicates
 * compare getId against the public type constants, so the id alone decides which kind of section
 * this is. Colors are stored as given and normalized only when read through getValidColor, while
 * hasColor and hasIconColor test the raw stored strings.
 */
package com.valteno.creatuaplicacion.global.model;

public class Section {

    /**
     * Type ids that the isX predicates compare with getId; values run from 1 to 19, and CONTACT is
     * 77.
     */
    public static long COMPANY_INFO = 1;
    public static long NOTIFICATIONS = 2;
    public static long OFFERS = 3;
    public static long EVENTS = 4;
    public static long GUARDS = 5;
    public static long RESERVATIONS = 6;
    public static long APPOINTMENT = 7;
    public static long PRODUCTS = 8;
    public static long NEWS = 9;
    public static long BLOG = 10;
    public static long COUPONS = 11;
    public static long SURVEYS = 12;
    public static long WEBVIEW = 13;
    public static long COMMENTS = 14;
    public static long LOCATION = 15;
    public static long PROPERTIES = 16;
    public static long DOCUMENTS = 17;
    public static long FREE_MODULE = 18;
    public static long LEGAL_TERMS = 19;
    public static long CONTACT = 77;

    long id;
    String name;
    boolean active;
    int order;
    String color;
    String iconColor;
    boolean hasCustomIcon;

    /**
     * Independent of id; no method here reads it apart from its getter.
     */
    long uniqueId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Reads through getValidColor, so a stored null comes back as "" and shorthand like "fff"
     * comes back as "#ffffff".
     */
    public String getColor() {
        return getValidColor(color);
    }

    public String getIconColor() {
        return getValidColor(iconColor);
    }

    public void setIconColor(String iconColor) { this.iconColor = iconColor; }

    /**
     * Any non-empty string counts here, while hasColor needs at least two characters, so a lone
     * "#" passes here but fails there.
     */
    public boolean hasIconColor() { return iconColor != null && iconColor.length() > 0; }

    /**
     * Adds a missing "#" and expands three-digit shorthand by doubling each digit. For example,
     * "abc" and "#abc" both become "#aabbcc", and "ff0000" becomes "#ff0000". Null gives "".
     */
    protected String getValidColor(String colorString) {
        if (colorString != null) {
            String validColor = colorString;
            boolean containsPrefix = colorString.startsWith("#");
            if (!containsPrefix) {
                validColor = String.format("#%s", colorString);
            }

            // Length is taken from the input, not from validColor, so only a bare three-character
            // string ("abc") or a prefixed four-character one ("#abc", handled next) is expanded;
            // "#ab" is left as it is.
            if (colorString.length() == 3 && !containsPrefix) {
                validColor = String.format("#%1$c%1$c%2$c%2$c%3$c%3$c", colorString.charAt(0),
                        colorString.charAt(1), colorString.charAt(2));
            }

            if (colorString.length() == 4 && containsPrefix) {
                validColor = String.format("#%1$c%1$c%2$c%2$c%3$c%3$c", colorString.charAt(1),
                        colorString.charAt(2), colorString.charAt(3));
            }

            // Collapses a doubled prefix, so "##ff0000" becomes "#ff0000", then trims surrounding
            // whitespace.
            return validColor.replace("##", "#").trim();
        }
        return "";
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean hasColor() {
        return (this.color != null && this.color.length() > 1);
    }

    /**
     * Each isX check is an equality test against one type constant; an id outside the constants
     * makes all of them false.
     */
    public boolean isOffers() {
        return getId() == OFFERS;
    }

    public boolean isEvents() {
        return getId() == EVENTS;
    }

    public boolean isReservations() {
        return getId() == RESERVATIONS;
    }

    public boolean isContact() {
        return getId() == CONTACT;
    }

    public boolean isGuards() {
        return getId() == GUARDS;
    }

    public boolean isCompanyInfo() {
        return getId() == COMPANY_INFO;
    }

    public boolean isProducts() {
        return getId() == PRODUCTS;
    }

    public boolean isNotifications() {
        return getId() == NOTIFICATIONS;
    }

    public boolean isNews() {
        return getId() == NEWS;
    }

    public boolean isAppointment() {
        return getId() == APPOINTMENT;
    }

    public boolean isBlog() {
        return getId() == BLOG;
    }

    public boolean isCoupons() {
        return getId() == COUPONS;
    }

    public boolean isSurveys() {
        return getId() == SURVEYS;
    }

    public boolean isWebView() {
        return getId() == WEBVIEW;
    }

    public boolean isComments() {
        return getId() == COMMENTS;
    }

    public boolean isLocation() {
        return getId() == LOCATION;
    }

    public boolean isProperties() {return getId() == PROPERTIES;}

    public boolean isDocuments() {return getId() == DOCUMENTS;}

    public boolean isFreeModule() {return getId() == FREE_MODULE;}

    /**
     * Concatenates without inserting a separator, so baseApiUrl must already end in "/"; the
     * sectionId parameter is used, not this section's id.
     */
    public String getIconUrl(String baseApiUrl, String sectionId) {
        return baseApiUrl + "get-imagen-seccion/" + sectionId + "/";
    }

    public boolean hasName() {
        return name != null && name.length() > 0;
    }

    public long getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public boolean hasCustomIcon() {
        return hasCustomIcon;
    }

    public void setHasCustomIcon(boolean hasCustomIcon) {
        this.hasCustomIcon = hasCustomIcon;
    }
}
