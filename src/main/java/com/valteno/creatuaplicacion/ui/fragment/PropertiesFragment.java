/*
 * Lists properties one per row and switches between the list and empty-state views when the
 * presenter asks. onCreateView wires a PropertiesPresenter, with repositories from MainModule, as
 * view and navigator. The inherited onViewCreated then sets up the list and calls getData.
 * onResume calls presenter.resume each time the fragment comes back to the foreground. The
 * presenter fills the list through showProperties or showPropertiesUsingDesign, toggles visibility
 * through the show/hide methods and opens PropertyDetailActivity through navigateToPropertyDetail.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Property;
import com.valteno.creatuaplicacion.repository.PropertyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.PropertyDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.PropertiesPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.PropertyListEntity;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment used to list properties
 */
public class PropertiesFragment extends RecyclerFragment implements PropertiesPresenter.MVPView,
        PropertiesPresenter.Navigator {

    /**
     * With a single span, the staggered grid lays items out as one vertical list.
     */
    private final static int COLUMNS = 1;

    /**
     * These three fields hide the RecyclerFragment fields with the same names. Methods in this
     * class use these fields, while inherited methods such as showEmptyCase use the base ones.
     */
    @Bind(R.id.properties_tv_empty_case)
    TextView tvEmptyCase;
    @Bind(R.id.properties_iv_empty_case)
    ImageView ivEmptyCase;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set in onCreateView and replaced each time the view is recreated.
     */
    PropertiesPresenter presenter;
    PropertyRepository propertyRepository;
    UserRepository userRepository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onViewCreated runs after this returns, so the presenter is ready before getData is
        // invoked.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        propertyRepository = MainModule.getPropertyRepository();
        userRepository = MainModule.getUserRepository(getContext().getApplicationContext());
        presenter = new PropertiesPresenter(getContext(), propertyRepository, userRepository);
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation, so presenter.resume always
        // follows the initial data request.
        presenter.resume();
    }

    @Override
    protected void getData() {
        presenter.onDataRequested();
    }

    @Override
    protected void initRecyclerView() {
        //ListEntities uses entities so we should use
        //the ListAdapteeCollection implementation
        adapter = new RVRendererAdapter<ListEntity>(
                new ListEntityRendererBuilder(getActivity(), this),
                new ListAdapteeCollection<ListEntity>(new ArrayList<ListEntity>()));
        // Uses this class's recyclerView field, which is bound to the same view as the base field.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(
                new StaggeredGridLayoutManager(COLUMNS, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    protected int getLayoutId() {
        // Used in place of fragment_recycler, so this layout has to hold every view that either
        // binder requires, including recycler_root.
        return R.layout.fragment_properties;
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
        // The cast holds because the show methods only ever add PropertyListEntity objects.
        Property property = ((PropertyListEntity)entity).getProperty();
        presenter.onPropertyClicked(property);
    }

    @Override
    public void showError(String message) {
        // Uses the red snackbar helper created on rootView in RecyclerFragment.onViewCreated.
        showError.showError(message);
    }

    @Override
    public void showNoInternetMessage() {
        showError.showError(getString(R.string.no_internet));
    }

    @Override
    public void showProperties(List<Property> properties) {
        // populateList clears the adapter before adding, so an empty list leaves no rows; showing
        // the empty state is left to the presenter's separate calls.
        List<ListEntity> entities = new ArrayList<ListEntity>();
        for (Property property : properties) {
            entities.add(new PropertyListEntity(property));
        }
        populateList(entities);
    }

    @Override
    public void showPropertiesUsingDesign(List<Property> properties, Design design) {
        List<ListEntity> entities = new ArrayList<ListEntity>();
        for (Property property : properties) {
            // Each entity keeps only a weak reference to the design, so the design can be
            // collected once nothing else holds it.
            entities.add(new PropertyListEntity(property, new WeakReference<Design>(design)));
        }
        populateList(entities);
    }

    @Override
    public void showEmptyCaseMessage(String message) {
        // Shows the message exactly as given, unlike the base showEmptyCase, which keeps the old
        // text when the message is null or empty.
        tvEmptyCase.setVisibility(View.VISIBLE);
        tvEmptyCase.setText(message);
    }

    @Override
    public void showEmptyCaseImage() {
        ivEmptyCase.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecycler() {
        // The show/hide pairs here toggle between VISIBLE and GONE, so a hidden view frees its
        // layout space, unlike the base class, which uses INVISIBLE.
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyCaseMessage() {
        tvEmptyCase.setVisibility(View.GONE);
    }

    @Override
    public void hideEmptyCaseImage() {
        ivEmptyCase.setVisibility(View.GONE);
    }

    @Override
    public void hideRecycler() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void navigateToPropertyDetail(Property property) {
        Intent i = new Intent(getContext(), PropertyDetailActivity.class);
        // The property id travels under the "propertyId" extra key, so any reader of this intent
        // must use the same key.
        i.putExtra("propertyId", property.getId());
        startActivity(i);
        // This must come right after startActivity for the slide animations to apply.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
