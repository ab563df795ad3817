/*
 * Shows one event's detail screen: name, date, time, text, a header image and a subscribe button,
 * filled in by an EventDetailPresenter through the MVPView methods. onCreate builds the presenter
 * with the event and user repositories and attaches this activity as both view and navigator. It
 * then initializes the presenter and hands it the launching Intent. Navigation requests arrive as
 * navigateToZoomableImageScreen and launchRegisterScreen, and every activity result is passed back
 * to the presenter. The subscribe confirmation dialog is kept in a field so onDestroy can close it
 * after destroying the presenter.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ImageBounds;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.EventRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.EventDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class EventDetailActivity extends BaseActivity implements EventDetailPresenter.MVPView,
        EventDetailPresenter.Navigator {

    /**
     * Index passed on image taps; the screen has a single ImageView, so a tap always starts the
     * pager at position 0.
     */
    private static final int FIRST_IMAGE = 0;

    @Bind(R.id.event_detail_tv_name) TextView tvEventName;
    @Bind(R.id.event_detail_tv_date) TextView tvDate;
    @Bind(R.id.event_detail_tv_time) TextView tvTime;
    @Bind(R.id.event_detail_tv_text) TextView tvText;
    @Bind(R.id.event_detail_iv_image) ImageView ivImage;
    @Bind(R.id.event_detail_rootView) View rootView;
    @Bind(R.id.event_detail_btn_subscribe) Button btnSubscribe;

    EventDetailPresenter presenter;
    ShowError showError;
    /**
     * Most recent subscription confirmation dialog, or null if none was shown or it was already
     * cancelled in onDestroy.
     */
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventRepository eventRepository = MainModule.getEventRepository();
        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
        // Set before the presenter is built, so an error reported during initialize or extras
        // handling already has a snackbar to use; it is anchored to rootView.
        showError = new ShowErrorRedSnackbarImpl(rootView);

        presenter = new EventDetailPresenter(this, eventRepository, userRepository,
                new ResolveColorAndroidImpl());
        // View and navigator are attached before initialize and onExtrasReceived so that callbacks
        // made during those calls reach this activity.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        presenter.onExtrasReceived(getIntent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded, including the one from the register screen started with
        // CT.REQUEST_CODE_REGISTER.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.destroy();

        // Cancels a dialog still open when the activity goes away so it does not outlive the
        // activity's window, then drops the reference.
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_detail;
    }

    @Override
    public void showEventText(String text) {
        tvText.setText(text);
    }

    @Override
    public void showEventTextAsHtml(String text) {
        // Single-argument fromHtml serves releases before Nougat; LinkMovementMethod makes links
        // in the rendered text respond to taps instead of showing as plain styled text.
        tvText.setText(Html.fromHtml(text));
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @SuppressLint("NewApi") /* This method is new on Nougat and they are handling backwards compatibility */
    @Override
    public void showEventTextAsHtmlNougat(String text) {
        // FROM_HTML_MODE_COMPACT separates block elements with single line breaks rather than
        // blank lines.
        tvText.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showToolbarTitle(String title) {
        setToolbarTitle(title);
    }

    @Override
    public void showEventTime(String time) {
        tvTime.setText(time);
    }

    @Override
    public void showEventDate(String date) {
        tvDate.setText(date);
    }

    @Override
    public void showEventImage(String imageUrl, int originalWidth, int originalHeight) {
        // The image is sized to the full screen width and to a height that ImageBounds derives
        // from the original size and the screen density. resize plus centerCrop then decode it to
        // exactly those bounds, cropping any overflow.
        int screenWidth = UIUtils.getScreenWidth(this);
        float screenDensity = getResources().getDisplayMetrics().density;
        int imageHeight = new ImageBounds(originalWidth, originalHeight, screenDensity)
                .calculateHeightBasedOnWidth(screenWidth);

        // The bundled sample fills the view while loading and replaces the image if the download
        // fails.
        Picasso.with(this).load(imageUrl)
                .placeholder(R.mipmap.sample_coffee)
                .resize(screenWidth, imageHeight)
                .centerCrop()
                .error(R.mipmap.sample_coffee)
                .into(ivImage);
    }

    @Override
    public void tintTextStripe(int color) {
        // Name, date and time get one colour so the three views read as a single stripe.
        tvEventName.setBackgroundColor(color);
        tvDate.setBackgroundColor(color);
        tvTime.setBackgroundColor(color);
    }

    @Override
    public void tintSubscribeButton(int color) {
        btnSubscribe.setBackgroundColor(color);
    }

    @Override
    public void showConfirmSubscriptionDialog(String title, String message) {
        // Stored in the field so onDestroy can cancel it. Cancel has no listener and only
        // dismisses.
        dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only OK reports back to the presenter; Cancel or dismissing the dialog
                        // does not.
                        presenter.onConfirmSubscribeDialogAccepted();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
    }

    @Override
    public void tintStatusBar(int color) {
        setStatusBarColor(color);
    }

    @Override
    public void tintToolbar(int color) {
        // Toolbar icons and title text take the same colour.
        tintToolbarIcon(color);
        setToolbarTextColor(color);
    }

    @Override
    public void showEventTitle(String eventTitle) {
        tvEventName.setText(eventTitle);
    }

    @Override
    public void showSubscriptionButton(String text, final boolean enabled) {
        // Each call replaces the text and the click listener, so the enabled flag from the latest
        // call is the one that counts. The button is also made visible here.
        btnSubscribe.setText(text);
        btnSubscribe.setVisibility(View.VISIBLE);
        btnSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // enabled is captured when the listener is created: after
                // showSubscriptionButton(text, false), taps do nothing until the method is called
                // again with true.
                notifyPresenterOnlyIfButtonIsEnabled(presenter, enabled);
            }
        });
    }

    /**
     * Ignores clicks while the button is marked as disabled; the button itself stays clickable.
     */
    private void notifyPresenterOnlyIfButtonIsEnabled(EventDetailPresenter presenter,
                                                      boolean buttonEnabled) {
        if (buttonEnabled) {
            presenter.onSubscribeButtonClicked();
        }
    }

    @Override
    public void showError(String message) {
        showError.showError(message);
    }

    @Override
    public void navigateToZoomableImageScreen(ArrayList<String> images, int currentImageIndex) {
        ShowImagesPagerActivity.open(this, images, currentImageIndex);
    }

    @Override
    public void launchRegisterScreen() {
        // The register screen's result comes back through onActivityResult under
        // CT.REQUEST_CODE_REGISTER.
        startActivityForResult(new Intent(EventDetailActivity.this, RegisterActivity.class),
                CT.REQUEST_CODE_REGISTER);
        // Called right after starting the activity so the slide animation applies to this
        // transition.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @OnClick(R.id.event_detail_iv_image)
    public void onClickImage(View view) {
        presenter.onImageClicked(FIRST_IMAGE);
    }
}
