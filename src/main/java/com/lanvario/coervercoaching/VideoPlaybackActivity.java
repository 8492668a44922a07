/*
 * Plays back a video file named in the launching intent and uploads it to the server as a
 * multipart request, together with a typed title and description. The upload future lives in a
 * field shared by save, the progress dialog's cancel listener and onPause, so cancelling the
 * dialog or leaving the screen stops the transfer. The server reply picks an error dialog that
 * keeps the user here or a success dialog that moves on to the social feed.
 */
package com.lanvario.coervercoaching;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.JsonObject;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.ProgressCallback;
import com.skd.androidrecording.video.AdaptiveSurfaceView;
import com.skd.androidrecording.video.PlaybackHandler;
import com.skd.androidrecording.video.VideoPlaybackManager;

import java.io.File;

public class VideoPlaybackActivity extends Activity {
    private static final String BASE_URL = "https://media-upload.example:8080/AppServer/";
    /**
     * Intent extra key under which the caller passes the video's file path.
     */
    public static String FileNameArg = "arg_filename";
    /**
     * Static, so the path outlives the instance; when an intent carries no extras, the value from
     * an earlier launch, or null, is kept.
     */
    private static String fileName = null;
    private VideoPlaybackManager playbackManager;
    Context context;
    private AdaptiveSurfaceView videoView;
    /**
     * Its only callback runs when playback is prepared and posts a log line to the UI thread.
     */
    private PlaybackHandler playbackHandler = new PlaybackHandler() {
        @Override
        public void onPreparePlayback() {
            runOnUiThread(new Runnable() {
                public void run() {
                    System.out.println("SHowing media controller");
                }
            });
        }
    };
    EditText title;
    EditText desc;
    SharedPreferences prefs;
    /**
     * Set by save and cancelled by onPause and by the progress dialog; null until the first
     * upload.
     */
    Future<JsonObject> uploadrequest;
    DialogInterface.OnCancelListener thecancellistener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_play);

        title = (EditText)findViewById(R.id.title);
        desc = (EditText)findViewById(R.id.desc);

        Intent intent = getIntent();
        if(intent != null && intent.getExtras() != null){
            fileName = intent.getExtras().getString(FileNameArg);
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplication());
        context = this;

        videoView = (AdaptiveSurfaceView)findViewById(R.id.videoView);
        // Setup needs the surface view and the handler, and fileName must already have been read
        // from the intent.
        playbackManager = new VideoPlaybackManager(this, videoView, playbackHandler);
        playbackManager.setupPlayback(fileName);

        thecancellistener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                System.out.println("Cancell Listener called.");
                finish();
            }
        };
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        playbackManager.showMediaController();
        // Returning false leaves the event unconsumed; every touch reopens the media controller.
        return false;
    }

    @Override
    protected void onPause(){
        // Cancelled before the superclass call so that a pending upload does not continue while
        // the screen is paused.
        if(uploadrequest != null) {uploadrequest.cancel();}
        super.onPause();
        // Pauses only a video that is playing, so an idle player is left alone.
        if(playbackManager.isPlaying()){
            playbackManager.pause();
        }
    }


    public void save(View v){

        final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Uploading");
        // Cancelling the dialog, for example with the back key, aborts the request through the
        // shared future.
        pDialog.setCancelable(true);
        pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                System.out.println("Yeah was cancelled.");
                if(uploadrequest != null){
                    uploadrequest.cancel();
                }
            }
        });
        pDialog.show();

        // The returned future is stored so that onPause and the dialog listener can cancel it.
        uploadrequest = Ion.with(context).load(BASE_URL + "uploadPostToFeed")
                .uploadProgressHandler(new ProgressCallback() {
                    @Override
                    public void onProgress(long downloaded, long total) {
                        // Fraction of bytes sent: 512 of 2048 gives 0.25, which goes straight to
                        // the progress bar.
                        float nowprogress = (float)downloaded/(float)total;
                        System.out.println("################### Currently at: (" + downloaded + "/" + total + ") "+nowprogress);
                        pDialog.getProgressHelper().setProgress(nowprogress);
                    }
                })
                .setMultipartParameter("title",title.getText().toString())
                .setMultipartParameter("description", desc.getText().toString())
                .setMultipartParameter("sessionid", prefs.getString("sessionid", "BLANK_SHARED_PREFERENCES"))
                .setMultipartFile("videofile", new File(fileName))
                .asJsonObject()
                .setCallback(new FutureCallback<JsonObject>() {
                    @Override
                    public void onCompleted(Exception e, JsonObject result) {
                        System.out.println("Response: " + result);

                        pDialog.dismiss();


                        // The upload fails unless the reply exists, has a success member and that
                        // member is true; {"success":false}, {} and a null result all fail, and
                        // the exception argument is not consulted.
                        boolean fail = false;
                        if(result==null || !result.has("success")){
                            fail = true;
                        }else{
                            if(result.get("success").getAsBoolean()){
                                fail = false;
                            }else{
                                fail = true;
                            }
                        }
                        if(fail){
                            SweetAlertDialog dialog = new SweetAlertDialog(VideoPlaybackActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("Upload Failed")
                                    .setContentText("Please try again")
                                    .showCancelButton(true)
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            // Cancelling only closes the dialog and leaves the
                                            // user here to try again.
                                            sDialog.cancel();
                                        }
                                    });
                            dialog.show();

                        }else{

                            SweetAlertDialog winDialog = new SweetAlertDialog(VideoPlaybackActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText("Success!")
                                    .setContentText("Your video is being reviewed")
                                    .setConfirmText("Done")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismissWithAnimation();
                                            startActivity(new Intent(VideoPlaybackActivity.this, SocialFeed.class));
                                            overridePendingTransition(0, 0);
                                            // Finishing removes this screen from the back stack,
                                            // so pressing back in the feed does not return here.
                                            finish();
                                        }
                                    });
                            winDialog.show();

                        }

                    }
                });

    }

    /**
     * Reopens the recording screen and finishes this one without uploading.
     */
    public void cancel(View v){
        startActivity(new Intent(this, VideoRecordingActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the superclass teardown, and the handler reference is dropped
        // after it.
        playbackManager.dispose();
        playbackHandler = null;
        super.onDestroy();
    }

}
