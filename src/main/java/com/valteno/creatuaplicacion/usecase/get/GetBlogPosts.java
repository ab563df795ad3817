/*
 * Fetches all blog posts; the listener keeps a general error apart from having no internet
 * connection.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.BlogPost;

import java.util.List;

public interface GetBlogPosts {

    void getBlogPosts(Listener listener);

    interface Listener {
        void onSuccess(List<BlogPost> blogPosts);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
