/*
 * Sets a custom field's value, with one overload each for a String, a boolean and an int value.
 */
package com.valteno.creatuaplicacion.usecase.update;

import com.valteno.creatuaplicacion.global.model.CustomField;

public interface SetCustomFieldValue {

    void setCustomFieldValue(CustomField customField, String value);

    void setCustomFieldValue(CustomField customField, boolean value);

    void setCustomFieldValue(CustomField customField, int value);

}
