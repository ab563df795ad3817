/*
 * Holds a company profile record and assembles a Company from it. Contact data and coordinates are
 * copied, the nested schedule and picture lists are mapped through ScheduleApiEntry and
 * PictureApiEntry, and the web view URL is chosen from two alternative fields. String fields
 * default to empty text, so an entry that is never filled passes "" rather than null to the
 * setters.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.CImage;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.Schedule;

import java.util.ArrayList;
import java.util.List;

public class CompanyApiEntry {
    String nombre = "";
    String direccion = "";
    float latitud = 0;
    float longitud = 0;
    String nombreZona = "";
    String telefono1 = "";
    String telefono2 = "";
    String localidad = "";
    String provincia = "";
    String cp = "";
    String telefonoreservas = "";
    String emailreservas = "";
    String telefonocitas = "";
    String emailcitas = "";
    String web = "";
    String mail = "";
    String facebook = "";
    String twitter = "";
    String instagram = "";
    String webview_url = "";
    String webview = "";
    String bio = "";
    String titulobienvenida = "";
    String textobienvenida = "";
    /**
     * Either list may be null; the parse helpers below turn null into an empty list.
     */
    List<ScheduleApiEntry> horarios;
    List<PictureApiEntry> imagenes;

    public Company parseCompany() {
        Company company = new Company();
        company.setName(nombre);
        company.setAddress(direccion);
        company.setLatitude(latitud);
        company.setLongitude(longitud);
        company.setTelephone(telefono1);
        company.setTelephone2(telefono2);
        // Booking contact values come from the citas fields, and reservation values come from the
        // reservas fields.
        company.setTelephoneForBookings(telefonocitas);
        company.setTelephoneForReservations(telefonoreservas);
        company.setProvince(provincia);
        company.setLocality(localidad);
        company.setZipCode(cp);
        company.setWebsite(web);
        // This value is replaced by the parseWebViewUrl result set further down, so web only
        // survives as the website.
        company.setWebViewUrl(web);
        company.setEmail(mail);
        company.setEmailForBookings(emailcitas);
        company.setEmailForReservations(emailreservas);
        company.setFacebookUrl(facebook);
        company.setTwitterUrl(twitter);
        company.setInstagramUrl(instagram);
        company.setImages(parsePictures());
        company.setSchedules(parseSchedules());
        company.setWebViewUrl(parseWebViewUrl());
        company.setBiography(bio);
        company.setWelcomeTitle(titulobienvenida);
        company.setWelcomeText(textobienvenida);
        // These repeat the email assignments made above with the same fields, so the result does
        // not change.
        company.setEmailForReservations(emailreservas);
        company.setEmailForBookings(emailcitas);
        return company;
    }

    /**
     * webview_url wins when it is non-null and non-empty; otherwise webview is returned as is. For
     * example, webview_url "" with webview "abc" gives "abc", and both empty gives "".
     */
    private String parseWebViewUrl() {
        if (webview_url == null || webview_url.isEmpty()) {
            return webview;
        } else {
            return webview_url;
        }
    }

    /**
     * Returns a new list, empty when horarios is null, keeping the order of the schedule entries.
     */
    private ArrayList<Schedule> parseSchedules() {
        ArrayList<Schedule> schedules = new ArrayList<>();
        if (horarios != null) {
            for (ScheduleApiEntry scheduleApiEntry: horarios) {
                schedules.add(scheduleApiEntry.parseSchedule());
            }
        }
        return schedules;
    }

    /**
     * Same pattern for imagenes, producing one CImage per picture entry in record order.
     */
    private ArrayList<CImage> parsePictures() {
        ArrayList<CImage> images = new ArrayList<>();
        if (imagenes != null) {
            for (PictureApiEntry pictureApiEntry: imagenes) {
                images.add(pictureApiEntry.parsePicture());
            }
        }
        return images;
    }

}
