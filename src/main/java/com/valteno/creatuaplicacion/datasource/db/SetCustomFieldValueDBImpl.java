/*
 * Persists a value for a custom field by building a CustomFieldDBEntry from the field and the
 * value and saving it. The three overloads differ only in the value type (String, boolean or int),
 * leaving any conversion to the matching CustomFieldDBEntry constructor.
 */
package com.valteno.creatuaplicacion.datasource.db;

import com.valteno.creatuaplicacion.datasource.db.model.CustomFieldDBEntry;
import com.valteno.creatuaplicacion.global.model.CustomField;
import com.valteno.creatuaplicacion.usecase.update.SetCustomFieldValue;

public class SetCustomFieldValueDBImpl implements SetCustomFieldValue {

    @Override
    public void setCustomFieldValue(CustomField customField, String value) {
        // Nothing is returned or reported. Whether this replaces an earlier value depends on how
        // save() matches the entry's key.
        CustomFieldDBEntry customFieldDBEntry = new CustomFieldDBEntry(customField, value);
        customFieldDBEntry.save();
    }

    @Override
    public void setCustomFieldValue(CustomField customField, boolean value) {
        CustomFieldDBEntry customFieldDBEntry = new CustomFieldDBEntry(customField, value);
        customFieldDBEntry.save();
    }

    @Override
    public void setCustomFieldValue(CustomField customField, int value) {
        CustomFieldDBEntry customFieldDBEntry = new CustomFieldDBEntry(customField, value);
        customFieldDBEntry.save();
    }

}
