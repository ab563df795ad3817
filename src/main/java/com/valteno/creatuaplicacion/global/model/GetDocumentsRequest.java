/*
 * Pairs a user with a documents date. The one-argument constructor sets the date to "" instead of
 * null, so getDocumentsDate is non-null unless a null is passed in.
 */
package com.valteno.creatuaplicacion.global.model;

public class GetDocumentsRequest {
	User user;
	String documentsDate;

	public GetDocumentsRequest(User user, String documentsDate) {
		this.user = user;
		this.documentsDate = documentsDate;
	}

	public GetDocumentsRequest(User user) {
		this.user = user;
		this.documentsDate = "";
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public String getDocumentsDate() {
		return documentsDate;
	}

	public void setDocumentsDate(String documentsDate) {
		this.documentsDate = documentsDate;
	}
}
