/*
 * Reports three fixed comments to a GetUserComments listener and ignores the user argument. All
 * three are active and share one email and one date string.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetUserComments;

import java.util.ArrayList;
import java.util.List;

public class GetUserCommentsMockImpl implements GetUserComments {
    @Override
    public void getUserComments(User user, Listener listener) {
        List<Comment> result = new ArrayList<>();
        result.add(createComment(10, "Juan", "example@android.com", "Muy contento"));
        result.add(createComment(11, "Jorge", "example@android.com", "Encantado"));
        result.add(createComment(12, "Ana", "example@android.com", "Muy satisfecha" ));
        listener.onSuccess(result);
    }

    /**
     * Protected, so subclasses can reuse it. The nameClient argument goes into the user field. The
     * date is stored as a plain string and is not parsed, unlike the dates filled through DateUtil
     * in the event and notification mocks.
     */
    protected Comment createComment(long i, String nameClient, String email, String text) {
        Comment comment = new Comment();
        comment.setId(i);
        comment.setUser(nameClient);
        comment.setComment(text);
        comment.setActive(true);
        comment.setEmail(email);
        comment.setDateStr("1/1/2018");
        return comment;
    }
}
