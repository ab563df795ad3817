/*
 * Shows blog posts as a RecyclerFragment list driven by a BlogPostsPresenter. onCreateView builds
 * the repositories and presenter, attaches this fragment as view and navigator, and calls
 * initialize. getData asks the presenter for posts, which come back through showBlogs or
 * showBlogPostsUsingDesign and are wrapped as list entities. A tap on a row's background passes
 * its post to the presenter, and navigateToBlogPostDetailScreen opens the detail activity.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.BlogPost;
import com.valteno.creatuaplicacion.global.model.BlogPostListEntity;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.BlogRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.BlogPostDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.BlogPostsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BlogPostsFragment extends RecyclerFragment
        implements BlogPostsPresenter.MVPView, BlogPostsPresenter.Navigator {

    /**
     * Created in onCreateView, so getData and the row handler rely on onCreateView having run
     * first.
     */
    BlogPostsPresenter presenter;
    BlogRepository blogRepository;
    UserRepository userRepository;

    // LIFECYCLE

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        blogRepository = MainModule.getBlogRepository();
        // The user repository is given the application context, not the fragment's.
        userRepository = MainModule.getUserRepository(getContext().getApplicationContext());
        presenter = new BlogPostsPresenter(getContext(), blogRepository, userRepository);

        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();

        return view;
    }

    @Override
    protected void getData() {
        presenter.onDataRequested();
    }

    // MVP INTERFACE

    @Override
    public void showError(String message) {
        showError.showError(message);
    }

    @Override
    public void showBlogs(List<BlogPost> blogPosts) {
        // An empty blogPosts yields an empty entity list, which is still passed to populateList.
        List<ListEntity> entities = new ArrayList<>();
        for (BlogPost blogPost : blogPosts) {
            entities.add(new BlogPostListEntity(blogPost));
        }
        populateList(entities);
    }

    @Override
    public void showBlogPostsUsingDesign(List<BlogPost> blogPosts, Design design) {
        List<ListEntity> entities = new ArrayList<>();
        for (BlogPost blogPost : blogPosts) {
            // Each entity gets its own WeakReference to the same design, so the entities alone do
            // not keep the design from being collected.
            entities.add(new BlogPostListEntity(blogPost, new WeakReference<>(design)));
        }
        populateList(entities);
    }

    // NAVIGATOR INTERFACE

    @Override
    public void navigateToBlogPostDetailScreen(BlogPost blogPost) {
        Intent intent = new Intent(getContext(), BlogPostDetailActivity.class);
        // Only the id travels in the intent, under the key blogPostId, which the detail screen
        // must read back by that exact key.
        intent.putExtra("blogPostId", blogPost.getId());
        startActivity(intent);
        // Called right after startActivity so the slide animation applies to this transition.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    // RENDERER INTERFACE

    @Override
    public void onRowBackgroundClicked(ListEntity entity) {
        // The cast holds because showBlogs and showBlogPostsUsingDesign build only
        // BlogPostListEntity rows; any other entity type would throw ClassCastException.
        BlogPostListEntity blogPostEntity = ((BlogPostListEntity) entity);
        BlogPost blogPost = blogPostEntity.getBlogPost();
        presenter.onBlogPostClicked(blogPost);
    }

    /**
     * Widget clicks do nothing for blog rows; only the row background opens a post.
     */
    @Override
    public void onWidget1Clicked(ListEntity entity) {

    }

    @Override
    public void onWidget2Clicked(ListEntity entity) {

    }

    @Override
    public void onWidget3Clicked(ListEntity entity) {

    }

    @Override
    public void onWidget4Clicked(ListEntity entity) {

    }

    @Override
    public void onWidget5Clicked(ListEntity entity) {

    }
}
