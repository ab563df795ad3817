/*
 * Holds the company's profile as it arrives from the backend, with a has* check beside most fields
 * so screens can hide empty ones. A few methods derive values: getCompleteAddress joins the postal
 * parts into one line for geocoding, and hasValidCoordinates screens the position. The schedule
 * list is read by position: the first entry, the last entry, and whether their day labels differ.
 * getSchedules and getImages create their list on first call and keep it, so the caller and the
 * company share one list from then on.
 */
package com.valteno.creatuaplicacion.global.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The app owner's business: contact data, social links, location, schedules and pictures. Every
 * has* check is false for a null or empty value.
 */
public class Company {
    long id;
    String name;
    String description;
    String imagePath;
    String biography;
    String address;
    String locality;
    String province;
    String zipCode;
    double latitude;
    double longitude;
    String telephone;
    /**
     * A second, optional general number, checked by its own hasTelephone2.
     */
    String telephone2;
    /**
     * Bookings and reservations each have their own number and email, apart from the general
     * telephone and email.
     */
    String telephoneForBookings;
    String telephoneForReservations;
    String email;
    String emailForBookings;
    String emailForReservations;
    String website;
    String webViewUrl;
    String facebookUrl;
    String twitterUrl;
    String instagramUrl;
    /**
     * The backend sends no YouTube, Google+ or LinkedIn link, so these stay null and their has*
     * checks false.
     */
    String youTubeUrl;
    String googlePlusUrl;
    String linkedInUrl;
    String welcomeTitle;
    String welcomeText;
    List<Schedule> schedules;
    List<CImage> images;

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

    public boolean hasName() {
        return hasText(name);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getBiography() {
        return biography;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public boolean hasBiography() {
        return hasText(biography);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean hasAddress() {
        return hasText(address);
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Address, zip code, locality and province joined with ", ", skipping the empty ones, for the
     * geocoder. For example "Calle Mayor 1, 18001, Granada, Granada".
     */
    public String getCompleteAddress() {
        // Parts are taken in the fixed order address, zip code, locality, province. The separator
        // is written only before the second and later parts, so the result has no leading or
        // trailing comma. For example, with address null, zip "18001", locality "Granada" and
        // province null, the result is "18001, Granada". When all four parts are empty the result
        // is "".
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{address, zipCode, locality, province}) {
            if (hasText(part)) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(part.trim());
            }
        }
        return sb.toString();
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * The backend sends 0, 0 for a company without a position, so that point counts as invalid,
     * and so does anything out of range.
     */
    public boolean hasValidCoordinates() {
        // Only the exact pair 0, 0 is refused here. A point on just one zero axis, such as
        // latitude 0 and longitude 5, still passes.
        if (latitude == 0 && longitude == 0) {
            return false;
        }
        // The bounds are inclusive, so 90 and -180 are valid. A NaN coordinate fails every
        // comparison and gives false.
        return latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public boolean hasTelephone() {
        return hasText(telephone);
    }

    public String getTelephone2() {
        return telephone2;
    }

    public void setTelephone2(String telephone2) {
        this.telephone2 = telephone2;
    }

    public boolean hasTelephone2() {
        return hasText(telephone2);
    }

    public String getTelephoneForBookings() {
        return telephoneForBookings;
    }

    public void setTelephoneForBookings(String telephoneForBookings) {
        this.telephoneForBookings = telephoneForBookings;
    }

    public String getTelephoneForReservations() {
        return telephoneForReservations;
    }

    public void setTelephoneForReservations(String telephoneForReservations) {
        this.telephoneForReservations = telephoneForReservations;
    }

    /**
     * True when the bookings or the reservations number is set, the two numbers the contact and
     * reservation screens show.
     */
    public boolean hasTelephoneNumber() {
        return hasText(telephoneForBookings) || hasText(telephoneForReservations);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean hasEmail() {
        return hasText(email);
    }

    public String getEmailForBookings() {
        return emailForBookings;
    }

    public void setEmailForBookings(String emailForBookings) {
        this.emailForBookings = emailForBookings;
    }

    public String getEmailForReservations() {
        return emailForReservations;
    }

    public void setEmailForReservations(String emailForReservations) {
        this.emailForReservations = emailForReservations;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public boolean hasWebsite() {
        return hasText(website);
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }

    public boolean hasWebView() {
        return hasText(webViewUrl);
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public boolean hasFacebookUrl() {
        return hasText(facebookUrl);
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    public boolean hasTwitterUrl() {
        return hasText(twitterUrl);
    }

    public String getInstagramUrl() {
        return instagramUrl;
    }

    public void setInstagramUrl(String instagramUrl) {
        this.instagramUrl = instagramUrl;
    }

    public boolean hasInstagramUrl() {
        return hasText(instagramUrl);
    }

    public String getYouTubeUrl() {
        return youTubeUrl;
    }

    public boolean hasYouTubeUrl() {
        return hasText(youTubeUrl);
    }

    public String getGooglePlusUrl() {
        return googlePlusUrl;
    }

    public boolean hasGooglePlusUrl() {
        return hasText(googlePlusUrl);
    }

    public String getLinkedInUrl() {
        return linkedInUrl;
    }

    public boolean hasLinkedInUrl() {
        return hasText(linkedInUrl);
    }

    public String getWelcomeTitle() {
        return welcomeTitle;
    }

    public void setWelcomeTitle(String welcomeTitle) {
        this.welcomeTitle = welcomeTitle;
    }

    public boolean hasWelcomeTitle() {
        return hasText(welcomeTitle);
    }

    public String getWelcomeText() {
        return welcomeText;
    }

    public void setWelcomeText(String welcomeText) {
        this.welcomeText = welcomeText;
    }

    /**
     * Never null: an unset list comes back empty.
     */
    public List<Schedule> getSchedules() {
        // The new list is stored in the field before it is returned, so items a caller adds to it
        // stay in the company. hasSchedules reads the field directly and stays false while that
        // list is empty.
        if (schedules == null) {
            schedules = new ArrayList<>();
        }
        return schedules;
    }

    public void setSchedules(List<Schedule> schedules) {
        this.schedules = schedules;
    }

    public boolean hasSchedules() {
        return schedules != null && schedules.size() > 0;
    }

    /**
     * The first schedule in list order, or an empty Schedule (isEmpty() true) when there is none.
     */
    public Schedule getTimetableFirstDay() {
        // hasSchedules guards get(0) against an empty or null list. The fallback Schedule is new
        // on each call and is never stored.
        return hasSchedules() ? schedules.get(0) : new Schedule();
    }

    /**
     * The last schedule in list order, or an empty Schedule when there is none.
     */
    public Schedule getTimetableLastDay() {
        return hasSchedules() ? schedules.get(schedules.size() - 1) : new Schedule();
    }

    /**
     * True when there are at least two schedules and the first and last name different days.
     */
    public boolean hasTwoDifferentSchedules() {
        // With fewer than two schedules the first and last entries are the same one, so the answer
        // is false before any comparison.
        if (!hasSchedules() || schedules.size() < 2) {
            return false;
        }
        String first = getTimetableFirstDay().getDaySchedule();
        String last = getTimetableLastDay().getDaySchedule();
        // The comparison allows null labels. Both null counts as equal, so the result is false. A
        // null first label against a set last label gives true. Otherwise equals decides, so
        // "Lunes" and "Viernes" give true.
        return first == null ? last != null : !first.equals(last);
    }

    /**
     * Never null: an unset list comes back empty.
     */
    public List<CImage> getImages() {
        // Works like getSchedules: the list is created on first call, kept, and shared with every
        // later caller.
        if (images == null) {
            images = new ArrayList<>();
        }
        return images;
    }

    public void setImages(List<CImage> images) {
        this.images = images;
    }

    public boolean hasImages() {
        return images != null && images.size() > 0;
    }

    /**
     * Gives the same meaning to every has* check in the class. It does not trim, so "  " counts as
     * text.
     */
    private boolean hasText(String value) {
        return value != null && value.length() > 0;
    }
}
