/*
 * Offers share targets for a ShareAppInfo in an AlertDialog and passes the user's choice to a
 * Listener. onCreateDialog binds the views and hides the three app-specific options. It then shows
 * again only those whose package keys appear in ActivityHelper's map of available apps; the other
 * option is never hidden. Each click passes the stored shareappinfo to the listener, and
 * cancelling by button, back press or outside touch reports onCanceled. The AbsShareOptionsDialog
 * methods act on the dialog built in onCreateDialog and do nothing before it exists.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.ShareAppInfo;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.ui.dialog.abs.AbsShareOptionsDialog;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.util.Map;

/**
 * DialogFragment implementation {@link AbsShareOptionsDialog} that is used to share a {@link ShareAppInfo}
 * to the external world. These shares can be done by Facebook, WhatsApp, Twitter among others.
 *
 */
public class ShareOptionsDialogFragment extends ClosedOnRecreateDialogFragment implements AbsShareOptionsDialog {

    @Bind(R.id.share_options_iv_whatsapp) ImageView ivWhatApp;
    @Bind(R.id.share_options_tv_whatsapp)
    StyledTextView tvWhatsApp;
    @Bind(R.id.share_options_iv_facebook)
    ImageView ivFacebook;
    @Bind(R.id.share_options_tv_facebook)
    StyledTextView tvFacebook;
    @Bind(R.id.share_options_iv_twitter)
    ImageView ivTwitter;
    @Bind(R.id.share_options_tv_twitter)
    StyledTextView tvTwitter;
    @Bind(R.id.share_options_tv_other)
    StyledTextView tvOther;

    /**
     * Kept so dismiss and showDialog can reach the AlertDialog directly; null until onCreateDialog
     * runs.
     */
    AlertDialog dialog;
    /**
     * Set by newInstance and passed unchanged to every listener callback, whatever value
     * newInstance received.
     */
    ShareAppInfo shareappinfo;

    @OnClick({R.id.share_options_tv_whatsapp, R.id.share_options_iv_whatsapp}) public void onClickWhatsApp(View view) {
        listener.onWhatsAppClicked(shareappinfo);
    }

    @OnClick({R.id.share_options_iv_facebook, R.id.share_options_tv_facebook}) public void onClickFacebook(View view) {
        listener.onFacebookClicked(shareappinfo);
    }

    @OnClick({R.id.share_options_tv_twitter, R.id.share_options_iv_twitter}) public void onClickTwitter(View view) {
        listener.onTwitterClicked(shareappinfo);
    }

    @OnClick(R.id.share_options_tv_other) public void onClickOther(View view) {
        listener.onOtherClicked(shareappinfo);
    }
    /**
     * Callback listener for the share option events.
     */

    Listener listener = new NullListener();

    /**
     * Creates a new instance of ShareOptionsDialogFragment with the info to share injected.
     *
     * @param shareappinfo
     * @return the new instance.
     */
    public static ShareOptionsDialogFragment newInstance(ShareAppInfo shareappinfo) {
        ShareOptionsDialogFragment sharePopupFragment = new ShareOptionsDialogFragment();
        Bundle args = new Bundle();
        // Held only in the field; the arguments Bundle stays empty.
        sharePopupFragment.setShareappinfo(shareappinfo);
        sharePopupFragment.setArguments(args);
        return sharePopupFragment;
    }

    public void setListener(Listener listener) {
        // A null argument is ignored and the previous listener kept, so listener is never null.
        if (listener != null) this.listener = listener;
    }

    public void setShareappinfo(ShareAppInfo shareappinfo) {
        this.shareappinfo = shareappinfo;
    }

    /**
     * Reached when the cancelable dialog is cancelled by back press or an outside touch.
     */
    @Override public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        listener.onCanceled();
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        dialog = new AlertDialog.Builder(getActivity())

                .setTitle(R.string.dlg_share_title)
                .setMessage(R.string.dlg_share_desc)
                .setView(view)
                .setCancelable(true)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    // The negative button reports onCanceled itself, because a button click
                    // dismisses the AlertDialog rather than cancelling it, so onCancel does not
                    // also run.
                    @Override public void onClick(DialogInterface dialog, int which) {
                        listener.onCanceled();
                    }
                })
                .create();

        // Hiding first means any app missing from the map stays hidden. For example, a map holding
        // only the third key leaves just ivTwitter, tvTwitter and the other option visible.
        hideOptions();
        final Map<String, ResolveInfo> availablePreferredShareApps = ActivityHelper.getAvailablePreferredShareApps(getActivity());
        for (String key : availablePreferredShareApps.keySet()) {
            if (key.equals("com.whatsapp")) {
                // The icon is the installed app's own, loaded from its ResolveInfo through the
                // package manager.
                ivWhatApp.setImageDrawable(availablePreferredShareApps.get(key).activityInfo.applicationInfo.loadIcon(getActivity().getPackageManager()));
                ivWhatApp.setVisibility(View.VISIBLE);
                tvWhatsApp.setVisibility(View.VISIBLE);
            }
            if (key.equals("com.facebook.katana")) {
                ivFacebook.setImageDrawable(availablePreferredShareApps.get(key).activityInfo.applicationInfo.loadIcon(getActivity().getPackageManager()));
                ivFacebook.setVisibility(View.VISIBLE);
                tvFacebook.setVisibility(View.VISIBLE);

            }
            if (key.equals("com.twitter.android")) {
                ivTwitter.setImageDrawable(availablePreferredShareApps.get(key).activityInfo.applicationInfo.loadIcon(getActivity().getPackageManager()));
                ivTwitter.setVisibility(View.VISIBLE);
                tvTwitter.setVisibility(View.VISIBLE);

            }
        }
        return dialog;
    }

        private void hideOptions() {
            ivFacebook.setVisibility(View.GONE);
            tvFacebook.setVisibility(View.GONE);
            ivTwitter.setVisibility(View.GONE);
            tvTwitter.setVisibility(View.GONE);
            ivWhatApp.setVisibility(View.GONE);
            tvWhatsApp.setVisibility(View.GONE);

        }

    @Override
    public void dismiss() {
        // Dismisses through DialogFragment and then directly through the stored AlertDialog as
        // well.
        super.dismiss();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Both parameters are ignored. The dialog shown is the one already built with the stored info,
     * and it is shown only if it exists and is not already visible.
     */
    @Override public void showDialog(ShareAppInfo shareappinfo, Listener listener) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hide() {
        //ignored
    }

    /**
     * Inflated in onCreateDialog with a null parent and set as the dialog's content view.
     */
    protected int getLayoutId() {
        return R.layout.dialog_share_options;
    }

    ////////////////////////////////////
    //// Embedded classes
    ////////////////////////////////////

    private class NullListener implements Listener {

        @Override
        public void onWhatsAppClicked(ShareAppInfo shareappinfo) {
        }

        @Override
        public void onFacebookClicked(ShareAppInfo shareappinfo) {
        }

        @Override
        public void onTwitterClicked(ShareAppInfo shareappinfo) {
        }

        @Override
        public void onOtherClicked(ShareAppInfo shareappinfo) {
        }

        @Override
        public void onCanceled() {
        }
    }
}
