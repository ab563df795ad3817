/*
 * Shows news items in the list inherited from RecyclerFragment, with a NewsPresenter deciding what
 * to show and where to go. onCreateView gets the repositories from MainModule, builds the
 * presenter, attaches this fragment as its view and navigator and initializes it. Data requests
 * from the base class go to the presenter, which answers through showNews or showNewsUsingDesign;
 * each wraps every News in a NewsListEntity before populateList. A tapped row goes back to the
 * presenter, which may call navigateToNewsDetail to open the detail activity.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.repository.NewsRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.NewsDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.NewsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.NewsListEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends RecyclerFragment implements NewsPresenter.MVPView, NewsPresenter.Navigator {

    NewsRepository newsRepository;
    UserRepository userRepository;
    NewsPresenter presenter;


    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        newsRepository = MainModule.getNewsRepository();
        // The application context is passed so the repository holds no reference to this
        // fragment's activity.
        userRepository = MainModule.getUserRepository(getContext().getApplicationContext());
        presenter = new NewsPresenter(getContext(), newsRepository, userRepository);

        // The view and navigator are attached before initialize runs, so anything the presenter
        // reports from then on reaches this fragment.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();

        return view;
    }


    /**
     * Hook called by RecyclerFragment when it needs content; loading is left entirely to the
     * presenter.
     */
    @Override protected void getData() {
        presenter.onDataRequested();
    }

    @Override public void showError(String error) {
        showError.showError(error);

    }

    @Override public void showNoInternetMessage() {
        showError.showError(getString(R.string.no_internet));
    }


    @Override public void showNews(List<News> newsList) {
        List<ListEntity> listEntities = new ArrayList<>();
        for (News news : newsList) {
            listEntities.add(new NewsListEntity(news));
        }

        this.populateList(listEntities);
    }

    @Override public void showNewsUsingDesign(List<News> newsList, Design design) {
        List<ListEntity> listEntities = new ArrayList<>();
        // Each entity gets only a weak reference to the shared design, so the rows do not keep the
        // Design alive on their own.
        for(News news : newsList)
            listEntities.add(new NewsListEntity(news, new WeakReference<>(design)));

        this.populateList(listEntities);
    }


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


    @Override public void onRowBackgroundClicked(ListEntity entity) {
        // The cast holds because both show methods fill the list only with NewsListEntity objects.
        News news = ((NewsListEntity) entity).getNews();
        presenter.onNewsClicked(news);
    }

    @Override public void hideNews() {
        // INVISIBLE keeps the list's space in the layout, unlike GONE.
        recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override public void navigateToNewsDetail(News news) {
        Intent intent = new Intent(getContext(), NewsDetailActivity.class);
        // Only the id travels to NewsDetailActivity, under the key "newsId", not the News object
        // itself.
        intent.putExtra("newsId", news.getId());
        startActivity(intent);
        // Called right after startActivity so the slide animations replace the default transition
        // for this launch.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
