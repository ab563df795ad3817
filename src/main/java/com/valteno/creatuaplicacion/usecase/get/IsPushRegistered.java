/*
 * Answers, synchronously and as a boolean, whether push registration has been done.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface IsPushRegistered {

    boolean isPushRegistered();

}
