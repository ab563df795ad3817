/*
 * Holds the top-level configuration record: company name, design, company profile, sections and
 * provinces, which parseDesign gathers into one Design. The other parse methods return empty lists
 * or a blank Company instead of null, so parseDesign can call them without null checks.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Province;
import com.valteno.creatuaplicacion.global.model.Section;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationApiEntry {
    String nombreEmpresa = "";
    DesignApiEntry diseno;
    CompanyApiEntry empresa;
    List<SectionApiEntry> secciones;
    List<ProvinceApiEntry> provincias;

    /**
     * Null becomes "", so the design never receives a null company name from here.
     */
    public String getCompanyName() {
        return nombreEmpresa != null ? nombreEmpresa : "";
    }

    public List<Section> parseSections() {
        List<Section> sections = new ArrayList<>();

        if (secciones == null) {
            return sections;
        }

        for (SectionApiEntry entry : secciones) {
            sections.add(entry.parseSection());
        }

        return sections;
    }

    public Company parseCompany() {
        return empresa != null ? empresa.parseCompany() : new Company();
    }

    public List<Province> parseProvinces() {
        List<Province> provinces = new ArrayList<>();
        if (provincias == null) {
            return provinces;
        }

        for (ProvinceApiEntry entry : provincias) {
            provinces.add(entry.parseProvince());
        }

        return provinces;
    }

    /**
     * diseno supplies the base design, or a blank Design is created; the values below are then set
     * on top of it, replacing whatever it held for those fields.
     */
    public Design parseDesign() {

        Design design;
        if (diseno != null) {
            design = diseno.parseDesign();
        } else {
            design = new Design();
        }

        design.setSections(parseSections());
        design.setCompanyName(getCompanyName());
        // Each parseCompany call builds a new Company from empresa; only its booking and
        // reservation email values are kept here.
        design.setCompanyBookingsEmail(parseCompany().getEmailForBookings());
        design.setCompanyReservationsEmail(parseCompany().getEmailForReservations());
        design.setProvinces(parseProvinces());

        return design;
    }

}
