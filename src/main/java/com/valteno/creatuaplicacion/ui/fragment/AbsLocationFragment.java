package com.valteno.creatuaplicacion.ui.fragment;

/**
 * Base of the location screens that host the map in their own layout. It adds nothing to
 * BaseFragment; LocationFragment drives the map's lifecycle itself.
 */
public abstract class AbsLocationFragment extends BaseFragment {
}
