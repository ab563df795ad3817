/*
 * Creates an address from a request asynchronously; the listener receives the created address, an
 * exception, or a callback when no connection is available.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.CreateAddressRequest;
import com.valteno.creatuaplicacion.global.model.CustomAddress;

public interface CreateAddress {

    void createAddress(CreateAddressRequest request, Listener listener);

    interface Listener {
        void onSuccess(CustomAddress address);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
