/*
 * Fetches comments from the given data source, keeps only active ones in a list shared by every
 * instance through a static field, and serves id lookups from it. Because the list is static, a
 * fetch by one instance changes what all others find, and lookups before any successful fetch
 * report not found.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.usecase.get.GetCommentById;
import com.valteno.creatuaplicacion.usecase.get.GetComments;

import java.util.ArrayList;
import java.util.List;

public class CommentRepository implements GetComments, GetCommentById {

    GetComments getCommentsApiDataSource;
    /**
     * The same list object lives for the whole process; each fetch clears and refills it instead
     * of replacing it.
     */
    static List<Comment> comments = new ArrayList<>();

    public CommentRepository(GetComments apiDataSource) {
        this.getCommentsApiDataSource = apiDataSource;
    }

    @Override
    public void getComments(final GetComments.Listener listener) {
        GetComments.Listener internalListener = new GetComments.Listener() {

            @Override
            public void onSuccess(List<Comment> result) {
                comments.clear();
                for (Comment comment : result) {
                    if (comment.isActive()) {
                        comments.add(comment);
                    }
                }
                // The listener receives the shared list itself, so a later fetch clears and
                // refills the very list it was given.
                listener.onSuccess(comments);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        };


        getCommentsApiDataSource.getComments(internalListener);
    }

    @Override
    public void getCommentById(long id, GetCommentById.Listener listener) {
        boolean commentFound = false;
        // The loop condition ends the search at the first comment with the id.
        for (int i = 0; i < comments.size() && !commentFound; i++) {
            Comment comment = comments.get(i);
            if (comment.getId() == id) {
                listener.onSuccess(comment);
                commentFound = true;
            }
        }

        if (!commentFound) {
            listener.onError(new Exception("Comment Not found: " + id));
        }
    }
}
