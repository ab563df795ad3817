package com.valteno.creatuaplicacion.ui.dialog;

import android.app.DialogFragment;
import android.os.Bundle;

/**
 * A dialog whose content and listener its creator hands it in fields. Re-created by the system,
 * it has lost them, so it closes instead of showing.
 */
public abstract class ClosedOnRecreateDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismiss();
        }
    }
}
