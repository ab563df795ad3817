/*
 * Connects PropertyDetailActivity's view fields and click handlers to the inflated layout, then
 * releases them. bind first lets the parent binder handle the base activity's fields. It then
 * looks up each view by id and casts it to the field's declared type. The image, call button and
 * contact button also get click listeners that forward into the activity. unbind reverses this by
 * nulling every field it set, again after the parent step, so bind must run before the activity
 * reads these fields and unbind only after it stops using them.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class PropertyDetailActivity$$ViewBinder<T extends PropertyDetailActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the quoted field when the id is absent from
     * source, so every id listed here must exist in the layout; castView fails the same way when a
     * view's runtime type does not match the field.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // Reused holder for the three views that need both a field and a click listener, so each
        // of them is looked up only once.
        View view;
        target.llNumRooms = finder.castView(finder.findRequiredView(source, R.id.ll_num_rooms, "field 'llNumRooms'"), R.id.ll_num_rooms, "field 'llNumRooms'");
        target.llNumBathrooms = finder.castView(finder.findRequiredView(source, R.id.ll_num_bathrooms, "field 'llNumBathrooms'"), R.id.ll_num_bathrooms, "field 'llNumBathrooms'");
        target.llSurface = finder.castView(finder.findRequiredView(source, R.id.ll_surface, "field 'llSurface'"), R.id.ll_surface, "field 'llSurface'");
        target.llPropertyLinearLayourCertificate = finder.castView(finder.findRequiredView(source, R.id.property_linear_layout_certificate, "field 'llPropertyLinearLayourCertificate'"), R.id.property_linear_layout_certificate, "field 'llPropertyLinearLayourCertificate'");
        target.tvPropertyCertificateStatus = finder.castView(finder.findRequiredView(source, R.id.property_detail_tv_certificate_status, "field 'tvPropertyCertificateStatus'"), R.id.property_detail_tv_certificate_status, "field 'tvPropertyCertificateStatus'");
        target.tvPropertyName = finder.castView(finder.findRequiredView(source, R.id.property_detail_tv_title, "field 'tvPropertyName'"), R.id.property_detail_tv_title, "field 'tvPropertyName'");
        target.tvText = finder.castView(finder.findRequiredView(source, R.id.property_detail_tv_text, "field 'tvText'"), R.id.property_detail_tv_text, "field 'tvText'");
        target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.property_detail_tv_price, "field 'tvPrice'"), R.id.property_detail_tv_price, "field 'tvPrice'");
        target.tvExtras = finder.castView(finder.findRequiredView(source, R.id.property_detail_tv_extras, "field 'tvExtras'"), R.id.property_detail_tv_extras, "field 'tvExtras'");
        target.tvNumRooms = finder.castView(finder.findRequiredView(source, R.id.property_detail_tv_num_rooms, "field 'tvNumRooms'"), R.id.property_detail_tv_num_rooms, "field 'tvNumRooms'");
        target.tvNumBathRooms = finder.castView(finder.findRequiredView(source, R.id.property_detail_tv_num_bathrooms, "field 'tvNumBathRooms'"), R.id.property_detail_tv_num_bathrooms, "field 'tvNumBathRooms'");
        target.tvHouseSize = finder.castView(finder.findRequiredView(source, R.id.property_detail_tv_house_size, "field 'tvHouseSize'"), R.id.property_detail_tv_house_size, "field 'tvHouseSize'");
        view = finder.findRequiredView(source, R.id.property_detail_iv_image, "field 'ivImage' and method 'onClickImage'");
        target.ivImage = finder.castView(view, R.id.property_detail_iv_image, "field 'ivImage'");
        // DebouncingOnClickListener drops a click that arrives while another debounced click is
        // still being handled, which keeps a quick double tap from opening the image screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickImage(p0);
            }
        });
        // rootView and vStripe are declared as plain View, so no castView step is needed for them.
        target.rootView = finder.findRequiredView(source, R.id.property_detail_rootView, "field 'rootView'");
        target.vStripe = finder.findRequiredView(source, R.id.property_detail_v_stripe, "field 'vStripe'");
        view = finder.findRequiredView(source, R.id.property_detail_btn_call, "field 'btnCall' and method 'onClickCall'");
        target.btnCall = finder.castView(view, R.id.property_detail_btn_call, "field 'btnCall'");
        // Same debounced forwarding as the image; the activity passes the tap on to the presenter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickCall(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.property_detail_btn_contact, "field 'btnContact' and method 'onClickContact'");
        target.btnContact = finder.castView(view, R.id.property_detail_btn_contact, "field 'btnContact'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickContact(p0);
            }
        });
    }

    /**
     * Runs the parent unbind first, then nulls exactly the seventeen fields bind assigned; the
     * click listeners stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.llNumRooms = null;
        target.llNumBathrooms = null;
        target.llSurface = null;
        target.llPropertyLinearLayourCertificate = null;
        target.tvPropertyCertificateStatus = null;
        target.tvPropertyName = null;
        target.tvText = null;
        target.tvPrice = null;
        target.tvExtras = null;
        target.tvNumRooms = null;
        target.tvNumBathRooms = null;
        target.tvHouseSize = null;
        target.ivImage = null;
        target.rootView = null;
        target.vStripe = null;
        target.btnCall = null;
        target.btnContact = null;
    }
}
