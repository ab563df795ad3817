/*
 * Stores a CDocument as one row of the CDocumentDBEntry table keyed by the document id. The
 * CDocument constructor copies the document's values into column fields, and parseDocument builds
 * a new CDocument from those fields once the row is loaded.
 */
package com.valteno.creatuaplicacion.datasource.db.model;

import com.valteno.creatuaplicacion.global.model.CDocument;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = AppDatabase.class, name = "CDocumentDBEntry")
public class CDocumentDBEntry extends BaseModel {

    @PrimaryKey
    long id;

    @Column
    String title;

    @Column
    long userId;

    @Column
    String comments;

    @Column
    String url;

    @Column
    long date;

    /**
     * Stored under the column name grpName rather than the field name, and the adapter and table
     * classes refer to it as grpName.
     */
    @Column(name = "grpName")
    String groupName;

    @Column
    boolean deleted;

    @Column
    boolean read;

    @Column
    int type;

    @Column
    int imageWidth;

    @Column
    int imageHeight;


    public CDocumentDBEntry() {
    }

    public CDocumentDBEntry(CDocument document) {
        this.id = document.getId();
        this.title = document.getTitle();
        this.userId = document.getUserId();
        this.comments = document.getComments();
        this.url = document.getUrl();
        this.date = document.getDate();
        // Always stored as an empty string here, whatever the document holds, and parseDocument
        // does not copy it back.
        this.groupName = "";
        this.deleted = document.isDeleted();
        this.read = document.isRead();
        this.type = document.getType();
        this.imageWidth = document.getImageWidth();
        this.imageHeight = document.getImageHeight();
    }

    public CDocument parseDocument() {
        CDocument document = new CDocument();
        document.setId(id);
        document.setTitle(title);
        document.setUserId(userId);
        document.setComments(comments);
        document.setUrl(url);
        document.setDate(date);
        document.setDeleted(deleted);
        document.setRead(read);
        document.setType(type);
        document.setImageWidth(imageWidth);
        document.setImageHeight(imageHeight);
        return document;
    }

    /**
     * Only changes the field; the stored row keeps its old value until this entry is written
     * again.
     */
    public void setRead(boolean read) {
        this.read = read;
    }
}
