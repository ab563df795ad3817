/*
 * Contract for removing one notification, with no result or callback returned.
 */
package com.valteno.creatuaplicacion.usecase.delete;

import com.valteno.creatuaplicacion.global.model.CNotification;

public interface DeleteNotification {

    void deleteNotification(CNotification notification);

}
