/*
 * Builds the entries of a province picker: a leading default entry, then each province's name in
 * list order.
 */
package com.valteno.creatuaplicacion.global.model;

import java.util.ArrayList;
import java.util.List;

public class ProvinceOptions {

    String defaultValue;
    List<Province> provinces;

    public ProvinceOptions(List<Province> provinces) {
        this.provinces = provinces;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * The default value is added even if it was never set, which gives a null first entry. A null
     * provinces list makes the loop throw NullPointerException.
     */
    public List<String> create(){
        List<String> options = new ArrayList<String>();
        options.add(defaultValue);

        for (Province p:provinces) {
            options.add(p.name);
        }

        return options;
    }

}
