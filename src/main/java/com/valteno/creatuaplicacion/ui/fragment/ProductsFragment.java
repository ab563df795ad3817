/*
 * Shows products in a two-column staggered grid and passes row taps to a ProductsPresenter.
 * onCreateView builds the presenter with repositories from MainModule and registers this fragment
 * as both its view and its navigator. The inherited onViewCreated then runs initRecyclerView and
 * getData, and getData asks the presenter for data. The presenter answers through showProducts or
 * showProductsUsingDesign, which wrap each product in a ProductListEntity and replace the adapter
 * contents. It opens the detail screen through navigateToProductDetail.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.ProductDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.ProductsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.ProductListEntity;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment used to list products
 */
public class ProductsFragment extends RecyclerFragment implements ProductsPresenter.MVPView,
        ProductsPresenter.Navigator {

    /**
     * Span count for the staggered grid built in initRecyclerView.
     */
    private final static int COLUMNS = 2;
    ProductsPresenter presenter;
    ProductRepository productRepository;
    UserRepository userRepository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Android calls onViewCreated only after this method returns, so the presenter wired below
        // already exists when the inherited onViewCreated calls getData.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        productRepository = MainModule.getProductRepository();
        // The user repository gets the application context, which outlives this fragment, while
        // the presenter gets the fragment's own context.
        userRepository = MainModule.getUserRepository(getContext().getApplicationContext());
        presenter = new ProductsPresenter(getContext(), productRepository, userRepository);
        presenter.setView(this);
        presenter.setNavigator(this);
        // A new presenter is built and initialized on every onCreateView, so this runs again
        // whenever the view is recreated.
        presenter.initialize();


        return view;
    }

    @Override
    protected void getData() {
        // Called from RecyclerFragment.onViewCreated, after the adapter has been created.
        presenter.onDataRequested();
    }

    @Override
    protected void initRecyclerView() {
        //ListEntities uses entities so we should use
        //the ListAdapteeCollection implementation
        adapter = new RVRendererAdapter<ListEntity>(
                new ListEntityRendererBuilder(getActivity(), this),
                new ListAdapteeCollection<ListEntity>(new ArrayList<ListEntity>()));
        recyclerView.setAdapter(adapter);
        // A vertical staggered grid with COLUMNS = 2 places items in two side-by-side columns
        // whose item heights may differ.
        recyclerView.setLayoutManager(
                new StaggeredGridLayoutManager(COLUMNS, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    public void onWidget1Clicked(ListEntity entity) {

    }

    @Override
    public void onWidget2Clicked(ListEntity entity) {

    }

    @Override
    public void onWidget3Clicked(ListEntity entity) {

    }

    @Override
    public void onWidget4Clicked(ListEntity entity) {

    }

    @Override
    public void onWidget5Clicked(ListEntity entity) {

    }

    @Override
    public void onRowBackgroundClicked(ListEntity entity) {
        // The cast holds because both show methods fill the adapter only with ProductListEntity
        // objects.
        Product product = ((ProductListEntity)entity).getProduct();
        presenter.onProductClicked(product);
    }

    @Override
    public void showError(String message) {
        // showError is assigned in RecyclerFragment.onViewCreated, so the presenter must not
        // report errors before the view exists.
        showError.showError(message);
    }

    @Override
    public void showNoInternetMessage() {
        showError.showError(getString(R.string.no_internet));
    }

    @Override
    public void showProducts(List<Product> products) {
        // A fresh entity list is built and populateList clears the adapter first, so an empty
        // input leaves an empty grid with no empty-case view shown.
        List<ListEntity> entities = new ArrayList<ListEntity>();
        for (Product product : products) {
            entities.add(new ProductListEntity(product));
        }
        populateList(entities);
    }

    @Override
    public void showProductsUsingDesign(List<Product> products, Design design) {
        List<ListEntity> entities = new ArrayList<ListEntity>();
        for (Product product : products) {
            // Each entity holds the design only weakly, so the design can be collected once
            // nothing else references it.
            entities.add(new ProductListEntity(product, new WeakReference<Design>(design)));
        }
        populateList(entities);
    }

    @Override
    public void navigateToProductDetail(Product product) {
        Intent i = new Intent(getContext(), ProductDetailActivity.class);
        // The product id travels under the "productId" extra key, so whatever reads this intent
        // has to use the same key.
        i.putExtra("productId", product.getId());
        startActivity(i);
        // This must follow startActivity directly for the slide animations to replace the default
        // transition.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
