package com.valteno.creatuaplicacion.global.model;

/**
 * A sign-up: the new user plus the commercial-consent choice. The terms choice is not kept:
 * nothing reads it.
 */
public class RegisterUserRequest {
    User user;
    boolean commercialConsentGivenByUser;

    public RegisterUserRequest(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    public void setTermsAccepted(boolean termsAccepted) {
    }

    public boolean isCommercialConsentGivenByUser() {
        return commercialConsentGivenByUser;
    }

    public void setCommercialConsentGivenByUser(boolean commercialConsentGivenByUser) {
        this.commercialConsentGivenByUser = commercialConsentGivenByUser;
    }
}
