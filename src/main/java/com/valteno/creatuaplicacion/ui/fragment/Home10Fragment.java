/*
 * Reuses Home5Fragment's behaviour with the fragment_home_10 layout and skips its bottom-button
 * resizing.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import com.valteno.creatuaplicacion.R;

public class Home10Fragment extends Home5Fragment {

    @Override protected int getLayoutId() {
        return R.layout.fragment_home_10;
    }

    @Override protected void adjustBottomButtonsSize() {
        // Nothing
    }
}
