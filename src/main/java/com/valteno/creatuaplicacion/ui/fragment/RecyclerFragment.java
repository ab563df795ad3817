/*
 * Base for fragments that show ListEntity items in a RecyclerView rendered through
 * ListEntityRendererBuilder. onViewCreated fixes the order of setup. It first builds the snackbar
 * error helper on rootView, then lets the subclass or default initRecyclerView create the adapter,
 * then calls the subclass's getData. populateList replaces the adapter contents. showEmptyCase and
 * hideEmptyCase switch between the list and the optional empty-state views.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRenderer;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerFragment by default have recyclerView that uses items that implements ListEntity interface
 * This entities are rendered in concrete implementation of RecyclerFragment by setting their
 * renderers
 */
public abstract class RecyclerFragment extends BaseFragment implements ListEntityRenderer.OnRowClicked {

    /**
     * The optional binding leaves this null in layouts without this id.
     */
    @Nullable @Bind(R.id.iv_empty_case)
    ImageView ivEmptyCase;
    @Nullable @Bind(R.id.tv_empty_case)
    TextView tvEmptyCase;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;


    @Bind(R.id.recycler_root)
    View rootView;
    RVRendererAdapter adapter;
    ShowError showError;

    /**
     * Subclasses start loading data here; it runs once per view creation, after the adapter
     * exists.
     */
    protected abstract void getData();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Errors appear as a snackbar anchored on rootView, so rootView must already be bound
        // here.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        // The adapter has to exist before getData, because a reply delivered at once would call
        // populateList on it.
        initRecyclerView();
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler;
    }

    protected void clearAndPopulateList(List<ListEntity> entities){
        // populateList clears the adapter itself, so both methods replace the list rather than
        // append to it.
        adapter.clear();
        populateList(entities);
    }

    protected void populateList(List<ListEntity> entities) {
        adapter.clear();
        for (ListEntity entity : entities) {
            adapter.add(entity);
        }
        // A single notifyDataSetChanged after all adds redraws the list once; three entities
        // trigger one refresh, not three.
        adapter.notifyDataSetChanged();
    }

    protected void initRecyclerView() {
        //ListEntities uses entities so we should use
        //the ListAdapteeCollection implementation
        adapter = new RVRendererAdapter<ListEntity>(
                new ListEntityRendererBuilder(getActivity(), this),
                new ListAdapteeCollection<ListEntity>(new ArrayList<ListEntity>()));
        recyclerView.setAdapter(adapter);
        // The default is a one-column linear list; subclasses override the whole method to change
        // the layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public void showEmptyCase(String message) {
        if (tvEmptyCase != null) {
            tvEmptyCase.setVisibility(View.VISIBLE);
        }
        if (ivEmptyCase != null) {
            ivEmptyCase.setVisibility(View.VISIBLE);
        }
        // A null or empty message keeps whatever text the view already shows.
        if (tvEmptyCase != null && message != null && !message.isEmpty()){
            tvEmptyCase.setText(message);
        }

        // INVISIBLE keeps the list's layout space reserved while the empty state shows.
        recyclerView.setVisibility(View.INVISIBLE);
    }

    public void hideEmptyCase() {
        if (tvEmptyCase != null) {
            tvEmptyCase.setVisibility(View.INVISIBLE);
        }
        if (ivEmptyCase != null) {
            ivEmptyCase.setVisibility(View.INVISIBLE);
        }

        recyclerView.setVisibility(View.VISIBLE);
    }
}
