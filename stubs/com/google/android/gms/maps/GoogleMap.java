/*
 * Stand-in for Google Maps' GoogleMap (play-services-maps). The library can't be used here: it is
 * served only in AndroidX-based versions, which this support-library app can't host. Only the
 * members the app calls or implements. It draws no tiles: it keeps the camera, shows each marker as
 * a small view inside its MapView, and runs a tap on a marker view (or on the map) through the
 * listeners the way Maps does.
 */
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The map of one MapView. Every call must be made on the main thread.
 */
public final class GoogleMap {

    /**
     * Called when a marker is tapped. Returning false lets the map do its default: centre the
     * camera on the marker and open its info window.
     */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    /**
     * Called when an open info window closes: on a tap on the map, or when another one opens.
     */
    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(Marker marker);
    }

    /**
     * Custom views for a marker's info window. The app implements it but never gives one to a map
     * (it makes no setInfoWindowAdapter call), so this map always shows its default window.
     */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private static final double TILE_SIZE_DP = 256.0;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final Map<Marker, View> markerViews = new LinkedHashMap<>();
    private final Marker.InfoWindowHost infoWindowHost = new Marker.InfoWindowHost() {
        @Override
        public void showInfoWindow(Marker marker) {
            openInfoWindow(marker);
        }
    };

    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnInfoWindowCloseListener onInfoWindowCloseListener;
    private Marker infoWindowMarker;
    private View infoWindow;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        mapView.requestLayout();
    }

    /**
     * Shows the user's location. Enabling it throws SecurityException unless the app holds
     * ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && !hasLocationPermission()) {
            throw new SecurityException("my location needs ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
        onInfoWindowCloseListener = listener;
    }

    /**
     * Adds a marker, shown as an image view whose content description is the marker's title.
     * Clicking that view is a tap on the marker.
     */
    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(options, infoWindowHost);
        Context context = mapView.getContext();
        ImageView view = new ImageView(context);
        view.setImageDrawable((options.getIcon() != null ? options.getIcon() : BitmapDescriptorFactory.defaultMarker(0f))
                .toDrawable(context));
        view.setRotation(options.getRotation());
        view.setContentDescription(options.getTitle());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMarkerTapped(marker);
            }
        });
        markerViews.put(marker, view);
        mapView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return marker;
    }

    private void onMarkerTapped(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return;
        }
        moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(marker.getPosition(), camera.zoom, camera.tilt, camera.bearing)));
        marker.showInfoWindow();
    }

    /**
     * A tap on the map itself, off the markers and the info window: closes the info window.
     */
    void onMapTapped() {
        closeInfoWindow();
    }

    private void openInfoWindow(final Marker marker) {
        if (!markerViews.containsKey(marker) || (marker.getTitle() == null && marker.getSnippet() == null)) {
            return;
        }
        if (marker != infoWindowMarker) {
            closeInfoWindow();
        } else {
            mapView.removeView(infoWindow);
        }
        infoWindowMarker = marker;
        infoWindow = createDefaultInfoWindow(marker);
        infoWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInfoWindowClickListener != null) {
                    onInfoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        mapView.addView(infoWindow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void closeInfoWindow() {
        if (infoWindowMarker == null) {
            return;
        }
        Marker closed = infoWindowMarker;
        mapView.removeView(infoWindow);
        infoWindow = null;
        infoWindowMarker = null;
        if (onInfoWindowCloseListener != null) {
            onInfoWindowCloseListener.onInfoWindowClose(closed);
        }
    }

    private View createDefaultInfoWindow(Marker marker) {
        Context context = mapView.getContext();
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        LinearLayout window = new LinearLayout(context);
        window.setOrientation(LinearLayout.VERTICAL);
        window.setBackgroundColor(Color.WHITE);
        window.setPadding(padding, padding, padding, padding);
        if (marker.getTitle() != null) {
            TextView title = new TextView(context);
            title.setText(marker.getTitle());
            title.setTextColor(Color.BLACK);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            window.addView(title);
        }
        if (marker.getSnippet() != null) {
            TextView snippet = new TextView(context);
            snippet.setText(marker.getSnippet());
            snippet.setTextColor(Color.DKGRAY);
            window.addView(snippet);
        }
        return window;
    }

    private boolean hasLocationPermission() {
        Context context = mapView.getContext();
        int pid = Process.myPid();
        int uid = Process.myUid();
        return context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, pid, uid) == PackageManager.PERMISSION_GRANTED
                || context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, pid, uid) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Places each marker view with its bottom centre on the marker's point, and the info window
     * just above its marker. Points are projected with Web Mercator around the camera target,
     * which sits at the centre of the view.
     */
    void layoutViews(int width, int height) {
        double density = mapView.getResources().getDisplayMetrics().density;
        double worldSize = TILE_SIZE_DP * Math.pow(2, camera.zoom) * density;
        double centreX = mercatorX(camera.target.longitude);
        double centreY = mercatorY(camera.target.latitude);
        for (Map.Entry<Marker, View> entry : markerViews.entrySet()) {
            LatLng position = entry.getKey().getPosition();
            int x = (int) Math.round(width / 2.0 + (mercatorX(position.longitude) - centreX) * worldSize);
            int y = (int) Math.round(height / 2.0 + (mercatorY(position.latitude) - centreY) * worldSize);
            View view = entry.getValue();
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            view.layout(x - w / 2, y - h, x - w / 2 + w, y);
            if (entry.getKey() == infoWindowMarker) {
                int iw = infoWindow.getMeasuredWidth();
                int ih = infoWindow.getMeasuredHeight();
                infoWindow.layout(x - iw / 2, y - h - ih, x - iw / 2 + iw, y - h);
            }
        }
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
