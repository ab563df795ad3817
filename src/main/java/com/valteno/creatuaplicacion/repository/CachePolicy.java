package com.valteno.creatuaplicacion.repository;

/**
 * Decides whether cached data must be fetched again.
 */
public interface CachePolicy {

    boolean isCacheDirty();

}
