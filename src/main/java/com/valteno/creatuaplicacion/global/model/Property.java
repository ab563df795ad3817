/*
 * Models a property listing: descriptive fields, integer type and status codes, feature flags that
 * default to false, and a lazily created image list. The image helpers (hasImage, getFirstImage,
 * getWidth, getHeight, getRemoteUrl) all go through getImages, so they see the same list that
 * callers change. getFormattedPrice combines hasDecimalPart with the size of the price to choose
 * one of three output styles.
 */
package com.valteno.creatuaplicacion.global.model;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Property {
    long id;
    String title;
    String description;
    int numberOfRooms;
    int numberOfBathrooms;
    int surface;
    String certificate;
    /**
     * Has no getter; it is read only through hasActiveCertificate and hasPendingCertificate.
     */
    int certificateStatus;
    float latitude;
    float longitude;
    String locality;
    String province;
    float price;
    String telephone;
    /**
     * Kept apart from locality and province; nothing here derives one from the others.
     */
    String locationStr;
    int status;
    int businessType;
    int homeType;
    int propertyType;

    /**
     * Each feature flag is read by a hasX method and written by a setHasX method, and all start
     * false.
     */
    boolean elevator = false;
    boolean storageRoom = false;
    boolean communityParking = false;
    boolean privateParking = false;
    boolean laundry = false;
    boolean homeAppliances = false;
    boolean furniture = false;
    /**
     * Independent of furniture; nothing keeps the two flags exclusive, so both may be true.
     */
    boolean noFurniture = false;
    boolean heating = false;
    boolean cooling = false;
    boolean courtyard = false;
    boolean balcony = false;
    boolean communityZone = false;
    boolean terrace = false;
    boolean communityPool = false;
    boolean privatePool = false;
    boolean garden = false;

    String extras;
    String moreExtras;
    boolean showExactLocation;
    /**
     * May be null until first read; getImages replaces null with a new empty list.
     */
    List<CImage> images;

    public float getPrice() { return price; }

    public void setPrice(float price) { this.price = price; }

    /**
     * Null and "" both count as no description; containsHtmlInDescription runs its checks only
     * after this passes.
     */
    public boolean hasDescription() {
        return description != null && description.length() > 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getNumberOfRooms() {
        return numberOfRooms;
    }

    public void setNumberOfRooms(int numberOfRooms) {
        this.numberOfRooms = numberOfRooms;
    }

    public int getNumberOfBathrooms() {
        return numberOfBathrooms;
    }

    public void setNumberOfBathrooms(int numberOfBathrooms) {
        this.numberOfBathrooms = numberOfBathrooms;
    }

    public int getSurface() {
        return surface;
    }

    public void setSurface(int surface) {
        this.surface = surface;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    /**
     * Only status 1 counts as active. Any other value, including the default 0, is neither active
     * nor pending.
     */
    public boolean hasActiveCertificate() {
        return certificateStatus == 1;
    }

    /**
     * Only status 3 counts as pending; 1 is active, and 0 or any other code is neither.
     */
    public boolean hasPendingCertificate() {
        return certificateStatus == 3;
    }

    public void setCertificateStatus(int certificateStatus) {
        this.certificateStatus = certificateStatus;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getLocationStr() {
        return locationStr;
    }

    public void setLocationStr(String locationStr) {
        this.locationStr = locationStr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isShowExactLocation() {
        return showExactLocation;
    }

    public void setShowExactLocation(boolean showExactLocation) {
        this.showExactLocation = showExactLocation;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String getMoreExtras() {
        return moreExtras;
    }

    public void setMoreExtras(String moreExtras) {
        this.moreExtras = moreExtras;
    }

    public int getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(int propertyType) {
        this.propertyType = propertyType;
    }

    public int getHomeType() {
        return homeType;
    }

    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * Creates and stores an empty list on the first call, including after setImages(null). The
     * result is therefore never null, and items added to it stay on this object.
     */
    public List<CImage> getImages() {
        if (images == null) {
            images = new ArrayList<CImage>();
        }
        return images;
    }

    public void setImages(List<CImage> images) {
        this.images = images;
    }

    /**
     * Needs "<", "</" and ">" all present, so "<p>x</p>" counts as HTML and "3 < 4" does not.
     */
    public boolean containsHtmlInDescription() {
        return hasDescription() && getDescription().contains("<") && getDescription().contains("</") && getDescription().contains(">");
    }

    /**
     * Zero and negative prices both give false.
     */
    public boolean hasPositivePrice() {
        return price > 0;
    }

    /**
     * getImages never returns null, so this reduces to the list being non-empty.
     */
    public boolean hasImage() { return getImages() != null && getImages().size() > 0; }

    /**
     * Null and "" both count as no title.
     */
    public boolean hasTitle() { return title != null && title.length() > 0; }

    /**
     * Both sizes come from the first image, so a listing without images reports 0 for each and
     * false here.
     */
    public boolean hasImageDimensions() { return getWidth() > 0 && getHeight() > 0; }

    public int getWidth() { return hasImage() ? getFirstImage().getWidth():0; }

    public int getHeight() { return hasImage() ? getFirstImage().getHeight():0; }

    /**
     * Has three branches. A price below 1000 with a fraction gets two decimals (950.5 gives
     * "950.50"). A whole price gets digit grouping from DecimalFormat "#,###" with default-locale
     * symbols (250000 gives "250,000" or "250.000"). A fractional price of 1000 or more drops its
     * decimals without grouping, and %.0f rounds half up (1500.5 gives "1501").
     */
    public String getFormattedPrice() {
        if (getPrice() < 1000 && hasDecimalPart() ) {
            return String.format("%.2f", getPrice());
        } else if(!hasDecimalPart()) {
            DecimalFormat formatter = new DecimalFormat("#,###");
            return formatter.format(getPrice());
        } else {
            return String.format("%.0f", getPrice());
        }
    }

    /**
     * Compares against the int-truncated value: 999.99 has a fraction, 1000.0 does not.
     */
    public boolean hasDecimalPart() {
        return getPrice() - (int) getPrice() != 0;
    }

    /**
     * Returns null when there are no images; getWidth and getHeight check hasImage before calling
     * this.
     */
    public CImage getFirstImage(){
        return hasImage() ? getImages().get(0) : null;
    }

    /**
     * Delegates to the first image's property URL; the empty string means there are no images.
     */
    public String getRemoteUrl() {
        return hasImage() ? ( getImages().get(0)).getPropertyRemoteUrl() : "";
    }

    public boolean hasElevator() {
        return elevator;
    }

    public void setHasElevator(boolean hasElevator) {
        this.elevator = hasElevator;
    }

    public boolean hasStorageRoom() {
        return storageRoom;
    }

    public void setHasStorageRoom(boolean hasStorageRoom) {
        this.storageRoom = hasStorageRoom;
    }

    public boolean hasCommunityParking() {
        return communityParking;
    }

    public void setHasCommunityParking(boolean hasCommunityParking) {
        this.communityParking = hasCommunityParking;
    }

    public boolean hasPrivateParking() {
        return privateParking;
    }

    public void setHasPrivateParking(boolean hasPrivateParking) {
        this.privateParking = hasPrivateParking;
    }

    public boolean hasLaundry() {
        return laundry;
    }

    public void setHasLaundry(boolean hasLaundry) {
        this.laundry = hasLaundry;
    }

    public boolean hasHomeAppliances() {
        return homeAppliances;
    }

    public void setHasHomeAppliances(boolean hasHomeAppliances) {
        this.homeAppliances = hasHomeAppliances;
    }

    public boolean hasHeating() {
        return heating;
    }

    public void setHasHeating(boolean hasHeating) {
        this.heating = hasHeating;
    }

    public boolean hasCooling() {
        return cooling;
    }

    public void setHasCooling(boolean hasCooling) {
        this.cooling = hasCooling;
    }

    public boolean hasCourtyard() {
        return courtyard;
    }

    public void setHasCourtyard(boolean hasCourtyard) {
        this.courtyard = hasCourtyard;
    }

    public boolean hasBalcony() {
        return balcony;
    }

    public void setHasBalcony(boolean hasBalcony) {
        this.balcony = hasBalcony;
    }

    public boolean hasCommunityZone() {
        return communityZone;
    }

    public void setHasCommunityZone(boolean hasCommunityZone) {
        this.communityZone = hasCommunityZone;
    }

    public boolean hasTerrace() {
        return terrace;
    }

    public void setHasTerrace(boolean hasTerrace) {
        this.terrace = hasTerrace;
    }

    public boolean hasCommunityPool() {
        return communityPool;
    }

    public void setHasCommunityPool(boolean hasCommunityPool) {
        this.communityPool = hasCommunityPool;
    }

    public boolean hasPrivatePool() {
        return privatePool;
    }

    public void setHasPrivatePool(boolean hasPrivatePool) {
        this.privatePool = hasPrivatePool;
    }

    public boolean hasGarden() {
        return garden;
    }

    public void setHasGarden(boolean hasGarden) {
        this.garden = hasGarden;
    }

    public boolean hasFurniture() {
        return furniture;
    }

    public void setHasFurniture(boolean hasFurniture) {
        this.furniture = hasFurniture;
    }

    public boolean hasNoFurniture() {
        return noFurniture;
    }

    public void setHasNoFurniture(boolean hasNoFurniture) {
        this.noFurniture = hasNoFurniture;
    }

}
