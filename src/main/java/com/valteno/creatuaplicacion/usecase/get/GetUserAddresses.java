/*
 * Fetches a user's addresses described by a request object. The listener gets the list on success,
 * reports errors through onFailure, and treats no internet separately.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.CustomAddress;
import com.valteno.creatuaplicacion.global.model.UserAddressesRequest;

import java.util.List;

public interface GetUserAddresses {

    void getUserAddresses(UserAddressesRequest request, Listener listener);

    interface Listener {
        void onSuccess(List<CustomAddress> addresses);

        void onFailure(Exception exception);

        void onNoInternetAvailable();
    }

}
