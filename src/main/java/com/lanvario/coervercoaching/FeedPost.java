/*
 * Plain data holder for one feed post: its id, texts, image and content links, sort index, the
 * viewer's own vote and the vote totals, all set by the constructor and read through public
 * fields.
 */
package com.lanvario.coervercoaching;

public class FeedPost {
	public Integer postid;
	public String title;
	public String description;
	public String authorthumbnailurl;
	public String contentimageurl;
	public String contenturl;
	public Integer sortindex;
	/**
	 * The adapter reads 1 as liked, -1 as disliked and anything else as no vote.
	 */
	public Integer yourvote;
	public Integer upvotes;
	public Integer downvotes;

	public FeedPost(Integer postid, String title, String description, String authorthumbnailurl, String contentimageurl,
			String contenturl, Integer sortindex, Integer yourvote, Integer upvotes, Integer downvotes) {
		this.postid = postid;
		this.title = title;
		this.description = description;
		this.authorthumbnailurl = authorthumbnailurl;
		this.contentimageurl = contentimageurl;
		this.contenturl = contenturl;
		this.sortindex = sortindex;
		this.yourvote = yourvote;
		this.upvotes = upvotes;
		this.downvotes = downvotes;
	}
}
