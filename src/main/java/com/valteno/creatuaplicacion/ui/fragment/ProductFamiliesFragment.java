/*
 * Shows products grouped by family in a two-column grid, with a spinner to pick a family and a
 * go-to-top button that slides in and out, all steered by ProductFamiliesPresenter. onCreateView
 * sets up a red-snackbar error display and builds the presenter, giving it a color resolver and a
 * main-thread helper built on rootView. onViewCreated builds the slide animations, and onResume
 * resumes the presenter. Scroll events from the ObservableRecyclerView, spinner selections, button
 * clicks and animation starts and ends go to the presenter. The presenter calls back into the view
 * methods here to fill the spinner and grid, tint or move the button, scroll, or navigate.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Family;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.interactor.MainThreadAndroidImpl;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.ProductDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.ProductFamiliesPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.ProductListEntity;
import com.valteno.creatuaplicacion.ui.view.FamilySpanSizeLookup;
import com.valteno.creatuaplicacion.ui.view.ObservableRecyclerView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class ProductFamiliesFragment extends RecyclerFragment implements ProductFamiliesPresenter.MVPView, ProductFamiliesPresenter.Navigator {


    /**
     * Number of grid columns given to GridLayoutManager.
     */
    private static final int COLUMNS = 2;
    ProductRepository productRepository;
    UserRepository userRepository;
    ProductFamiliesPresenter presenter;


    @Bind(R.id.spn_families)
    NiceSpinner spnFamilies;
    @Bind(R.id.product_families_btn_go_up)
    ImageButton btnGoToTop;
    /**
     * Typed as ObservableRecyclerView so initRecyclerView can attach the scroll listener that
     * reports to the presenter.
     */
    @Bind(R.id.recyclerView)
    ObservableRecyclerView recyclerView;



    GridLayoutManager layoutManager;
    /**
     * Kept as a field so showProductFamiliesUsingDesign can append span entries as products are
     * added.
     */
    FamilySpanSizeLookup spanSizeLookup;
    AlertDialog dialog;
    /**
     * Built once in initButtonAnimations and reused by every show and hide request.
     */
    TranslateAnimation showButtonsAnimation, hideButtonsAnimation;


    /////////////////////////////////
    // LIFECYCLE
    ////////////////////////////////

    @Override protected int getLayoutId() {
        // Uses a layout that also holds the spinner and the go-to-top button.
        return R.layout.fragment_product_families;
    }


    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        productRepository = MainModule.getProductRepository();
        userRepository = MainModule.getUserRepository(getContext().getApplicationContext());
        // Replaces the inherited error display, so showError and showNoInternetMessage appear as
        // red snackbars.
        showError = new ShowErrorRedSnackbarImpl(rootView);

        // The main-thread helper is built on rootView, so it is created only after
        // super.onCreateView has returned the view.
        presenter = new ProductFamiliesPresenter(getContext(), productRepository, userRepository, new ResolveColorAndroidImpl(), new MainThreadAndroidImpl(rootView));

        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();

        return view;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The animations depend on the screen width, which is read once here.
        this.initButtonAnimations();
    }


    @Override public void onResume() {
        super.onResume();
        // Forwards every return to the foreground to the presenter.
        presenter.resume();
    }


    @Override public void onDestroy() {
        super.onDestroy();

        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }



    /**
     * Click event of the go-to-top button
     */
    @OnClick(R.id.product_families_btn_go_up)
    public void onClickGoToTop(View v) {
        presenter.onGoToTopButtonClicked();
    }


    /////////////////////////////////
    // VIEW LOGIC
    ////////////////////////////////

    private void initButtonAnimations() {

        // With a width of 1080 pixels, the show animation moves the button from 1080 pixels right
        // of its place to 0, and the hide animation from 0 to 1080, each linearly over 450 ms.
        int screenWidth = UIUtils.getScreenWidth(getContext());

        showButtonsAnimation = new TranslateAnimation(screenWidth, 0, 0, 0);
        showButtonsAnimation.setDuration(450);
        // Fill-after with fill enabled keeps the end position once the animation stops, so a
        // hidden button stays off-screen and a shown one stays in place.
        showButtonsAnimation.setFillAfter(true);
        showButtonsAnimation.setFillEnabled(true);
        showButtonsAnimation.setInterpolator(new LinearInterpolator());
        showButtonsAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override public void onAnimationStart(Animation animation) {
                // The start and end of each slide are reported, so the presenter knows when the
                // motion begins and finishes.
                presenter.onShowAnimationStarted();
            }


            @Override public void onAnimationEnd(Animation animation) {
                presenter.onShowAnimationEnded();
            }


            @Override public void onAnimationRepeat(Animation animation) {
            }
        });


        hideButtonsAnimation = new TranslateAnimation(0, screenWidth, 0, 0);
        hideButtonsAnimation.setDuration(450);
        hideButtonsAnimation.setFillAfter(true);
        hideButtonsAnimation.setFillEnabled(true);
        hideButtonsAnimation.setInterpolator(new LinearInterpolator());
        hideButtonsAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override public void onAnimationStart(Animation animation) {
                presenter.onHideAnimationStarted();
            }


            @Override public void onAnimationEnd(Animation animation) {
                presenter.onHideAnimationEnded();
            }


            @Override public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    @Override protected void getData() {
        presenter.onDataRequested();
    }

    @Override protected void initRecyclerView() {
        // The adapter starts on an empty collection that populateList fills later.
        adapter = new RVRendererAdapter<>(new ListEntityRendererBuilder(getActivity(), this),
                new ListAdapteeCollection<>(new ArrayList<>()));
        recyclerView.setAdapter(adapter);

        layoutManager = new GridLayoutManager(getContext(), COLUMNS);
        // The span lookup is attached to the grid manager, which asks it for the span of each
        // position.
        spanSizeLookup = new FamilySpanSizeLookup(layoutManager);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        recyclerView.setLayoutManager(layoutManager);
        // Scroll deltas are dropped; only the direction and the top, bottom and stop events reach
        // the presenter.
        recyclerView.setListener(new ObservableRecyclerView.Listener() {
            @Override public void onScrolledToTop() {
                presenter.onRecyclerScrolledToTop();
            }


            @Override public void onScrolledToBottom() {
                presenter.onRecyclerScrolledToBottom();
            }


            @Override public void onStopScrolling() {
                presenter.onStopScrolling();
            }


            @Override public void onScrollUp(int dx, int dy) {
                presenter.onRecyclerScrolledUp();
            }


            @Override public void onScrollDown(int dx, int dy) {
                presenter.onRecyclerScrolledDown();
            }
        });

    }


    @Override public void onRowBackgroundClicked(ListEntity entity) {
        // The cast holds because the grid is filled only with ProductListEntity objects.
        Product product = ((ProductListEntity) entity).getProduct();
        presenter.onProductClicked(product);
    }

    @Override public void fillFamiliesSpinner(final List<Family> families) {

        // Names are listed in the same order as families, so a spinner position is also an index
        // into families: with families [A, B], choosing position 1 passes B to the presenter.
        spnFamilies.attachDataSource(getFamilyNames(families));
        // Each fill replaces the previous listener, so selections always index the latest families
        // list.
        spnFamilies.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onFamilySelected(families.get(position));
            }


            @Override public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    @Override public void showProductFamilies(List<Family> families) {
        List<ListEntity> listEntities = new ArrayList<>();
        // Products are flattened family by family, in order, into one list; a family with no
        // products adds nothing.
        for (int i = 0; i < families.size(); i++) {
            List<Product> products = families.get(i).getProducts();
            for (Product product : products)
                listEntities.add(new ProductListEntity(product));

        }

        this.populateList(listEntities);
    }

    @Override public void showProductFamiliesUsingDesign(List<Family> families, Design design) {

        List<ListEntity> listEntities = new ArrayList<>();
        for(int i=0; i < families.size(); i++) {
            List<Product> products = families.get(i).getProducts();

            for (Product product : products) {
                listEntities.add(new ProductListEntity(product, new WeakReference<>(design)));
                // One entry of 1 is appended to the span lookup for each product added here, so
                // the lookup gets as many entries as this call adds items.
                spanSizeLookup.addSpan(1);
            }
        }

        this.populateList(listEntities);
    }


    /**
     * Returns one name per family, in the same order, and an empty list when there are no
     * families.
     */
    protected List<String> getFamilyNames(List<Family> families) {
        List<String> values = new ArrayList<>();
        for (Family family : families) {
            values.add(family.getName());
        }

        return values;
    }


    /**
     * Lollipop and above
     *
     * @param color Color to set as a tint
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override public void tintFilterButtonsBackground(int color) {
        // setBackgroundTintList exists only from API 21, hence the RequiresApi mark; the color
        // becomes a single-state ColorStateList.
        btnGoToTop.setBackgroundTintList(ColorStateList.valueOf(color));
    }


    /**
     * Pre-Lollipop
     *
     * @param color Color to set as a tint
     */
    @Override public void tintFilterButtonsBackgroundPreLollipop(int color) {
        // On older versions, the button's background drawable is tinted through UIUtils instead.
        UIUtils.tintButtonBackgroundDrawable(btnGoToTop, color);
    }


    @Override public void showButtonsWithAnimation() {

        // Posting to rootView runs the animation on the main thread after pending layout work,
        // whichever thread the presenter calls from.
        rootView.post(new Runnable() {
            @Override public void run() {
                btnGoToTop.startAnimation(showButtonsAnimation);
            }
        });
    }


    @Override public void hideButtonsWithAnimation() {

        rootView.post(new Runnable() {
            @Override public void run() {
                btnGoToTop.startAnimation(hideButtonsAnimation);
            }
        });
    }


    @Override public void scrollToTop() {
        // Scrolls smoothly to the first item instead of jumping there.
        recyclerView.smoothScrollToPosition(0);
    }


    /////////////////////////////////
    // IMPLEMENT VIEW
    ////////////////////////////////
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


    @Override public void showError(String error) {
        // getString and the snackbar need the fragment to be attached, and getString throws
        // IllegalStateException when it is not, so messages arriving after detachment are dropped.
        if (isAdded()) {
            showError.showError(error);
        }
    }

    @Override public void showNoInternetMessage() {
        if (isAdded()) {
            showError.showError(getString(R.string.no_internet));
        }
    }

    @Override
    public void navigateToProductDetail(Product product) {
        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
        // Only the id reaches ProductDetailActivity, under the key "productId".
        intent.putExtra("productId", product.getId());
        startActivity(intent);
        // Called right after startActivity so the slide animations apply to this launch.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
