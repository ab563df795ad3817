/*
 * Lists documents in a RecyclerView and routes taps to the document detail screen. onViewCreated
 * builds the repositories, the error snackbar and the presenter, registers this fragment as view
 * and navigator and initializes it; onResume calls presenter.resume. The presenter drives the list
 * through configureRecyclerView, clearList and addDocumentsUsingDesign and switches the empty-case
 * text on or off. A row tap goes back to the presenter, which can call navigateToDocumentDetail
 * with the chosen document.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.CDocument;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.interactor.MainThreadAndroidImpl;
import com.valteno.creatuaplicacion.repository.DocumentRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.fragment.BaseFragment;
import com.valteno.creatuaplicacion.ui.presenter.DocumentsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRenderer;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.CDocumentListEntity;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.util.ArrayList;
import java.util.List;

public class DocumentsFragment extends BaseFragment implements DocumentsPresenter.MVPView, DocumentsPresenter.Navigator, ListEntityRenderer.OnRowClicked {
    @Bind(R.id.documents_tv_empty_case) TextView tvEmptyCase;
    @Bind(R.id.rootView) View rootView;
    @Bind(R.id.recyclerView) RecyclerView recyclerView;

    ShowError showError;
    DocumentsPresenter presenter;
    private RVRendererAdapter<ListEntity> adapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // rootView is passed to MainThreadAndroidImpl and the snackbar below, so it must be bound
        // by the time super.onViewCreated returns.
        super.onViewCreated(view, savedInstanceState);

        UserRepository userRepository = MainModule.getUserRepository(getContext().getApplicationContext());
        DocumentRepository documentRepository = MainModule.getDocumentRepository(new MainThreadAndroidImpl(rootView), userRepository);

        showError = new ShowErrorRedSnackbarImpl(rootView);
        // userRepository fills two separate constructor parameters of the presenter.
        presenter = new DocumentsPresenter(getContext().getApplicationContext(),userRepository, documentRepository, userRepository);
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
    }

    @Override public void onResume() {
        super.onResume();
        // resume runs on every return to the fragment, after onViewCreated has created the
        // presenter.
        presenter.resume();
    }

    /**
     * adapter exists only after this call, so clearList and addDocumentsUsingDesign depend on it
     * having run first.
     */
    @Override public void configureRecyclerView() {
        // The renderer builder receives this fragment as its OnRowClicked listener, so row and
        // widget taps arrive in the callbacks below.
        adapter = new RVRendererAdapter<>(new ListEntityRendererBuilder(getContext(), this), new ListAdapteeCollection(new ArrayList()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override public void clearList() {
        adapter.clear();
    }


    @Override
    public void addDocumentsUsingDesign(List<CDocument> documents, Section section) {
        // Each document is wrapped together with the same section, and a single
        // notifyDataSetChanged after the loop refreshes the list once instead of once per row.
        for(CDocument cDocument : documents)
        {
            adapter.add(new CDocumentListEntity(cDocument, section));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showHeaderTitle(String headerTitle) {
        // No hay título en esta sección
    }

    @Override public void showError(String errorMsg) {
        showError.showError(errorMsg);
    }

    /**
     * showEmptyCase and hideEmptyCase switch the empty text and the list in opposite directions,
     * so these two calls never leave both visible.
     */
    @Override public void showEmptyCase() {
        tvEmptyCase.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override public void hideEmptyCase() {
        tvEmptyCase.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override public void navigateToDocumentDetail(CDocument cDocument) {
        Intent intent = new Intent(getActivity(), DocumentDetailActivity.class);
        // The id is sent under "documentId", the key that DocumentDetailActivity's
        // AndroidInitialData reads.
        intent.putExtra("documentId",cDocument.getId());
        startActivity(intent);
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }


    @Override
    public void onRowBackgroundClicked(ListEntity listEntity) {
        // The cast relies on every row being a CDocumentListEntity, which holds because
        // addDocumentsUsingDesign adds only those; any other ListEntity would throw
        // ClassCastException.
        CDocumentListEntity documentListEntity = (CDocumentListEntity) listEntity;
        CDocument cDocument = documentListEntity.getCDocument();
        presenter.onDocumentClicked(cDocument);
    }


    /**
     * The five widget callbacks do nothing on this screen, so only background taps open a
     * document.
     */
    @Override
    public void onWidget1Clicked(ListEntity listEntity) {

    }

    @Override
    public void onWidget2Clicked(ListEntity listEntity) {

    }

    @Override
    public void onWidget3Clicked(ListEntity listEntity) {

    }

    @Override
    public void onWidget4Clicked(ListEntity listEntity) {

    }

    @Override
    public void onWidget5Clicked(ListEntity listEntity) {

    }

    @Override public int getLayoutId() {
        return R.layout.fragment_documents;
    }
}
