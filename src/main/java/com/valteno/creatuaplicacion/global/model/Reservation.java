package com.valteno.creatuaplicacion.global.model;

/**
 * A reservation the user asked for. user is the requesting user, or null. status is the
 * backend's state code, shown through AndroidReservationStatus. Reservations carry no commercial
 * consent of their own, so that flag stays false.
 */
public class Reservation {
    long id;
    String name;
    String email;
    String telephone;
    String text;
    /**
     * Milliseconds since the epoch, 0 when unknown.
     */
    long date;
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

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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

    public boolean hasUser() {
        return user != null;
    }

    public boolean isCommercialConsentGivenByUser() {
        return commercialConsentGivenByUser;
    }
}
