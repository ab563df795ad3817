/*
 * Draws one notification row. render takes the CNotification and an optional Design from a
 * NotificationListEntity, shows the title and a formatted date, and styles them with the
 * base-class helpers: title styling for the title and description styling for the date. Views come
 * from the row_notification layout through setUpView, and tapping the row passes its entity to the
 * listener.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.ui.renderer.model.NotificationListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

public class NotificationRenderer extends ListEntityRenderer {

    @Bind(R.id.notification_tv_title) StyledTextView tvTitle;
    @Bind(R.id.notification_tv_subtitle) StyledTextView tvSubtitle;

    /**
     * Keeps the application context rather than the one passed in, and sets the listener, which
     * stays the no-op default when null is passed.
     */
    public NotificationRenderer(Context context, OnRowClicked listener) {
        this.context = context.getApplicationContext();
        setListener(listener);
    }

    @Override
    protected void setUpView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_notification, parent, false);
    }

    @Override
    protected void hookListeners(View rootView) {

    }

    @Override
    public void render() {
        CNotification notification = ((NotificationListEntity) getContent()).getNotification();
        WeakReference<Design> designWeakRef = ((NotificationListEntity) getContent()).getDesignWeakRef();
        // A missing or cleared weak reference yields a null design; the text is then set but no
        // font or color is applied.
        Design design = designWeakRef != null ? designWeakRef.get() : null;
        renderTitle(notification, design);
        renderSubtitle(notification, design);
    }

    private void renderSubtitle(CNotification notification, Design design) {
        // The subtitle shows the notification's date as formatted by DateUtil.formatDate.
        tvSubtitle.setText(DateUtil.formatDate(notification.getDate()));
        updateTextColorWithDesign(tvSubtitle, design);
        updateTextFontWithDesign(tvSubtitle, design);
    }

    private void renderTitle(CNotification notification, Design design) {
        tvTitle.setText(notification.getTitle());
        updateTitleColorWithDesign(tvTitle, design);
        updateTitleFontWithDesign(tvTitle, design);
    }

    @OnClick(R.id.notification_rootView)
    public void onClickRootView(View widget) {
        listener.onRowBackgroundClicked(getContent());
    }
}
