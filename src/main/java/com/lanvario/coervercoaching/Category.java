/*
 * Data holder for one category: id, title, sort order, price in points, whether it is owned, and
 * its videos kept as a raw Gson JsonArray; fields are public and boxed, so any may be null.
 */
package com.lanvario.coervercoaching;

import com.google.gson.JsonArray;

public class Category {
	public Integer categoryid;
	public String title;
	public Integer sortindex;
	public Integer pricepoints;
	public Boolean purchased;
	public JsonArray videos;
	
	public Category(Integer categoryid, String title,
			Integer sortindex, Integer pricepoints, Boolean purchased,
			JsonArray videos) {
		
		this.categoryid = categoryid;
		this.title = title;
		this.sortindex = sortindex;
		this.pricepoints = pricepoints;
		this.purchased = purchased;
		this.videos = videos;
	}
	
}
