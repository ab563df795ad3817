/*
 * Shows a long snackbar anchored to the stored view, whose action button runs the stored command.
 * The context is used only to resolve the accent color for that button.
 */
package com.valteno.creatuaplicacion.ui.view.snackbar;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.interactor.command.Command;

/**
 * Snackbar telling that a product went into the cart. Its action runs the given command, which
 * opens the cart.
 */
public class AddToCartSnackbar {

    Context context;
    View view;
    Command action;

    public AddToCartSnackbar(Context context, View view, Command action) {
        this.context = context;
        this.view = view;
        this.action = action;
    }

    /**
     * Each call builds a new snackbar, so calling it twice queues two separate snackbars.
     */
    public void show(String message, String actionText) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        // The command runs only when the action is tapped, not when the snackbar appears or times
        // out.
        snackbar.setAction(actionText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.execute();
            }
        });
        // Resolving the color resource needs a context, which is why one is kept alongside the
        // view.
        snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        snackbar.show();
    }
}
