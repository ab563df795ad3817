/*
 * Shows an alert with a title, a message and a network icon for a social network type, and on
 * Accept tells a Listener which network was accepted. newInstance stores the title, message and
 * type in the arguments and sets the listener. The listener is a static field shared by every
 * instance, so the last one set applies to all. onCreateDialog and onClick both read the type back
 * from the arguments. onDestroy resets the shared listener to a no-op unless the activity is only
 * being recreated.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;

public class CompanySocialDialog extends DialogFragment implements DialogInterface.OnClickListener{

    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String TYPE = "type";
    /**
     * Static, so it outlives fragment instances across recreation; NullListener makes callbacks do
     * nothing until a listener is set.
     */
    private static Listener listener = new NullListener();

    AlertDialog dialog;

    public static CompanySocialDialog newInstance(String title, String message, int type,Listener listener) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        args.putInt(TYPE, type);
        // The listener is not put in the Bundle; the static field carries it instead.
        setOnClickListener(listener);
        CompanySocialDialog dialog = new CompanySocialDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Unlike the null checks elsewhere, this stores null as given, so callers must pass a non-null
     * listener.
     */
    public static void setOnClickListener(Listener listener){
        CompanySocialDialog.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Without arguments no dialog is built, and the field's current value is returned.
        if (getArguments() != null) {
            // The fragment itself handles the positive button, so Accept runs onClick below.
            dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(getArguments().getString(TITLE))
                    .setMessage(getArguments().getString(MESSAGE))
                    .setIcon(getIcon())
                    .setPositiveButton(getResources().getString(R.string.accept), this)
                    .create();
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog re-created after a configuration change keeps the listener.
        if (!getActivity().isChangingConfigurations()) {
            setOnClickListener(new NullListener());
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Type codes are the CT network constants, matching getIcon. Other values do nothing.
        switch (getArguments().getInt(TYPE)){
            case CT.FACEBOOK:
                listener.onFaceebookAccepted();
                break;
            case CT.TWITTER:
                listener.onTwitterAccepted();
                break;
            case CT.INSTAGRAM:
                listener.onInstagramAccepted();
                break;
            case CT.GOOGLE:
                listener.onGoogleAccepted();
                break;
            case CT.YOUTUBE:
                listener.onYoutubeAccepted();
                break;
        }
    }

    public interface Listener{
        void onFaceebookAccepted();
        void onTwitterAccepted();
        void onInstagramAccepted();
        void onGoogleAccepted();
        void onYoutubeAccepted();
    }

    private static class NullListener implements Listener{

        @Override
        public void onFaceebookAccepted() {

        }

        @Override
        public void onTwitterAccepted() {

        }

        @Override
        public void onInstagramAccepted() {

        }

        @Override
        public void onGoogleAccepted() {

        }

        @Override
        public void onYoutubeAccepted() {

        }
    }

    /**
     * Returns null for types other than the CT network constants, so no icon is set.
     */
    public Drawable getIcon(){
        // Example: a type of CT.TWITTER returns the ic_twitter drawable.
        switch (getArguments().getInt(TYPE)){
            case CT.FACEBOOK:
                return ContextCompat.getDrawable(getActivity(), R.mipmap.ic_facebook);
            case CT.TWITTER:
                return ContextCompat.getDrawable(getActivity(), R.mipmap.ic_twitter);
            case CT.INSTAGRAM:
                return ContextCompat.getDrawable(getActivity(), R.mipmap.ic_instagram);
            case CT.GOOGLE:
                return ContextCompat.getDrawable(getActivity(), R.mipmap.ic_googleplus);
            case CT.YOUTUBE:
                return ContextCompat.getDrawable(getActivity(), R.mipmap.ic_youtube);
            default:
                return null;
        }
    }
}
