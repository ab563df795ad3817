/*
 * Binds DocumentsFragment's empty-case text, root view and list to the fragment layout by id,
 * casting each to its field type. unbind clears the same three fields so the fragment stops
 * referencing its views. Every lookup is required, so a missing id fails at bind time.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class DocumentsFragment$$ViewBinder<T extends DocumentsFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvEmptyCase = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.documents_tv_empty_case, "field 'tvEmptyCase'"), R.id.documents_tv_empty_case, "field 'tvEmptyCase'");
        target.rootView = (View) finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    }

    @Override public void unbind(T target) {
        target.tvEmptyCase = null;
        target.rootView = null;
        target.recyclerView = null;
    }
}
