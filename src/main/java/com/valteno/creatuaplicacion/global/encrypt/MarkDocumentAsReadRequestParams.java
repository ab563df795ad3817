/*
 * Builds appId|documentId|date for BaseEncrypt; DownloadDocumentRequestParams inherits exactly
 * this layout.
 */
package com.valteno.creatuaplicacion.global.encrypt;

import com.valteno.creatuaplicacion.global.model.CDocument;
import com.valteno.creatuaplicacion.global.model.User;

public class MarkDocumentAsReadRequestParams extends BaseEncrypt {

    User user;
    CDocument document;
    String dateStr;

    public MarkDocumentAsReadRequestParams(User user, CDocument document, String dateStr) {
        this.user = user;
        this.document = document;
        this.dateStr = dateStr;
    }

    @Override
    public String getParameters() {
        // The format string writes the pipe literally instead of using SEPARATOR, so changing
        // SEPARATOR would not change this output.
        return String.format("%d|%d|%s", user.getAppId(), document.getId(), dateStr);
    }
}
