/*
 * Serves guards from a per-instance cache, calling the API source only when the cache is null or
 * empty, and looks guards up by id in that cache. Once a non-empty list has been fetched, this
 * instance never calls the source again.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.Guard;
import com.valteno.creatuaplicacion.usecase.get.GetGuardById;
import com.valteno.creatuaplicacion.usecase.get.GetGuards;

import java.util.ArrayList;
import java.util.List;

public class GuardRepository implements GetGuards, GetGuardById {

    GetGuards getGuardsApiDataSource;
    List<Guard> guards = new ArrayList<>();


    public GuardRepository(GetGuards getGuardsApiDataSource) {
        this.getGuardsApiDataSource = getGuardsApiDataSource;
    }

    @Override
    public void getGuards(final GetGuards.Listener listener) {

        // An empty cache counts as missing, so a source that returns no guards is asked again on
        // every call.
        if(guards != null && !guards.isEmpty()) {
            listener.onSuccess(guards);
        } else {
            requestGuardsFromApi(listener);
        }
    }

    private void requestGuardsFromApi(final GetGuards.Listener listener) {
        getGuardsApiDataSource.getGuards(new GetGuards.Listener() {
            @Override
            public void onSuccess(List<Guard> result) {
                guards = result;
                listener.onSuccess(guards);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    @Override
    public void getGuardById(long guardId, GetGuardById.Listener listener) {
        boolean found = false;
        // The null check covers a source that reported success with a null list. Every matching
        // guard triggers onSuccess, since the loop does not stop early.
        if(guards != null) {
            for (Guard guard : guards) {
                if (guard.getId() == guardId) {
                    listener.onSuccess(guard);
                    found = true;
                }
            }
        }

        if(!found) {
            listener.onError(new Exception(String.format("Guard %d not found!", guardId)));
        }
    }
}
