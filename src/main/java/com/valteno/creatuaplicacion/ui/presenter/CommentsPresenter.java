/*
 * Lists comments, tints the add button and styles the list from the app design, and routes clicks
 * to the comment detail or add-comment screens. The data load runs in resume, not initialize, so
 * the design and the comments are fetched again each time the screen resumes. The design result
 * sets the button tint and is then passed to the comment request. After a failed design fetch it
 * passes null, so the comments still load unstyled.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.CommentRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetComments;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

import java.util.List;

public class CommentsPresenter extends Presenter<CommentsPresenter.MVPView, CommentsPresenter.Navigator> {

    /**
     * Defaults to the running device's API level and can be replaced through onSdkVersionReceived.
     * This field alone decides whether the add button may be tinted.
     */
    int sdkVersion = android.os.Build.VERSION.SDK_INT;
    Context context;
    CommentRepository commentRepository;
    UserRepository userRepository;

    public CommentsPresenter(Context context, CommentRepository commentRepository, UserRepository userRepository) {
        this.context = context;
        this.commentRepository = commentRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void initialize() {
    }

    public void onDataRequested() {

    }

    @Override
    public void resume() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                // The add button is tinted only when the design has a button colour and sdkVersion
                // is at least 21 (Lollipop). The colour is passed as the design's string,
                // unresolved.
                if (design.hasButtonBackgroundColor() && sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    view.tintAddButton(design.getButtonsBackgroundColor());
                }
                requestComments(design);
            }

            @Override
            public void onError(Exception error) {
                view.showError(error.getMessage());
                requestComments(null);
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
                requestComments(null);
            }
        });
    }

    public void onSdkVersionReceived(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    protected void requestComments(final Design design) {
        commentRepository.getComments(new GetComments.Listener() {
            @Override
            public void onSuccess(List<Comment> commentList) {
                // The list is cleared before each fill because every resume runs this request
                // again. The designed form is used only when a design exists and has a header
                // colour.
                view.clearList();
                if (design != null && design.hasHeaderColor()) {
                    view.showCommentsUsingDesign(commentList, design);
                } else {
                    view.showComments(commentList);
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

    public void onCommentClicked(Comment comment) {
        // Both click handlers only pass the request on to the navigator; nothing is loaded here.
        navigator.navigateToCommentDetail(comment);
    }

    public void onAddCommentButtonClicked() {
        navigator.navigateToAddCommentScreen();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void pause() {

    }

    public interface MVPView extends AbsMVPView {
        void showComments(List<Comment> commentList);

        void showCommentsUsingDesign(List<Comment> commentList, Design design);

        void showError(String text);

        void clearList();

        void tintAddButton(String buttonBackgroundColor);
    }

    public interface Navigator extends AbsNavigator {
        void navigateToCommentDetail(Comment comment);

        void navigateToAddCommentScreen();
    }

}
