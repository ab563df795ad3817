package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.ui.renderer.model.VoucherListEntity;

/**
 * Row renderer for a points voucher, using the row_voucher layout. It declares no bound fields, so
 * ButterKnife.bind attaches no views here.
 */
public class VoucherRenderer extends ListEntityRenderer {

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
        // The content must be a VoucherListEntity. Any other type throws ClassCastException.
        VoucherListEntity ch = (VoucherListEntity)getContent();
        PointsVoucher v = ch.getVoucher();
        renderTitle(v);
        renderSubtitle(v);
    }

    private void renderSubtitle(PointsVoucher v) {

    }

    private void renderTitle(PointsVoucher v) {

    }

}
