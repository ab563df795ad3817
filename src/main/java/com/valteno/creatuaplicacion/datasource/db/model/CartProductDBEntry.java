/*
 * Stores a Product as one row of the CartProductDBEntry table keyed by the product id. The Product
 * constructor copies nine values into column fields, and parseProduct copies the same nine back
 * into a new Product.
 */
package com.valteno.creatuaplicacion.datasource.db.model;

import com.valteno.creatuaplicacion.global.model.Product;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = AppDatabase.class, name = "CartProductDBEntry")
public class CartProductDBEntry extends BaseModel {

    @PrimaryKey
    long id;

    @Column
    String name;

    @Column
    float price;

    @Column
    float discountPrice;

    @Column
    String description;

    @Column
    long familyId;

    @Column
    String imagePath;

    @Column
    int quantity;

    /**
     * Migration3 adds this column to existing tables as INTEGER.
     */
    @Column
    int stock;

    public CartProductDBEntry() {
    }

    /**
     * Two entries built from products with the same id share one primary key, so the table holds
     * at most one row per product.
     */
    public CartProductDBEntry(Product product) {
        this.id = product.getId();
        this.name = product.getName();
        this.price = product.getPrice();
        this.discountPrice = product.getDiscountPrice();
        this.description = product.getDescription();
        this.familyId = product.getFamilyId();
        this.imagePath = product.getImagePath();
        this.quantity = product.getQuantity();
        this.stock = product.getStock();
    }

    public Product parseProduct() {
        Product product = new Product();
        product.setId(id);
        product.setName(name);
        product.setPrice(price);
        product.setDiscountPrice(discountPrice);
        product.setDescription(description);
        product.setFamilyId(familyId);
        product.setImagePath(imagePath);
        product.setQuantity(quantity);
        product.setStock(stock);
        return product;
    }
}
