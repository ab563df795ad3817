/*
 * Holds property search criteria: text fields, ranges given as min/max pairs, type and status
 * codes, an order code and the same feature flags as Property. Each criterion has a default that
 * isEmpty treats as unset: null or "" for text, 0 for numbers and false for flags. isEmpty returns
 * true only when all of them are at that default. A new field must also be added to isEmpty, or a
 * filter with only that field set will still report empty.
 */
package com.valteno.creatuaplicacion.global.model;

public class PropertyFilter {
    String title;
    String description;
    /**
     * Zero means unset for every numeric criterion, since isEmpty tests each against 0. A filter
     * asking for exactly 0 of something therefore looks the same as one that does not ask.
     */
    int minNumberOfRooms;
    int maxNumberOfRooms;
    int numberOfBathrooms;
    int minSurface;
    int maxSurface;
    int certificateType;
    /**
     * A plain stored code with its own getter, whereas Property exposes its status only through
     * hasActiveCertificate and hasPendingCertificate.
     */
    int certificateStatus;
    /**
     * Locality and province start as "", while title and description start as null; isEmpty
     * accepts either null or "" for all four text fields.
     */
    String locality = "";
    String province = "";
    int status;
    int businessType;
    int homeType;
    int propertyType;
    /**
     * Whole-number bounds stored as long, unlike the float price in Property.
     */
    long minPrice;
    long maxPrice;
    /**
     * Counts toward isEmpty like any other criterion, so setting only an order code makes the
     * filter non-empty.
     */
    int orderType;


    /**
     * Feature flags start false; each hasX and setHasX pair reads and writes one field.
     */
    boolean elevator = false;
    boolean storageRoom = false;
    boolean communityParking = false;
    boolean privateParking = false;
    boolean laundry = false;
    boolean homeAppliances = false;
    boolean furniture = false;
    /**
     * Kept apart from furniture; both may be set at once.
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

    /**
     * Leaves every field at its declared default, so a new filter reports empty.
     */
    public PropertyFilter() {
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

    public int getMinNumberOfRooms() {
        return minNumberOfRooms;
    }

    public void setMinNumberOfRooms(int minNumberOfRooms) {
        this.minNumberOfRooms = minNumberOfRooms;
    }

    public int getMaxNumberOfRooms() {
        return maxNumberOfRooms;
    }

    /**
     * Stored as given with no check against minNumberOfRooms; the same holds for the other max
     * setters.
     */
    public void setMaxNumberOfRooms(int maxNumberOfRooms) {
        this.maxNumberOfRooms = maxNumberOfRooms;
    }

    public int getNumberOfBathrooms() {
        return numberOfBathrooms;
    }

    public void setNumberOfBathrooms(int numberOfBathrooms) {
        this.numberOfBathrooms = numberOfBathrooms;
    }

    public int getMinSurface() {
        return minSurface;
    }

    public void setMinSurface(int minSurface) {
        this.minSurface = minSurface;
    }

    public int getMaxSurface() {
        return maxSurface;
    }

    public void setMaxSurface(int maxSurface) {
        this.maxSurface = maxSurface;
    }

    public int getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(int certificateType) {
        this.certificateType = certificateType;
    }

    public String getLocality() {
        return locality;
    }

    /**
     * Accepts null, which isEmpty treats the same as the initial "".
     */
    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getHomeType() {
        return homeType;
    }

    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }

    public int getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(int propertyType) {
        this.propertyType = propertyType;
    }

    public long getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(long minPrice) {
        this.minPrice = minPrice;
    }

    public long getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(long maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getCertificateStatus() {
        return certificateStatus;
    }

    public void setCertificateStatus(int certificateStatus) {
        this.certificateStatus = certificateStatus;
    }

    public boolean hasElevator() {
        return elevator;
    }

    public void setHasElevator(boolean elevator) {
        this.elevator = elevator;
    }

    public boolean hasStorageRoom() {
        return storageRoom;
    }

    public void setHasStorageRoom(boolean storageRoom) {
        this.storageRoom = storageRoom;
    }

    public boolean hasCommunityParking() {
        return communityParking;
    }

    public void setHasCommunityParking(boolean communityParking) {
        this.communityParking = communityParking;
    }

    public boolean hasPrivateParking() {
        return privateParking;
    }

    public void setHasPrivateParking(boolean privateParking) {
        this.privateParking = privateParking;
    }

    public boolean hasLaundry() {
        return laundry;
    }

    public void setHasLaundry(boolean laundry) {
        this.laundry = laundry;
    }

    public boolean hasHomeAppliances() {
        return homeAppliances;
    }

    public void setHasHomeAppliances(boolean homeAppliances) {
        this.homeAppliances = homeAppliances;
    }

    public boolean hasHeating() {
        return heating;
    }

    public void setHasHeating(boolean heating) {
        this.heating = heating;
    }

    public boolean hasCooling() {
        return cooling;
    }

    public void setHasCooling(boolean cooling) {
        this.cooling = cooling;
    }

    public boolean hasCourtyard() {
        return courtyard;
    }

    public void setHasCourtyard(boolean courtyard) {
        this.courtyard = courtyard;
    }

    public boolean hasBalcony() {
        return balcony;
    }

    public void setHasBalcony(boolean balcony) {
        this.balcony = balcony;
    }

    public boolean hasCommunityZone() {
        return communityZone;
    }

    public void setHasCommunityZone(boolean communityZone) {
        this.communityZone = communityZone;
    }

    public boolean hasTerrace() {
        return terrace;
    }

    public void setHasTerrace(boolean terrace) {
        this.terrace = terrace;
    }

    public boolean hasCommunityPool() {
        return communityPool;
    }

    public void setHasCommunityPool(boolean communityPool) {
        this.communityPool = communityPool;
    }

    public boolean hasPrivatePool() {
        return privatePool;
    }

    public void setHasPrivatePool(boolean privatePool) {
        this.privatePool = privatePool;
    }

    public boolean hasGarden() {
        return garden;
    }

    public void setHasGarden(boolean garden) {
        this.garden = garden;
    }

    public boolean hasFurniture() {
        return furniture;
    }

    public void setHasFurniture(boolean furniture) {
        this.furniture = furniture;
    }

    public boolean hasNoFurniture() {
        return noFurniture;
    }

    public void setHasNoFurniture(boolean noFurniture) {
        this.noFurniture = noFurniture;
    }

    /**
     * Stops at the first criterion that is set. A fresh filter gives true, and after
     * setMaxPrice(200000) it gives false. After setLocality("") alone it still gives true, because
     * "" counts as unset. Text is compared with equals(""), so a value of only spaces counts as
     * set.
     */
    public boolean isEmpty(){
        return (( title == null || title.equals("")) && (description == null || description.equals("")))
                && minNumberOfRooms == 0 && maxNumberOfRooms == 0
                && numberOfBathrooms == 0 && minSurface == 0 && maxSurface == 0
                && certificateType == 0 && certificateStatus == 0 && (province == null || province.equals(""))
                && (locality == null || locality.equals("")) && status == 0 && businessType == 0
                && homeType == 0 && minPrice == 0 && maxPrice == 0 && orderType == 0 && propertyType == 0
                && !elevator && !storageRoom && !communityParking && !privateParking
                && !laundry && !homeAppliances && !furniture && !noFurniture && !heating && !cooling
                && !courtyard && !balcony && !communityZone && !terrace && !communityPool
                && !privatePool && !garden;
    }

}
