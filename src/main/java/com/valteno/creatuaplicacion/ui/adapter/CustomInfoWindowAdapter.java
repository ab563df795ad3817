/*
 * Supplies Google Maps info-window views for markers. It inflates its layouts once in the
 * constructor and reuses them for every marker. getInfoWindow returns null, so the map keeps its
 * default frame and asks getInfoContents for the inner view.
 */
package com.valteno.creatuaplicacion.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valteno.creatuaplicacion.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    Context context;

    final View window;
    final View contents;

    public CustomInfoWindowAdapter(Activity context) {
        this.context = context;
        // A null argument fails instanceof and throws here, before getLayoutInflater is reached.
        if (! (context instanceof Activity)) {
            throw new IllegalArgumentException("Argument to initialize CustomInfoWindowAdapter must be an Activity");
        }
        window = context.getLayoutInflater().inflate(R.layout.view_info_window, null);
        contents = context.getLayoutInflater().inflate(R.layout.view_info_window_contents, null);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The same contents view instance is returned for every marker.
        render(marker, contents);
        return contents;
    }

    private void render(Marker marker, View view) {
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvSubtitle = (TextView) view.findViewById(R.id.tv_subtitle);
    }
}
