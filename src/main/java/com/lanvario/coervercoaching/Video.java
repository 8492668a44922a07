/*
 * Holds one video's catalog data as public boxed fields, so any of them, including the purchased
 * flag, may be null; the constructor assigns every field in parameter order.
 */
package com.lanvario.coervercoaching;

public class Video {
    public Integer videoid;
    public String title;
    public String description;
    public Integer sortindex;
    public Boolean purchased;
    public String thumbnailimageurl;
    public String videourl;

    public Video(Integer videoid, String title, String description, Integer sortindex, Boolean purchased, String thumbnailimageurl, String videourl) {
        this.videoid = videoid;
        this.title = title;
        this.description = description;
        this.sortindex = sortindex;
        this.purchased = purchased;
        this.thumbnailimageurl = thumbnailimageurl;
        this.videourl = videourl;
    }
}
