/*
 * Tests image cache expiry against a caller-given current time, clears the image cache, and sets
 * its caching time.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface ImageCacheExpired {

    boolean isExpired(long currentTime);

    void clearImageCache();

    void setImageCachingTime(long time);

}
