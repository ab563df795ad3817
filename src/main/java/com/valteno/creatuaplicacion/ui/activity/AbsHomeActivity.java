package com.valteno.creatuaplicacion.ui.activity;

/**
 * Base of the home screen that hosts the drawer. MainActivity finds everything it uses in
 * BaseActivity, so this class adds nothing and binds no views of its own.
 */
public abstract class AbsHomeActivity extends BaseActivity {
}
