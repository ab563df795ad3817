/*
 * Connects the share-options layout to its fields and click handlers. Each share target has an
 * icon and a label, and bind gives both the same handler, so tapping either calls onClickWhatsApp,
 * onClickFacebook or onClickTwitter. The other option has only a label. unbind clears the seven
 * fields but leaves the listeners on the views.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class ShareOptionsDialogFragment$$ViewBinder<T extends ShareOptionsDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused across blocks. Each listener is attached to the view just found,
    // before the next lookup replaces it.
    View view;
    // findRequiredView fails with this description if the id is missing. castView then casts the
    // view to the field's declared type, ImageView here.
    view = finder.findRequiredView(source, R.id.share_options_iv_whatsapp, "field 'ivWhatApp' and method 'onClickWhatsApp'");
    target.ivWhatApp = finder.castView(view, R.id.share_options_iv_whatsapp, "field 'ivWhatApp'");
    // Debouncing ignores further clicks until the main thread has handled the current one, so the
    // icon and label cannot both fire from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickWhatsApp(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.share_options_tv_whatsapp, "field 'tvWhatsApp' and method 'onClickWhatsApp'");
    target.tvWhatsApp = finder.castView(view, R.id.share_options_tv_whatsapp, "field 'tvWhatsApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickWhatsApp(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.share_options_iv_facebook, "field 'ivFacebook' and method 'onClickFacebook'");
    target.ivFacebook = finder.castView(view, R.id.share_options_iv_facebook, "field 'ivFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFacebook(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.share_options_tv_facebook, "field 'tvFacebook' and method 'onClickFacebook'");
    target.tvFacebook = finder.castView(view, R.id.share_options_tv_facebook, "field 'tvFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFacebook(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.share_options_iv_twitter, "field 'ivTwitter' and method 'onClickTwitter'");
    target.ivTwitter = finder.castView(view, R.id.share_options_iv_twitter, "field 'ivTwitter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTwitter(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.share_options_tv_twitter, "field 'tvTwitter' and method 'onClickTwitter'");
    target.tvTwitter = finder.castView(view, R.id.share_options_tv_twitter, "field 'tvTwitter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTwitter(clickedView);
      }
    });
    // Of the four options, only this one has no icon counterpart.
    view = finder.findRequiredView(source, R.id.share_options_tv_other, "field 'tvOther' and method 'onClickOther'");
    target.tvOther = finder.castView(view, R.id.share_options_tv_other, "field 'tvOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOther(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Fields go back to null; the listeners from bind stay attached and still refer to target.
    target.ivWhatApp = null;
    target.tvWhatsApp = null;
    target.ivFacebook = null;
    target.tvFacebook = null;
    target.ivTwitter = null;
    target.tvTwitter = null;
    target.tvOther = null;
  }
}
