package com.valteno.creatuaplicacion.ui.view.snackbar;

import android.content.Context;
import android.widget.Toast;

import com.valteno.creatuaplicacion.usecase.ShowError;

/**
 * Shows an error as a long toast, for screens with no view to hang a snackbar on.
 */
public class ShowErrorToastImpl implements ShowError {

    Context context;

    public ShowErrorToastImpl(Context context) {
        this.context = context;
    }

    @Override
    public void showError(String message) {
        Toast.makeText(context, message != null ? message : "", Toast.LENGTH_LONG).show();
    }
}
