/*
 * Reports two fixed custom field definitions, one NUMBER and one TEXT, synchronously to a
 * GetCustomFields listener through onSuccess. Nothing is cached, so each call yields new objects.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.CustomField;
import com.valteno.creatuaplicacion.usecase.get.GetCustomFields;

import java.util.ArrayList;
import java.util.List;

public class GetCustomFieldsStubImpl implements GetCustomFields {

    @Override
    public void getCustomFields(Listener listener) {

        CustomField customField1 = new CustomField();
        customField1.setName("Some name");
        customField1.setType(CustomField.Type.NUMBER);

        CustomField customField2 = new CustomField();
        customField2.setName("Another name");
        customField2.setType(CustomField.Type.TEXT);


        // The listener sees the fields in insertion order, so the NUMBER field comes before the
        // TEXT field.
        List<CustomField> result = new ArrayList<>();
        result.add(customField1);
        result.add(customField2);
        
        listener.onSuccess(result);
    }
}
