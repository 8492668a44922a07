package com.skd.androidrecording.video;

/**
 * Stand-in for the recording library's PlaybackHandler (not served by any registry):
 * told when VideoPlaybackManager has prepared the video.
 */
public interface PlaybackHandler {
    void onPreparePlayback();
}
