/*
 * Maps the blog entries held by this response to BlogPost models, one per entry and in order.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.BlogApiEntry;
import com.valteno.creatuaplicacion.global.model.BlogPost;

import java.util.ArrayList;
import java.util.List;

public class GetBlogPostsApiResponse extends GenericApiResponse {

	List<BlogApiEntry> blogs;

	public List<BlogPost> parseBlogs() {
		List<BlogPost> blogTmps = new ArrayList<BlogPost>();

		// With no blog list the method returns the fresh empty list instead of null.
		if (blogs == null)
			return blogTmps;

		for (BlogApiEntry blogApiEntry : blogs) {
			blogTmps.add(blogApiEntry.parseBlogPost());
		}

		return blogTmps;
	}
}
