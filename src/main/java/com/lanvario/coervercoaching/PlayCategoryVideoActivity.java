/*
 * Plays one video passed in through intent extras (title, description, URL, id) in a VideoView
 * with a MediaController, and offers like-voting plus navigation to other screens. On creation it
 * either plays a cached copy from the cache directory or streams the URL while DownloadVideoTask
 * saves a copy under the same URL-derived file name for the next visit. An orientation listener
 * hands the current position to a separate full-screen player activity when the device is turned
 * sideways, gated by shouldStart, which becomes true only once the video is prepared or found
 * cached. A worker thread posts a UI check every 100 ms that re-shows the controller and toggles
 * full-screen flags in landscape. The pause, resume and finish paths interrupt and restart that
 * thread.
 */
package com.lanvario.coervercoaching;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.util.AtomicFile;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.BadTokenException;
import android.view.WindowManager.LayoutParams;
import android.webkit.URLUtil;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.stickmanventures.android.example.immersive_videoplayer.entities.Video;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayCategoryVideoActivity extends Activity {

	/**
	 * Values for the layout field: simple means always full screen, detailed switches between full
	 * screen and normal by orientation.
	 */
	private static final int LAYOUT_SIMPLE = 0;
	private static final int LAYOUT_DETAILED = 1;
	/**
	 * Prefix for server endpoints; call_like appends "likeVideo".
	 */
	private static final String BASE_URL = "https://videoserver.example:8080/CoerverServerOne/";
	SharedPreferences prefs;
	private VideoView videoView;
	TextView specifictitle;
	TextView specificdesc;
	/**
	 * Stays -1 until onCreate sets LAYOUT_DETAILED; at -1 updateLayout matches no branch and does
	 * nothing.
	 */
	private int layout = -1;
	/**
	 * Captured once in onCreate and read by updateLayout and the update thread to decide between
	 * landscape and portrait handling.
	 */
	private Configuration configuration;
	private Activity activity = this;
	private Thread updateThread;
	private Video video;
	OrientationEventListener myOrientationEventListener;
	private MediaController controller;
	String title;
	String description;
	String videourl;
	Integer videoid;
	Context context;
	/**
	 * Gates the orientation hand-off so the full-screen player is not launched before this video
	 * is playable.
	 */
	Boolean shouldStart;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_playcategoryvideo);
		context = this;

		prefs = PreferenceManager.getDefaultSharedPreferences(getApplication());

		videoView = (VideoView) findViewById(R.id.fragmentvideoplayer_videoview);
		specifictitle = (TextView) findViewById(R.id.specifictitle);
		specificdesc = (TextView) findViewById(R.id.specificdesc);
		// The extras bundle must carry these keys; getInt yields 0 when "videoid" is absent.
		Bundle extras = getIntent().getExtras();
		title = extras.getString("title");
		description = extras.getString("description");
		videourl = extras.getString("videourl");
		videoid = extras.getInt("videoid");

		configuration = getResources().getConfiguration();

		myOrientationEventListener = new OrientationEventListener(
				PlayCategoryVideoActivity.this,
				SensorManager.SENSOR_DELAY_NORMAL) {

			@Override
			public void onOrientationChanged(int orientation) {
				if (shouldStart) {
					// Only exact sensor readings of 90 or 270 degrees trigger the hand-off, so a
					// reading of 89 or 271 does nothing and the check runs again on the next
					// sensor event.
					if (orientation == 90 || orientation == 270) {
						System.out.println("! Orientation changed.");
						Intent intent = null;
						try {
							intent = new Intent(
									PlayCategoryVideoActivity.this,
									Class.forName("com.stickmanventures.android.example.immersive_videoplayer.ui.activities.VideoPlayerActivity"));

						} catch (ClassNotFoundException e) {
							e.printStackTrace();
						} finally {
							Video  video = new Video(
									videourl);
							// Passes the current position in milliseconds so the other player can
							// resume where this one is.
							intent.putExtra("videoPosition",
									videoView.getCurrentPosition());
							intent.putExtra("layout", "0");
							intent.putExtra(Video.class.getName(), video);
							startActivity(intent);
						}

					}
				}

				System.out.println("Orientation: " + String.valueOf(orientation));

			}

		};

		// Safe to call repeatedly; startUpdateThread only creates a new thread when none is alive.
		startUpdateThread();
		if (myOrientationEventListener.canDetectOrientation() == true) {
			myOrientationEventListener.enable();
		} else {
			System.out.println("Orientation: failed");
		}

		// Starts in portrait-style mode with system bars visible and the full-screen flag cleared.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			View main_layout = findViewById(android.R.id.content).getRootView();
			main_layout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		}

		LayoutParams attrs = getWindow().getAttributes();
		attrs.flags &= ~LayoutParams.FLAG_FULLSCREEN;
		getWindow().setAttributes(attrs);

		specifictitle.setText(title);
		specificdesc.setText(description);

		layout = LAYOUT_DETAILED;
		video = new Video(videourl);

		// Back key is acted on only on release, so one press finishes this screen and opens the
		// category list once rather than on both down and up events.
		controller = new MediaController(this) {
			@Override
			public boolean dispatchKeyEvent(KeyEvent event) {
				if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
					activity.finish();
					startActivity(new Intent(PlayCategoryVideoActivity.this,
							CategoryListScreen.class));
					overridePendingTransition(0, 0);
				}
				return super.dispatchKeyEvent(event);
			}
		};
		// The cache name is guessed from the URL in the same way DownloadVideoTask names its
		// output, so a finished download is found here on the next launch.
		final File file = new File(getApplicationContext().getCacheDir(),
				URLUtil.guessFileName(video.getUrl(), null, null));
		// Not cached yet: stream from the URL, start the background copy, and show a progress
		// dialog until the player is prepared.
		if (!file.exists()) {
			videoView.setVideoURI(Uri.parse(video.getUrl()));
			playVideo();
			// Blocks the orientation hand-off until onPrepared below sets it to true.
			shouldStart = false;
			new DownloadVideoTask().execute();
			final SweetAlertDialog pDialog = new SweetAlertDialog(this,
					SweetAlertDialog.PROGRESS_TYPE);
			pDialog.getProgressHelper().setBarColor(
					Color.parseColor("#A5DC86"));
			pDialog.setTitleText("Loading");
			pDialog.setCancelable(true);
			pDialog.show();

			videoView.setOnPreparedListener(new OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {
					pDialog.dismiss();
					shouldStart = true;

				}

			});

		} else {
			System.out.println("Video exists at "
					+ getApplicationContext().getCacheDir() + "/"
					+ URLUtil.guessFileName(video.getUrl(), null, null));
			// The path is built by string concatenation with "/", giving the same location as the
			// File built above.
			videoView.setVideoPath(getApplicationContext().getCacheDir() + "/"
					+ URLUtil.guessFileName(video.getUrl(), null, null));
			shouldStart = true;
			playVideo();
		}
	}

	/**
	 * Attaches the shared controller, starts from the beginning, clears the background
	 * (goBackToList paints it black), then applies the layout rules and makes sure the update
	 * thread is running.
	 */
	public void playVideo() {
		videoView.setMediaController(controller);
		int videoPosition = 0;
		if (videoPosition > 0) {
			videoView.seekTo(videoPosition);
		} else {
			videoView.seekTo(0);
		}
		videoView.start();
		videoView.setBackgroundColor(Color.TRANSPARENT);
		updateLayout();
		startUpdateThread();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// onPause interrupted the thread and disabled the listener, so both are brought back here.
		startUpdateThread();
		if (myOrientationEventListener.canDetectOrientation()) {
			myOrientationEventListener.enable();
		}

	}

	public void toVideo(View v) {
		startActivity(new Intent(this, CategoryListScreen.class));
		overridePendingTransition(0, 0);
	}

	public void toSocial(View v) {
		startActivity(new Intent(this, SocialFeed.class));
		overridePendingTransition(0, 0);
	}

	public void toOther(View v) {
		startActivity(new Intent(this, OtherActivity.class));
		overridePendingTransition(0, 0);
	}
	public void toPurchase(View v) {
		startActivity(new Intent(this, PointsActivity.class));
		overridePendingTransition(0, 0);
	}

	@Override
	protected void onPause() {
		// Stops the UI polling and the orientation hand-off while the screen is not in front.
		if (updateThread != null) {
			updateThread.interrupt();
		}
		super.onPause();
		myOrientationEventListener.disable();
	}

	@Override
	public void finish() {
		// Covers finishes that do not go through onPause first, such as the controller's back-key
		// handling.
		if (updateThread != null) {
			updateThread.interrupt();
		}
		super.finish();
	}

	/**
	 * Stops polling and sensor callbacks before stopping playback, so no hand-off can start a
	 * player for a video that is being torn down.
	 */
	public void goBackToList(View v) {
		if (updateThread != null) {
			updateThread.interrupt();
		}
		myOrientationEventListener.disable();
		videoView.setBackgroundColor(getResources().getColor(R.color.black));
		videoView.stopPlayback();
		((ViewGroup) findViewById(R.id.specific_holder))
				.setVisibility(ViewGroup.GONE);
		startActivity(new Intent(this, CategoryListScreen.class));
		overridePendingTransition(0, 0);
		finish();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// save the current position
		if (videoView.isPlaying()) {
			outState.putInt("videoPosition", videoView.getCurrentPosition());
		}

	}

	public void addNewVideo(View v) {
		// A missing "guest" preference counts as guest, so only users explicitly marked as
		// non-guests may record.
		if (!prefs.getBoolean("guest", true)) {
			startActivity(new Intent(this, VideoRecordingActivity.class));
		} else {
			new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
					.setTitleText("Log in to post a video")
					.setContentText(
							"Would you like to log in with Facebook now?")
					.setConfirmText("Yes!")
					.setConfirmClickListener(
							new SweetAlertDialog.OnSweetClickListener() {
								@Override
								public void onClick(
										SweetAlertDialog sDialog) {
									sDialog.dismissWithAnimation();
									// This screen is finished before the welcome screen is opened,
									// so Back from there does not return here.
									finish();
									startActivity(new Intent(
											PlayCategoryVideoActivity.this,
											WelcomeScreenActivity.class));

								}
							})
					.showCancelButton(true).setCancelText("No").show();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		updateLayout();
	}

	@SuppressLint("InlinedApi")
	private void updateLayout() {
		if (layout == LAYOUT_DETAILED
				&& configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			{
				LayoutParams attrs = getWindow().getAttributes();
				attrs.flags |= LayoutParams.FLAG_FULLSCREEN;
				getWindow().setAttributes(attrs);
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					View main_layout = findViewById(android.R.id.content)
							.getRootView();
					main_layout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
				}
				controller.hide();
			}

		} else if (layout == LAYOUT_DETAILED
				&& configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				View main_layout = findViewById(android.R.id.content)
						.getRootView();
				main_layout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			}
			LayoutParams attrs = getWindow().getAttributes();
			attrs.flags &= ~LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(attrs);

		} else if (layout == LAYOUT_SIMPLE) {
			LayoutParams attrs = getWindow().getAttributes();
			attrs.flags |= LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(attrs);
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				View main_layout = findViewById(android.R.id.content)
						.getRootView();
				main_layout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
			}
			controller.hide();
		}
	}

	@SuppressLint("InlinedApi")
	private void startUpdateThread() {
		// A new thread is created only if there is none, or the old one was interrupted or has
		// ended; otherwise the running one is kept.
		if (updateThread == null || updateThread.isInterrupted() || !updateThread.isAlive()) {
			// The same Runnable plays two roles: on the worker thread it loops posting itself, and
			// when posted it runs on the UI thread to adjust the controller and window flags.
			updateThread = new Thread(new Runnable() {
				private View main_layout = findViewById(android.R.id.content)
						.getRootView();
				// Created while startUpdateThread runs on the UI thread, so its looper is the main
				// looper, which is how run tells the two roles apart.
				private Handler mHandler = new Handler();
				// Prevents calling show on every 100 ms tick: cleared after showing, set again
				// only once the controller has hidden.
				private boolean canShow = true;

				@Override
				public void run() {
					if (Looper.myLooper() != mHandler.getLooper()) {
						// on updateThread: check on the UI thread every 100 ms until updateThread is interrupted
						try {
							while (!Thread.currentThread().isInterrupted()) {
								mHandler.post(this);
								Thread.sleep(100);
							}
						} catch (InterruptedException e) {
							// Sleep clears the interrupt flag when it throws, so it is restored
							// before the loop thread returns.
							Thread.currentThread().interrupt();
						}
						return;
					}

					if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						// Compared with SYSTEM_UI_FLAG_VISIBLE exactly, so the branch runs only
						// when no system UI flags are set, as when the hidden navigation bar has
						// been brought back.
						int currentUi = main_layout.getSystemUiVisibility();

						if (currentUi == View.SYSTEM_UI_FLAG_VISIBLE
								&& controller != null
								&& configuration != null
								&& configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
							try {

								if (!controller.isShowing() && canShow) {
									LayoutParams attrs = getWindow()
											.getAttributes();
									attrs.flags &= ~LayoutParams.FLAG_FULLSCREEN;
									getWindow().setAttributes(attrs);
									controller.show();
									canShow = false;
								}
							} catch (BadTokenException e) {
								// Returning here still runs the finally block, which re-applies
								// full screen if the controller is not showing.
								return;
							} finally {
								// Also runs right after a successful show, where isShowing is true
								// and nothing changes; it re-hides the bars only after the
								// controller has gone.
								if (!controller.isShowing()) {
									LayoutParams attrs = getWindow()
											.getAttributes();
									attrs.flags |= LayoutParams.FLAG_FULLSCREEN;
									getWindow().setAttributes(attrs);
									main_layout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
									canShow = true;
								}
							}

						} else if (layout == LAYOUT_DETAILED
								&& configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
							// In detailed portrait the controller is left alone; resetting canShow
							// lets the next landscape tick show it again.
							canShow = true;
						} else if (layout == LAYOUT_SIMPLE && currentUi == View.SYSTEM_UI_FLAG_VISIBLE
								&& controller != null && configuration != null
								&& configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
							try {

								if (!controller.isShowing() && canShow) {
									LayoutParams attrs = getWindow()
											.getAttributes();
									attrs.flags &= ~LayoutParams.FLAG_FULLSCREEN;
									getWindow().setAttributes(attrs);
									controller.show();
									canShow = false;
								}
							} catch (BadTokenException e) {
								return;
							} finally {
								if (!controller.isShowing()) {
									LayoutParams attrs = getWindow()
											.getAttributes();
									attrs.flags |= LayoutParams.FLAG_FULLSCREEN;
									getWindow().setAttributes(attrs);
									main_layout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
									canShow = true;
								}
							}

						}
					}
				}
			});
			updateThread.start();
		}
	}

	/**
	 * Formats milliseconds as mm:ss, or hh:mm:ss when there is at least one hour, each part
	 * zero-padded to two digits. Example: 3725000 gives 5 seconds, 62 % 60 = 2 minutes, 1 hour, so
	 * "01:02:05"; 125000 gives "02:05". Hours wrap at 24.
	 */
	private String getTime(int mSec) {

		int seconds = mSec / 1000 % 60;
		int minutes = mSec / (60 * 1000) % 60;
		int hours = mSec / (60 * 60 * 1000) % 24;

		StringBuilder fMinutes = new StringBuilder(String.valueOf(minutes));
		StringBuilder fSeconds = new StringBuilder(String.valueOf(seconds));
		StringBuilder fHours = new StringBuilder(String.valueOf(hours));

		if (fSeconds.length() == 1) {
			fSeconds.insert(0, "0");
		}
		if (fMinutes.length() == 1) {
			fMinutes.insert(0, "0");
		}
		if (fHours.length() == 1) {
			fHours.insert(0, "0");
		}

		if (hours > 0) {
			return fHours + ":" + fMinutes + ":" + fSeconds;

		} else {
			return fMinutes + ":" + fSeconds;

		}

	}

	public void onClickLike(View v) {
		// A like is sent as vote value 1.
		call_like(1);
	}

	/**
	 * Sends one vote for this video and reports the outcome in a dialog. The progress dialog is
	 * dismissed when the callback runs, whatever the result.
	 */
	public void call_like(int vote) {
		final SweetAlertDialog pDialog = new SweetAlertDialog(this,
				SweetAlertDialog.PROGRESS_TYPE);
		pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
		pDialog.setTitleText("Voting");
		pDialog.setCancelable(true);
		pDialog.show();
		// do your HTTP call to server
		JSONObject paramJSON = new JSONObject();
		try {
			// A missing session id is sent as a fixed placeholder string instead of being omitted.
			paramJSON.put("sessionid", prefs.getString("sessionid",
					"BLANK_SHARED_PREFERENCES"));
			paramJSON.put("videoid", videoid);
			paramJSON.put("like", vote);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Use Ion to load the json through jsonobject

		String url = BASE_URL + "likeVideo";
		Builders.Any.B connection = Ion.with(this).load(url);
		// The server receives the whole JSON object as a single form field named "details".
		connection.setBodyParameter("details", paramJSON.toString());
		connection.setTimeout(10000); // 10s tops

		connection.asJsonObject().setCallback(
				new FutureCallback<JsonObject>() {

					@Override
					public void onCompleted(Exception e, JsonObject result) {
						pDialog.dismiss();
						// A null result covers both network failure and a response Ion could not
						// parse as JSON.
						if (result == null) {
							new SweetAlertDialog(PlayCategoryVideoActivity.this,
									SweetAlertDialog.ERROR_TYPE)
									.setTitleText("Error")
									.setContentText(
											"Sorry, something went wrong. Please try again later")
									.showCancelButton(true)
									.setCancelClickListener(
											new SweetAlertDialog.OnSweetClickListener() {
												@Override
												public void onClick(
														SweetAlertDialog sDialog) {
													sDialog.cancel();
												}
											}).show();
							return;
						} else if (result.has("success")) {

							// Only a "success" field that reads as true shows the success dialog;
							// false or a missing field both show the same generic error.
							if (result.get("success").getAsBoolean()) {

								SweetAlertDialog winDialog = new SweetAlertDialog(
										PlayCategoryVideoActivity.this,
										SweetAlertDialog.SUCCESS_TYPE)
										.setTitleText("Success!")
										.setConfirmText("Done")
										.setConfirmClickListener(
												new SweetAlertDialog.OnSweetClickListener() {
													@Override
													public void onClick(
															SweetAlertDialog sDialog) {
														sDialog.dismissWithAnimation();
													}
												});
								winDialog.show();
								return;
							} else {

								new SweetAlertDialog(PlayCategoryVideoActivity.this,
										SweetAlertDialog.ERROR_TYPE)
										.setTitleText("Error")
										.setContentText(
												"Sorry, something went wrong. Please try again later")
										.showCancelButton(true)
										.setCancelClickListener(
												new SweetAlertDialog.OnSweetClickListener() {
													@Override
													public void onClick(
															SweetAlertDialog sDialog) {
														sDialog.cancel();
													}
												}).show();
								return;
							}

						} else {

							new SweetAlertDialog(PlayCategoryVideoActivity.this,
									SweetAlertDialog.ERROR_TYPE)
									.setTitleText("Error")
									.setContentText(
											"Sorry, something went wrong. Please try again later")
									.showCancelButton(true)
									.setCancelClickListener(
											new SweetAlertDialog.OnSweetClickListener() {
												@Override
												public void onClick(
														SweetAlertDialog sDialog) {
													sDialog.cancel();
												}
											}).show();
							return;
						}
					}

				});

	}
	/**
	 * Copies the video at video's URL into the cache directory on a background thread. The full
	 * name appears only after the copy loop finishes and the rename runs, so onCreate's exists
	 * check does not pick up a half-written file.
	 */
	class DownloadVideoTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			File file = new File(getApplicationContext().getCacheDir(),
					URLUtil.guessFileName(video.getUrl(), null, null));
			// Data goes to a ".part" sibling first and is renamed to the final name only after the
			// whole stream has been written.
			File partial = new File(file.getPath() + ".part"); // takes the video's name once it is whole

			try {
				System.out.println("Saving video "
						+ getApplicationContext().getCacheDir() + "/"
						+ URLUtil.guessFileName(video.getUrl(), null, null));
				URL url = new URL(video.getUrl());
				URLConnection connection = url.openConnection();
				InputStream iStream = connection.getInputStream();
				FileOutputStream fos = null;

				partial.setReadable(true);
				partial.createNewFile();

				if (partial.canWrite()) {
					AtomicFile af = new AtomicFile(partial);
					// AtomicFile's finishWrite syncs the stream before closing it, so the data is
					// flushed to storage before the rename below.
					fos = af.startWrite();

					int read = -1;
					byte[] buff = new byte[1024];

					// Reads in 1 KB chunks until read returns -1 at end of stream.
					while ((read = iStream.read(buff)) > 0) {
						fos.write(buff, 0, read);
					}

					af.finishWrite(fos);
					partial.renameTo(file);
				}

				iStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			File file = new File(getApplicationContext().getCacheDir(),
					URLUtil.guessFileName(video.getUrl(), null, null));
			if (!file.exists()) {
				System.out.println("Playing from url");
			} else {
				System.out.println("Video exists at "
						+ getApplicationContext().getCacheDir() + "/"
						+ URLUtil.guessFileName(video.getUrl(), null, null));
			}
		}
	}

}
