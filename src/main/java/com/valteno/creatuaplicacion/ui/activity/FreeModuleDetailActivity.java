/*
 * Shows a free-content detail screen with a title stripe, a text body and an image that opens a
 * zoomable pager when tapped. onCreate builds a FreeModuleDetailPresenter with the user repository
 * and a colour resolver. It attaches this activity as view and navigator, initializes the
 * presenter and passes it the launching Intent. The MVPView methods offer plain text, an older
 * HTML rendering and a Nougat HTML rendering, and either a downloaded image or the bundled sample.
 * onDestroy releases the presenter.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ImageBounds;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.FreeModuleDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FreeModuleDetailActivity extends BaseActivity implements
        FreeModuleDetailPresenter.MVPView,
        FreeModuleDetailPresenter.Navigator {

    /**
     * Index sent on image taps: the screen has one ImageView, so the pager opens at position 0.
     */
    public static final int FIRST_IMAGE = 0;

    @Bind(R.id.free_module_detail_tv_name) TextView tvFreeModuleName;
    @Bind(R.id.free_module_detail_tv_text) TextView tvText;
    @Bind(R.id.free_module_detail_iv_image) ImageView ivImage;
    @Bind(R.id.free_module_detail_rootView) View rootView;

    FreeModuleDetailPresenter presenter;
    ShowError showError;
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
        // Created before the presenter, so showError has a snackbar to use if an error is reported
        // during initialize or extras handling.
        showError = new ShowErrorRedSnackbarImpl(rootView);

        presenter = new FreeModuleDetailPresenter(this, userRepository, new ResolveColorAndroidImpl());
        // Attached before initialize and onExtrasReceived so that callbacks made during them reach
        // this activity.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        presenter.onExtrasReceived(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_free_module_detail;
    }

    @Override
    public void showFreeModuleText(String text) {
        tvText.setText(text);
    }

    @Override
    public void showFreeModuleTextAsHtml(String text) {
        // LinkMovementMethod makes links in the rendered HTML respond to taps; without it they
        // would show only as styled text.
        tvText.setText(Html.fromHtml(text));
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @SuppressLint("NewApi") /* This method is new on Nougat and they are handling backwards compatibility */
    @Override
    public void showFreeModuleTextAsHtmlNougat(String text) {
        // Compact mode separates block elements with single line breaks.
        tvText.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showToolbarTitle(String title) {
        setToolbarTitle(title);
    }

    @Override
    public void showFreeModuleImage(String imageUrl, int originalWidth, int originalHeight) {
        // Width is the full screen and height comes from ImageBounds using the original size and
        // density. resize plus centerCrop decode to exactly those bounds and crop any overflow,
        // with the sample image shown while loading or on failure.
        int screenWidth = UIUtils.getScreenWidth(this);
        float screenDensity = getResources().getDisplayMetrics().density;
        int imageHeight = new ImageBounds(originalWidth, originalHeight, screenDensity)
                .calculateHeightBasedOnWidth(screenWidth);

        Picasso.with(this).load(imageUrl)
                .placeholder(R.mipmap.sample_coffee)
                .resize(screenWidth, imageHeight)
                .centerCrop()
                .error(R.mipmap.sample_coffee)
                .into(ivImage);
    }

    @Override
    public void showSampleImage() {
        // Loads the bundled sample at its own size, without the resize and crop used for
        // downloaded images.
        Picasso.with(this).load(R.mipmap.sample_coffee).into(ivImage);
    }

    @Override
    public void tintTextStripe(int color) {
        // Only the title view carries the stripe colour on this screen.
        tvFreeModuleName.setBackgroundColor(color);
    }

    @Override
    public void tintStatusBar(int color) {
        setStatusBarColor(color);
    }

    @Override
    public void tintToolbar(int color) {
        // Icons and title text share one colour.
        tintToolbarIcon(color);
        setToolbarTextColor(color);
    }

    @Override
    public void showFreeModuleTitle(String freeModuleTitle) {
        tvFreeModuleName.setText(freeModuleTitle);
    }

    @Override
    public void showError(String message) {
        showError.showError(message);
    }

    @Override
    public void navigateToZoomableImageScreen(ArrayList<String> images, int currentImageIndex) {
        // The pager receives the whole image list and starts at the given index.
        ShowImagesPagerActivity.open(this, images, currentImageIndex);
    }

    @OnClick(R.id.free_module_detail_iv_image)
    public void onClickImage(View view) {
        presenter.onImageClicked(FIRST_IMAGE);
    }
}
