package com.valteno.creatuaplicacion.ui.presenter;

/**
 * Base of every presenter's navigator interface.
 */
public interface AbsNavigator {
}
