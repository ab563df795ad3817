/*
 * Draws a points-voucher row from its VoucherListEntity content, with the voucher code as the
 * title and a subtitle made from the voucher_points_date string. inflate and setUpView create and
 * bind the two text views that render fills in. hookListeners attaches nothing, so the row has no
 * click handling of its own.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.ui.renderer.model.VoucherListEntity;

/**
 * Row renderer for a points voucher, using the row_voucher layout: its name, then its points and date.
 */
public class VoucherRenderer extends ListEntityRenderer {

    @Bind(R.id.voucher_tv_title) TextView tvTitle;
    @Bind(R.id.voucher_tv_subtitle) TextView tvSubtitle;

    /**
     * Holds the application context, which is later used to resolve the subtitle string resource.
     */
    public VoucherRenderer(Context context, ListEntityRenderer.OnRowClicked listener) {
        super();
        this.context = context.getApplicationContext();
        setListener(listener);
    }

    @Override
    protected void setUpView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.row_voucher, container, false);
    }

    @Override
    protected void hookListeners(View rootView) {

    }

    @Override
    public void render() {
        VoucherListEntity entity = (VoucherListEntity)getContent();
        PointsVoucher v = entity.getVoucher();
        renderTitle(v);
        renderSubtitle(v);
    }

    private void renderSubtitle(PointsVoucher v) {
        // The points and the date formatted by DateUtil fill the resource's format arguments in
        // that order, so the string's placeholders must match that order and those types.
        tvSubtitle.setText(context.getString(R.string.voucher_points_date, v.getPoints(), DateUtil.formatDate(v.getDate())));
    }

    private void renderTitle(PointsVoucher v) {
        // The title text is the voucher's code value.
        tvTitle.setText(v.getCode());
    }

}
