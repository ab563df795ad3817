/*
 * Fetches one blog post by id; the listener keeps a general error apart from having no internet
 * connection.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.BlogPost;

public interface GetBlogPostById {

    void getBlogPostById(long blogPostId, Listener listener);

    interface Listener {
        void onSuccess(BlogPost blogPost);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
