/*
 * Joins appId, the section's unique id and the date string with SEPARATOR for BaseEncrypt; section
 * must be non-null when getParameters runs, because getUniqueId() is called there.
 */
package com.valteno.creatuaplicacion.global.encrypt;

import com.valteno.creatuaplicacion.global.model.Section;

public class SectionIconRequestParams extends BaseEncrypt {

    long appId;
    Section section;
    String dateStr;

    public SectionIconRequestParams(long appId, Section section, String dateStr) {
        this.appId = appId;
        this.section = section;
        this.dateStr = dateStr;
    }

    @Override
    public String getParameters() {
        StringBuilder params = new StringBuilder();
        params.append(appId).append(SEPARATOR).append(section.getUniqueId()).append(SEPARATOR).append(dateStr);
        return params.toString();
    }
}
