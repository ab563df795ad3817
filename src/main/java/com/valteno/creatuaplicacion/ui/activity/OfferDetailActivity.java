/*
 * Shows one offer. onCreate builds the presenter from the offer and user repositories and gives it
 * the launching intent. The presenter then calls back through the view methods to fill the title,
 * prices and text, apply fonts and colours, and load the image. A tap on the image reaches the
 * presenter with index 0, and the navigator method opens the image pager at the position it is
 * given.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.os.Bundle;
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
import com.valteno.creatuaplicacion.repository.OfferRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.OfferDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class OfferDetailActivity extends BaseActivity
        implements OfferDetailPresenter.MVPView, OfferDetailPresenter.Navigator {

    /**
     * Index sent to the presenter on every image tap, so the zoom screen is always requested from
     * the first image.
     */
    private static final int FIRST_IMAGE = 0;

    @Bind(R.id.offer_detail_lyt_container) View rootView;
    @Bind(R.id.offer_detail_tv_title) StyledTextView tvTitle;
    @Bind(R.id.offer_detail_tv_offer) TextView tvReducedPriceTitle;
    @Bind(R.id.offer_detail_tv_offer_number) TextView tvReducedPrice;
    @Bind(R.id.offer_detail_tv_price) TextView tvPriceTitle;
    @Bind(R.id.offer_detail_tv_price_number) TextView tvPrice;
    @Bind(R.id.offer_detail_tv_content) StyledTextView tvText;
    @Bind(R.id.offer_detail_iv_image) ImageView ivImage;
    @Bind(R.id.offer_detail_v_stripe) View vStripe;

    OfferDetailPresenter presenter;

    ShowError showError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // rootView must be bound when super.onCreate returns, because the snackbar error shower
        // receives it. The view and navigator are set before initialize and onExtrasReceived, so
        // any callback those calls make reaches this activity.
        showError = new ShowErrorRedSnackbarImpl(rootView);

        OfferRepository offerRepository = MainModule.getOfferRepository();
        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
        presenter = new OfferDetailPresenter(this, offerRepository, userRepository, new ResolveColorAndroidImpl());
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        presenter.onExtrasReceived(getIntent());
    }

    @Override
    public void showError(String error) {
        showError.showError(error);
    }

    @Override
    public void showNoInternetMessage() {
        showError.showError(getString(R.string.no_internet));
    }

    @Override
    public void showOfferTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void showOfferReducedPrice(String titleReducedPrice, String reducedPrice) {
        // The label and the value are set together; showOfferNormalPrice does the same for the
        // regular price.
        tvReducedPriceTitle.setText(titleReducedPrice);
        tvReducedPrice.setText(reducedPrice);
    }

    @Override
    public void showOfferNormalPrice(String titlePrice, String price) {
        tvPriceTitle.setText(titlePrice);
        tvPrice.setText(price);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_offer_detail;
    }

    @Override
    public void tintToolbar(int color) {
        // The one colour tints the toolbar icon, the toolbar text and the status bar; the toolbar
        // background is left as it is.
        tintToolbarIcon(color);
        setToolbarTextColor(color);
        setStatusBarColor(color);
    }

    @Override
    public void loadOfferImage(String url, int imageWidth, int imageHeight) {
        // ImageBounds turns the reported image size and the screen density into a height for the
        // full screen width. resize followed by centerCrop scales the image to cover that box and
        // crops whatever overflows, so the view gets exactly the screen width by that height. A
        // failed load shows the sample empty image.
        int screenWidth = UIUtils.getScreenWidth(this);
        float density = this.getResources().getDisplayMetrics().density;

        int scaleImageHeight = new ImageBounds(imageWidth, imageHeight, density)
                .calculateHeightBasedOnWidth(screenWidth);

        Picasso.with(this)
                .load(url)
                .resize(screenWidth, scaleImageHeight)
                .centerCrop()
                .error(R.mipmap.sample_empty_image)
                .into(ivImage);
    }

    @Override
    public void tintTextStripe(int color) {
        vStripe.setBackgroundColor(color);
    }

    @Override
    public void showOfferText(String text) {
        tvText.setText(text);
    }

    @Override public void updateTitleFont(String fontName) {
        // setFont belongs to StyledTextView and takes the font name as given by the presenter.
        tvTitle.setFont(fontName);
    }

    @Override public void updateDescriptionFont(String fontName) {
        tvText.setFont(fontName);
    }

    @Override public void updateDescriptionFontColor(int color) {
        tvText.setTextColor(color);
    }

    @OnClick(R.id.offer_detail_iv_image)
    public void onClickImage(View v) {
        presenter.onImageClicked(FIRST_IMAGE);
    }

    @Override
    public void navigateToZoomableImageScreen(ArrayList<String> mOfferImages, int position) {
        ShowImagesPagerActivity.open(this, mOfferImages, position);
    }
}
