/*
 * Shows comments as a recycler list and opens the add-comment screen, with the logic held in a
 * presenter. onCreateView builds that presenter from repositories supplied by MainModule,
 * registers the fragment as both its view and its navigator, and then initializes it. When the
 * base fragment asks for data, the request goes to the presenter. The presenter answers through
 * showComments or showCommentsUsingDesign, which wrap each comment in a list entity. Row and
 * button clicks go back to the presenter, which decides when to navigate.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.CommentRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.AddCommentActivity;
import com.valteno.creatuaplicacion.ui.presenter.CommentsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.CommentListEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CommentsFragment extends RecyclerFragment implements CommentsPresenter.MVPView, CommentsPresenter.Navigator {

  private static final int COLUMNS = 2;

  //region View
  @Bind(R.id.comments_btn_add) ImageButton btnAddComment;
  //endregion

  //region Injected
  CommentsPresenter presenter;
  CommentRepository commentRepository;
  UserRepository userRepository;
  //endregion

  //region Over-Ride Methods
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);

    commentRepository = MainModule.getCommentRepository();
    // The user repository gets the application context, while the presenter below gets the
    // fragment's own context.
    userRepository = MainModule.getUserRepository(getContext().getApplicationContext());

    presenter = new CommentsPresenter(getContext(), commentRepository, userRepository);
    // View and navigator are registered before initialize, so the presenter has both targets
    // before it starts work.
    presenter.setView(this);
    presenter.setNavigator(this);

    presenter.initialize();

    return view;
  }
  //endregion

  //region Lifecycle Methods
  @Override public void onResume() {
    super.onResume();
    // Runs on every return to the foreground, so the presenter can refresh each time and not only
    // on creation.
    presenter.resume();
  }
  //endregion

  @Override protected int getLayoutId() {
    return R.layout.fragment_comments;
  }

  //region Over-Ride RecyclerFragment
  @Override protected void getData() {
    presenter.onDataRequested();
  }
  //endregion

  //region Over-Ride row click callbacks
  @Override public void onRowBackgroundClicked(ListEntity entity) {
    // The cast relies on every row being a CommentListEntity, as the two show methods below build
    // them; any other entity type would throw ClassCastException here.
    CommentListEntity listEntity = (CommentListEntity) entity;
    Comment comment = listEntity.getComment();
    presenter.onCommentClicked(comment);
  }

  /**
   * Comment rows react only to background taps, so the widget callbacks do nothing.
   */
  @Override public void onWidget1Clicked(ListEntity item) {
  }

  @Override public void onWidget2Clicked(ListEntity item) {
  }

  @Override public void onWidget3Clicked(ListEntity item) {
  }

  @Override public void onWidget4Clicked(ListEntity entity) {
  }

  @Override public void onWidget5Clicked(ListEntity entity) {
  }
  //endregion

  //region Over-Ride CommentsPresenter.MVPView
  @Override public void showError(String error) {
    showError.showError(error);
  }

  @Override public void showComments(List<Comment> comments) {
    List<ListEntity> list = new ArrayList<>();
    // Order is kept one to one, so three comments become three rows in the same order, and an
    // empty list populates an empty recycler.
    for (Comment comment : comments) {
      list.add(new CommentListEntity(comment));
    }
    populateList(list);
  }

  @Override public void showCommentsUsingDesign(List<Comment> comments, Design design) {
    List<ListEntity> list = new ArrayList<>();
    for (Comment comment : comments) {
      // Every entity shares the same design through its own weak reference, so the rows do not
      // keep that design from being collected.
      list.add(new CommentListEntity(comment, new WeakReference<Design>(design)));
    }
    populateList(list);
  }

  @Override public void clearList() {
    adapter.clear();
  }

  @SuppressLint("NewApi")
  @Override public void tintAddButton(String colorHexadecimal) {
    // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
    // IllegalArgumentException otherwise; setBackgroundTintList needs API 21, and the annotation
    // only silences the lint check.
    btnAddComment.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorHexadecimal)));
  }
  //endregion

  //region Over-Ride CommentsPresenter.Navigator
  @Override
  public void navigateToAddCommentScreen() {
    startActivity(new Intent(getContext(), AddCommentActivity.class));
    // Replaces the default activity transition with a slide-in from the left and a slide-out to
    // the right.
    getActivity().overridePendingTransition(android.R.anim.slide_in_left,
        android.R.anim.slide_out_right);
  }

  @Override public void navigateToCommentDetail(Comment comment) {
  }
  //endregion

  @OnClick(R.id.comments_btn_add)
  public void onClickAdd(View view) {
    // The presenter decides what a tap means; it may call navigateToAddCommentScreen back.
    presenter.onAddCommentButtonClicked();
  }
}
