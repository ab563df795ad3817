/*
 * Sends a contact form asynchronously, and the listener receives the form back or an exception.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.ContactForm;

public interface SendContactForm {

    void sendContactForm(ContactForm contactForm, Listener listener);

    interface Listener {
        void onSuccess(ContactForm contactForm);

        void onError(Exception exception);
    }

}
