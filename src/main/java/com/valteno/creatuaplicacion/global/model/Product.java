/*
 * Describes a catalogue item with prices, cart quantity, stock and image data, and derives display
 * and cart values from them. The has* checks guard optional fields, and the formatters use the
 * decimal checks to choose between two decimals and none. The amount methods multiply a price by
 * quantity.
 */
package com.valteno.creatuaplicacion.global.model;

import com.valteno.creatuaplicacion.BuildConfig;
public class Product {
    long id;
    long familyId;
    String name;
    String description;
    String imagePath;
    float price;
    float discountPrice;
    int quantity;
    int imageWidth = 0;
    int imageHeight = 0;
    int stock;
    boolean pickUpStoreOnly;

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public float getDiscountPrice() {
        return discountPrice;
    }

    /**
     * A discount counts only when it is set and below the list price: price 20 with discount 15
     * gives true, while a discount of 0 or 25 gives false.
     */
    public boolean hasDiscountPrice() {
        return discountPrice != 0 && discountPrice < price;
    }

    public void setDiscountPrice(float discountPrice) {
        this.discountPrice = discountPrice;
    }

    public long getFamilyId() { return familyId; }

    public void setFamilyId(long familyId) { this.familyId = familyId; }

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public float getPrice() { return price; }

    public void setPrice(float price) { this.price = price; }

    public boolean hasName() { return name != null && name.length() > 0; }

    public String getImagePath() { return imagePath; }

    public void setImagePath(String imagePath) { this.imagePath = imagePath; }

    /**
     * Joins the build-time root constant and the stored path directly, adding no separator.
     */
    public String getRemoteUrl() {
        return BuildConfig.IMAGES_ROOT_URL + getImagePath();
    }

    public boolean hasDescription() {
        return description != null && description.length() > 0;
    }

    /**
     * A rough test that needs all of "<", "</" and ">": "<b>x</b>" gives true, while "a < b > c"
     * gives false.
     */
    public boolean containsHtmlInDescription() {
        return hasDescription() && getDescription().contains("<") && getDescription().contains("</") && getDescription().contains(">");
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Line total at list price, e.g. 2.5 times 3 gives 7.5.
     */
    public float getCalculatedAmount() {
        return getPrice() * getQuantity();
    }

    /**
     * Uses discountPrice without consulting hasDiscountPrice, so a zero discount price gives 0 for
     * any quantity.
     */
    public float getDiscountedAmount() {
        return getDiscountPrice() * getQuantity();
    }

    public boolean hasPositivePrice() {
        return price > 0;
    }

    public boolean hasImage() { return imagePath != null && imagePath.length() > 0; }

    /**
     * Both dimensions start at 0, so this stays false until both setters receive positive values.
     */
    public boolean hasImageDimensions() { return imageWidth > 0 && imageHeight > 0; }

    public int getWidth() { return imageWidth; }

    public void setWidth(int width) { this.imageWidth = width; }

    public int getHeight() { return imageHeight; }

    public void setHeight(int height) { this.imageHeight = height; }

    /**
     * Two decimals only below 1000 with a fractional part, so 12.5 gives "12.50". Otherwise it
     * shows whole units, and %.0f rounds half up, so 1500.75 gives "1501".
     */
    public String getFormattedPrice() {
        if (getPrice() < 1000 && hasDecimalPart() ) {
            return String.format("%.2f", getPrice());
        } else {
            return String.format("%.0f", getPrice());
        }
    }

    public String getFormattedDiscountPrice() {
        if (getDiscountPrice() < 1000 && hasDecimalPartInDiscount() ) {
            return String.format("%.2f", getDiscountPrice());
        } else {
            return String.format("%.0f", getDiscountPrice());
        }
    }

    /**
     * Compares against the int-truncated value, so 9.99 gives true and 10.0 gives false.
     */
    public boolean hasDecimalPart() {
        return getPrice() - (int) getPrice() != 0;
    }

    public boolean hasDecimalPartInDiscount() {
        return getDiscountPrice() - (int) getDiscountPrice() != 0;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * Zero and negative stock both count as none.
     */
    public boolean hasStock() {
        return stock > 0;
    }

    public int getStock() {
        return stock;
    }

    public boolean isPickUpStoreOnly() {
        return pickUpStoreOnly;
    }

    public void setPickUpStoreOnly(boolean pickUpStoreOnly) {
        this.pickUpStoreOnly = pickUpStoreOnly;
    }
}
