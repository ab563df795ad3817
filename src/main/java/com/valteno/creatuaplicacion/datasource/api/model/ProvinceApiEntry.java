/*
 * Package-private mapper that gives a Province the record's id and uses its provincia value as the
 * name.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Province;

class ProvinceApiEntry {

    long id;
    String provincia;
    String tipotarifa;

    public Province parseProvince() {

        Province province = new Province();

        province.setId(id);
        province.setName(provincia);

        return province;
    }

}
