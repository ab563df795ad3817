/*
 * Presenter for the add-comment form: each resume reloads the design and tints the toolbar, title,
 * send button and back button from it. The star rating is held here rather than in the request, so
 * onRatingChanged must record it before onSendButtonClicked. Sending validates author, comment,
 * email and rating, then either inserts the comment and closes with it or shows every problem at
 * once.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.AddCommentRequest;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.insert.InsertComment;

import java.util.ArrayList;
import java.util.List;

public class AddCommentPresenter extends Presenter<AddCommentPresenter.MVPView, AddCommentPresenter.Navigator> {

    /**
     * Zero means no rating chosen; getErrors rejects a send while it stays 0, and only user-made
     * changes move it.
     */
    float rating = 0F;
    Context context;
    /**
     * Defaults to the running device's level; onSdkVersionReceived can replace it for later design
     * loads.
     */
    int sdkVersion = Build.VERSION.SDK_INT;
    UserRepository userRepository;
    ResolveColor resolveColor;

    public AddCommentPresenter(Context context, UserRepository userRepository, ResolveColor resolveColor) {
        this.context = context;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        // Runs on every resume rather than once in initialize, so the tints are reapplied each
        // time the screen comes back.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                if (design.hasHeaderColor()) {
                    view.tintToolbar(resolveColor.resolveColor(design.getHeaderColor()));
                }

                if (design.hasHeaderFontColor()) {
                    view.tintTitleLabel(resolveColor.resolveColor(design.getHeaderColor()));
                }

                if (design.hasHeaderFontName()) {
                    view.setTitleFont(design.getHeaderFontName());
                }

                if (design.hasButtonBackgroundColor()) {
                    // The button background is tinted only from Lollipop on; below that the button
                    // keeps its own look.
                    if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                        view.tintSendButton(resolveColor.resolveColor(design.getButtonsBackgroundColor()));
                    }
                }

                if (design.hasButtonTextColor()) {
                    view.tintSendButtonText(resolveColor.resolveColor(design.getButtonTextColor()));
                }

                // Applied whatever the design holds, always white.
                view.tintToolbarBackButton(resolveColor.resolveColor("#ffffff"));
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    @Override
    public void initialize() {
    }

    public void onSdkVersionReceived(int version) {
        this.sdkVersion = version;
    }

    @Override
    public void destroy() {
    }

    public void onSendButtonClicked(AddCommentRequest addCommentRequest) {
        if (validateFields(addCommentRequest)) {
            // The rating held by the presenter is passed in when the comment is built. Success
            // leaves the screen with the new comment, and a failure keeps the form open with the
            // message.
            userRepository.insertComment(addCommentRequest.createCommentWithRating(rating), new InsertComment.Listener() {
                @Override
                public void onSuccess(Comment comment) {
                    navigator.closeAndReturnSuccess(comment);
                }

                @Override
                public void onError(Exception e) {
                    view.showError(e.getMessage());
                }
            });
        } else {
            markErrors(addCommentRequest);
        }
    }

    private boolean validateFields(AddCommentRequest addCommentRequest) {
        return getErrors(addCommentRequest).isEmpty();
    }

    private void markErrors(AddCommentRequest addCommentRequest) {
        // All messages are joined by newlines into one error; an empty name and no rating give the
        // name error, a line break, then the rating error. getErrors runs again here, so on a
        // failed send the list is built twice.
        String error = StringUtil.join("\n", getErrors(addCommentRequest));
        view.showError(error);
    }

    /**
     * The checks run in a fixed order (author, comment, email, rating), which is the order the
     * messages appear in.
     */
    private List<String> getErrors(AddCommentRequest addCommentRequest) {
        List<String> errors = new ArrayList<>();
        if (!addCommentRequest.hasAuthor()) errors.add(context.getString(R.string.name_empty_error));
        if (!addCommentRequest.hasComment()) errors.add(context.getString(R.string.comment_empty_error));
        if (!addCommentRequest.hasEmail()) errors.add(context.getString(R.string.form_email_empty));
        if (rating == 0) errors.add(context.getString(R.string.rating_empty_error));
        return errors;
    }

    public void onBackButtonPressed() {
        navigator.close();
    }

    public void onRatingChanged(float rating, boolean isUserRating) {
        // Changes not made by the user, such as the bar being set from code, are ignored so they
        // cannot count as a rating.
        if (isUserRating) {
            this.rating = rating;
        }
    }

    public interface MVPView extends AbsMVPView {
        void tintToolbar(int headerColor);

        void tintTitleLabel(int colorPrimary);

        void showError(String error);

        void tintSendButton(int backgroundColor);

        void tintSendButtonPreLollipop(int backgroundColor);

        void tintSendButtonText(int color);

        void tintToolbarBackButton(int colorPrimary);

        void setTitleFont(String font);
    }

    public interface Navigator extends AbsNavigator {
        void closeAndReturnSuccess(Comment comment);

        void close();
    }
}
