/*
 * Wraps the user to sign up, fixed by the constructor. The terms and consent flags are set
 * afterwards through setters.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * A sign-up: the new user plus the terms and commercial-consent choices.
 */
public class RegisterUserRequest {
    User user;
    /**
     * Both flags default to false until their setters run, so an untouched request carries neither
     * acceptance nor consent.
     */
    boolean termsAccepted;
    boolean commercialConsentGivenByUser;

    public RegisterUserRequest(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    public void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
    }

    public boolean isCommercialConsentGivenByUser() {
        return commercialConsentGivenByUser;
    }

    public void setCommercialConsentGivenByUser(boolean commercialConsentGivenByUser) {
        this.commercialConsentGivenByUser = commercialConsentGivenByUser;
    }
}
