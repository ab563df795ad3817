package com.valteno.creatuaplicacion.ui.behaviour;

/**
 * What the register screen does after a successful registration. It travels between screens as
 * its ordinal.
 */
public enum RegisterBehavior {
    OPEN_LOGIN_ON_REGISTER,
    CLOSE_ON_REGISTER
}
