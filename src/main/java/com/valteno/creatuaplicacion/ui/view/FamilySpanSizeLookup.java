/*
 * Span sizes are given per adapter position in the order addSpan is called; positions past the
 * recorded list take span 1.
 */
package com.valteno.creatuaplicacion.ui.view;

import android.support.v7.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Un spansize lookup propio
 */
public class FamilySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    protected GridLayoutManager layoutManager = null;
    List<Integer> spans = new ArrayList<>();

    public FamilySpanSizeLookup(GridLayoutManager manager) {
        this.layoutManager = manager;
    }

    public void addSpan(int spanSize) {
        spans.add(spanSize);
    }

    @Override
    public int getSpanSize(int position) {
        // A negative position passes this check and makes get throw IndexOutOfBoundsException.
        return position < spans.size() ? spans.get(position) : 1;
    }
}
