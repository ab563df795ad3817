/*
 * Full-screen pager for a list of image strings that arrive in the launching Intent, which open()
 * builds. onCreate binds the views, fills the ViewPager from the extras, then builds a
 * ShowImagesPagerPresenter and gives it this activity as both view and navigator. Error display,
 * tinting and closing are reached through the interface methods here, and the back button only
 * forwards to the presenter.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.adapter.ShowImagesPagerAdapter;
import com.valteno.creatuaplicacion.ui.presenter.ShowImagesPagerPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorToastImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;

import java.util.ArrayList;

public class ShowImagesPagerActivity extends Activity implements ShowImagesPagerAdapter.Listener, ShowImagesPagerPresenter.MVPView, ShowImagesPagerPresenter.Navigator {

  @Bind(R.id.show_images_btn_back) ImageButton backButton;
  @Bind(R.id.show_images_viewPager) ViewPager viewPager;

  ShowImagesPagerPresenter presenter;
  ShowError showError;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind, which looks up backButton and viewPager in
    // it.
    setContentView(R.layout.activity_show_images_pager);
    ButterKnife.bind(this);

    this.showError = new ShowErrorToastImpl(getApplicationContext());

    UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());

    // Runs before the presenter exists and needs only the bound viewPager.
    getExtrasAndInitializeViewPager();

    presenter = new ShowImagesPagerPresenter(this, userRepository, new ResolveColorAndroidImpl());
    // View and navigator are attached before initialize() and the SDK call, so any callback made
    // during them has a target.
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();

    presenter.onSdkVersionReceived(Build.VERSION.SDK_INT);
  }

  private void getExtrasAndInitializeViewPager() {
    // The extra keys must match those written in open(). A missing clicked_index falls back to 0,
    // the first page. ViewPager clamps an index outside the adapter's range, so 5 with three
    // images shows the last one.
    ArrayList<String> images = getIntent().getStringArrayListExtra("images");
    int clickedIndex = getIntent().getIntExtra("clicked_index", 0);

    viewPager.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
    ShowImagesPagerAdapter adapter = new ShowImagesPagerAdapter(this, images, this);

    viewPager.setAdapter(adapter);
    viewPager.setCurrentItem(clickedIndex, true);
  }

  public static void open(Context context, ArrayList<String> images, int clickedIndex) {
    Intent intent = new Intent(context, ShowImagesPagerActivity.class);
    intent.putStringArrayListExtra("images", images);
    intent.putExtra("clicked_index", clickedIndex);
    context.startActivity(intent);
  }

  @Override public void closeImagesPager() {
    finish();
  }

  @Override public void showError(String message) {
    showError.showError(message);
  }

  @Override public void showNoInternetMessage() {
    showError.showError(getString(R.string.no_internet));
  }

  /**
   * Multiplies the button's image by color, unlike tintBackButton, which tints the background
   * drawable.
   */
  @Override public void tintBackButtonLollipop(int color) {
    backButton.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
  }

  /**
   * Window.setStatusBarColor exists only from API 21 and the lint check is suppressed, so this
   * must only be reached on such devices. The flag lets the window paint the status bar colour.
   */
  @Override @SuppressLint("NewApi") public void tintStatusBar(int color) {
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    getWindow().setStatusBarColor(color);
  }

  @Override public void tintBackButton(int color) {
    // Wrapping lets DrawableCompat tint the background on older API levels. The unwrapped drawable
    // is set back so the button shows the tinted result.
    Drawable drawable = DrawableCompat.wrap(backButton.getBackground());
    DrawableCompat.setTint(drawable, color);
    backButton.setBackgroundDrawable(DrawableCompat.unwrap(drawable));
  }

  @Override public void onMakeMainImageClicked(View view) {

  }

  @Override public void onImageClicked(View view) {

  }

  @Override public void onRotateClicked(View view) {

  }

  @Override public void onDeleteClicked(View view) {

  }

  @OnClick(R.id.show_images_btn_back) public void onBackButtonClicked(View view){
    presenter.onBackClicked();
  }
}
