/*
 * Turns the saved flag of this response into the active state of a new Comment.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.global.model.Comment;

public class InsertCommentApiResponse extends GenericApiResponse {

	boolean guardado;
	
	public Comment parseComment(){
		
		Comment tmpComment = new Comment();
		// Only the active flag is filled; every other Comment field keeps its default.
		tmpComment.setActive(guardado);
		
		return tmpComment;
	}
	
}
