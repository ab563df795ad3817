package com.valteno.creatuaplicacion.repository;

/**
 * Cache policy that never keeps anything: the cache is always dirty.
 */
public class NoCachePolicy implements CachePolicy {

    @Override
    public boolean isCacheDirty() {
        return true;
    }

}
