/*
 * Applies the given property filter, synchronously and with no result.
 */
package com.valteno.creatuaplicacion.usecase.update;

import com.valteno.creatuaplicacion.global.model.PropertyFilter;

public interface SetPropertyFilter {

    void setPropertyFilter(PropertyFilter propertyFilter);

}
