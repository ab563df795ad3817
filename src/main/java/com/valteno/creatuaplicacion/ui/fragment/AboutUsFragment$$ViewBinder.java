/*
 * Wires AboutUsFragment's view fields and click handlers to a view hierarchy. bind looks up each
 * id in the source through the Finder, casts the view to the field's type and stores it on the
 * target. Where a handler exists, it also attaches a DebouncingOnClickListener that forwards the
 * click to the matching fragment method. unbind sets the same fields back to null, so bind must
 * run before any field is read. For most contact rows the icon and the text both call one shared
 * handler, but the email, web and telephone icons get only a field and no listener.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

/**
 * The class sits in the fragment's package, which lets it assign the fragment's package-private
 * fields directly; T is bounded to AboutUsFragment so every field and handler name below resolves
 * on the target.
 */
public class AboutUsFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.AboutUsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup and before the variable is reassigned, or it would land on the next widget.
    View view;
    // findRequiredView throws an IllegalStateException whose message includes this description
    // when the id is absent from the source, so the layout must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.about_us_tv_text, "field 'tvCompanyInfo' and method 'onAboutUsTextClicked'");
    // castView casts to the field's declared type and reports a mismatch using the description
    // text, instead of letting a bare ClassCastException escape.
    target.tvCompanyInfo = finder.castView(view, R.id.about_us_tv_text, "field 'tvCompanyInfo'");
    // After one click, the debouncing listener ignores further clicks until its re-enable runs on
    // the main thread, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged as the handler's View argument.
        target.onAboutUsTextClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_tv_biography, "field 'tvCompanyBiography'");
    target.tvCompanyBiography = finder.castView(view, R.id.about_us_tv_biography, "field 'tvCompanyBiography'");
    view = finder.findRequiredView(source, R.id.about_us_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.about_us_viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.about_us_tv_timetable, "field 'tvTimetable'");
    target.tvTimetable = finder.castView(view, R.id.about_us_tv_timetable, "field 'tvTimetable'");
    // btnTimetable is the only Button here; its click reaches onClickTimetable, while tvTimetable
    // beside it gets no listener.
    view = finder.findRequiredView(source, R.id.about_us_btn_timetable, "field 'btnTimetable' and method 'onClickTimetable'");
    target.btnTimetable = finder.castView(view, R.id.about_us_btn_timetable, "field 'btnTimetable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimetable(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_iv_address, "field 'ivAddress'");
    target.ivAddress = finder.castView(view, R.id.about_us_iv_address, "field 'ivAddress'");
    view = finder.findRequiredView(source, R.id.about_us_tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.about_us_tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.about_us_iv_twitter, "field 'ivTwitter' and method 'onClickTwitter'");
    target.ivTwitter = finder.castView(view, R.id.about_us_iv_twitter, "field 'ivTwitter'");
    // The icon and the text of each social row get separate listener instances that call the same
    // fragment method, so a tap on either does the same thing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwitter(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_tv_twitter, "field 'tvTwitter' and method 'onClickTwitter'");
    target.tvTwitter = finder.castView(view, R.id.about_us_tv_twitter, "field 'tvTwitter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwitter(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_iv_googleplus, "field 'ivGooglePlus' and method 'onClickGooglePlus'");
    target.ivGooglePlus = finder.castView(view, R.id.about_us_iv_googleplus, "field 'ivGooglePlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGooglePlus(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_tv_googleplus, "field 'tvGooglePlus' and method 'onClickGooglePlus'");
    target.tvGooglePlus = finder.castView(view, R.id.about_us_tv_googleplus, "field 'tvGooglePlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGooglePlus(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_iv_instagram, "field 'ivInstagram' and method 'onClickInstagram'");
    target.ivInstagram = finder.castView(view, R.id.about_us_iv_instagram, "field 'ivInstagram'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInstagram(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_tv_instagram, "field 'tvInstagram' and method 'onClickInstagram'");
    target.tvInstagram = finder.castView(view, R.id.about_us_tv_instagram, "field 'tvInstagram'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInstagram(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_iv_facebook, "field 'ivFacebook' and method 'onClickFacebook'");
    target.ivFacebook = finder.castView(view, R.id.about_us_iv_facebook, "field 'ivFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFacebook(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_tv_facebook, "field 'tvFacebook' and method 'onClickFacebook'");
    target.tvFacebook = finder.castView(view, R.id.about_us_tv_facebook, "field 'tvFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFacebook(p0);
      }
    });
    // ivEmail is bound as a field only, so taps on the email icon do nothing; only tvEmail below
    // is clickable.
    view = finder.findRequiredView(source, R.id.about_us_iv_email, "field 'ivEmail'");
    target.ivEmail = finder.castView(view, R.id.about_us_iv_email, "field 'ivEmail'");
    view = finder.findRequiredView(source, R.id.about_us_tv_email, "field 'tvEmail' and method 'onClickEmail'");
    target.tvEmail = finder.castView(view, R.id.about_us_tv_email, "field 'tvEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmail(p0);
      }
    });
    // As with email, only the web text is clickable and the icon is a plain field.
    view = finder.findRequiredView(source, R.id.about_us_iv_web, "field 'ivWeb'");
    target.ivWeb = finder.castView(view, R.id.about_us_iv_web, "field 'ivWeb'");
    view = finder.findRequiredView(source, R.id.about_us_tv_web, "field 'tvWeb' and method 'onClickWeb'");
    target.tvWeb = finder.castView(view, R.id.about_us_tv_web, "field 'tvWeb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeb(p0);
      }
    });
    // As with email and web, only the telephone text receives a click listener.
    view = finder.findRequiredView(source, R.id.about_us_iv_telephone, "field 'ivTelephone'");
    target.ivTelephone = finder.castView(view, R.id.about_us_iv_telephone, "field 'ivTelephone'");
    view = finder.findRequiredView(source, R.id.about_us_tv_telephone, "field 'tvTelephone' and method 'onClickTelephone'");
    target.tvTelephone = finder.castView(view, R.id.about_us_tv_telephone, "field 'tvTelephone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTelephone(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_iv_linkedin, "field 'ivLinkedIn' and method 'onClickLinkedIn'");
    target.ivLinkedIn = finder.castView(view, R.id.about_us_iv_linkedin, "field 'ivLinkedIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLinkedIn(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_tv_linkedin, "field 'tvLinkedIn' and method 'onClickLinkedIn'");
    target.tvLinkedIn = finder.castView(view, R.id.about_us_tv_linkedin, "field 'tvLinkedIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLinkedIn(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_iv_youtube, "field 'ivYouTube' and method 'onClickYouTube'");
    target.ivYouTube = finder.castView(view, R.id.about_us_iv_youtube, "field 'ivYouTube'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYouTube(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_tv_youtube, "field 'tvYouTube' and method 'onClickYouTube'");
    target.tvYouTube = finder.castView(view, R.id.about_us_tv_youtube, "field 'tvYouTube'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYouTube(p0);
      }
    });
    // rootView is declared as a plain View, so the found view is assigned without a castView step.
    view = finder.findRequiredView(source, R.id.about_us_rootView, "field 'rootView'");
    target.rootView = view;
  }

  /**
   * Clears the 26 fields set in bind, in the same order, so the fragment stops referencing its
   * views; the click listeners attached in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvCompanyInfo = null;
    target.tvCompanyBiography = null;
    target.viewPager = null;
    target.tvTimetable = null;
    target.btnTimetable = null;
    target.ivAddress = null;
    target.tvAddress = null;
    target.ivTwitter = null;
    target.tvTwitter = null;
    target.ivGooglePlus = null;
    target.tvGooglePlus = null;
    target.ivInstagram = null;
    target.tvInstagram = null;
    target.ivFacebook = null;
    target.tvFacebook = null;
    target.ivEmail = null;
    target.tvEmail = null;
    target.ivWeb = null;
    target.tvWeb = null;
    target.ivTelephone = null;
    target.tvTelephone = null;
    target.ivLinkedIn = null;
    target.tvLinkedIn = null;
    target.ivYouTube = null;
    target.tvYouTube = null;
    target.rootView = null;
  }
}
