package com.valteno.creatuaplicacion.ui.dialog.abs;

import com.valteno.creatuaplicacion.global.model.ShareAppInfo;

/**
 * A dialog that offers the ways to share a {@link ShareAppInfo}.
 */
public interface AbsShareOptionsDialog {

    void showDialog(ShareAppInfo shareappinfo, Listener listener);

    void hide();

    /**
     * Reports the option the user picked, with the info to share.
     */
    interface Listener {
        void onWhatsAppClicked(ShareAppInfo shareappinfo);

        void onFacebookClicked(ShareAppInfo shareappinfo);

        void onTwitterClicked(ShareAppInfo shareappinfo);

        void onOtherClicked(ShareAppInfo shareappinfo);

        void onCanceled();
    }
}
