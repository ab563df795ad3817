/*
 * Fetches blog posts from the data source given to the constructor, keeps the last successful list
 * in this instance, and answers id lookups from that list only. Lookups therefore find nothing
 * until getBlogPosts has succeeded at least once.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.BlogPost;
import com.valteno.creatuaplicacion.usecase.get.GetBlogPostById;
import com.valteno.creatuaplicacion.usecase.get.GetBlogPosts;

import java.util.ArrayList;
import java.util.List;

public class BlogRepository implements GetBlogPosts, GetBlogPostById {

    GetBlogPosts getBlogPostsApiDataSource;
    /**
     * Starts empty and is replaced, not merged, by each successful fetch; the list reference from
     * the data source is stored as is.
     */
    List<BlogPost> blogPosts = new ArrayList<>();

    public BlogRepository(GetBlogPosts blogPostsApiDataSource) {
        this.getBlogPostsApiDataSource = blogPostsApiDataSource;
    }

    @Override
    public void getBlogPosts(final GetBlogPosts.Listener listener) {

        getBlogPostsApiDataSource.getBlogPosts(new GetBlogPosts.Listener() {

            @Override
            public void onSuccess(List<BlogPost> result) {
                blogPosts = result;
                listener.onSuccess(result);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    @Override
    public void getBlogPostById(long blogPostId, GetBlogPostById.Listener listener) {
        boolean found = false;
        // The loop does not stop at a match, so if two posts share the id, onSuccess runs for
        // each; onError runs only when none matched.
        for(BlogPost blogPost : blogPosts) {
            if(blogPost.getId() == blogPostId) {
                listener.onSuccess(blogPost);
                found = true;
            }
        }

        if(!found) {
            listener.onError(new Exception("BlogPost not found!"));
        }
    }
}
