/*
 * Screen that shows one property's details, acting as both the passive view and the navigator for
 * PropertyDetailPresenter. onCreate builds the presenter with repositories from MainModule and two
 * color helpers, registers this activity in both roles, then calls initialize and hands it the
 * launching intent. The show, hide, tint, update and load methods are the presenter-facing
 * callbacks, and each writes the values it receives into one or more bound views. Clicks on the
 * image and the two buttons are forwarded to the presenter, while navigateToDial,
 * navigateToImageScreen and showContactDialog are the outgoing actions it can trigger.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.GetColorComponentAndroidImpl;
import com.valteno.creatuaplicacion.global.domain.ImageBounds;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.PropertyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.PropertyDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PropertyDetailActivity extends BaseActivity implements PropertyDetailPresenter.MVPView, PropertyDetailPresenter.Navigator {

    @Bind(R.id.ll_num_rooms) LinearLayout llNumRooms;
    @Bind(R.id.ll_num_bathrooms) LinearLayout llNumBathrooms;
    @Bind(R.id.ll_surface) LinearLayout llSurface;
    @Bind(R.id.property_linear_layout_certificate) LinearLayout llPropertyLinearLayourCertificate;
    @Bind(R.id.property_detail_tv_certificate_status) StyledTextView tvPropertyCertificateStatus;
    @Bind(R.id.property_detail_tv_title) StyledTextView tvPropertyName;
    @Bind(R.id.property_detail_tv_text) StyledTextView tvText;
    @Bind(R.id.property_detail_tv_price) StyledTextView tvPrice;
    @Bind(R.id.property_detail_tv_extras) StyledTextView tvExtras;
    @Bind(R.id.property_detail_tv_num_rooms) StyledTextView tvNumRooms;
    @Bind(R.id.property_detail_tv_num_bathrooms) StyledTextView tvNumBathRooms;
    @Bind(R.id.property_detail_tv_house_size) StyledTextView tvHouseSize;
    @Bind(R.id.property_detail_iv_image) ImageView ivImage;
    @Bind(R.id.property_detail_rootView) View rootView;
    @Bind(R.id.property_detail_v_stripe) View vStripe;
    @Bind(R.id.property_detail_btn_call) Button btnCall;
    @Bind(R.id.property_detail_btn_contact) Button btnContact;

    /**
     * Index always passed for image clicks: the screen shows a single image, so the pager opens at
     * position 0.
     */
    private static final int FIRST_IMAGE = 0;

    ShowError showError;
    PropertyDetailPresenter presenter;
    /**
     * The email dialog currently or last shown, kept so onDestroy can close it; null until
     * showContactDialog runs.
     */
    AlertDialog dialog;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate because it reads rootView, a bound field; the red
        // snackbar error helper attaches to that view.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        PropertyRepository propertyRepository = MainModule.getPropertyRepository();
        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
        presenter = new PropertyDetailPresenter(this, propertyRepository, userRepository, new ResolveColorAndroidImpl(), new GetColorComponentAndroidImpl());
        // View and navigator are registered before initialize and onExtrasReceived, so any
        // callbacks made during those calls land on this activity; the whole intent is passed and
        // the presenter reads its extras.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        presenter.onExtrasReceived(getIntent());
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Cancelling a dialog still showing when the activity goes away avoids a leaked window;
        // clearing the field drops the reference.
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

    @Override protected String getToolbarTitle() {
        return getString(R.string.properties);
    }

    @Override public void showError(String error) {
        showError.showError(error);
    }

    @Override public void showNoInternetMessage() {
        showError.showError(getString(R.string.no_internet));
    }

    /**
     * One color is applied to the toolbar icons, the toolbar text and the status bar alike.
     */
    @Override public void tintToolbar(int color) {
        tintToolbarIcon(color);
        setToolbarTextColor(color);
        setStatusBarColor(color);
    }

    @Override public void showDescription(String description) {
        tvText.setText(description);
    }

    @Override public void showDescriptionAsHtml(String description) {
        tvText.setText(Html.fromHtml(description));
    }

    /**
     * The two-argument Html.fromHtml exists only from API 24, so the lint warning is suppressed
     * and callers must choose this variant only on such devices; FROM_HTML_MODE_COMPACT separates
     * block elements with single line breaks.
     */
    @Override @SuppressLint("NewApi") public void showDescriptionAsHtmlNougat(String description) {
        tvText.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
    }

    /**
     * The name goes both into the detail heading and into the inherited toolbar title view
     * tvTitle.
     */
    @Override public void showPropertyName(String propertyName) {
        tvPropertyName.setText(propertyName);
        tvTitle.setText(propertyName);
    }

    @Override public void showExtras(String propertyExtras) {
        tvExtras.setText(propertyExtras);
    }

    @Override public void showNumRooms(String propertyNumRooms) {
        tvNumRooms.setText(propertyNumRooms);
    }

    @Override public void showNumBathrooms(String propertyBathRooms) {
        tvNumBathRooms.setText(propertyBathRooms);
    }

    @Override public void showPropertySize(String propertySize) {
        tvHouseSize.setText(propertySize);
    }

    @Override public void showPrice(String propertyPrice) {
        tvPrice.setText(propertyPrice);
    }

    @Override public void showCertificateStatus(String status) {
        tvPropertyCertificateStatus.setText(status);
    }

    /**
     * GONE hides the whole row and frees its space; no matching show method exists, so a hidden
     * row stays hidden.
     */
    @Override public void hideNumRooms() {
        llNumRooms.setVisibility(View.GONE);
    }

    @Override public void hideNumBathrooms() {
        llNumBathrooms.setVisibility(View.GONE);
    }

    @Override public void hidePropertySize() {
        llSurface.setVisibility(View.GONE);
    }

    /**
     * Width is the screen width in pixels; ImageBounds derives a matching height from the reported
     * image size and screen density, so the image spans the width. centerCrop scales to cover that
     * width-by-height box and trims overflow, and sample_empty_image is shown if the load fails.
     */
    @Override public void loadPropertyImage(String url, int imageWidth, int imageHeight) {
        int widthScreen = UIUtils.getScreenWidth(this);
        float density = getResources().getDisplayMetrics().density;
        ImageBounds imageBounds = new ImageBounds(imageWidth, imageHeight, density);
        int imageHeightCalculated = imageBounds.calculateHeightBasedOnWidth(widthScreen);
        Picasso.with(this).load(url).resize(widthScreen, imageHeightCalculated).centerCrop()
                .error(R.mipmap.sample_empty_image).into(ivImage);
    }

    @Override public void tintTextStripe(int color) {
        vStripe.setBackgroundColor(color);
    }

    /**
     * Color.argb takes alpha first, so the arguments are reordered; each should be 0 to 255, e.g.
     * red 255, green 0, blue 0, alpha 128 gives 0x80FF0000, a half-transparent red. The value
     * carries alpha despite the name rgb.
     */
    @Override public void tintCertificate(int red, int green, int blue, int alpha) {
        int rgb = Color.argb(alpha, red, green, blue);
        llPropertyLinearLayourCertificate.setBackgroundColor(rgb);
    }

    @Override public void tintCertificateStatus(int red, int green, int blue, int alpha) {
        int rgb = Color.argb(alpha, red, green, blue);
        tvPropertyCertificateStatus.setBackgroundColor(rgb);
    }

    @Override public void tintCallButton(int backgroundColor) {
        btnCall.setBackgroundColor(backgroundColor);
    }

    @Override public void tintContactButton(int backgroundColor) {
        btnContact.setBackgroundColor(backgroundColor);
    }

    /**
     * The dialog is stored in the field so onDestroy can cancel it. Only an OK button is set;
     * tapping it closes the dialog and opens the email chooser for clientEmail, started from the
     * application context.
     */
    @Override public void showContactDialog(String clientEmail) {
        dialog = new AlertDialog.Builder(PropertyDetailActivity.this)
                .setTitle(getString(R.string.email))
                .setIcon(ContextCompat.getDrawable(this, R.mipmap.ic_envelope))
                .setMessage(getString(R.string.warning_email, clientEmail))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        ActivityHelper.openEmailChooser(getApplicationContext(), clientEmail);
                    }
                })
                .create();
        dialog.show();
    }

    @Override public void updateDescriptionFontColor(int fontColor) {
        tvText.setTextColor(fontColor);
    }

    @Override public void updateDescriptionFontName(String fontName) {
        tvText.setFont(fontName);
    }

    @Override public void updateTitleFont(String fontName) {
        tvPropertyName.setFont(fontName);
    }

    @Override public void updatePriceFont(String fontName) {
        tvPrice.setFont(fontName);
    }

    @Override public void navigateToDial(String clientPhone) {
        ActivityHelper.launchDialerIntent(PropertyDetailActivity.this, clientPhone);
    }

    @Override public void navigateToImageScreen(ArrayList<String> images, int position) {
        ShowImagesPagerActivity.open(PropertyDetailActivity.this, images, position);
    }

    /**
     * Layout resource the base activity inflates; it must contain every id bound above, or binding
     * fails.
     */
    @Override public int getLayoutId() {
        return R.layout.activity_property_detail;
    }

    @OnClick(R.id.property_detail_iv_image) public void onClickImage(View v) {
        presenter.onImageClicked(FIRST_IMAGE);
    }

    @OnClick(R.id.property_detail_btn_call) public void onClickCall(View v) {
        presenter.onCallClicked();
    }

    @OnClick(R.id.property_detail_btn_contact) public void onClickContact(View v) {
        presenter.onContactClicked();
    }
}
