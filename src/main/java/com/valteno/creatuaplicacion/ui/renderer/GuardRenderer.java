/*
 * Renders a guard row. The title shows the guard's observations and the subtitle a fixed dash,
 * with no design styling. Clicks on the row root pass the content to the listener. The content
 * must be a GuardListEntity whenever render runs.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Guard;
import com.valteno.creatuaplicacion.ui.renderer.model.GuardListEntity;

public class GuardRenderer extends ListEntityRenderer {

  @Bind(R.id.guard_tv_title) TextView tvTitle;
  @Bind(R.id.guard_tv_subtitle) TextView tvSubtitle;

  @OnClick(R.id.guard_rootView)
  public void onClickRootView(View view) {
    // Passes the whole list entity, not only the guard.
    listener.onRowBackgroundClicked(getContent());
  }

  public GuardRenderer(Context context, OnRowClicked listener) {
    this.context = context.getApplicationContext();
    setListener(listener);
  }

  @Override
  protected void setUpView(View rootView) {
    ButterKnife.bind(this, rootView);
  }

  @Override
  protected void hookListeners(View rootView) { }

  @Override
  protected View inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.row_guard, parent, false);
  }

  @Override
  public void render() {
    Guard guard = ((GuardListEntity) getContent()).getGuard();
    renderTitle(guard);
    renderSubtitle(guard);
  }

  private void renderSubtitle(Guard guard) {
    // The subtitle is "-" for every guard, whatever its data.
    tvSubtitle.setText("-");
  }

  private void renderTitle(Guard guard) {
    // Without observations the title is cleared.
    if (guard.hasObservations()) tvTitle.setText(guard.getObservations());
    else tvTitle.setText("");
  }
}
