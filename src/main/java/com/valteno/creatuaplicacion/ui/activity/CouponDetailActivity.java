/*
 * Shows one coupon's title, text, normal and reduced prices, and image. onCreate builds the coupon
 * and user repositories, a colour resolver and the error snackbar, then hands control to a
 * CouponDetailPresenter, which calls back through the MVPView and Navigator methods here. Those
 * methods only write into the bound views, with the image sized to the screen width. A tap on the
 * image is forwarded to the presenter as index 0, and opening the zoomable pager happens in
 * navigateToZoomableImageScreen.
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
import com.valteno.creatuaplicacion.repository.CouponRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.CouponDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CouponDetailActivity extends BaseActivity implements CouponDetailPresenter.MVPView,
        CouponDetailPresenter.Navigator {

    /**
     * This is the position sent to the presenter for every image tap, since this screen has a
     * single ImageView.
     */
    private static final int FIRST_IMAGE = 0;

    @Bind(R.id.coupon_detail_lyt_container)
    View rootView;
    @Bind(R.id.coupon_detail_tv_title)
    StyledTextView tvTitle;
    @Bind(R.id.coupon_detail_tv_reduced_price_title)
    TextView tvReducedPriceTitle;
    @Bind(R.id.coupon_detail_tv_reduced_price)
    TextView tvReducePrice;
    @Bind(R.id.coupon_detail_tv_price_title)
    TextView tvPriceTitle;
    @Bind(R.id.coupon_detail_tv_price)
    TextView tvPrice;
    @Bind(R.id.coupon_detail_tv_content)
    StyledTextView tvText;
    @Bind(R.id.coupon_detail_iv_image)
    ImageView ivImage;
    @Bind(R.id.coupon_detail_v_stripe)
    View vStripe;

    CouponDetailPresenter presenter;
    ShowError showError;

    /**
     * The tap is forwarded with FIRST_IMAGE rather than acted on here, which leaves the decision
     * to the presenter.
     */
    @OnClick(R.id.coupon_detail_iv_image)
    public void onClickImage(View view) {
        this.presenter.onImageClicked(FIRST_IMAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate comes first because the snackbar below takes rootView, which must already
        // be bound.
        super.onCreate(savedInstanceState);

        this.showError = new ShowErrorRedSnackbarImpl(this.rootView);

        //Android basic initialization
        CouponRepository couponRepository = MainModule.getCouponRepository();
        UserRepository userRepository = MainModule.getUserRepository(this.getApplicationContext());
        ResolveColorAndroidImpl resolveColor = new ResolveColorAndroidImpl();

        //MVP initialization
        this.presenter = new CouponDetailPresenter(this, couponRepository, userRepository, resolveColor);
        // View and navigator are set before initialize and onExtrasReceived, so callbacks made
        // during those calls already reach this activity.
        this.presenter.setView(this);
        this.presenter.setNavigator(this);
        this.presenter.initialize();
        this.presenter.onExtrasReceived(getIntent());
    }

    @Override
    public int getLayoutId() {
        return (R.layout.activity_coupon_detail);
    }

    @Override
    public void showError(String message) {
        this.showError.showError(message);
    }

    @Override
    public void tintToolbar(int color) {
        // One colour goes to the toolbar icon, the toolbar text and the status bar alike.
        this.tintToolbarIcon(color);
        this.setToolbarTextColor(color);
        this.setStatusBarColor(color);
    }

    @Override
    public void tintTextStripe(int color) {
        // Unlike the blog screen, the stripe here is its own view, so the title and price texts
        // keep their own backgrounds.
        this.vStripe.setBackgroundColor(color);
    }

    @Override
    public void updateTitleFont(String fontName) {
        this.tvTitle.setFont(fontName);
    }

    @Override
    public void updateDescriptionFont(String fontName) {
        this.tvText.setFont(fontName);
    }

    @Override
    public void updateDescriptionFontColor(int color) {
        this.tvText.setTextColor(color);
    }

    @Override
    public void showCouponTitle(String title) {
        this.tvTitle.setText(title);
    }

    @Override
    public void showCouponText(String text) {
        this.tvText.setText(text);
    }

    @Override
    public void showCouponReducedPrice(String title, String price) {
        this.tvReducedPriceTitle.setText(title);
        this.tvReducePrice.setText(price);
    }

    @Override
    public void showCouponNormalPrice(String title, String price) {
        this.tvPriceTitle.setText(title);
        this.tvPrice.setText(price);
    }

    @Override
    public void loadCouponImage(String imageUrl, int originalImageWidth, int originalImageHeight) {
        // The width fills the screen and ImageBounds derives the height from the original size and
        // density; for example, a 720-pixel screen requests resize(720,
        // calculateHeightBasedOnWidth(720)).
        int screenWidth = UIUtils.getScreenWidth(this);
        float density = getResources().getDisplayMetrics().density;
        ImageBounds imageBounds = new ImageBounds(originalImageWidth, originalImageHeight, density);
        int finalImageHeight = imageBounds.calculateHeightBasedOnWidth(screenWidth);

        // resize must come before centerCrop, which fills that box and crops the excess. On
        // failure the sample_empty_image placeholder is shown.
        Picasso.with(this)
                .load(imageUrl)
                .resize(screenWidth, finalImageHeight)
                .centerCrop()
                .error(R.mipmap.sample_empty_image)
                .into(this.ivImage);
    }

    @Override
    public void navigateToZoomableImageScreen(ArrayList<String> imagesUrl, int initialPosition) {
        ShowImagesPagerActivity.open(this, imagesUrl, initialPosition);
    }
}
