/*
 * Contract returning the Firebase Cloud Messaging token as a string.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface GetFCMToken {

    String getFcmToken();

}
