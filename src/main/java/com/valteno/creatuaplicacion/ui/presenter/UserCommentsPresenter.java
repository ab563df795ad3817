/*
 * Builds the logged user's comment list screen. initialize puts the current app id on the logged
 * user, prepares the list and toolbar title, then fires a design request and a comments request.
 * The design callback stores the design in a field that the comments callback reads for each row
 * and for the empty text, so the styling depends on which request answers first.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetUserComments;

import java.util.List;

public class UserCommentsPresenter extends Presenter<UserCommentsPresenter.MVPView, UserCommentsPresenter.Navigator> {

    ResLocator resLocator;
    UserRepository userRepository;
    /**
     * Empty Design by default, so the comments callback has an object to read before or without a
     * design.
     */
    Design design = new Design();
    GetAppId getAppId;

    public UserCommentsPresenter(ResLocator resLocator,
                                 UserRepository userRepository,
                                 GetAppId getAppId) {
        this.resLocator = resLocator;
        this.userRepository = userRepository;
        this.getAppId = getAppId;
    }

    @Override
    public void initialize() {
        User user = userRepository.getLoggedUser();
        // This user object, now carrying the app id, is what getUserComments receives.
        user.setAppId(getAppId.getAppId());

        view.configureRecyclerView();
        view.showToolbarTitle(resLocator.getString(R.string.my_comments));

        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design d) {
                design = d;
                if (d.hasHeaderColor()) {
                    // Only the toolbar background follows the design, and the color is passed as
                    // the raw design string.
                    view.tintToolbar(d.getHeaderColor());
                }
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });

        userRepository.getUserComments(user, new GetUserComments.Listener() {
            @Override
            public void onSuccess(List<Comment> comments) {
                // The list is cleared before rows are added, so a second delivery replaces the
                // rows rather than appending to them.
                view.clearList();

                if (comments.size() > 0) {
                    view.hideEmptyCase();
                    for (Comment comment : comments) {
                        // Every row receives the design stored at this moment.
                        view.addUserComment(comment, design);
                    }
                } else {
                    view.showEmptyCase(design.getEmptyCommentsText());
                }

            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    public interface MVPView extends AbsMVPView {
        void showToolbarTitle(String title);
        void tintToolbar(String color);
        void configureRecyclerView();
        void clearList();
        void showError(String message);
        void showEmptyCase(String emptyMessage);
        void hideEmptyCase();
        void showNoInternetMessage();
        void addUserComment(Comment comment, Design design);
    }

    public interface Navigator extends AbsNavigator {}
}
