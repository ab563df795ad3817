package com.valteno.creatuaplicacion.global.model;

/**
 * A province the shop delivers to. ProvinceOptions reads name directly.
 */
public class Province {
    long id;
    String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
