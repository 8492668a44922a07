package com.stickmanventures.android.example.immersive_videoplayer.ui.activities;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.stickmanventures.android.example.immersive_videoplayer.entities.Video;

/**
 * Stand-in for the immersive video player's full-screen activity (not served by any registry):
 * plays the Video extra's url full screen, from the "videoPosition" extra.
 */
public class VideoPlayerActivity extends Activity {
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);
        Video video = getIntent().getParcelableExtra(Video.class.getName());
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(video.getUrl()));
        videoView.seekTo(getIntent().getIntExtra("videoPosition", 0));
        videoView.start();
    }
}
