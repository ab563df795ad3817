/*
 * Renders a property row with a pager of images, the title, the price, the surface and the room
 * count. render reads the Property and a weakly held Design from the current PropertyListEntity.
 * Only the title is styled by the Design, while the price is forced to white, normal-weight text.
 * setUpView binds the widgets and records tvSize's layout gravity. renderNumRooms then restores or
 * overrides that gravity depending on whether a room count is shown.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Property;
import com.valteno.creatuaplicacion.ui.adapter.PropertyImagesPagerAdapter;
import com.valteno.creatuaplicacion.ui.renderer.model.PropertyListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

public class PropertyRenderer extends ListEntityRenderer{

    @Bind(R.id.property_tv_name)
    StyledTextView tvName;

    @Bind(R.id.property_tv_price)
    StyledTextView tvPrice;

    @Bind(R.id.property_tv_size)
    StyledTextView tvSize;

    @Bind(R.id.property_tv_num_rooms)
    StyledTextView tvNumRooms;

    @Bind(R.id.property_view_pager)
    ViewPager viewPager;

    PropertyImagesPagerAdapter adapter;

    /**
     * This is the gravity tvSize has in the inflated layout. It is captured once after binding so
     * it can be put back when a reused row shows rooms again.
     */
    private int defaultSizeGravity;

    public PropertyRenderer(Context context, OnRowClicked listener){
        this.context = context.getApplicationContext();
        setListener(listener);
    }

    @Override
    protected void setUpView(View rootView) {
        ButterKnife.bind(this, rootView);
        defaultSizeGravity = tvSize.getGravity();
    }

    @Override
    protected void hookListeners(View rootView) {

    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_property, parent, false);
    }

    @Override
    public void render() {
        Property property = ((PropertyListEntity) getContent()).getProperty();
        WeakReference<Design> designWeakRef = ((PropertyListEntity) getContent()).getDesignWeakRef();
        renderImages(property);
        renderTitle(property, designWeakRef != null ? designWeakRef.get() : null);
        renderSubtitle(property, designWeakRef != null ? designWeakRef.get() : null);
        renderSize(property);
        renderNumRooms(property);
    }

    private void renderSize(Property property) {
        tvSize.setText(context.getString(R.string.sq_meters_param, property.getSurface()));
    }

    private void renderNumRooms(Property property) {
        if(property.getNumberOfRooms() != 0){
            // getQuantityString picks the plural form for the count and fills it with the count.
            // That text is then appended after the number, so 3 rooms gives "3 " followed by the
            // plural text chosen for 3.
            String word = context.getResources().getQuantityString(R.plurals.numberOfRooms, property.getNumberOfRooms(), property.getNumberOfRooms());
            tvNumRooms.setText(String.format("%s " + word, property.getNumberOfRooms()));
            tvNumRooms.setVisibility(View.VISIBLE);
            tvSize.setGravity(defaultSizeGravity);
        }else {
            tvNumRooms.setVisibility(View.GONE);
            // With zero rooms, the room label is removed with GONE and the size text is centered
            // horizontally in place of its layout gravity.
            tvSize.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    private void renderImages(Property property) {
        // A new adapter is built and set on every render, so the pager shows only this property's
        // images and the previous adapter is dropped.
        adapter = new PropertyImagesPagerAdapter(getContext(), property.getImages());
        viewPager.setAdapter(adapter);
    }

    private void renderSubtitle(Property property, Design design) {

        tvPrice.setText(String.format("%s €", property.getFormattedPrice()));
        // Color and typeface are set every time, so a reused view never keeps styling from other
        // content; the Design argument is not used here.
        tvPrice.setTextColor(Color.WHITE);
        tvPrice.setTypeface(null, Typeface.NORMAL);

    }

    private void renderTitle(final Property property, Design design) {
        tvName.setText(property.getTitle());
        updateTitleFontWithDesign(tvName, design);
        updateTitleColorWithDesign(tvName, design);
    }

    @OnClick(R.id.property_rootView)
    public void onClickRootView(View view){
        listener.onRowBackgroundClicked(getContent());
    }
}
