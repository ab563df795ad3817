/*
 * Joins appId, sectionId and the date string with SEPARATOR as the text BaseEncrypt encrypts; for
 * example, 3, 7 and date string d give "3|7|d".
 */
package com.valteno.creatuaplicacion.global.encrypt;

public class FreeModuleRequestParams extends BaseEncrypt {

    long appId;
    long sectionId;
    String dateStr;

    public FreeModuleRequestParams(long appId, long sectionId, String dateStr) {
        this.appId = appId;
        this.sectionId = sectionId;
        this.dateStr = dateStr;
    }

    @Override
    public String getParameters() {
        StringBuilder params = new StringBuilder();
        params.append(appId).append(SEPARATOR).append(sectionId).append(SEPARATOR).append(dateStr);
        return params.toString();
    }
}
