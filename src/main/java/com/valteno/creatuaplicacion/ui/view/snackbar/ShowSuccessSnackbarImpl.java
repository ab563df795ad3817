package com.valteno.creatuaplicacion.ui.view.snackbar;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.valteno.creatuaplicacion.usecase.ShowSuccess;

/**
 * Shows a success message as a long snackbar under the given view.
 */
public class ShowSuccessSnackbarImpl implements ShowSuccess {

    View view;

    public ShowSuccessSnackbarImpl(View view) {
        this.view = view;
    }

    @Override
    public void show(String message) {
        Snackbar.make(view, message != null ? message : "", Snackbar.LENGTH_LONG).show();
    }
}
