/*
 * Builds a list dialog that offers to take a photo, pick one from the gallery or cancel, and
 * routes the chosen row to a Listener. build creates a separate AlertDialog from a Builder using
 * the stored context, and the returned dialog is the one to show. setListener ignores null, so the
 * no-op listener stays in place.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.valteno.creatuaplicacion.R;

public class AddPictureDialog extends AlertDialog {
    private final Context mContext;
    private final int optionsResId = R.array.add_picture_options;
    private Listener listener = new EmptyListener();

    public AddPictureDialog(Context context, Listener listener) {
        super(context);
        this.mContext = context;
        setListener(listener);
    }

    public AddPictureDialog(Context context, int theme, Listener listener) {
        super(context, theme);
        this.mContext = context;
        setListener(listener);
    }

    public AddPictureDialog(Context context, boolean cancelable, OnCancelListener cancelListener, Listener listener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        setListener(listener);
    }

    public void setListener(Listener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    public AlertDialog build() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getString(R.string.add_picture));
        builder.setCancelable(true);

        // Row indexes map by position to the add_picture_options array: 0 takes a photo, 1 opens
        // the gallery and 2 cancels. Any other index is ignored, so the array's order must match
        // these cases.
        builder.setItems(optionsResId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        listener.onTakePhotoClicked();
                        break;
                    case 1:
                        // Pick from gallery
                        listener.onAddPhotoFromGalleryClicked();
                        break;
                    case 2:
                        listener.onCancel();
                        break;
                }
            }
        });

        // The negative button has no listener, so it only closes the dialog and never calls
        // listener.onCancel.
        builder.setNegativeButton(android.R.string.cancel, null);
        return builder.create();
    }

    public interface Listener {
        void onAddPhotoFromGalleryClicked();
        void onTakePhotoClicked();
        void onCancel();
    }

    /**
     * Because this inner class is not static, creating one needs an enclosing dialog instance.
     */
    public class EmptyListener implements Listener {
        @Override
        public void onAddPhotoFromGalleryClicked() {

        }

        @Override
        public void onTakePhotoClicked() {

        }

        @Override
        public void onCancel() {

        }
    }
}
