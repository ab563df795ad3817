/*
 * Maps each news entry held by this response to a News model, one for one and in order.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.NewsApiEntry;
import com.valteno.creatuaplicacion.global.model.News;

import java.util.ArrayList;
import java.util.List;

public class NewsApiResponse extends GenericApiResponse {
	
	List<NewsApiEntry> noticias;
	
	public List<News> parseNews(){
		List<News> newsTmps = new ArrayList<News>();
		
		// With no news list the method returns an empty, modifiable list, never null.
		if(noticias == null)
			return newsTmps;
		
		for(NewsApiEntry newsApiEntry : noticias){
			newsTmps.add(newsApiEntry.parseNews());
		}
		
		return newsTmps;
	}

}
