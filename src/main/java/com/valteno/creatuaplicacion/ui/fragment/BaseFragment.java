/*
 * Inflates the layout a subclass names in getLayoutId without attaching it to parent, then binds
 * this fragment's ButterKnife fields and listeners to that view.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), parent, false);
        ButterKnife.bind(this, view);
        return view;
    }

    protected abstract int getLayoutId();


}
