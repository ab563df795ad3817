/*
 * Maps one document record onto a CDocument, copying ids, text, type, URL and image size. The date
 * is parsed via DateUtil, and the integer deleted and read markers become booleans.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.CDocument;
import com.valteno.creatuaplicacion.global.util.DateUtil;

public class CDocumentApiEntry {
    long id;
    String titulo;
    String fecha;
    int w;
    int h;
    long idalumno;
    int eliminado;
    int tipo;
    String comentarios;
    String url;
    int leido;

    public CDocument parseCDocument() {
        CDocument mCDocument = new CDocument();
        mCDocument.setId(id);
        mCDocument.setUserId(idalumno);
        mCDocument.setTitle(titulo);
        mCDocument.setComments(comentarios);
        mCDocument.setDate(DateUtil.parseDate(fecha));
        // Any value above zero counts as true, so 0 or a negative number gives false for both
        // flags.
        mCDocument.setDeleted(eliminado > 0);
        mCDocument.setRead(leido > 0);
        mCDocument.setType(tipo);
        mCDocument.setUrl(url);
        mCDocument.setImageWidth(w);
        mCDocument.setImageHeight(h);
        return mCDocument;
    }
}
