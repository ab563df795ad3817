/*
 * Maps the product entries of this response to Product models by delegating each conversion to its
 * entry, keeping their order.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.ProductApiEntry;
import com.valteno.creatuaplicacion.global.model.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductsApiResponse extends GenericApiResponse {
	
	List<ProductApiEntry> productos;

	public List<Product> parseProducts(){
		List<Product> productsTmp = new ArrayList<Product>();
		
		// A null list gives the fresh empty list, so callers can always iterate over the result.
		if(productos == null)
			return productsTmp;
		
		for(ProductApiEntry productApiEntry : productos){
			productsTmp.add(productApiEntry.parseProduct());
		}
		
		return productsTmp;
	}
	
}
