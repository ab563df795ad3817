/*
 * Shows one survey's title, description, expiration label and answer button, styled with colours
 * and fonts that the presenter supplies. onCreate builds a SurveyDetailPresenter over the survey
 * and user repositories, registers this activity as its view and navigator, then passes it the
 * launching Intent. onResume and onActivityResult are forwarded as well. Most methods here are
 * one-line setters for the presenter, and the navigator methods open the image pager or the answer
 * screen.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.repository.SurveyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.SurveyDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SurveyDetailActivity extends BaseActivity implements SurveyDetailPresenter.MVPView, SurveyDetailPresenter.Navigator {

  private static final int FIRST_IMAGE = 0;

  @Bind(R.id.survey_detail_tv_title)   StyledTextView tvSurveyTitle;
  @Bind(R.id.survey_detail_tv_text)    StyledTextView tvText;
  @Bind(R.id.survey_detail_btn_answer_now) Button   btnAnswerNow;
  @Bind(R.id.survey_detail_rootView) View rootView;
  @Bind(R.id.survey_detail_v_stripe)  View vStripe;
  @Bind(R.id.survey_detail_tv_expiration) StyledTextView tvExpiration;

  SurveyDetailPresenter presenter;
  ShowError showError;
  AlertDialog dialog;

  @Override protected void onCreate(Bundle savedInstanceState) {
    // rootView is read right after this call, so BaseActivity.onCreate must already have set the
    // layout and bound the views; otherwise the snackbar would get a null root.
    super.onCreate(savedInstanceState);

    this.showError = new ShowErrorRedSnackbarImpl(rootView);

    UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
    // The survey repository gets the user repository only through a WeakReference, so it does not
    // by itself keep that instance alive.
    SurveyRepository surveyRepository = MainModule.getSurveyRepository(new WeakReference<>(userRepository));
    presenter = new SurveyDetailPresenter(this, surveyRepository, userRepository, new ResolveColorAndroidImpl());
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();
    // The Intent is passed after initialize(), so the extras are read only once the view and
    // navigator are set.
    presenter.onExtrasReceived(getIntent());
  }

  @Override protected void onResume() {
    super.onResume();
    presenter.resume();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards every result, including the one for CT.REQUEST_CODE_ANSWER_SURVEY from
    // navigateToAnswerSurveyScreen().
    presenter.onActivityResult(requestCode, resultCode, data);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if(dialog != null){
      dialog.cancel();
      dialog = null;
    }
  }

  @Override protected String getToolbarTitle() {
    return getString(R.string.survey);
  }

  @Override public void showError(String message) {
    showError.showError(message);
  }

  @Override public void showNoInternetMessage() {
    showError.showError(getString(R.string.no_internet));
  }

  @Override public void loadSurveyImage(String url, int width, int height) {
  }

  /**
   * Applies one colour to both the toolbar icon and the toolbar title text.
   */
  @Override public void tintToolbarText(int color) {
    tintToolbarIcon(color);
    setToolbarTextColor(color);
  }

  @Override public void showDescription(String description) {
    tvText.setText(description);
  }

  @Override public void showSurveyName(String name) {
    tvSurveyTitle.setText(name);
  }

  @Override public void tintTextStripe(int color) {
    vStripe.setBackgroundColor(color);
  }

  @Override public void tintTextTimeAvailable(int color) {
    tvExpiration.setTextColor(color);
  }

  @Override public void updateDescriptionFontColor(int color) {
    tvText.setTextColor(color);
  }

  @Override public void updateDescriptionFontName(String fontName) {
    tvText.setFont(fontName);
  }

  @Override public void updateTitleFontName(String fontName) {
    tvSurveyTitle.setFont(fontName);
  }

  @Override public void updateExpirationDateFontName(String fontName) {
    tvExpiration.setFont(fontName);
  }

  /**
   * setBackgroundTintList needs API 21. tintAnswerButtonPreLollipop covers older devices by
   * tinting a DrawableCompat-wrapped background and setting it back.
   */
  @Override @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP) public void tintAnswerButton(int color) {
    btnAnswerNow.setBackgroundTintList(ColorStateList.valueOf(color));
  }

  @Override public void tintAnswerButtonPreLollipop(int color) {
    Drawable drawable = DrawableCompat.wrap(btnAnswerNow.getBackground());
    DrawableCompat.setTint(drawable, color);
    btnAnswerNow.setBackgroundDrawable(DrawableCompat.unwrap(drawable));
  }

  /**
   * Only clickability changes. With enabled false the button still looks active and shows its
   * text, but taps no longer reach onClickAnswerNow.
   */
  @Override public void showAnswerButton(String text, boolean enabled) {
    btnAnswerNow.setText(text);
    btnAnswerNow.setClickable(enabled);
  }

  @Override public void tintStatusBar(int color) {
    setStatusBarColor(color);
  }

  @Override public void tintSurveyTitle(int color) {
    tvSurveyTitle.setTextColor(color);
  }

  @Override public void tintToolbar(int color) {
    setToolbarBackgroundColor(color);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_survey_detail;
  }

  @Override public void navigateToImageScreen(ArrayList<String> surveyImages, int clickedImage) {
    // Passes the image list and the tapped index straight to the pager, which opens on that index.
    ShowImagesPagerActivity.open(this, surveyImages, clickedImage);
  }

  /**
   * The survey id travels as the surveyId extra. Starting for result with
   * CT.REQUEST_CODE_ANSWER_SURVEY routes the answer screen's outcome back to the presenter.
   */
  @Override public void navigateToAnswerSurveyScreen(Survey survey) {
    Intent i = new Intent(this, AnswerSurveyActivity.class);
    i.putExtra("surveyId", survey.getId());
    startActivityForResult(i, CT.REQUEST_CODE_ANSWER_SURVEY);
    // Must follow startActivityForResult so the slide animations apply to that transition.
    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
  }

  /**
   * Leaves the response to the click to the presenter.
   */
  @OnClick(R.id.survey_detail_btn_answer_now) public void onClickAnswerNow(View view){
    presenter.onAnswerNowButtonClicked();
  }
}
