/*
 * Shows the user's surveys as a vertical list and routes selection, registration and login-cancel
 * events through SurveysPresenter. onCreateView builds the repositories and presenter, wires this
 * fragment as view and navigator, then initializes the presenter, and onResume and
 * onActivityResult forward lifecycle events to it. The presenter delivers surveys through
 * showSurveys or showSurveysUsingDesign, which wrap each one in a SurveyListEntity and pass the
 * list to populateList. A row tap hands the survey to the presenter, which may call back to open
 * the detail screen or the registration screen.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.repository.SurveyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.RegisterActivity;
import com.valteno.creatuaplicacion.ui.activity.SurveyDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.SurveysPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.SurveyListEntity;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SurveysFragment extends RecyclerFragment implements SurveysPresenter.MVPView, SurveysPresenter.Navigator {

  /**
   * Number of columns to show in the grid.
   */
  private static final int COLUMNS = 2;

  /**
   * Repositories.
   */
  UserRepository userRepository;
  SurveyRepository surveyRepository;
  /**
   * Presenter.
   */
  SurveysPresenter presenter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // The application context is used, so the repository is not tied to this fragment's activity.
    userRepository = MainModule.getUserRepository(getContext().getApplicationContext());
    // The survey repository receives only a weak reference; the userRepository field is the strong
    // reference that keeps the user repository alive while the fragment exists.
    surveyRepository = MainModule.getSurveyRepository(new WeakReference<>(userRepository));
    // A new presenter is built on every onCreateView, so it is set up again whenever the view is
    // recreated.
    presenter = new SurveysPresenter(getContext(), surveyRepository, userRepository);
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();
    return view;
  }

  @Override public void onResume() {
    super.onResume();
    // The presenter is resumed each time the fragment returns to the foreground.
    presenter.resume();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // This also delivers the result of the registration screen started with
    // CT.REQUEST_CODE_REGISTER.
    presenter.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * The list's data request is handed to the presenter, which answers through showSurveys or
   * showSurveysUsingDesign.
   */
  @Override protected void getData() {
    presenter.onDataRequested();
  }

  @Override protected void initRecyclerView() {
    // The adapter starts with an empty list that populateList fills later; this fragment is passed
    // in as the listener for row clicks.
    adapter = new RVRendererAdapter<>(new ListEntityRendererBuilder(getActivity(), this),
        new ListAdapteeCollection(new ArrayList()));
    recyclerView.setAdapter(adapter);
    // Vertical, not reversed.
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
  }

  @Override public void onRowBackgroundClicked(ListEntity model) {
    // The cast relies on both show methods adding only SurveyListEntity items; any other entity
    // type would throw ClassCastException.
    Survey survey = ((SurveyListEntity) model).getSurvey();
    presenter.onSurveyClicked(survey);
  }

  @Override public void showSurveys(List<Survey> surveys) {
    List<ListEntity> entities;
    entities = new ArrayList<>();
    for (Survey survey : surveys) {
      entities.add(new SurveyListEntity(survey));
    }
    populateList(entities);
  }

  @Override
  public void showSurveysUsingDesign(List<Survey> surveys, Design design) {
    List<ListEntity> entities = new ArrayList<>();
    for (Survey survey : surveys){
      // Each entity holds the Design only weakly, so the entities do not keep it alive.
      entities.add(new SurveyListEntity(survey, new WeakReference<>(design)));
    }
    populateList(entities);
  }

  @Override public void showError(String error) {
    // A new red snackbar is made on rootView for each error, whereas showNoInternetMessage uses
    // the inherited showError helper.
    new ShowErrorRedSnackbarImpl(rootView).showError(error);
  }

  @Override
  public void showNoInternetMessage() {
    showError.showError(getString(R.string.no_internet));
  }

  @Override public void navigateToSurveyDetail(Survey survey) {
    Intent i = new Intent(getContext(), SurveyDetailActivity.class);
    // Only the survey id is passed, under the key "surveyId", which the detail screen must read
    // with the same key.
    i.putExtra("surveyId", survey.getId());
    startActivity(i);
    getActivity().
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
  }

  @Override public void launchRegistrationScreen() {
    Intent i = new Intent(getActivity(), RegisterActivity.class);
    // The registration result comes back through onActivityResult with CT.REQUEST_CODE_REGISTER
    // and is passed on to the presenter.
    startActivityForResult(i, CT.REQUEST_CODE_REGISTER);
    getActivity().
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
  }

  @Override public void notifyLoginCanceledToParentScreen() {
    // Only a MainActivity host is told of the cancelled login; with any other host the call has no
    // effect.
    if (getActivity() instanceof MainActivity) {
      ((MainActivity)getActivity()).onChildLoginCanceled();
    }
  }

  /**
   * Row widget clicks have no effect on this screen; only the row background click is handled.
   */
  @Override public void onWidget1Clicked(ListEntity model) {

  }

  @Override public void onWidget2Clicked(ListEntity model) {

  }

  @Override public void onWidget3Clicked(ListEntity model) {

  }

  @Override public void onWidget4Clicked(ListEntity model) {

  }

  @Override public void onWidget5Clicked(ListEntity model) {

  }
}
