/*
 * Reads two lists from one response: notification entries, which are converted into CNotification
 * models, and ids of deleted notifications, which are returned as they are.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.NotificationApiEntry;
import com.valteno.creatuaplicacion.global.model.CNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationsApiResponse extends GenericApiResponse {
	
	List<NotificationApiEntry> notificaciones;
	/**
	 * Independent of notificaciones; each parse method handles only its own field.
	 */
	List<Long> notificacionesborradas;
	
	public List<CNotification> parseNotifications(){
		List<CNotification> notificationTmps = new ArrayList<CNotification>();
		
		// A null list gives a new, modifiable ArrayList.
		if(notificaciones == null)
			return notificationTmps;
		
		for(NotificationApiEntry notificationApiEntry : notificaciones){
			notificationTmps.add(notificationApiEntry.parseNotification());
		}
		
		return notificationTmps;
	}
	
	public List<Long> parseDeletedNotifications(){
		// Unlike parseNotifications, this returns the field itself, or the immutable
		// Collections.emptyList() when it is null, so adding to the result may throw
		// UnsupportedOperationException.
		return notificacionesborradas != null ? notificacionesborradas : Collections.emptyList();
	}
}
