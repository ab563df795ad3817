/*
 * Reuses the mark-as-read layout unchanged, so a download request encrypts the same
 * appId|documentId|date text as marking that document read.
 */
package com.valteno.creatuaplicacion.global.encrypt;

import com.valteno.creatuaplicacion.global.model.CDocument;
import com.valteno.creatuaplicacion.global.model.User;

public class DownloadDocumentRequestParams extends MarkDocumentAsReadRequestParams {
    public DownloadDocumentRequestParams(User user, CDocument document, String dateStr) {
        super(user, document, dateStr);
    }
}
