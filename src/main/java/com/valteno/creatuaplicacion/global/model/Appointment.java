/*
 * Plain holder for one appointment request, filled field by field through setters and read back
 * through getters. The has* checks let callers tell a set value from a blank one. Every field
 * keeps its Java default until set: 0 for id, date and status, null for the strings and the user,
 * and false for the consent flag.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * An appointment the user asked for. user is the requesting user, or null. status is the
 * backend's state code, shown through AndroidReservationStatus.
 */
public class Appointment {
    long id;
    String name;
    String email;
    String telephone;
    String text;
    /**
     * Milliseconds since the epoch, 0 when unknown.
     */
    long date;
    /**
     * An appointment whose status was never set reports 0.
     */
    int status;
    User user;
    boolean commercialConsentGivenByUser;

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The has* text checks treat null and "" the same, but they do not trim, so a value of only
     * spaces counts as present.
     */
    public boolean hasEmail() {
        return email != null && email.length() > 0;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public boolean hasTelephone() {
        return telephone != null && telephone.length() > 0;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean hasText() {
        return text != null && text.length() > 0;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * True for any non-null User, whatever that user's own fields hold.
     */
    public boolean hasUser() {
        return user != null;
    }

    public boolean isCommercialConsentGivenByUser() {
        return commercialConsentGivenByUser;
    }

    /**
     * The flag only records the value it is given; nothing in this class ties it to the user
     * field.
     */
    public void setCommercialConsentGivenByUser(boolean commercialConsentGivenByUser) {
        this.commercialConsentGivenByUser = commercialConsentGivenByUser;
    }
}
