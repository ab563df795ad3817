/*
 * Turns the integer flag of this response into the read state of a new CNotification.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.global.model.CNotification;

public class ReadNotificationApiResponse extends GenericApiResponse {
	
	int leida;
	
	public CNotification parseNotification(){
		CNotification notification = new CNotification();
		// Any positive value counts as read; 0, which the field holds when nothing sets it, counts
		// as unread.
		notification.setRead(leida > 0);
		return notification;
	}

}
