/*
 * Builds two product families, each holding its own list of products, and hands them to a
 * GetProductFamilies listener through onSuccess. createProduct makes each product and createFamily
 * attaches a finished list to a family, so the products are added before the families are created.
 * Nothing is cached, and every call rebuilds the whole tree.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.Family;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.usecase.get.GetProductFamilies;

import java.util.ArrayList;
import java.util.List;

public class GetProductFamiliesMockImpl implements GetProductFamilies {

    @Override
    public void getProductFamilies(Listener listener) {
        List<Product> products1 = new ArrayList<>();
        List<Product> products2 = new ArrayList<>();
        List<Family> families = new ArrayList<>();

        // These image path strings include literal double-quote characters around the path, and
        // they are stored that way unchanged.
        products1.add(createProduct(1, "Be+ Protección solar", "Se trata...", 8f, "\"get-image-producto/1/\""));
        products1.add(createProduct(2, "Patatas fritas", "Deliciosas...", 5f, "\"get-image-producto/2/\""));

        products2.add(createProduct(3, "Manguera de exterior", "Se trata...", 38f, "\"get-image-producto/3/\""));
        products2.add(createProduct(4, "Colchoneta de piscina", "Deliciosas...", 15f, "\"get-image-producto/4/\""));
        // Products 4 and 5 are given the same image path.
        products2.add(createProduct(5, "Bañadores todas las tallas", "Deliciosas...", 15f, "\"get-image-producto/4/\""));

        families.add(createFamily(1, "Cosmética", products1));
        families.add(createFamily(2, "Salud dental", products2));

        listener.onSuccess(families);
    }

    private Family createFamily(long i, String name, List<Product> products) {
        Family family = new Family();
        family.setId(i);
        family.setName(name);
        // The list is handed to setProducts as built, and this method makes no copy of it.
        family.setProducts(products);
        return family;
    }

    private Product createProduct(long i, String name, String description, float price, String imagePath) {
        Product product = new Product();
        product.setId(i);
        product.setName(name);
        product.setDescription(description);
        product.setPrice(price);
        product.setImagePath(imagePath);
        return product;
    }

}
