/*
 * Drives a screen that lists product families, with a family filter and floating buttons.
 * onDataRequested loads the design first and then always requests the families, passing null as
 * the design when the design load fails. The family list gets a synthetic "all" entry at the front
 * and is kept in families, which onFamilySelected filters. The animating flag and
 * mainThread.postDelayed together show the buttons and hide them 2000 ms later. Only the view's
 * hide-animation-ended callback clears the flag, so a scroll stop during a running cycle does not
 * start another.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Family;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.interactor.command.MainThread;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetProductFamilies;

import java.util.ArrayList;
import java.util.List;

public class ProductFamiliesPresenter extends Presenter<ProductFamiliesPresenter.MVPView, ProductFamiliesPresenter.Navigator> {

    public interface MVPView extends AbsMVPView {

        void showProductFamilies(List<Family> families);

        void showProductFamiliesUsingDesign(List<Family> families, Design design);

        void tintFilterButtonsBackground(int color);

        void tintFilterButtonsBackgroundPreLollipop(int color);

        void showButtonsWithAnimation();

        void hideButtonsWithAnimation();

        void showError(String error);

        void showNoInternetMessage();

        void scrollToTop();

        void fillFamiliesSpinner(List<Family> families);
    }

    public interface Navigator extends AbsNavigator {

        void navigateToProductDetail(Product product);
    }

    /**
     * Id of the synthetic entry created by createAllFamiliesElement; selecting it shows every
     * stored family.
     */
    final int ALL_FAMILIES = -1;
    Context context;
    ProductRepository productRepository;
    UserRepository userRepository;
    int sdkVersion;

    boolean animating = false;
    /**
     * Default design used by onFamilySelected if the design load never succeeds.
     */
    Design design = new Design();
    List<Family> families = new ArrayList<>();
    ResolveColor resolveColor;
    MainThread mainThread;

    public ProductFamiliesPresenter(Context context, ProductRepository productRepository, UserRepository userRepository, ResolveColor resolveColor, MainThread mainThread) {
        this.sdkVersion = Build.VERSION.SDK_INT;
        this.context = context;
        this.productRepository = productRepository;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
        this.mainThread = mainThread;
    }

    /**
     * Unlike onStopScrolling, this starts a show/hide cycle without checking animating, then marks
     * a cycle as running.
     */
    public void resume() {
        view.showButtonsWithAnimation();
        animating = true;

        mainThread.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.hideButtonsWithAnimation();
            }
        }, 2000);
    }

    public void pause() { }

    public void destroy() { }

    public void initialize() { }

    public void onDataRequested() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design item) {
                // Kept so that onFamilySelected can render filtered results with the same design.
                design = item;

                // The family request is sent before the tint is applied; the tint does not wait
                // for the families.
                requestProductFamilies(design);

                // The same header color goes to the Lollipop-and-later tint or to the pre-Lollipop
                // variant, depending on the SDK level.
                if (design.hasHeaderColor() && sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    view.tintFilterButtonsBackground(resolveColor.resolveColor(design.getHeaderColor()));
                } else if (design.hasHeaderColor()) {
                    view.tintFilterButtonsBackgroundPreLollipop(resolveColor.resolveColor(design.getHeaderColor()));
                }
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
                // Families are still requested with a null design, so the list appears without
                // design styling.
                requestProductFamilies(null);
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
                requestProductFamilies(null);
            }
        });
    }

    protected void requestProductFamilies(final Design design) {
        productRepository.getProductFamilies(new GetProductFamilies.Listener() {
            @Override
            public void onSuccess(List<Family> items) {
                // Inserting at index 0 changes the repository's list itself, so items passed to
                // the view below also start with the "all" entry. For example, [A(3), B(7)]
                // becomes [all(-1), A(3), B(7)].
                families = items;
                families.add(0, createAllFamiliesElement());
                // The design rendering is used only when a design loaded and has a header color;
                // the spinner is filled the same way in both branches.
                if (design != null && design.hasHeaderColor()) {
                    view.fillFamiliesSpinner(items);
                    view.showProductFamiliesUsingDesign(items, design);
                } else {
                    view.fillFamiliesSpinner(items);
                    view.showProductFamilies(items);
                }
            }
            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    @NonNull
    private Family createAllFamiliesElement() {
        Family all = new Family();
        all.setId(ALL_FAMILIES);
        all.setProducts(new ArrayList<Product>());
        all.setName(context.getString(R.string.all_f));
        return all;
    }

    public void onProductClicked(Product product) {
        navigator.navigateToProductDetail(product);
    }

    public void onFamilySelected(Family selected) {
        List<Family> result = new ArrayList<>();
        // Matching is by id alone. With stored [all, A(3), B(7)], selecting id 7 gives [B], and
        // selecting the all entry gives all three, including the all entry itself.
        boolean wantAllFamilies = selected.getId() == ALL_FAMILIES;

        for (Family family : families) {
            if (wantAllFamilies || family.getId() == selected.getId()) result.add(family);
        }

        // Always uses the design rendering, even when design is still the default from
        // construction.
        view.showProductFamiliesUsingDesign(result, design);
    }

    public void onRecyclerScrolledUp() {}

    public void onRecyclerScrolledDown() {}

    public void onRecyclerScrolledToTop() {}

    public void onRecyclerScrolledToBottom() {}

    public void onStopScrolling() {
        // When no cycle is running, this shows the buttons, schedules their hide 2000 ms later and
        // marks a cycle as running; otherwise the call does nothing.
        if (!animating) {
            view.showButtonsWithAnimation();

            mainThread.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.hideButtonsWithAnimation();
                }
            }, 2000);

            animating = true;
        }
    }

    public void onGoToTopButtonClicked() {
        view.scrollToTop();
    }

    public void onShowAnimationEnded() {
        // The delayed hide is still scheduled, so the flag stays set until the hide ends.
        animating = true;
    }

    public void onHideAnimationEnded() {
        // This is the only place the flag is cleared, so the next scroll stop can start a new
        // show/hide cycle.
        animating = false;
    }

    public void onShowAnimationStarted() {
        animating = true;
    }

    public void onHideAnimationStarted() {
        animating = true;
    }
}
