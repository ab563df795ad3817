package com.valteno.creatuaplicacion.global.util;

/**
 * A string wrapper that is safe to use when the wrapped value is null.
 */
public interface ISafeString {
}
