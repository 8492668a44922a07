/*
 * Feeds a ListView one row per Video, showing its title, its description and a thumbnail that Ion
 * loads from the video's image URL. Rows are recycled: getView inflates the row layout only when
 * the list passes no old view. It stores the looked-up child views in a ViewHolder set as the
 * row's tag, and reuses them on later binds.
 */
package com.lanvario.coervercoaching;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;

import java.util.ArrayList;

public class VideoListRowAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Holds the caller's list object itself, so the caller's later changes show once the adapter
	 * is notified of them.
	 */
	ArrayList<Video> videos;

	public static class ViewHolder {
		public TextView title_tv;
		public TextView description_tv;
		public ImageView thumbnail_iv;
	}

	public VideoListRowAdapter(Context context, ArrayList<Video> videos) {
		this.context = context;
		this.videos = videos;
	}

	@Override
	public int getCount() {
		return videos.size();
	}

	@Override
	public Video getItem(int position) {
		return videos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids don't stay with a video if the list changes
		// order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.video_row, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.title_tv = (TextView) convertView.findViewById(R.id.title_tv);
			viewHolder.description_tv = (TextView) convertView.findViewById(R.id.description_tv);
			viewHolder.thumbnail_iv = (ImageView) convertView.findViewById(R.id.thumbnail_iv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		Video thisvid = videos.get(position);
		viewHolder.title_tv.setText(thisvid.title);
		viewHolder.description_tv.setText(thisvid.description);
		Ion.with(viewHolder.thumbnail_iv).load(thisvid.thumbnailimageurl);
		return convertView;
	}
}
