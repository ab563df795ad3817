/*
 * Sends a contact form's app id, name, email, telephone and message through Retrofit's UserService
 * and reports the result to a SendContactForm.Listener. sendContactForm saves the form and the
 * listener in fields, then enqueues the call with this object as the callback. On success,
 * onResponse hands the saved form back. No default listener is assigned, so the field starts null.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.SendContactFormApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.UserService;
import com.valteno.creatuaplicacion.global.model.ContactForm;
import com.valteno.creatuaplicacion.usecase.insert.SendContactForm;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SendContactFormApiImpl implements SendContactForm, Callback<SendContactFormApiResponse> {

    /**
     * Kept so onSuccess can return the same form object. A second call before the first completes
     * overwrites it.
     */
    ContactForm contactForm;

    Listener listener;

    @Override
    public void sendContactForm(ContactForm contactForm, Listener listener) {

        this.contactForm = contactForm;

        // A null argument keeps whichever listener was stored before.
        if (listener != null) {
            this.listener = listener;
        }

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.ROOT_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        UserService service = retrofit.create(UserService.class);

        Call<SendContactFormApiResponse> call = service.contact(
                this.contactForm.getAppId(),
                this.contactForm.getName(),
                this.contactForm.getEmail(),
                this.contactForm.getTelephone(),
                this.contactForm.getMessage()
        );

        call.enqueue(this);

    }


    @Override
    public void onResponse(Call<SendContactFormApiResponse> call, Response<SendContactFormApiResponse> response) {
        // Failure covers two cases: a missing body, and a body whose success flag is false. Only
        // the second case carries a server error message.
        if (response == null || response.body() == null || !response.body().isSuccessful()) {
            if (response.body() != null)
                listener.onError(new Exception(response.body().getErrorMessage()));
            else
                listener.onError(new Exception("Unparseable response body"));
        } else {
            listener.onSuccess(contactForm);
        }
    }

    @Override
    public void onFailure(Call<SendContactFormApiResponse> call, Throwable t) {
        // Transport or conversion errors are wrapped in a plain Exception.
        listener.onError(new Exception(t));
    }

}
