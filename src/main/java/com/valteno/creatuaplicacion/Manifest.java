/*
 * Holds permission names as string constants, each starting with the application ID that
 * BuildConfig declares.
 */
package com.valteno.creatuaplicacion;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.valteno.creatuaplicacion.ajegranada.permission.C2D_MESSAGE";
    public static final String MAPS_RECEIVE = "com.valteno.creatuaplicacion.ajegranada.permission.MAPS_RECEIVE";
  }
}
