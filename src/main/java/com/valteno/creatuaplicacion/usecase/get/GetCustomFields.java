/*
 * Fetches the custom fields as a list; its listener keeps a general error apart from the
 * no-internet case, each with its own callback.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.CustomField;

import java.util.List;

public interface GetCustomFields {

    void getCustomFields(Listener listener);

    interface Listener {
        void onSuccess(List<CustomField> customFields);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
