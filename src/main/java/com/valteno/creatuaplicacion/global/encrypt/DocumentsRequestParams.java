/*
 * Builds the plain text for a documents request: the request's documents date and the given date
 * string, joined by SEPARATOR, so a documents date D and date string d give "D|d".
 */
package com.valteno.creatuaplicacion.global.encrypt;

import com.valteno.creatuaplicacion.global.model.GetDocumentsRequest;
import com.valteno.creatuaplicacion.global.model.User;

public class DocumentsRequestParams extends BaseEncrypt {

    User user;
    GetDocumentsRequest request;
    String dateStr;

    public DocumentsRequestParams(GetDocumentsRequest request, String dateStr) {
        this.request = request;
        // request.getUser() is called here, so a null request throws at construction rather than
        // later in getParameters.
        this.user = request.getUser();
        this.dateStr = dateStr;
    }

    @Override
    public String getParameters() {
        StringBuilder sb = new StringBuilder();
        sb.append(request.getDocumentsDate()).append(SEPARATOR).append(dateStr);
        return sb.toString();
    }
}
