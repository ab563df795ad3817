package com.valteno.creatuaplicacion.ui.presenter;

/**
 * Base of every presenter's view interface.
 */
public interface AbsMVPView {
}
