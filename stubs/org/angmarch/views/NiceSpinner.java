/*
 * Stand-in for NiceSpinner (org.angmarch.views, the nicespinner library), which can't be had here:
 * no version of it is served. Only the members the app calls; built on Android's own TextView and
 * AlertDialog.
 */
package org.angmarch.views;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view showing the selected item of a list, with a down arrow at its end. A click opens
 * the list in a dialog; picking an item selects it and tells the OnItemSelectedListener.
 */
public class NiceSpinner extends TextView {

    private final List<Object> items = new ArrayList<>();
    private final Drawable arrow;
    private int selectedIndex;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        arrow = context.getResources().getDrawable(android.R.drawable.arrow_down_float, context.getTheme()).mutate();
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrow, null);
        setClickable(true);
    }

    /**
     * Replaces the items (shown by their toString) and selects the first one. The listener is not
     * told: only a pick by the user is.
     */
    public void attachDataSource(List<?> dataSource) {
        items.clear();
        items.addAll(dataSource);
        setSelectedIndex(0);
    }

    /**
     * Selects the item at this position and shows it. The listener is not told.
     */
    public void setSelectedIndex(int position) {
        if (items.isEmpty()) {
            selectedIndex = 0;
            setText(null);
            return;
        }
        if (position < 0 || position >= items.size()) {
            throw new IllegalArgumentException("position " + position + " out of 0.." + (items.size() - 1));
        }
        selectedIndex = position;
        setText(String.valueOf(items.get(position)));
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setArrowTintColor(int color) {
        arrow.setTint(color);
        invalidate();
    }

    @Override
    public boolean performClick() {
        super.performClick();
        showItems();
        return true;
    }

    private void showItems() {
        if (items.isEmpty()) {
            return;
        }
        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setSingleChoiceItems(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, items), selectedIndex, null)
                .create();
        dialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                setSelectedIndex(position);
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(parent, view, position, id);
                }
            }
        });
        dialog.show();
    }
}
