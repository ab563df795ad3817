/*
 * Joins appId, sectionId, freeModuleId and the date string with SEPARATOR as the text BaseEncrypt
 * encrypts; ids 3, 7 and 9 with date string d give "3|7|9|d".
 */
package com.valteno.creatuaplicacion.global.encrypt;

public class FreeModuleImageRequestParams extends BaseEncrypt {

    long appId;
    long sectionId;
    long freeModuleId;
    String dateStr;

    public FreeModuleImageRequestParams(long appId, long sectionId, long freeModuleId, String dateStr) {
        this.appId = appId;
        this.sectionId = sectionId;
        this.freeModuleId = freeModuleId;
        this.dateStr = dateStr;
    }

    @Override
    public String getParameters() {
        StringBuilder params = new StringBuilder();
        params.append(appId).append(SEPARATOR).append(sectionId).append(SEPARATOR).append(freeModuleId).append(SEPARATOR).append(dateStr);
        return params.toString();
    }
}
