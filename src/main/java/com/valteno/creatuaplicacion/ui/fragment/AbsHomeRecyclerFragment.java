/*
 * Base class that lets home-screen list fragments switch the hosting MainActivity to another
 * screen and load a full-screen background image. Every navigate method follows one pattern: it
 * checks that the host is a MainActivity, asks it to switch screens, sets the toolbar title, and
 * then hides or shows the filter button. When the fragment is detached or hosted by any other
 * activity, these calls do nothing. loadAppBackground relies on ivBackground having been bound
 * from the layout beforehand and quietly skips loading when it was not.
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
 * Base for the home fragment.
 * <p>
 * It is able to navigate to any screen within the application and refresh the screen.
 */
public abstract class AbsHomeRecyclerFragment extends RecyclerFragment {

    /**
     * Stays null when the inflated layout lacks iv_background, because the binder looks it up as
     * an optional view; loadAppBackground checks for this before using it.
     */
    @Nullable @Bind(R.id.iv_background) ImageView ivBackground;

    /**
     * The screenTitle argument wins when it is non-empty, otherwise the localized resource string
     * is used: null or "" gives the text of R.string.offers, while "Deals" is shown as given.
     */
    public void navigateToOffersScreen(String screenTitle) {
        // instanceof is also false when getActivity() returns null, so a detached fragment skips
        // the whole block instead of throwing on the cast.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToOffersScreen();
            ((MainActivity) getActivity()).showToolbarTitle(isSafeString(screenTitle) ? screenTitle : getString(R.string.offers));
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToEventsScreen(String screenTitle) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToEventsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(isSafeString(screenTitle) ? screenTitle : getString(R.string.events));
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToProductsScreen(String screenTitle) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToProductsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(isSafeString(screenTitle) ? screenTitle : getString(R.string.products));
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToNewsScreen(String screenTitle) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToNewsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(isSafeString(screenTitle) ? screenTitle : getString(R.string.news));
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToLocationScreen(String screenTitle) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToLocationScreen();
            ((MainActivity) getActivity()).showToolbarTitle(isSafeString(screenTitle) ? screenTitle : getString(R.string.navigate_text));
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    /**
     * Uses the same fallback title resource as navigateToLocationScreen; only the MainActivity
     * navigation call differs.
     */
    public void navigateToLocationLollipopScreen(String screenTitle) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToLocationLollipopScreen();
            ((MainActivity) getActivity()).showToolbarTitle(isSafeString(screenTitle) ? screenTitle : getString(R.string.navigate_text));
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToContactScreen(String screenTitle) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToContactScreen();
            ((MainActivity) getActivity()).showToolbarTitle(isSafeString(screenTitle) ? screenTitle : getString(R.string.contact_us));
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToNotificationsScreen(String screenTitle) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToNotificationsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(isSafeString(screenTitle) ? screenTitle : getString(R.string.notifications));
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToAboutScreen(String screenTitle) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToAboutScreen();
            ((MainActivity) getActivity()).showToolbarTitle(isSafeString(screenTitle) ? screenTitle : getString(R.string.about_us));
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    /*
    * App modules
    * */
    public void navigateToGuardsScreen(String screenTitle) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToGuardsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(isSafeString(screenTitle) ? screenTitle : getString(R.string.guards));
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    /**
     * From here through navigateToCommentsScreen the screenTitle argument is not read, so the
     * toolbar always shows the fixed resource string, whatever the caller passes.
     */
    public void navigateToReservationsScreen(String screenTitle) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToReservationsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getContext().getString(R.string.reservations));
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToAppointmentScreen(String screenTitle) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToAppointmentScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getContext().getString(R.string.appointments));
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToBlogScreen(String screenTitle) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToBlogPostsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getContext().getString(R.string.blogs));
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToCouponsScreen(String screenTitle) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToCouponsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getContext().getString(R.string.coupons));
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToSurveysScreen(String screenTitle) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToSurveysScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getContext().getString(R.string.surveys));
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToWebViewScreen(String screenTitle) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToWebViewScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getContext().getString(R.string.webview));
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }


    /*
    * Others
    * */
    public void navigateToCommentsScreen(String screenTitle) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToCommentsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getContext().getString(R.string.comments));
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    /**
     * The only navigate method that calls showFilterButton; every other one hides the filter
     * button.
     */
    public void navigateToPropertiesScreen(String screenTitle) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToPropertiesScreen();
            ((MainActivity) getActivity()).showToolbarTitle(isSafeString(screenTitle) ? screenTitle : getString(R.string.properties));
            ((MainActivity) getActivity()).showFilterButton();
        }
    }

    public void navigateToDocumentsScreen(String screenTitle) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToDocumentsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(isSafeString(screenTitle) ? screenTitle : getString(R.string.documents));
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    /**
     * freeModuleId is forwarded unchanged to MainActivity's navigation call; the title fallback
     * works as in the other methods, using R.string.documents here.
     */
    public void navigateToFreeModulesScreen(String screenTitle, long freeModuleId) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToFreeModulesScreen(freeModuleId);
            ((MainActivity) getActivity()).showToolbarTitle(isSafeString(screenTitle) ? screenTitle : getString(R.string.documents));
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    /**
     * Forwards a refresh request from this child fragment up to the host activity; with no
     * MainActivity host the request is dropped.
     */
    public void notifyRefreshToParentScreen() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onRefreshCalledFromChildFragment();
        }
    }

    /**
     * Only null and the empty string count as unusable; a whitespace-only title such as " " passes
     * and would be shown in the toolbar as it is.
     */
    protected boolean isSafeString(String text) {
        return text != null && !text.isEmpty();
    }

    public void loadAppBackground(String url) {
        // Returns early for layouts without the background view; an unbound optional view would
        // otherwise make the into() call fail.
        if (ivBackground == null) return;

        // Screen dimensions become the target size so the image covers the whole screen; for a
        // 1080x1920 screen Picasso scales the bitmap to cover 1080x1920 and centerCrop trims the
        // overflow on the longer side.
        int width = UIUtils.getScreenWidth(getContext());
        int height = UIUtils.getScreenHeight(getContext());

        // The sample_background mipmap is shown while the download runs; the loaded image replaces
        // it when ready.
        Picasso.with(getContext()).load(url).resize(width, height).placeholder(R.mipmap.sample_background).centerCrop().into(ivBackground);
    }
}
