/*
 * Builds a BlogPost from one blog record: the date is parsed through DateUtil, the time stays as
 * text, and each nested comment is mapped through CommentsApiEntry.parseComment.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.BlogPost;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class BlogApiEntry {
    long idBlog = 0;
    String titulo = "";
    String texto = "";
    String fecha = "";
    String hora = "";
    String path = "";

    /**
     * May be null when the record has no comments; parseComments turns that into an empty list.
     */
    List<CommentsApiEntry> comentarios;

    public BlogPost parseBlogPost() {
        BlogPost mBlogPost = new BlogPost();
        mBlogPost.setId(idBlog);
        mBlogPost.setTitle(titulo);
        mBlogPost.setText(texto);
        mBlogPost.setDate(DateUtil.parseDate(fecha));
        mBlogPost.setTimeStr(hora);
        mBlogPost.setImagePath(path);
        mBlogPost.setComments(parseComments());
        return mBlogPost;
    }

    /**
     * Always returns a new list, empty when comentarios is null and otherwise holding one Comment
     * per entry in the same order.
     */
    public ArrayList<Comment> parseComments() {
        ArrayList<Comment> comments = new ArrayList<>();
        if (comentarios == null) {
            return comments;
        }

        for (CommentsApiEntry entry: comentarios) {
            comments.add(entry.parseComment());
        }

        return comments;
    }
}
