/*
 * Lists blog posts, styled with the app design when one is available, and opens a post's detail
 * screen on click. onDataRequested fetches the design first and then loads the posts in every
 * outcome. When the design fetch fails it passes null, so the list still appears in its plain
 * form.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.BlogPost;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.BlogRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetBlogPosts;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

import java.util.List;

public class BlogPostsPresenter extends Presenter<BlogPostsPresenter.MVPView, BlogPostsPresenter.Navigator> {

    Context context;
    BlogRepository blogRepository;
    UserRepository userRepository;

    public BlogPostsPresenter(Context context, BlogRepository blogRepository, UserRepository userRepository) {
        this.context = context;
        this.blogRepository = blogRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void initialize() {
    }

    public void onDataRequested() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                requestBlogPosts(design);
            }

            @Override
            public void onError(Exception error) {
                view.showError(error.getMessage());
                // The error is shown first and the posts are still requested, so a failed design
                // fetch never blocks the list.
                requestBlogPosts(null);
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
                requestBlogPosts(null);
            }
        });
    }

    /**
     * Uses the designed list only when a design exists and defines a header colour; a null design,
     * or one without a header colour, gives the plain list. The parameter is final so the
     * anonymous listener can capture it.
     */
    protected void requestBlogPosts(final Design design) {
        blogRepository.getBlogPosts(new GetBlogPosts.Listener() {
            @Override
            public void onSuccess(List<BlogPost> blogList) {
                if (design != null && design.hasHeaderColor()) {
                    view.showBlogPostsUsingDesign(blogList, design);
                } else {
                    view.showBlogs(blogList);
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

    public void onBlogPostClicked(BlogPost blogPost) {
        // The clicked post object is handed to the navigator as is; nothing is loaded here.
        navigator.navigateToBlogPostDetailScreen(blogPost);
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
        void showBlogs(List<BlogPost> blogList);

        void showError(String text);

        void showBlogPostsUsingDesign(List<BlogPost> blogList, Design design);
    }

    public interface Navigator extends AbsNavigator {
        void navigateToBlogPostDetailScreen(BlogPost blogPost);
    }

}
