/*
 * Shows a survey as a scrollable list of question rows plus consent and terms rows, and sends the
 * answers through the presenter. onCreate builds the repositories and the presenter, sets up the
 * list adapter, then has the presenter initialize and read the intent extras. The presenter calls
 * back through the view methods to fill the list, title, colours and loading state. Row widget
 * clicks become consent or terms state changes, and the send button is passed to the presenter. On
 * success, a dialog returns RESULT_OK and closes the screen.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.SurveyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.animation.EndAnimationListener;
import com.valteno.creatuaplicacion.ui.animation.StartAnimationListener;
import com.valteno.creatuaplicacion.ui.presenter.AnswerSurveyPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRenderer;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.AcceptConsentListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.AcceptTermsListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.ChoiceQuestionListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.NumericQuestionListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.TextQuestionListEntity;
import com.valteno.creatuaplicacion.ui.view.ObservableRecyclerView;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import es.voghdev.progressbuttonview.ProgressButtonView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AnswerSurveyActivity extends BaseActivity
    implements AnswerSurveyPresenter.MVPView, AnswerSurveyPresenter.Navigator, ListEntityRenderer.OnRowClicked {

  /**
   * Recycler View que mostrara las preguntas
   */
  @Bind(R.id.answer_survey_recyclerView) ObservableRecyclerView recyclerView;

  /**
   * Boton para enviar las respuestas
   */
  @Bind(R.id.answer_survey_btn_send) ProgressButtonView btnSend;

  /**
   * Titulo de la encuesta
   */
  @Bind(R.id.answer_survey_tv_title) StyledTextView tvSurveyTitle;

  @Bind(R.id.answer_survey_rootView) View rootView;

  /**
   * Holds the last title animation started, so onDestroy can cancel it; each scroll event replaces
   * it.
   */
  Animation titleAnimation;

  RVRendererAdapter<ListEntity> adapter;

  /**
   * True from the start of the collapse animation until the end of the expand animation; it keeps
   * onScrollDown from starting a second collapse.
   */
  boolean collapsed = false;

  AnswerSurveyPresenter presenter;

  ShowError showError;

  /**
   * Success dialog, kept so onDestroy can cancel it if the activity is destroyed while it is open.
   */
  AlertDialog dialog;

  @OnClick(R.id.answer_survey_btn_send) public void onClickSend(View view) {
    handleSendClick(view);
  }

  @OnClick(R.id.answer_survey_rootView) public void onClickRootView(View view) {
    handleRootViewClick(view);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Must run first: the base onCreate inflates getLayoutId() and binds the views, so rootView
    // and recyclerView are set before they are used below.
    super.onCreate(savedInstanceState);
    UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
    SurveyRepository surveyRepository = MainModule.getSurveyRepository(new WeakReference<>(userRepository));
    // Errors are shown as a snackbar attached to the bound root view.
    showError = new ShowErrorRedSnackbarImpl(rootView);
    presenter = new AnswerSurveyPresenter(this, surveyRepository, userRepository, new ResolveColorAndroidImpl());
    presenter.setView(this);
    presenter.setNavigator(this);

    // Starts with an empty backing list; rows are added later by the presenter's callbacks.
    adapter = new RVRendererAdapter<>(new ListEntityRendererBuilder(this, this),
        new ListAdapteeCollection<ListEntity>(new ArrayList<ListEntity>()));
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);

    /**
     * Para animar la aparicion del titulo de la encuesta
     */
    configureRecyclerViewAnimations();

    // Called only after the adapter exists, because callbacks such as addTextQuestion write
    // straight into adapter.
    presenter.initialize();
    presenter.onExtrasReceived(getIntent());
  }

  private void configureRecyclerViewAnimations() {
    /** Oculta el titulo de la encuesta al bajar y lo vuelve a mostrar al llegar arriba */
    recyclerView.setListener(new ObservableRecyclerView.Listener() {
      @Override public void onScrollUp(int dx, int dy) {
      }

      @Override public void onScrollDown(int dx, int dy) {
        // Skips the collapse when the title is already hidden or is being hidden.
        if (!isCollapsed()) {
          titleAnimation =
              AnimationUtils.loadAnimation(AnswerSurveyActivity.this, R.anim.scale_animation_out);
          titleAnimation.setAnimationListener(new EndAnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
              // The flag is set when the animation starts, not when it ends, so scroll events
              // during the animation are ignored.
              setCollapsedThreadSafely(true);
            }

            @Override public void onAnimationEnd(Animation animation) {
              // GONE, rather than INVISIBLE, lets the list take the space the title used.
              tvSurveyTitle.setVisibility(View.GONE);
            }
          });
          titleAnimation.setRepeatCount(1);
          tvSurveyTitle.startAnimation(titleAnimation);
        }
      }

      // Does not check the flag: each time the top is reached, the title is shown when the
      // animation starts and the flag is cleared when it ends. For example: scroll down sets
      // collapsed to true, later scrolls do nothing, reaching the top clears it, and the next
      // scroll down collapses the title again.
      @Override public void onScrolledToTop() {
        titleAnimation =
            AnimationUtils.loadAnimation(AnswerSurveyActivity.this, R.anim.scale_animation_in);
        titleAnimation.setRepeatCount(1);
        titleAnimation.setAnimationListener(new StartAnimationListener() {
          @Override public void onAnimationStart(Animation animation) {
            tvSurveyTitle.setVisibility(View.VISIBLE);
          }

          @Override public void onAnimationEnd(Animation animation) {
            setCollapsedThreadSafely(false);
          }
        });
        tvSurveyTitle.startAnimation(titleAnimation);
      }

      @Override public void onStopScrolling() {
      }

      @Override public void onScrolledToBottom() {
      }
    });

  }

  /**
   * Cancels any running title animation and the open dialog, so neither outlives the activity.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if (titleAnimation != null) {
      titleAnimation.cancel();
    }
    if (dialog != null) {
      dialog.cancel();
      dialog = null;
    }
  }

  /**
   * The getter and the setter both lock on the activity, so reads and writes of the flag are
   * serialized.
   */
  protected synchronized boolean isCollapsed() {
    return collapsed;
  }

  protected synchronized void setCollapsedThreadSafely(boolean collapsed) {
    this.collapsed = collapsed;
  }

  @Override public void showSurveyTitle(String title) {
    tvSurveyTitle.setText(title);
    // Makes any links in the title text clickable.
    tvSurveyTitle.setMovementMethod(LinkMovementMethod.getInstance());
  }

  @Override public void clearList() {
    // Empties the rows; updateList redraws them afterwards.
    adapter.clear();
  }

  @Override public void addTextQuestion(Question question) {
    adapter.add(new TextQuestionListEntity(question));
  }

  @Override public void addNumericQuestion(Question question) {
    adapter.add(new NumericQuestionListEntity(question));
  }

  @Override public void addChoiceQuestion(Question question) {
    adapter.add(new ChoiceQuestionListEntity(question));
  }

  @Override public void updateList() {
    // Redraws every row after the presenter has finished adding or clearing them.
    adapter.notifyDataSetChanged();
  }

  @Override public void onRowBackgroundClicked(ListEntity listEntity) {

  }

  /**
   * Widget 1 on a consent or terms row means checked; other row types are ignored.
   */
  @Override public void onWidget1Clicked(ListEntity listEntity) {
    if (listEntity instanceof AcceptConsentListEntity) {
      presenter.onConsentCheckStateChanged(true);
    } else if (listEntity instanceof AcceptTermsListEntity) {
      presenter.onTermsCheckStateChanged(true);
    }
  }

  /**
   * Widget 2 on the same rows means unchecked.
   */
  @Override public void onWidget2Clicked(ListEntity listEntity) {
    if (listEntity instanceof AcceptConsentListEntity) {
      presenter.onConsentCheckStateChanged(false);
    } else if (listEntity instanceof AcceptTermsListEntity) {
      presenter.onTermsCheckStateChanged(false);
    }
  }

  @Override public void onWidget3Clicked(ListEntity listEntity) {
    if (listEntity instanceof TextQuestionListEntity) {
      ((TextQuestionListEntity) listEntity).getQuestion();
    }
  }

  @Override public void onWidget4Clicked(ListEntity listEntity) {
    if (listEntity instanceof ChoiceQuestionListEntity) {
      ((ChoiceQuestionListEntity) listEntity).getQuestion();
    }
  }

  /**
   * Widget 5 only hides the soft keyboard, using rootView's window.
   */
  @Override public void onWidget5Clicked(ListEntity listEntity) {
    UIUtils.hideSoftKeyboard(this, rootView);
  }

  /**
   * Protected, so subclasses can change the send behaviour; the presenter does the sending.
   */
  protected void handleSendClick(View view) {
    presenter.onSendButtonClicked();
  }

  /**
   * Tapping outside the inputs hides the keyboard.
   */
  protected void handleRootViewClick(View view) {
    UIUtils.hideSoftKeyboard(this, rootView);
  }

  @Override public void showSuccess(Survey survey) {
    // Skips the dialog when the activity is already closing, since it could not be shown on a
    // finishing window.
    if (isFinishing()) {
      return;
    }
    dialog = new AlertDialog.Builder(this).setTitle(R.string.thanks_for_reply)
        .setMessage(R.string.answer_registered)
        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
          // Both the OK button and cancelling the dialog set RESULT_OK and finish, so the caller
          // gets success either way.
          @Override public void onClick(DialogInterface dialogInterface, int i) {
            setResult(RESULT_OK);
            finish();
          }
        })
        .setOnCancelListener(new DialogInterface.OnCancelListener() {
          @Override public void onCancel(DialogInterface dialogInterface) {
            setResult(RESULT_OK);
            finish();
          }
        })
        .create();
    dialog.show();
  }

  /**
   * Read by BaseActivity.configureToolbar during super.onCreate.
   */
  @Override protected String getToolbarTitle() {
    return getString(R.string.survey);
  }

  @Override public void showError(String message) {
    showError.showError(message);
  }

  @Override public void setTitleLabelColor(int color) {
    tvSurveyTitle.setTextColor(color);
  }

  @Override public void showTitleFont(String font) {
    tvSurveyTitle.setFont(font);
  }

  @Override public void setButtonsColor(int color) {
    btnSend.setBackgroundColor(color);
  }

  @Override public void addCommercialConsentWidget(String text) {
    adapter.add(new AcceptConsentListEntity(text));
  }

  @Override public void addTermsOfUseWidget(String text) {
    adapter.add(new AcceptTermsListEntity(text));
  }

  /**
   * The design is passed wrapped in a WeakReference rather than as a direct reference.
   */
  @Override public void addCommercialConsentWidgetUsingDesign(String consentText, Design design) {
    adapter.add(new AcceptConsentListEntity(consentText, new WeakReference<>(design)));
  }

  @Override public void addTermsOfUseWidgetUsingDesign(String termsText, Design design) {
    adapter.add(new AcceptTermsListEntity(termsText, new WeakReference<>(design)));
  }

  /**
   * Colours the status bar as well; on versions before Lollipop, setStatusBarColor does nothing.
   */
  @Override public void tintToolbar(int color) {
    setToolbarBackgroundColor(color);
    setStatusBarColor(color);
  }

  @Override public void tintToolbarBackButton(int color) {
    // Does nothing when there is no toolbar or no navigation icon.
    tintToolbarIcon(color);
  }

  @Override public void tintToolbarTextColor(int color) {
    setToolbarTextColor(color);
  }

  @Override public void showLoading() {
    // The progress is shown inside the send button rather than in a separate view.
    btnSend.showLoading();
  }

  @Override public void hideLoading() {
    btnSend.hideLoading();
  }

  /**
   * Inflated by BaseActivity.onCreate before any field of this class is used.
   */
  @Override public int getLayoutId() {
    return R.layout.activity_answer_survey;
  }
}
