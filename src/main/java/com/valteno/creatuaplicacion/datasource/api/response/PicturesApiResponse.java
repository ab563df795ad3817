/*
 * Turns the picture entries held by this response into CImage models, one per entry and in list
 * order.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.PictureApiEntry;
import com.valteno.creatuaplicacion.global.model.CImage;

import java.util.ArrayList;
import java.util.List;

public class PicturesApiResponse extends GenericApiResponse {

	List<PictureApiEntry> imagenes;
	
	public List<CImage> parsePictures(){
		
		List<CImage> cImages = new ArrayList<CImage>();
		
		// No picture list means an empty, modifiable list is returned instead of null.
		if(imagenes == null)
			return cImages;
		
		for(PictureApiEntry pictureApiEntry : imagenes)
			cImages.add(pictureApiEntry.parsePicture());
		
		return cImages;
	}
	
}
