package com.valteno.creatuaplicacion.ui.view.snackbar;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.valteno.creatuaplicacion.usecase.ShowError;

/**
 * Shows an error as a long snackbar with a red background and white text under the given view.
 */
public class ShowErrorRedSnackbarImpl implements ShowError {

    private static final int RED = 0xFFD32F2F;
    /**
     * Some callers join several errors with line breaks.
     */
    private static final int MAX_LINES = 5;

    View view;

    public ShowErrorRedSnackbarImpl(View view) {
        this.view = view;
    }

    @Override
    public void showError(String message) {
        Snackbar snackbar = Snackbar.make(view, message != null ? message : "", Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(RED);
        TextView tv = (TextView) snackbarView.findViewById(android.support.design.R.id.snackbar_text);
        if (tv != null) {
            tv.setTextColor(Color.WHITE);
            tv.setMaxLines(MAX_LINES);
        }
        snackbar.show();
    }
}
