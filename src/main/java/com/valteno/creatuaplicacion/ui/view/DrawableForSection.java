/*
 * Maps a section id to a mipmap icon resource id through a lookup table built inside the method,
 * and falls back to a loading icon for ids it does not know.
 */
package com.valteno.creatuaplicacion.ui.view;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Section;

import java.util.HashMap;
import java.util.Map;

public class DrawableForSection {
    /**
     * Devuelve el icono equivalente a una sección dada.
     *
     * @param sectionId
     * @return int with the drawable resource id
     */
    public int getIconForSection(long sectionId) {
        // The map is local, so it is rebuilt on every call; if two Section constants share a
        // value, the later put wins.
        Map<Long, Integer> sectionsThumbs = new HashMap<>();
        sectionsThumbs.put(Section.APPOINTMENT, R.mipmap.ic_appointments);
        sectionsThumbs.put(Section.BLOG, R.mipmap.ic_blog);
        sectionsThumbs.put(Section.COMMENTS, R.mipmap.ic_comments);
        sectionsThumbs.put(Section.COMPANY_INFO, R.mipmap.ic_info);
        sectionsThumbs.put(Section.CONTACT, R.mipmap.ic_contact_us);
        sectionsThumbs.put(Section.COUPONS, R.mipmap.ic_coupons);
        sectionsThumbs.put(Section.EVENTS, R.mipmap.ic_events);
        sectionsThumbs.put(Section.GUARDS, R.mipmap.ic_guards);
        sectionsThumbs.put(Section.LOCATION, R.mipmap.ic_location_transp);
        sectionsThumbs.put(Section.NEWS, R.mipmap.ic_news);
        sectionsThumbs.put(Section.NOTIFICATIONS, R.mipmap.ic_notifications);
        sectionsThumbs.put(Section.OFFERS, R.mipmap.ic_offers);
        sectionsThumbs.put(Section.PRODUCTS, R.mipmap.ic_products);
        sectionsThumbs.put(Section.RESERVATIONS, R.mipmap.ic_reservations);
        sectionsThumbs.put(Section.SURVEYS, R.mipmap.ic_surveys);
        sectionsThumbs.put(Section.WEBVIEW, R.mipmap.ic_webview);
        sectionsThumbs.put(Section.PROPERTIES, R.mipmap.ic_flat);
        sectionsThumbs.put(Section.DOCUMENTS, R.mipmap.ic_documents);



        // For example, an id equal to Section.BLOG returns R.mipmap.ic_blog, while any id missing
        // from the table returns ic_loading_section; get cannot yield null here because every
        // stored value is a resource id.
        if (sectionsThumbs.containsKey(sectionId)) {
            return sectionsThumbs.get(sectionId);
        } else {
            return R.mipmap.ic_loading_section;
        }
    }
}
