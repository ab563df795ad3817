/*
 * Holds one comment for a list row; the design reference lives in DesignListEntity and is read
 * through getDesignWeakRef.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.Design;

import java.lang.ref.WeakReference;

/**
 * Comment row.
 */
public class CommentListEntity extends DesignListEntity {

    Comment comment;

    /**
     * Passes null up, so this row has no design reference.
     */
    public CommentListEntity(Comment comment) {
        super(null);
        this.comment = comment;
    }

    /**
     * The reference is kept as given; its design may be collected, so readers must check get() for
     * null.
     */
    public CommentListEntity(Comment comment, WeakReference<Design> designWeakRef) {
        super(designWeakRef);
        this.comment = comment;
    }

    public Comment getComment() {
        return comment;
    }
}
