/*
 * Wraps one BlogPost as a list entry for the design renderers, with or without a design reference
 * passed up to DesignListEntity.
 */
package com.valteno.creatuaplicacion.global.model;

import com.valteno.creatuaplicacion.ui.renderer.model.DesignListEntity;

import java.lang.ref.WeakReference;

/**
 * Blog post row. The design reference is kept by DesignListEntity.
 */
public class BlogPostListEntity extends DesignListEntity {

    BlogPost blogPost;

    public BlogPostListEntity(BlogPost blogPost) {
        // Passes a null design reference up.
        super(null);
        this.blogPost = blogPost;
    }

    /**
     * A weak reference does not by itself keep the Design from being garbage-collected.
     */
    public BlogPostListEntity(BlogPost blogPost, WeakReference<Design> designWeakRef) {
        super(designWeakRef);
        this.blogPost = blogPost;
    }

    public BlogPost getBlogPost() {
        return blogPost;
    }
}
