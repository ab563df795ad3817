/*
 * Extends GenericApiResponse with a list of custom field records and turns them into CustomField
 * objects through CustomFieldApiEntry.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.datasource.api.response.GenericApiResponse;
import com.valteno.creatuaplicacion.global.model.CustomField;

import java.util.ArrayList;
import java.util.List;

public class GetCustomFieldsApiResponse extends GenericApiResponse {
    List<CustomFieldApiEntry> camposadicionales;

    /**
     * Returns an empty list when camposadicionales is null, and otherwise one CustomField per
     * entry in the same order.
     */
    public List<CustomField> parseCustomFields() {
        List<CustomField> customFields = new ArrayList<>();
        if (camposadicionales == null) {
            return customFields;
        }

        for (CustomFieldApiEntry entry : camposadicionales) {
            customFields.add(entry.parseCustomField());
        }

        return customFields;
    }

}
