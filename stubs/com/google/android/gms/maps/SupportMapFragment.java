/*
 * Stand-in for Google Maps' SupportMapFragment (play-services-maps). The library can't be used
 * here: it is served only in AndroidX-based versions, whose fragment this app's support
 * FragmentManager can't host. Only the members the app calls or overrides.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment whose view is a MapView. getMapAsync may be called before the view exists: the
 * callback then waits for it.
 */
public class SupportMapFragment extends Fragment {

    private MapView mapView;
    private final List<OnMapReadyCallback> waitingForView = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(inflater.getContext(), null);
        mapView.onCreate(savedInstanceState);
        for (OnMapReadyCallback callback : waitingForView) {
            mapView.getMapAsync(callback);
        }
        waitingForView.clear();
        return mapView;
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroyView();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (mapView == null) {
            waitingForView.add(callback);
        } else {
            mapView.getMapAsync(callback);
        }
    }
}
