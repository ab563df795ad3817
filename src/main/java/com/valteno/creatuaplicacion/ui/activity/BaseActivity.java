package com.valteno.creatuaplicacion.ui.activity;

import android.annotation.TargetApi;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

/**
 * Base for screens with an optional toolbar: sets the layout, binds views and configures the
 * toolbar from the overridable getters.
 */
public abstract class BaseActivity extends AppCompatActivity {

  /**
   * Se utilizara para el metodo getToolbarBackgroundColor(). De esta forma, si devuelve 0, sabremos que no hay que tintar el toolbar
   */
  private static final int NONE = 0;

  /**
   * Toolbar de la vista. Podria ser null si el user no introduce el archivo en el layout
   */
  @Nullable @Bind(R.id.toolbar) Toolbar toolbar;

  /**
   * TextView usado como titulo del toolbar
   */
  @Nullable @Bind(R.id.toolbar_title) StyledTextView tvTitle;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout has to be set before binding, otherwise no view can be found.
    setContentView(getLayoutId());
    ButterKnife.bind(this);

    // Runs after binding so toolbar and tvTitle are already set, or null when the layout has no
    // toolbar.
    configureToolbar();
  }

  /**
   * Configura el toolbar de la Activity
   */
  protected void configureToolbar() {
    if (toolbar == null) return;
    // Configurando opciones comunes del toolbar
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onToolbarIconClicked(v);
      }
    });
    // Titulo
    if (tvTitle != null) tvTitle.setText(getToolbarTitle());
    // Background del Toolbar
    if (getToolbarBackgroundColor() != NONE) toolbar.setBackgroundColor(getToolbarBackgroundColor());
    // Para que no se muestre el titulo de base
    if (toolbar != null) toolbar.setTitle("");
    setSupportActionBar(toolbar);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // The menu is inflated only when a subclass enables it; by default no menu is shown.
    if (isToolbarMenuEnabled()) {
      getMenuInflater().inflate(getMenuResId(), menu);
      return true;
    }
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * OnClickListener del Toolbar (Solo se recibe si es con el menu). Para el click en el toolbar sin menu, hay que usar el
   * setNavigationOnClickListener
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      // getActionView() is usually null for the home item, so overrides must not rely on the view
      // passed in.
      onToolbarIconClicked(item.getActionView());
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  // -----------------------------------------------
  // Metodos para manipular el toolbar desde las
  // Activities que hereden de esta (los sobreescribibles)
  // -----------------------------------------------
  /**
   * @return {@link R.layout} de la vista
   */
  protected abstract int getLayoutId();

  /**
   * @return menu
   */
  protected int getMenuResId() {
    return R.menu.menu_empty;
  }

  /**
   * @return retorna si el menu del toolbar (si lo hay) esta activo o no.
   */
  protected boolean isToolbarMenuEnabled() {
    return false;
  }

  /**
   * @return el titulo que se mostrara en la Toolbar
   */
  protected String getToolbarTitle() {
    return "";
  }

  /**
   * Definimos el background que usara la toolbar
   */
  protected int getToolbarBackgroundColor() {
    return NONE;
  }

  // -----------------------------------------------
  // Metodos para manipular el toolbar desde las
  // Activities que hereden de esta (los no sobreescribibles)
  // -----------------------------------------------
  protected void setToolbarTitle(int stringResId) {
    setToolbarTitle(getString(stringResId));
  }

  protected void setToolbarTitle(String title) {
    if (tvTitle != null) tvTitle.setText(title);
  }

  protected void setToolbarBackgroundColor(int color) {
    if (toolbar != null) toolbar.setBackgroundColor(color);
  }

  protected void tintToolbarIcon(int color) {
    if (toolbar != null) {
      Drawable drawable = toolbar.getNavigationIcon();
      if (drawable == null) return;
      // SRC_IN keeps the icon's shape and alpha and replaces its color with the given one.
      drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
      toolbar.setNavigationIcon(drawable);
    }
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP) protected void setStatusBarColor(int color) {
    // Color de la barra de estado
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // The window must draw the system bar backgrounds, otherwise setStatusBarColor has no
      // visible effect.
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      getWindow().setStatusBarColor(color);
    }
  }

  protected void setToolbarTextColor(int color) {
    if (tvTitle != null) tvTitle.setTextColor(color);
  }

  protected void setToolbarTextFont(String font) {
    if (tvTitle != null) tvTitle.setFont(font);
  }

  /**
   * Se llama al pulsar en el icono del Toolbar. Podemos sobreescribirlo para cambiar el comportamiento del toolbar
   */
  protected void onToolbarIconClicked(View view) {
    // By default the toolbar icon closes the screen.
    finish();
  }
}
