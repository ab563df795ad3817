/*
 * Shows one blog post. onCreate builds the repositories, a colour resolver and a red error
 * snackbar, hands them to a BlogPostDetailPresenter, and passes it the launching intent. From then
 * on the presenter drives the screen through the MVPView methods here, which only write text,
 * fonts, colours and visibility into the bound views. The post image is sized to the screen width
 * before Picasso loads it.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ImageBounds;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.BlogRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.BlogPostDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

public class BlogPostDetailActivity extends BaseActivity implements BlogPostDetailPresenter.MVPView,
        BlogPostDetailPresenter.Navigator {

    /**
     * These fields are package-visible rather than private because the companion view binder
     * assigns them directly from outside the class.
     */
    @Bind(R.id.blog_post_detail_lyt_container)
    View rootView;
    @Bind(R.id.blog_post_detail_tv_title)
    StyledTextView tvTitle;
    @Bind(R.id.blog_post_detail_tv_published_at)
    StyledTextView tvPublishedAt;
    @Bind(R.id.blog_post_detail_tv_text)
    StyledTextView tvText;
    @Bind(R.id.blog_post_detail_iv_image)
    ImageView ivImage;

    BlogPostDetailPresenter presenter;
    ShowError showError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, since the next step reads rootView for the error snackbar
        // and the view has to be bound by then.
        super.onCreate(savedInstanceState);

        //Initialize use case
        this.showError = new ShowErrorRedSnackbarImpl(this.rootView);

        //Android basic initialization
        BlogRepository blogRepository = MainModule.getBlogRepository();
        UserRepository userRepository = MainModule.getUserRepository(this.getApplicationContext());
        ResolveColorAndroidImpl resolveColor = new ResolveColorAndroidImpl();

        //MVP initialization
        presenter = new BlogPostDetailPresenter(this, blogRepository, userRepository, resolveColor);
        // View and navigator are attached before initialize and onExtrasReceived, so any callback
        // made during those calls already has this activity to reach. The intent that opened the
        // screen is passed last.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        presenter.onExtrasReceived(this.getIntent());
    }

    @Override
    public int getLayoutId() {
        return (R.layout.activity_blog_post_detail);
    }

    @Override
    public void showTitle(String title) {
        this.tvTitle.setText(title);
    }

    @Override
    public void showText(String text) {
        this.tvText.setText(text);
    }

    @Override
    public void showCreationDate(String diffTimeAgo) {
        this.tvPublishedAt.setText(diffTimeAgo);
    }

    @Override
    public void makeCreationDateInvisible() {
        // INVISIBLE rather than GONE keeps the date's space in the layout, so surrounding views
        // keep their positions when no date is shown.
        this.tvPublishedAt.setVisibility(View.INVISIBLE);
    }

    @Override
    public void tintToolbar(int color) {
        // One colour is applied to the toolbar icon, the toolbar text and the status bar alike.
        this.tintToolbarIcon(color);
        this.setToolbarTextColor(color);
        this.setStatusBarColor(color);
    }

    @Override
    public void showBlogPostImage(String imageUrl, int originalImageWidth, int originalImageHeight) {
        // The image spans the full screen width. ImageBounds turns the original width, height and
        // display density into the height for that width; for example, a 1080-pixel screen
        // requests resize(1080, calculateHeightBasedOnWidth(1080)).
        int screenWidth = UIUtils.getScreenWidth(this);
        float density = getResources().getDisplayMetrics().density;
        ImageBounds imageBounds = new ImageBounds(originalImageWidth, originalImageHeight, density);
        int finalImageHeight = imageBounds.calculateHeightBasedOnWidth(screenWidth);

        // centerCrop relies on the resize above and fills that exact box, cropping any overflow. A
        // failed load shows sample_coffee instead.
        Picasso.with(this)
                .load(imageUrl)
                .resize(screenWidth, finalImageHeight)
                .centerCrop()
                .error(R.mipmap.sample_coffee)
                .into(ivImage);
    }

    @Override
    public void tintTextStripe(int color) {
        // Title and date share the stripe colour, so both backgrounds are tinted together.
        this.tvTitle.setBackgroundColor(color);
        this.tvPublishedAt.setBackgroundColor(color);
    }

    @Override
    public void updateTitleFontName(String fontName) {
        this.tvTitle.setFont(fontName);
    }

    @Override
    public void updateDescriptionFontName(String fontName) {
        this.tvText.setFont(fontName);
    }

    @Override
    public void updateDescriptionFontColor(int color) {
        this.tvText.setTextColor(color);
    }

    @Override
    public void updatePublishDateFontName(String fontName) {
        this.tvPublishedAt.setFont(fontName);
    }

    @Override
    public void showError(String message) {
        this.showError.showError(message);
    }
}
