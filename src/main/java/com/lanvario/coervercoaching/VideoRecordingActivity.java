/*
 * Records one video from the device camera into a file in the app's private storage, then hands
 * that file to the playback screen. The camera is opened in onResume and previewed on the surface
 * once it is created. record toggles between startRecording and stopRecording according to whether
 * a MediaRecorder exists. onPause releases the recorder and the camera, and stopping a recording
 * finishes this screen.
 */
package com.lanvario.coervercoaching;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import com.skd.androidrecording.video.AdaptiveSurfaceView;

import java.io.File;

public class VideoRecordingActivity extends Activity implements SurfaceHolder.Callback {

    private AdaptiveSurfaceView videoView;
    private TextView record_text;
    private Camera camera;
    private MediaRecorder recorder;
    /**
     * The same path each time, so a new recording replaces the last one.
     */
    String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_recording);

        videoView = (AdaptiveSurfaceView) findViewById(R.id.videoView);
        videoView.getHolder().addCallback(this);
        record_text = (TextView) findViewById(R.id.record_text);
        fileName = new File(getFilesDir(), "recording.mp4").getPath(); //the app's own file
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopened on every resume because onPause releases it; Camera.open() gives the first
        // back-facing camera.
        camera = Camera.open();
    }

    @Override
    protected void onPause() {
        // The recorder goes before the camera, because the recorder is using the unlocked camera
        // and must let go first.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    public void record(View v) {
        if (recorder == null) {
            startRecording();
        } else {
            stopRecording();
        }
    }

    private void startRecording() {
        try {
            // The camera must be unlocked so MediaRecorder can take it over. The setters then
            // follow the order MediaRecorder requires: sources, output format, encoders, file,
            // preview, prepare, start.
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(fileName);
            recorder.setPreviewDisplay(videoView.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
            record_text.setText("Stop");
        } catch (Exception e) {
            // Dropping the recorder sends the next record() tap back to startRecording, and lock()
            // returns the camera to this process.
            e.printStackTrace();
            recorder.release();
            recorder = null;
            camera.lock();
        }
    }

    private void stopRecording() {
        recorder.stop();
        recorder.release();
        recorder = null;
        camera.lock();
        record_text.setText("Record");

        Intent intent = new Intent(this, VideoPlaybackActivity.class);
        intent.putExtra(VideoPlaybackActivity.FileNameArg, fileName);
        startActivity(intent);
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Relies on onResume having opened the camera; failures here are only logged and leave
            // no preview.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
