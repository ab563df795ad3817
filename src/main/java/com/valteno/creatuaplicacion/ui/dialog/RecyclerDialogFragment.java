/*
 * Builds an AlertDialog around a subclass's layout, taking the button texts, title, design and
 * button actions from the abstract methods. onCreateDialog binds the views, sets up an empty
 * adapter and then calls getRecyclerData, which a subclass answers by passing rows to
 * populateList. Clicks on row widgets reach the empty hooks below.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRenderer;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Parent class to provide a generic dialog with a recycler view.
 */
public abstract class RecyclerDialogFragment extends ClosedOnRecreateDialogFragment implements ListEntityRenderer.OnRowClicked {

  /**
   * Looked up in the layout from getLayoutId, so that layout must contain a view with this id.
   */
  @Bind(R.id.recyclerView) RecyclerView recyclerView;

  /**
   * Created empty in intializeRecyclerView and null until onCreateDialog has run, so populateList
   * cannot be called earlier.
   */
  RVRendererAdapter adapter;

  //region Abstract methods
  public abstract int getLayoutId();

  protected abstract String getPositiveButtonText();

  protected abstract String getNegativeButtonText();

  protected abstract void onPositiveButtonClicked();

  protected abstract void onNegativeButtonClicked();

  protected abstract Design getDesign();

  protected abstract String getDialogTitle();

  public abstract void getRecyclerData();
  //endregion

  /**
   * You can override these methods if you need to control any of the click events.
   */
  @Override public void onWidget1Clicked(ListEntity entity) {
  }

  @Override public void onWidget2Clicked(ListEntity entity) {
  }

  @Override public void onWidget3Clicked(ListEntity entity) {
  }

  @Override public void onWidget4Clicked(ListEntity entity) {
  }

  @Override public void onWidget5Clicked(ListEntity entity) {
  }

  @Override public void onRowBackgroundClicked(ListEntity entity) {
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    View dialogView = getActivity().getLayoutInflater().inflate(getLayoutId(), null);

    AlertDialog dialog = new AlertDialog.Builder(getActivity())
        .setView(dialogView)
        .setPositiveButton(getPositiveButtonText(), new DialogInterface.OnClickListener() {
          // Both buttons also close the dialog after their callback, as AlertDialog does for its
          // standard buttons.
          @Override public void onClick(DialogInterface dialog, int which) {
            onPositiveButtonClicked();
          }
        })
        .setNegativeButton(getNegativeButtonText(), new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            onNegativeButtonClicked();
          }
        })
        .setTitle(getDialogTitle())
        .create();

    // Binding must come before intializeRecyclerView, which uses recyclerView, and getRecyclerData
    // comes after it so the adapter exists when data arrives.
    ButterKnife.bind(this, dialogView);
    // Tinting waits until the dialog is shown because AlertDialog creates its buttons then; before
    // that, getButton returns null.
    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override public void onShow(DialogInterface shownDialog) {
        tintDialogButtons((AlertDialog) shownDialog);
      }
    });
    intializeRecyclerView();
    getRecyclerData();
    return dialog;
  }

  protected void tintDialogButtons(AlertDialog dialog) {
    if (getDesign() != null) {
      Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
      Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
      // getDesign is called again here, so it must still return a non-null design; parseColor
      // takes strings such as "#RRGGBB" and throws on text it cannot parse.
      int color = Color.parseColor(getDesign().getHeaderColor());
      if (positiveButton != null) {
        positiveButton.setTextColor(color);
      }
      if (negativeButton != null) {
        negativeButton.setTextColor(color);
      }
    }
  }

  private void intializeRecyclerView() {
    adapter = new RVRendererAdapter<>(new ListEntityRendererBuilder(getActivity(), this),
        new ListAdapteeCollection(new ArrayList<>()));
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
  }

  /**
   * Replaces the whole contents and redraws once; an empty list leaves the dialog with no rows.
   */
  protected void populateList(List<ListEntity> list) {
    adapter.clear();
    for (ListEntity entity : list) {
      adapter.add(entity);
    }
    adapter.notifyDataSetChanged();
  }
}
