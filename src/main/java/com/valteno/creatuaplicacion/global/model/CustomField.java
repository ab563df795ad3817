package com.valteno.creatuaplicacion.global.model;

/**
 * An extra field of the registration and profile forms, defined by the backend. The backend and
 * the local database give the type as a number, the position of the constant in Type.
 */
public class CustomField {

    /**
     * The order is part of the data: the backend sends 0, 1 and 2, and CustomFieldDBEntry stores
     * the ordinal. Any other number becomes UNKNOWN, which the forms skip.
     */
    public enum Type {
        TEXT,
        NUMBER,
        CHECKBOX,
        UNKNOWN
    }

    String name;
    Type type = Type.UNKNOWN;
    String value;

    public CustomField() {
    }

    public CustomField(String name, Type type, String value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * 0 text, 1 number, 2 checkbox; anything else is UNKNOWN.
     */
    public void setType(int type) {
        Type[] types = Type.values();
        this.type = type >= 0 && type < types.length ? types[type] : Type.UNKNOWN;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
