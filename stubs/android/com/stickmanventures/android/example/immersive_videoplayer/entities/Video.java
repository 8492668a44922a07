package com.stickmanventures.android.example.immersive_videoplayer.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the immersive video player's Video entity (not served by any registry):
 * the url of a video, handed to VideoPlayerActivity in an Intent extra.
 */
public class Video implements Parcelable {
    private final String url;

    public Video(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
        public Video createFromParcel(Parcel in) {
            return new Video(in.readString());
        }

        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
