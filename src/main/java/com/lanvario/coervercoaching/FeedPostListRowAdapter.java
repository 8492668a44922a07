/*
 * Binds a list of FeedPost objects to rows of the social feed list and sends like and dislike
 * votes to the feed server. The constructor sets up the shared Universal Image Loader singleton.
 * getView fills new or recycled rows through a ViewHolder and loads the two images. Each vote
 * button's click reads its row position from the view tag and calls voteOnFeedPost. A successful
 * vote response makes the hosting activity, which must be a SocialFeed, fetch the posts again.
 */
package com.lanvario.coervercoaching;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.makeramen.roundedimageview.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedPostListRowAdapter extends BaseAdapter {
	ArrayList<FeedPost> feedposts;
	DisplayImageOptions options;
	private final Activity context;
	ImageLoader imageLoader;
	/**
	 * Request URLs are this prefix plus the endpoint name, for example BASE_URL +
	 * "voteOnFeedPost".
	 */
	private final static String BASE_URL = "https://feedserver.example:8080/ServerOne/";

	public FeedPostListRowAdapter(Activity context, ArrayList<FeedPost> feedposts) {
		this.context = context;
		this.feedposts = feedposts;

		// Images are cached on disk and in memory, scaled exactly to the target view and faded in
		// over 300 ms.
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY).displayer(new FadeInBitmapDisplayer(300)).build();

		// The weak memory cache lets bitmaps be reclaimed under memory pressure, and the disk
		// cache is capped at 100 * 1024 * 1024 bytes, that is 100 MiB.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(
				defaultOptions).memoryCache(new WeakMemoryCache()).discCacheSize(100 * 1024 * 1024).build();

		// init configures the process-wide ImageLoader singleton, so it must run before getView
		// calls displayImage.
		ImageLoader.getInstance().init(config);
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		return feedposts.size();
	}

	@Override
	public FeedPost getItem(int position) {
		return feedposts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are row positions, not post ids, so an item's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		FeedPost thisfeedpost = feedposts.get(position);
		ViewHolder viewHolder;

		// A null convertView means there is no row to recycle, so a new one is inflated and its
		// child views are cached in a ViewHolder kept as the tag. Recycled rows reuse that holder
		// and skip findViewById.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Get convertView from inflater
			convertView = inflater.inflate(R.layout.social_feed_row, parent, false);

			// Get the child views from convertView
			viewHolder = new ViewHolder();
			viewHolder.title_tv = (TextView) convertView.findViewById(R.id.titlefeed_tv);
			viewHolder.descriptionfeed_tv = (TextView) convertView.findViewById(R.id.descriptionfeed_tv);
			viewHolder.videothumb_iv = (RoundedImageView) convertView.findViewById(R.id.videothumb_iv);
			viewHolder.profilepic_iv = (CircleImageView) convertView.findViewById(R.id.profilepic_iv);
			viewHolder.likebtn_iv = (ImageView) convertView.findViewById(R.id.likebtn_iv);
			viewHolder.numberoflikes_tv = (TextView) convertView.findViewById(R.id.numberoflikes_tv);

			viewHolder.dislikebtn_iv = (ImageView) convertView.findViewById(R.id.dislikebtn_iv);
			viewHolder.numberofunlikes_tv = (TextView) convertView.findViewById(R.id.numberofunlikes_tv);

			// Store holder pattern
			convertView.setTag(viewHolder);
		} else {
			// View was recycled! Re-use it...
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.title_tv.setText(thisfeedpost.title);
		viewHolder.descriptionfeed_tv.setText(thisfeedpost.description);
		// upvotes and downvotes must be non-null, because toString on a null Integer throws
		// NullPointerException.
		viewHolder.numberoflikes_tv.setText(thisfeedpost.upvotes.toString());
		viewHolder.numberofunlikes_tv.setText(thisfeedpost.downvotes.toString());

		// Following section is for displaying profilepic and videothumb with
		// Universal Image Loader
		imageLoader.displayImage(thisfeedpost.authorthumbnailurl, viewHolder.profilepic_iv, options);
		imageLoader.displayImage(thisfeedpost.contentimageurl, viewHolder.videothumb_iv, options);

		// show the like/dislike icons according to the current vote
		if (1 == thisfeedpost.yourvote) {
			viewHolder.likebtn_iv.setImageResource(R.drawable.likebtn);
			viewHolder.dislikebtn_iv.setImageResource(R.drawable.dislikeicon);
		} else if (-1 == thisfeedpost.yourvote) {
			viewHolder.likebtn_iv.setImageResource(R.drawable.likeicon);
			viewHolder.dislikebtn_iv.setImageResource(R.drawable.unlikebtn);
		} else {
			// in case it is zero.
			viewHolder.likebtn_iv.setImageResource(R.drawable.likeicon);
			viewHolder.dislikebtn_iv.setImageResource(R.drawable.dislikeicon);
		}

		// set the position of this row in the tags of each button and
		// retrieve it during button click.
		viewHolder.likebtn_iv.setTag(position);
		// The listeners are replaced on every bind, so a recycled row's buttons act on the post
		// that row now shows.
		viewHolder.likebtn_iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				System.out.println("The button position clicked was " + v.getTag());
				// The position is read back from the tag and used as an index into the current
				// list, so it resolves to the post now at that index.
				FeedPost clickedfeedpost = feedposts.get((Integer) v.getTag());

				// Like always sends 1 and dislike always sends -1; these buttons never send 0.
				voteOnFeedPost(clickedfeedpost.postid, 1);
			}
		});
		viewHolder.dislikebtn_iv.setTag(position);
		viewHolder.dislikebtn_iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				System.out.println("The button position clicked was " + v.getTag());
				FeedPost clickedfeedpost = feedposts.get((Integer) v.getTag());

				voteOnFeedPost(clickedfeedpost.postid, -1);
			}
		});
		return convertView;
	}

	/**
	 * Sends the session id, post id and vote as one JSON string in the form field "details" to the
	 * voteOnFeedPost endpoint. Ion sends it asynchronously, so the method returns before the reply
	 * arrives.
	 */
	public void voteOnFeedPost(final Integer feedpostid, final int vote) {
		JSONObject paramJSON = new JSONObject();
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

		try {
			// If no session id is stored, the fallback placeholder string is sent in its place.
			paramJSON.put("sessionid", settings.getString("sessionid", "BLANK_SHARED_PREFERENCES"));
			paramJSON.put("postid", feedpostid);
			paramJSON.put("yourvote", vote);

		} catch (JSONException e) {
			// On a JSONException the stack trace is printed and the request still goes out with
			// whatever fields were already added.
			e.printStackTrace();
		}

		String url = BASE_URL + "voteOnFeedPost";
		Builders.Any.B request = Ion.with(context).load(url);
		request.setBodyParameter("details", paramJSON.toString());
		// Ion gives up after 10000 ms, and the reply is parsed as a Gson JsonObject for the
		// callback.
		request.setTimeout(10000).asJsonObject().setCallback(

		new FutureCallback<JsonObject>() {
			@Override
			public void onCompleted(Exception e, JsonObject result) {
				// A failed, timed-out or unparsable request leaves result null, and a reply with
				// no "success" key is also dropped, so neither reaches the user.
				if (null == result)
					return;
				if (!result.has("success"))
					return;
				// Only a true success triggers a refresh, which reloads the vote counts and
				// yourvote from the server instead of changing them locally. The cast requires the
				// adapter's activity to be a SocialFeed, or it throws ClassCastException.
				if (result.get("success").getAsBoolean()) {
					System.out.println("Vote successfully cast");
					((SocialFeed) context).fetchFeedPosts();
				}
			}
		});
	}

	/**
	 * Holds the child views of one inflated row, so rebinding a recycled row needs no view
	 * lookups.
	 */
	public static class ViewHolder {
		public TextView title_tv;
		public TextView descriptionfeed_tv;
		public RoundedImageView videothumb_iv;
		public CircleImageView profilepic_iv;
		public ImageView likebtn_iv;
		public TextView numberoflikes_tv;
		public ImageView dislikebtn_iv;
		public TextView numberofunlikes_tv;
	}

}
