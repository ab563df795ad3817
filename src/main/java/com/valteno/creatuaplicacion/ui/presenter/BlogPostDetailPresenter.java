/*
 * Shows a single blog post, styled from the app design. initialize fetches the design and applies
 * header colour, title and description fonts and description colour, each on its own and only when
 * the design defines it. onExtrasReceived, called separately, reads the post id from the launching
 * intent and loads that post. It fills the title and text, plus a creation date and an image when
 * the post has them. The two requests do not depend on each other, and each reports its own
 * failures as an error message.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.BlogPost;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.repository.BlogRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetBlogPostById;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

public class BlogPostDetailPresenter extends Presenter<BlogPostDetailPresenter.MVPView, BlogPostDetailPresenter.Navigator> {

    Context context;
    BlogRepository blogRepository;
    UserRepository userRepository;
    ResolveColor resolveColor;

    public BlogPostDetailPresenter(Context context, BlogRepository blogRepository, UserRepository userRepository, ResolveColor resolveColor) {
        this.context = context;
        this.blogRepository = blogRepository;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                // The one resolved header colour is used for both the toolbar and the text stripe,
                // so the two always match.
                if (design.hasHeaderColor()) {
                    int resolvedColor = resolveColor.resolveColor(design.getHeaderColor());
                    view.tintToolbar(resolvedColor);
                    view.tintTextStripe(resolvedColor);
                }
                if (design.hasTitleFontName()) {
                    // The title font is also applied to the publish date, so both follow one
                    // design setting.
                    view.updateTitleFontName(design.getTitleFontName());
                    view.updatePublishDateFontName(design.getTitleFontName());
                }
                if (design.hasDescriptionFontName()) {
                    view.updateDescriptionFontName(design.getDescriptionFontName());
                }
                if (design.hasDescriptionFontColor()) {
                    int resolvedColor = resolveColor.resolveColor(design.getDescriptionFontColor());
                    view.updateDescriptionFontColor(resolvedColor);
                }
            }

            @Override
            public void onError(Exception error) {
                view.showError(error.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    public void onExtrasReceived(Intent extras) {
        // A null intent, or one without a blogPostId extra, returns without loading anything or
        // showing an error. The hasExtra check means the 0 default below is never requested as an
        // id.
        if (extras != null) {
            if (!extras.hasExtra("blogPostId")) return;
            long blogPostId = extras.getLongExtra("blogPostId", 0);
            blogRepository.getBlogPostById(blogPostId, new GetBlogPostById.Listener() {
                @Override
                public void onSuccess(BlogPost blogPost) {
                    view.showTitle(blogPost.getTitle());
                    view.showText(blogPost.getText());

                    // Posts without a valid date have the date view hidden rather than filled.
                    if (blogPost.hasValidDate()) {
                        // The date is formatted against the current time taken when the post
                        // arrives.
                        String dateString = DateUtil.formatDateForNews(context, System.currentTimeMillis(), blogPost.getDate());
                        view.showCreationDate(dateString);
                    } else {
                        view.makeCreationDateInvisible();
                    }

                    // Width and height go with the URL; the view takes them as the image's aspect
                    // width and height. Without an image no image call is made at all.
                    if (blogPost.hasImage()) {
                        view.showBlogPostImage(blogPost.getImageUrl(), blogPost.getWidth(), blogPost.getHeight());
                    }
                }

                @Override
                public void onError(Exception error) {
                    view.showError(error.getMessage());
                }

                @Override
                public void onNoInternetAvailable() {
                    view.showError(context.getString(R.string.no_internet));
                }
            });
        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    public interface MVPView extends AbsMVPView {
        void showTitle(String title);

        void showText(String text);

        void showCreationDate(String dateString);

        void makeCreationDateInvisible();

        void showError(String message);

        void showBlogPostImage(String imageUrl, int aspectWidth, int aspectHeight);

        void tintToolbar(int headerColor);

        void tintTextStripe(int headerColor);

        void updateTitleFontName(String titleFontName);

        void updatePublishDateFontName(String titleFontName);

        void updateDescriptionFontName(String descriptionFontName);

        void updateDescriptionFontColor(int descriptionFontColor);

    }

    public interface Navigator extends AbsNavigator {
    }

}
