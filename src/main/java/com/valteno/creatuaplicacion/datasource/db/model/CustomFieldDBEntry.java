/*
 * Represents a stored custom field as one row keyed by its name, holding the field's type as an
 * integer and its value as text. The constructors turn a CustomField plus a boolean, string or int
 * value into that form, and parseCustomField rebuilds a CustomField from the stored columns.
 */
package com.valteno.creatuaplicacion.datasource.db.model;

import com.valteno.creatuaplicacion.global.model.CustomField;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class CustomFieldDBEntry extends BaseModel {
    /**
     * The name is the primary key, so saving two entries for one field name leaves a single row.
     */
    @PrimaryKey
    String name;

    @Column
    int type;

    @Column
    String value;

    public CustomFieldDBEntry() {

    }

    public CustomFieldDBEntry(CustomField customField, boolean value) {
        this.name = customField.getName();
        // The type is stored as its enum ordinal, so reordering that enum's constants would change
        // how existing rows are read back.
        this.type = customField.getType().ordinal();
        // A boolean is stored as the text true or false.
        this.value = Boolean.toString(value);
    }

    public CustomFieldDBEntry(CustomField customField, String value) {
        this.name = customField.getName();
        this.type = customField.getType().ordinal();
        this.value = value;
    }

    public CustomFieldDBEntry(CustomField customField, int value) {
        this.name = customField.getName();
        this.type = customField.getType().ordinal();
        try {
            this.value = Integer.toString(value);
        } catch (NumberFormatException e) {
            this.value = "0";
        }
    }

    public CustomField parseCustomField() {
        CustomField customField = new CustomField();
        customField.setName(this.name);
        customField.setType(this.type);
        customField.setValue(this.value);

        return customField;
    }
}
