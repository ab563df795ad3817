/*
 * The values one contact, reservation or appointment form sends, set by the screen and read back
 * when the request is built. The has* checks let validation refuse blank fields before sending.
 * The consent and terms flags start false, so a form counts as not accepted until they are set.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * What the contact and reservation forms send. type is 1 for a reservation, 2 for an appointment
 * and anything else for a plain contact message.
 */
public class ContactForm {
    long appId;
    String name;
    String email;
    String telephone;
    String message;
    /**
     * Milliseconds since the epoch of the requested day, for reservations and appointments.
     */
    long date;
    /**
     * Left unset, type is 0, which falls under a plain contact message.
     */
    int type;
    /**
     * consent and termsAccepted are kept apart, so one can be true while the other is false.
     */
    boolean consent;
    boolean termsAccepted;

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The has* checks treat null and "" alike. They do not trim, so a name of only spaces passes.
     */
    public boolean hasName() {
        return name != null && name.length() > 0;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean hasMessage() {
        return message != null && message.length() > 0;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setConsent(boolean consent) {
        this.consent = consent;
    }

    /**
     * Returns the stored flag itself, not a text check like the other has* methods.
     */
    public boolean hasTermsAccepted() {
        return termsAccepted;
    }

    public void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
    }
}
