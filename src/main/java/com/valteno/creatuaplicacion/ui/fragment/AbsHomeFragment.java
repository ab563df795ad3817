/*
 * Provides the common base for home-screen fragments. It routes requests to open other sections to
 * the hosting MainActivity and loads a full-screen background image. Each navigate method follows
 * the same path: if the host is a MainActivity, it asks the host to switch sections, sets the
 * toolbar title and sets the filter button's visibility. The background image view is optional, so
 * loadAppBackground quietly does nothing on layouts that lack it.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.squareup.picasso.Picasso;

/**
 * Holds no navigation state of its own. Every section change is delegated to the host activity at
 * the moment of the call.
 */
public abstract class AbsHomeFragment extends BaseFragment{

  /**
   * Marked nullable because it is bound optionally. Code reading it must handle layouts without
   * iv_background, as loadAppBackground does.
   */
  @Nullable @Bind(R.id.iv_background) ImageView ivBackground;


  public AbsHomeFragment() {
    // Required empty public constructor
  }

  /**
   * Every navigate method shares one title rule: the caller's label is used when non-empty,
   * otherwise a default string resource. For example, navigateToOffersScreen("Deals") shows
   * "Deals", while null or "" shows the offers string.
   */
  public void navigateToOffersScreen(String longClickTitle) {
    // When the fragment is detached, getActivity() returns null and instanceof is false, so the
    // call does nothing. A host that is not a MainActivity is ignored the same way.
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).navigateToOffersScreen();
      ((MainActivity) getActivity()).showToolbarTitle(
          isSafeString(longClickTitle) ? longClickTitle : getString(R.string.offers));
      ((MainActivity) getActivity()).hideFilterButton();
    }
  }

  public void navigateToEventsScreen(String longClickTitle) {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).navigateToEventsScreen();
      ((MainActivity) getActivity()).showToolbarTitle(
          isSafeString(longClickTitle) ? longClickTitle : getString(R.string.events));
      ((MainActivity) getActivity()).hideFilterButton();
    }
  }

  public void navigateToProductsScreen(String longClickTitle) {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).navigateToProductsScreen();
      ((MainActivity) getActivity()).showToolbarTitle(
          isSafeString(longClickTitle) ? longClickTitle : getString(R.string.products));
      ((MainActivity) getActivity()).hideFilterButton();
    }
  }

  public void navigateToNewsScreen(String longClickTitle) {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).navigateToNewsScreen();
      ((MainActivity) getActivity()).showToolbarTitle(
          isSafeString(longClickTitle) ? longClickTitle : getString(R.string.news));
      ((MainActivity) getActivity()).hideFilterButton();
    }
  }

  public void navigateToLocationScreen(String longClickTitle) {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).navigateToLocationScreen();
      ((MainActivity) getActivity()).showToolbarTitle(
          isSafeString(longClickTitle) ? longClickTitle : getString(R.string.navigate_text));
      ((MainActivity) getActivity()).hideFilterButton();
    }
  }

  /**
   * Uses the same fallback title as navigateToLocationScreen and differs only in which host method
   * it calls.
   */
  public void navigateToLocationLollipopScreen(String longClickTitle) {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).navigateToLocationLollipopScreen();
      ((MainActivity) getActivity()).showToolbarTitle(
          isSafeString(longClickTitle) ? longClickTitle : getString(R.string.navigate_text));
      ((MainActivity) getActivity()).hideFilterButton();
    }
  }

  public void navigateToContactScreen(String longClickTitle) {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).navigateToContactScreen();
      ((MainActivity) getActivity()).showToolbarTitle(
          isSafeString(longClickTitle) ? longClickTitle : getString(R.string.contact_us));
      ((MainActivity) getActivity()).hideFilterButton();
    }
  }

  public void navigateToCouponsScreen(String longClickTitle) {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).navigateToCouponsScreen();
      ((MainActivity) getActivity()).showToolbarTitle(
          isSafeString(longClickTitle) ? longClickTitle : getString(R.string.coupons));
      ((MainActivity) getActivity()).hideFilterButton();
    }
  }

  public void navigateToNotificationsScreen(String longClickTitle) {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).navigateToNotificationsScreen();
      ((MainActivity) getActivity()).showToolbarTitle(
          isSafeString(longClickTitle) ? longClickTitle : getString(R.string.notifications));
      ((MainActivity) getActivity()).hideFilterButton();
    }
  }

  public void navigateToAboutScreen(String longClickTitle) {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).navigateToAboutScreen();
      ((MainActivity) getActivity()).showToolbarTitle(
          isSafeString(longClickTitle) ? longClickTitle : getString(R.string.about_us));
      ((MainActivity) getActivity()).hideFilterButton();
    }
  }

  public void navigateToGuardsScreen(String longClickTitle) {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).navigateToGuardsScreen();
      ((MainActivity) getActivity()).showToolbarTitle(
          isSafeString(longClickTitle) ? longClickTitle : getString(R.string.guards));
      ((MainActivity) getActivity()).hideFilterButton();
    }
  }

  public void navigateToReservationsScreen(String longClickTitle) {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).navigateToReservationsScreen();
      ((MainActivity) getActivity()).showToolbarTitle(
          isSafeString(longClickTitle) ? longClickTitle : getString(R.string.reservations));
      ((MainActivity) getActivity()).hideFilterButton();
    }
  }

  public void navigateToAppointmentScreen(String longClickTitle) {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).navigateToAppointmentScreen();
      ((MainActivity) getActivity()).showToolbarTitle(
          isSafeString(longClickTitle) ? longClickTitle : getString(R.string.appointments));
      ((MainActivity) getActivity()).hideFilterButton();
    }
  }

  public void navigateToBlogScreen(String longClickTitle) {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).navigateToBlogPostsScreen();
      ((MainActivity) getActivity()).showToolbarTitle(
          isSafeString(longClickTitle) ? longClickTitle : getString(R.string.blogs));
      ((MainActivity) getActivity()).hideFilterButton();
    }
  }

  public void navigateToWebViewScreen(String longClickTitle) {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).navigateToWebViewScreen();
      ((MainActivity) getActivity()).showToolbarTitle(
          isSafeString(longClickTitle) ? longClickTitle : getString(R.string.webview));
      ((MainActivity) getActivity()).hideFilterButton();
    }
  }

  public void navigateToCommentsScreen(String longClickTitle) {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).navigateToCommentsScreen();
      ((MainActivity) getActivity()).showToolbarTitle(
          isSafeString(longClickTitle) ? longClickTitle : getString(R.string.comments));
      ((MainActivity) getActivity()).hideFilterButton();
    }
  }

  public void navigateToSurveysScreen(String longClickTitle) {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).navigateToSurveysScreen();
      ((MainActivity) getActivity()).showToolbarTitle(
          isSafeString(longClickTitle) ? longClickTitle : getString(R.string.surveys));
      ((MainActivity) getActivity()).hideFilterButton();
    }
  }

  /**
   * Properties is the only section here that shows the filter button. Every other navigate method
   * hides it, so the button follows the most recent navigation.
   */
  public void navigateToPropertiesScreen(String longClickTitle) {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).navigateToPropertiesScreen();
      ((MainActivity) getActivity()).showToolbarTitle(
          isSafeString(longClickTitle) ? longClickTitle : getString(R.string.properties));
      ((MainActivity) getActivity()).showFilterButton();
    }
  }

  public void navigateToDocumentsScreen(String longClickTitle) {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).navigateToDocumentsScreen();
      ((MainActivity) getActivity()).showToolbarTitle(
          isSafeString(longClickTitle) ? longClickTitle : getString(R.string.documents));
      ((MainActivity) getActivity()).hideFilterButton();
    }
  }

  /**
   * moduleId is passed unchanged to the host to choose the module. The fallback title is the
   * documents string.
   */
  public void navigateToFreeModulesScreen(String longClickTitle, long moduleId) {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).navigateToFreeModulesScreen(moduleId);
      ((MainActivity) getActivity()).showToolbarTitle(
          isSafeString(longClickTitle) ? longClickTitle : getString(R.string.documents));
      ((MainActivity) getActivity()).hideFilterButton();
    }
  }

  /**
   * Lets a child screen ask the host to refresh. As with navigation, nothing happens when the host
   * is absent or of another type.
   */
  public void notifyRefreshToParentScreen() {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).onRefreshCalledFromChildFragment();
    }
  }

  /**
   * Null and "" give false, while " " gives true because whitespace is not trimmed.
   */
  protected boolean isSafeString(String value) {
    return (value != null) && (!value.isEmpty());
  }

  /**
   * The image is fitted to the full screen size rather than to the view's measured size.
   */
  public void loadAppBackground(String backgroundUrl) {
    // This covers layouts bound without iv_background, where the image has nowhere to go.
    if (ivBackground == null) {
      return;
    }
    // Screen dimensions are available before layout, unlike the view's own width and height, which
    // can still be zero at this point.
    int viewWidth = UIUtils.getScreenWidth(getContext());
    int viewHeight = UIUtils.getScreenHeight(getContext());
    // Picasso requires resize whenever centerCrop is used. The image is scaled to fill the screen
    // and cropped at the overflowing edges, and the bundled sample background shows until loading
    // completes.
    Picasso.with(getContext())
        .load(backgroundUrl)
        .centerCrop()
        .resize(viewWidth, viewHeight)
        .placeholder(R.mipmap.sample_background)
        .into(ivBackground);
  }
}
