package com.valteno.creatuaplicacion.repository;

/**
 * Cache policy that is valid for a limited time. The start time is stored
 * when the policy is created; once the limit has passed since then, the
 * cache is considered dirty.
 */
public class TimedCachePolicy implements CachePolicy {
    public static final long TEN_SECONDS = 10 * 1000;
    public static final long FIVE_MINUTES = 5 * 60 * 1000;
    public static final long ONE_MINUTE = 60 * 1000;
    public static final int MS_PER_MINUTE = 1 * 60 * 1000;

    long startTimeMillis;

    long limit;

    public TimedCachePolicy(long timeout) {
        this.startTimeMillis = System.currentTimeMillis();
        this.limit = timeout;
    }

    /**
     * The start time comes from the caller, in milliseconds like currentTimeMillis.
     */
    public TimedCachePolicy(long startTimeMillis, long timeout) {
        this.startTimeMillis = startTimeMillis;
        this.limit = timeout;
    }

    @Override
    public boolean isCacheDirty() {
        return System.currentTimeMillis() > startTimeMillis + limit;
    }

}
