/*
 * Plays a file through a MediaPlayer that VideoPlaybackManager owns and hands its controls to a
 * MediaController. setupPlayback only starts an asynchronous prepare, and the handler hears of it
 * in onPrepared. The player shows on the surface only while that surface exists. dispose releases
 * the player, so the object can't be used after it.
 */
package com.skd.androidrecording.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.widget.MediaController;

/**
 * Stand-in for the recording library's VideoPlaybackManager (not served by any registry):
 * plays a file with a MediaPlayer on an AdaptiveSurfaceView, with a MediaController.
 */
public class VideoPlaybackManager implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
        MediaController.MediaPlayerControl {
    private final MediaPlayer player = new MediaPlayer();
    private final MediaController controller;
    private final PlaybackHandler handler;

    public VideoPlaybackManager(Context context, AdaptiveSurfaceView surfaceView, PlaybackHandler handler) {
        this.handler = handler;
        controller = new MediaController(context);
        controller.setMediaPlayer(this);
        controller.setAnchorView(surfaceView);
        surfaceView.getHolder().addCallback(this);
        player.setOnPreparedListener(this);
    }

    public void setupPlayback(String fileName) {
        try {
            player.setDataSource(fileName);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showMediaController() {
        if (!controller.isShowing()) controller.show();
    }

    public void dispose() {
        controller.hide();
        player.release();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (handler != null) handler.onPreparePlayback();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        player.setDisplay(null);
    }

    @Override public void start() { player.start(); }
    @Override public void pause() { player.pause(); }
    @Override public int getDuration() { return player.getDuration(); }
    @Override public int getCurrentPosition() { return player.getCurrentPosition(); }
    @Override public void seekTo(int pos) { player.seekTo(pos); }
    @Override public boolean isPlaying() { return player.isPlaying(); }
    @Override public int getBufferPercentage() { return 0; }
    @Override public boolean canPause() { return true; }
    @Override public boolean canSeekBackward() { return true; }
    @Override public boolean canSeekForward() { return true; }
    @Override public int getAudioSessionId() { return player.getAudioSessionId(); }
}
