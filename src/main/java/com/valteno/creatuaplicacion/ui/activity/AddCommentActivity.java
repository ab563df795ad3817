/*
 * Screen for writing a comment with author, email, rating and text; AddCommentPresenter makes all
 * the decisions and this activity only renders what it is asked to. onCreate builds the presenter
 * with the user repository and colour resolver, registers the activity as both view and navigator,
 * and calls initialize before the rating listener is attached. onResume calls resume each time the
 * screen comes back. The presenter calls back into the tint, font and close methods to style the
 * screen and to end it.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.AddCommentRequest;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.AddCommentPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;

public class AddCommentActivity extends BaseActivity implements AddCommentPresenter.MVPView, AddCommentPresenter.Navigator {

    @Bind(R.id.rootView) View rootView;

    @Bind(R.id.add_comment_et_author) EditText etAuthor;
    @Bind(R.id.add_comment_et_email) EditText etEmail;
    @Bind(R.id.add_comment_ratingBar) RatingBar ratingBar;
    @Bind(R.id.add_comment_et_comment) EditText etComment;
    @Bind(R.id.add_comment_tv_title) StyledTextView tvUpperTitle;
    @Bind(R.id.add_comment_btn_send) Button btnSend;

    /**
     * Builds the request from the three text fields, trimmed of surrounding whitespace, plus the
     * current wall-clock time in milliseconds. The rating is not part of it and reaches the
     * presenter separately through the rating listener.
     */
    @OnClick(R.id.add_comment_btn_send) public void onClickSend(View view) {
        AddCommentRequest addCommentRequest = new AddCommentRequest(
                etAuthor.getText().toString().trim(),
                etEmail.getText().toString().trim(),
                etComment.getText().toString().trim(),
                System.currentTimeMillis()
        );
        presenter.onSendButtonClicked(addCommentRequest);
    }

    AddCommentPresenter presenter;

    ShowError showError;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
        // rootView is read after super.onCreate, so the red snackbar helper is tied to whatever
        // view the binding has set by then.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        presenter = new AddCommentPresenter(this, userRepository, new ResolveColorAndroidImpl());

        // View and navigator are set before initialize so both are already available to the
        // presenter when it starts.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();

        // The listener is attached after initialize, so rating changes made before this point are
        // not forwarded. fromUser is passed through so the presenter can tell user drags apart
        // from other changes.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                presenter.onRatingChanged(rating, fromUser);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        presenter.resume();
    }

    @Override protected void onToolbarIconClicked(View view) {
        presenter.onBackButtonPressed();
    }

    @Override public void showError(String message) {
        showError.showError(message);
    }

    @Override public void tintTitleLabel(int color) {
        tvUpperTitle.setTextColor(color);
    }

    @Override public void setTitleFont(String fontName) {
        // tvTitle is inherited from the base activity; the same font goes to it and to the upper
        // title label.
        tvTitle.setFont(fontName);
        tvUpperTitle.setFont(fontName);
    }

    @Override protected String getToolbarTitle() {
        return getString(R.string.add_comment);
    }

    /**
     * setBackgroundTintList needs API 21, and the lint suppression leaves it to the caller to use
     * tintSendButtonPreLollipop on older devices.
     */
    @SuppressLint("NewApi")
    @Override public void tintSendButton(int color) {
        btnSend.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    @Override public void tintSendButtonPreLollipop(int color) {
        UIUtils.tintButtonBackgroundPreLollipop(btnSend, color);
    }

    @Override
    public void tintSendButtonText(int color) {
        btnSend.setTextColor(color);
    }

    @Override public void tintToolbar(int color) {
        setToolbarBackgroundColor(color);
        setStatusBarColor(color);
    }

    @Override public void tintToolbarBackButton(int color) {
        tintToolbarIcon(color);
    }

    @Override
    public void closeAndReturnSuccess(Comment comment) {
        // Reports RESULT_OK with no data intent before finishing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_comment;
    }
}
