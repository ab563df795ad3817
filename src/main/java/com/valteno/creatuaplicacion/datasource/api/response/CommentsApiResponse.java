/*
 * Converts the comment entries held by this response into Comment models, one per entry and in the
 * same order.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.CommentApiEntry;
import com.valteno.creatuaplicacion.global.model.Comment;

import java.util.ArrayList;
import java.util.List;

public class CommentsApiResponse extends GenericApiResponse {
	
	/**
	 * Set outside this class; it stays null when nothing assigns it.
	 */
	List<CommentApiEntry> comentarios;
	
	public List<Comment> parseComments(){
		
		List<Comment> commentTmps = new ArrayList<Comment>();
		
		// A null list gives an empty, modifiable list instead of null, so callers can iterate
		// without a check.
		if(comentarios == null)
			return commentTmps;
		
		for(CommentApiEntry commentApiEntry : comentarios){
			commentTmps.add(commentApiEntry.parseComment());
		}
		
		return commentTmps;
	}

}
