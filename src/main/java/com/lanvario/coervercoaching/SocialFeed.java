/*
 * Shows a list of social feed posts fetched from the feed server. Tapping a post swaps the list
 * for a detail pane that plays the post's video, either streamed from its URL while a background
 * task saves it to the cache directory, or played from a copy already cached there. A poller
 * thread made by startUpdateThread queues a check on the UI thread every 100 ms to show or hide
 * the media controller and toggle fullscreen; onPause, finish and goBackToList interrupt it. The
 * orientation listener hands the video and current position to a separate player activity once
 * playback may start and the device turns sideways. Like and unlike post a vote for the last
 * tapped post.
 */
package com.lanvario.coervercoaching;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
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
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.JsonArray;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialFeed extends Activity {

	/**
	 * Each server call appends an endpoint name to this prefix, such as "getFeedPosts" or
	 * "voteOnFeedPost".
	 */
	private static final String BASE_URL = "https://feed-server.example:8080/FeedServer/";

	/**
	 * Kept so the controller's anonymous subclass can call finish on this activity.
	 */
	private Activity activity = this;
	/**
	 * Recreated on each list tap; updateLayout and the poller call hide and show on it, so it must
	 * be set before playVideo runs updateLayout.
	 */
	private MediaController controller;

	/**
	 * Read once in onCreate; updateLayout and the poller test its orientation field.
	 */
	private Configuration configuration;

	ListView videolist_lv;

	TextView specifictitle;
	TextView specificdesc;

	TextView tab1_tv;
	TextView tab2_tv;
	TextView tab3_tv;
	TextView tab4_tv;

	/**
	 * Starts at -1, which matches neither layout constant, so updateLayout changes nothing until a
	 * list tap sets LAYOUT_DETAILED.
	 */
	private int layout = -1;

	private Video video;

	private VideoView videoView;

	OrientationEventListener myOrientationEventListener;

	private Thread updateThread;

	/**
	 * Set when the streamed video is prepared, or at once for a cached file, and cleared by
	 * goBackToList; the orientation listener opens the player activity only while it is true.
	 */
	boolean shouldStart = false;

	Context context;

	private static final int LAYOUT_SIMPLE = 0;
	private static final int LAYOUT_DETAILED = 1;

	SharedPreferences prefs;

	/**
	 * Replaced by fetchFeedPosts only together with the list adapter, so a row position indexes
	 * the list that row was built from.
	 */
	ArrayList<FeedPost> feedposts;

	/**
	 * Set on each list tap; call_vote and the orientation listener read it, so both rely on a post
	 * having been tapped first.
	 */
	FeedPost clickedfeedpost;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_social_feed);

		tab1_tv = (TextView) findViewById(R.id.tab1_tv);
		tab1_tv.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/BebasNeue.ttf"));
		tab1_tv.setTextColor(Color.WHITE);

		tab2_tv = (TextView) findViewById(R.id.tab2_tv);
		tab2_tv.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/BebasNeue.ttf"));
		tab2_tv.setTextColor(Color.WHITE);

		tab3_tv = (TextView) findViewById(R.id.tab3_tv);
		tab3_tv.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/BebasNeue.ttf"));
		tab3_tv.setTextColor(Color.WHITE);

		tab4_tv = (TextView) findViewById(R.id.tab4_tv);
		tab4_tv.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/BebasNeue.ttf"));
		tab4_tv.setTextColor(Color.WHITE);

		prefs = PreferenceManager
				.getDefaultSharedPreferences(getApplication());
		context = this;

		prefs = PreferenceManager
				.getDefaultSharedPreferences(getApplication());

		// Empty until fetchFeedPosts installs a fetched list together with its adapter.
		feedposts = new ArrayList<FeedPost>();
		videolist_lv = (ListView) findViewById(R.id.videofeed_lv);

		// The list pane and the detail pane share the screen and only one is visible at a time;
		// onKeyDown and onResume test the detail pane's visibility to tell which mode is active.
		final ViewGroup list_holder = (ViewGroup) findViewById(R.id.list_holder);
		list_holder.setVisibility(View.VISIBLE);
		final ViewGroup videoplayer_holder = (ViewGroup) findViewById(R.id.specific_holder);
		videoplayer_holder.setVisibility(View.GONE);

		videoView = (VideoView) findViewById(R.id.fragmentvideoplayer_videoview);

		specifictitle = (TextView) findViewById(R.id.specifictitle);
		specificdesc = (TextView) findViewById(R.id.specificdesc);		
		videolist_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position maps straight into feedposts because the adapter was built from the
				// same sorted list.
				clickedfeedpost = feedposts.get(position);

				
				// Starts the poller and enables the orientation listener before the pane switch;
				// playVideo calls startUpdateThread again, which reuses a thread that is alive and
				// not interrupted.
				startUpdateThread();
				if (myOrientationEventListener.canDetectOrientation()) {
					myOrientationEventListener.enable();
				} else {
					System.out.println("Orientation: failed");
				}

				// Entering the detail pane shows the system bars and leaves fullscreen, undoing
				// what updateLayout or the poller may have set earlier.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					View main_layout = findViewById(
							android.R.id.content).getRootView();
					main_layout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
				}
				WindowManager.LayoutParams attrs = getWindow().getAttributes();
				attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
				getWindow().setAttributes(attrs);

				list_holder.setVisibility(View.GONE);
				videoplayer_holder.setVisibility(View.VISIBLE);

				
				specifictitle.setText(clickedfeedpost.title);
				specificdesc.setText(clickedfeedpost.description);
				
				// Must be set before playVideo, whose updateLayout call branches on it.
				layout = LAYOUT_DETAILED;
				video = new Video(clickedfeedpost.contenturl);

				// Releasing Back while the controller has key focus closes this activity and opens
				// the category list, rather than returning to the feed list as onKeyDown does.
				controller = new MediaController(SocialFeed.this) {
					public boolean dispatchKeyEvent(KeyEvent event) {
						if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
							activity.finish();
							startActivity(new Intent(SocialFeed.this,
									CategoryListScreen.class));
							overridePendingTransition(0, 0);
						}
						return super.dispatchKeyEvent(event);
					}
				};
				// The cache name is guessed from the video URL exactly as DownloadVideoTask names
				// its output, so a download finished on an earlier tap is found here.
				File file = new File(getApplicationContext().getCacheDir(), URLUtil.guessFileName(video.getUrl(), null, null));
				if (!file.exists()) {
					// Not cached: stream from the URL behind a cancelable loading dialog;
					// shouldStart stays false until the player reports it is prepared.
					videoView.setVideoURI(Uri.parse(video.getUrl()));
					
					playVideo();

					shouldStart = false;

					final SweetAlertDialog pDialog = new SweetAlertDialog(SocialFeed.this, SweetAlertDialog.PROGRESS_TYPE);
					pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
					pDialog.setTitleText("Loading");
					pDialog.setCancelable(true);
					pDialog.show();

					videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						
						@Override
						public void onPrepared(MediaPlayer mp) {
							pDialog.dismiss();
							shouldStart = true;
						}
					});		

					// The download runs alongside streaming; the cached copy is only picked up on
					// a later tap of a post with the same URL.
					new DownloadVideoTask().execute();
				} else {
					System.out.println("Video exists at " + getApplicationContext().getCacheDir() + "/" + URLUtil.guessFileName(video.getUrl(), null, null));
					// Cached: play the local file and allow the landscape hand-off at once.
					videoView.setVideoPath(getApplicationContext().getCacheDir() + "/" + URLUtil.guessFileName(video.getUrl(), null, null));
					shouldStart = true;
					playVideo();
				}

			}
		});

		configuration = getResources().getConfiguration();
		// Orientation arrives in degrees from 0 to 359, and only exactly 90 or 270 triggers the
		// hand-off, so a reading of 89 or 91 does not.
		myOrientationEventListener = new OrientationEventListener(this,
				SensorManager.SENSOR_DELAY_NORMAL) {

			@Override
			public void onOrientationChanged(int orientation) {
				if (shouldStart
						&& (orientation == 90 || orientation == 270)) {
					System.out.println("! Orientation changed.");
					// Gets larger.
					Intent intent = null;
					try {
						// The player activity is loaded by name and receives the playback position
						// in milliseconds, the layout string "0", and a Video keyed by the Video
						// class name.
						intent = new Intent(
								SocialFeed.this,
								Class.forName("com.stickmanventures.android.example.immersive_videoplayer.ui.activities.VideoPlayerActivity"));
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					} finally {
						// Builds a fresh Video from the tapped post's content URL instead of
						// reusing the field.
						Video video = new Video(clickedfeedpost.contenturl);
						intent.putExtra(
								"videoPosition",
								videoView.getCurrentPosition());
						intent.putExtra("layout", "0");
						intent.putExtra(
								Video.class.getName(),
								video);
						startActivity(intent);
					}
				}
				System.out.println("Orientation: " + String.valueOf(orientation));

			}
		};

		// The first fetch fills the list; goBackToList fetches again each time the detail pane
		// closes.
		fetchFeedPosts();

	}

/**
 * Attaches the current controller, starts playback from position 0, clears the black background
 * that goBackToList sets, then applies the layout for the current mode and makes sure the poller
 * runs.
 */
public void playVideo(){
	
	videoView.setMediaController(controller);

	int videoPosition = 0;

	videoView.seekTo(videoPosition);
	videoView.start();

	videoView.setBackgroundColor(Color.TRANSPARENT);

		updateLayout();
		startUpdateThread();
	}
	@Override
	protected void onResume() {

		super.onResume();
		// Only in detail mode are the poller and orientation listener started again, matching what
		// onPause stopped.
		if (findViewById(R.id.specific_holder).getVisibility() == View.VISIBLE) {
			startUpdateThread();
			if (myOrientationEventListener.canDetectOrientation())
				myOrientationEventListener.enable();
		}
	}
	/**
	 * Tab click handlers open their screen with no transition animation; toSocial starts another
	 * instance of this same activity.
	 */
	public void toVideo(View v) {
    	startActivity(new Intent(this, CategoryListScreen.class));
    	overridePendingTransition (0, 0); 
    }
    public void toSocial(View v) { 
    	startActivity(new Intent(this, SocialFeed.class));
    	overridePendingTransition (0, 0); 
    }
    public void toOther(View v) { 
    	startActivity(new Intent(this, OtherActivity.class));
    	overridePendingTransition (0, 0); 

    }
    public void toPurchase(View v) { 
    	startActivity(new Intent(this, PointsActivity.class));
    	overridePendingTransition (0, 0); 
    }
	@Override
	protected void onPause() {
		// Interrupting breaks the poller's sleep loop; startUpdateThread builds a new thread later
		// because an interrupted or dead one is not reused.
		if (updateThread != null)
			updateThread.interrupt();
		super.onPause();
		myOrientationEventListener.disable();
	}
	
	@Override
	public void finish() {
		if (updateThread != null)
			updateThread.interrupt();
		super.finish();
	
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back in detail mode returns to the list and consumes the event; in list mode the default
		// handling applies.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ViewGroup specific_holder = (ViewGroup) findViewById(R.id.specific_holder);
			if (specific_holder.getVisibility() == View.VISIBLE) {
				System.out.println("killing specific");
				goBackToList(null);
				handled = true;
			}
		}
		if (!handled) {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	/**
	 * Stops the poller and orientation listener, clears shouldStart so a later rotation opens
	 * nothing, blanks and stops the video, swaps panes and fetches the feed again.
	 */
	public void goBackToList(View v) {
		if (updateThread != null)
			updateThread.interrupt();
		shouldStart = false;
		
		myOrientationEventListener.disable();

		videoView.setBackgroundColor(getResources().getColor(R.color.black));
		videoView.stopPlayback();
		final ViewGroup list_holder = (ViewGroup) findViewById(R.id.list_holder);
		final ViewGroup specific_holder = (ViewGroup) findViewById(R.id.specific_holder);
		list_holder.setVisibility(View.VISIBLE);
		specific_holder.setVisibility(View.GONE);
		
		fetchFeedPosts();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores a position in milliseconds only while a video is playing.
		if (videoView.isPlaying()) {
			outState.putInt("videoPosition", videoView.getCurrentPosition());
		}
	}
	
	/**
	 * The "guest" flag defaults to true, so with no stored value the user gets the log-in prompt
	 * instead of the recorder.
	 */
	public void addNewVideo(View v) {
		// Check to see if the user is guest
		if (!prefs.getBoolean("guest", true)) {
			startActivity(new Intent(SocialFeed.this, VideoRecordingActivity.class));
		} else {
			SweetAlertDialog loggedInDialog = new SweetAlertDialog(SocialFeed.this, SweetAlertDialog.NORMAL_TYPE)
			.setTitleText("Log in to post a video")
			.setContentText("Would you like to log in with Facebook now?")
			.setConfirmText("Yes!")
			.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
				@Override
				public void onClick(SweetAlertDialog sDialog) {
					// Confirming closes this screen and opens the welcome screen.
					sDialog.dismissWithAnimation();
					SocialFeed.this.finish();
					startActivity(new Intent(SocialFeed.this, WelcomeScreenActivity.class));
				}
			})
			.showCancelButton(true)
			.setCancelText("No");
			loggedInDialog.show();
		}
	}	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Reapplies fullscreen and bar state for the new orientation through the same layout
		// rules.
		updateLayout();
	}

	/**
	 * In LAYOUT_DETAILED, landscape goes fullscreen with navigation and controller hidden, and
	 * portrait shows the bars and leaves fullscreen; LAYOUT_SIMPLE goes fullscreen in any
	 * orientation. With layout still -1 no branch matches.
	 */
	@SuppressLint("InlinedApi")
	private void updateLayout() {

		if (layout == LAYOUT_DETAILED
				&& configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			WindowManager.LayoutParams attrs = getWindow().getAttributes();
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(attrs);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				View main_layout = findViewById(android.R.id.content)
						.getRootView();
				main_layout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
			}
			controller.hide();
		} else if (layout == LAYOUT_DETAILED
				&& configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				View main_layout = findViewById(android.R.id.content)
						.getRootView();
				main_layout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			}
			WindowManager.LayoutParams attrs = getWindow().getAttributes();
			attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(attrs);
		} else if (layout == LAYOUT_SIMPLE) {
			WindowManager.LayoutParams attrs = getWindow().getAttributes();
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(attrs);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				View main_layout = findViewById(android.R.id.content)
						.getRootView();
				main_layout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
			}
			controller.hide();
		}
	}

	/**
	 * A new poller is made only when none exists, the current one is interrupted, or it has ended,
	 * so calls from the click handler, playVideo and onResume reuse a running one.
	 */
	@SuppressLint("InlinedApi")
	private void startUpdateThread() {
		if (updateThread == null || updateThread.isInterrupted() || !updateThread.isAlive()) {
			updateThread = new Thread(new Runnable() {
				// The handler is built on the calling UI thread, so posting this runnable to it
				// runs the same run method on the UI thread.
				private View main_layout = findViewById(
						android.R.id.content).getRootView();
				private Handler mHandler = new Handler();
				// Lets the controller be shown once per cycle: cleared after showing, set again
				// once it is found hidden or the device is in portrait detail mode.
				private boolean canShow = true;

				@Override
				public void run() {
					// The same run method has two roles: on the worker thread it loops and posts
					// itself, on the handler's looper it makes one check.
					if (Looper.myLooper() != mHandler.getLooper()) {
						// on updateThread: check on the UI thread every 100 ms until updateThread is interrupted
						try {
							// Every 100 ms one UI-thread check is queued; an interrupt during
							// sleep throws, the catch restores the flag, and the loop ends.
							while (!Thread.currentThread().isInterrupted()) {
								mHandler.post(this);
								Thread.sleep(100);
							}
						} catch (InterruptedException e) {
							Thread.currentThread().interrupt();
						}
						return;
					}
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						// SYSTEM_UI_FLAG_VISIBLE is 0, so this matches only when no system UI
						// flags are set, meaning the bars are showing.
						int currentUi = main_layout.getSystemUiVisibility();
						if (currentUi == View.SYSTEM_UI_FLAG_VISIBLE
								&& controller != null
								&& configuration != null
								&& configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
							// In landscape with bars showing, the controller is shown once with
							// fullscreen lifted; once it is hidden again, the finally block
							// restores fullscreen, hides navigation and sets canShow again. A
							// BadTokenException returns early, but the finally block still runs
							// first.
							try {
								if (!controller.isShowing() && canShow) {
									WindowManager.LayoutParams attrs = getWindow()
											.getAttributes();
									attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
									getWindow().setAttributes(attrs);
									controller.show();
									canShow = false;
								}
							} catch (WindowManager.BadTokenException e) {
								return;
							} finally {
								if (!controller.isShowing()) {
									WindowManager.LayoutParams attrs = getWindow()
											.getAttributes();
									attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
									getWindow().setAttributes(attrs);
									main_layout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
									canShow = true;
								}

							}

						} else if (layout == LAYOUT_DETAILED
								&& configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
							// Portrait detail mode only sets canShow again, so the controller can
							// appear once landscape returns.
							canShow = true;
						} else if (layout == LAYOUT_SIMPLE
								&& currentUi == View.SYSTEM_UI_FLAG_VISIBLE
								&& controller != null
								&& configuration != null
								&& configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
							// The same show-then-restore cycle as landscape, for the simple layout
							// in portrait.
							try {
								if (!controller.isShowing() && canShow) {
									WindowManager.LayoutParams attrs = getWindow()
											.getAttributes();
									attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
									getWindow().setAttributes(attrs);
									controller.show();
									canShow = false;
								}
							} catch (WindowManager.BadTokenException e) {
								return;
							} finally {
								if (!controller.isShowing()) {
									WindowManager.LayoutParams attrs = getWindow()
											.getAttributes();
									attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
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
	 * Formats milliseconds as mm:ss, or hh:mm:ss from one hour on, each part padded to two digits
	 * and hours taken modulo 24. Example: 3725000 ms gives ss = 3725 % 60 = 5, mm = 62 % 60 = 2,
	 * hh = 1, so "01:02:05"; 65000 ms gives "01:05".
	 */
	private String getTime(int mSec) {

		int ss = mSec;
		ss = (ss / 1000) % 60;
		int mm = mSec;
		mm = mm / (1000 * 60);
		mm = mm % 60;
		int hh = mSec;
		hh = hh / (1000 * 60 * 60);
		hh = hh % 24;
		StringBuilder fmm = new StringBuilder(mm + "");
		StringBuilder fss = new StringBuilder(ss + "");
		StringBuilder fhh = new StringBuilder(hh + "");
		if (fss.length() == 1) {
			fss.insert(0, "0");
		}
		if (fmm.length() == 1) {
			fmm.insert(0, "0");
		}
		if (fhh.length() == 1) {
			fhh.insert(0, "0");
		}
		// Hours appear only when hh is positive, so 86400000 ms wraps hh to 24 % 24 = 0 and
		// returns "00:00".
		if (hh > 0)
			return fhh + ":" + fmm + ":" + fss;
		return fmm + ":" + fss;

	}

	/**
	 * Same target as toVideo: the category list with no transition animation.
	 */
	public void toVideoList(View v) {
		startActivity(new Intent(this, CategoryListScreen.class));
		overridePendingTransition(0, 0);
	}
	
	
	/**
	 * Posts the session id as a JSON string in the "details" form field to getFeedPosts with a
	 * 10-second timeout; the callback dismisses the loading dialog, then either shows an error or
	 * builds, sorts and installs the posts.
	 */
	public void fetchFeedPosts() {
		// This local list shadows the field, so the field keeps its old posts until a successful,
		// non-empty response replaces it.
		final ArrayList<FeedPost> feedposts = new ArrayList<FeedPost>(); // the field takes it with its adapter
		final SweetAlertDialog pDialog = new SweetAlertDialog(SocialFeed.this, SweetAlertDialog.PROGRESS_TYPE);
		pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
		pDialog.setTitleText("Loading");
		pDialog.setCancelable(true);
		pDialog.show();
		JSONObject paramJSON = new JSONObject();
		try {
			// With no stored session id, the placeholder string "BLANK_SHARED_PREFERENCES" is sent
			// instead.
			paramJSON.put("sessionid",
					prefs.getString("sessionid", "BLANK_SHARED_PREFERENCES"));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String url = BASE_URL + "getFeedPosts";
		Builders.Any.B connection = Ion.with(this).load(url);
		connection.setBodyParameter("details",paramJSON.toString());
		// Ion runs this callback on the UI thread by default, which the dialog and list updates
		// need; result is null when the request or JSON parsing failed.
		connection.setTimeout(10000).asJsonObject().setCallback(
				new FutureCallback<JsonObject>() {

					@Override
					public void onCompleted(Exception e, JsonObject result) {
						pDialog.dismiss();
						// Three failures share one error dialog: no response, no "success" field,
						// or "success" false.
						if (result == null) {
							new SweetAlertDialog(SocialFeed.this,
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
						} else if (!result.has("success")) {
							new SweetAlertDialog(SocialFeed.this,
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
						} else {
							if (!result.get("success").getAsBoolean()) {
								new SweetAlertDialog(SocialFeed.this,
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
							} else {
								// A success response must carry a "posts" array; each entry needs
								// every field read below except authorthumbnailurl, which becomes
								// null when absent, since get returns null for a missing key and
								// the getAs call then throws.
								JsonArray jsonfeedposts = result.get("posts").getAsJsonArray();
								// An empty array leaves the field and adapter untouched, so the
								// posts already shown stay.
								if(jsonfeedposts.size()!=0){
									for(int i = 0;i<jsonfeedposts.size();i++){
										JsonObject thisjso = jsonfeedposts.get(i).getAsJsonObject();
										System.out.println("This jo: " + thisjso.toString());
										FeedPost thisfeedpost = new FeedPost(thisjso.get("postid").getAsInt(), 
												thisjso.get("title").getAsString(), 
												thisjso.get("description").getAsString(), 
												thisjso.has("authorthumbnailurl")?thisjso.get("authorthumbnailurl").getAsString():null, 
														thisjso.get("contentimageurl").getAsString(), 
														thisjso.get("contenturl").getAsString(), 
														thisjso.get("sortindex").getAsInt(), 
														thisjso.get("yourvote").getAsInt(), 
														thisjso.get("upvotes").getAsInt(), 
														thisjso.get("downvotes").getAsInt());
										feedposts.add(thisfeedpost);
									}
									// Ascending by sortindex, and Collections.sort is stable:
									// indexes 3, 1, 1 come out 1, 1, 3 with the two 1s in server
									// order.
									Collections.sort(feedposts, new Comparator<FeedPost>(){
								         public int compare(FeedPost fp1, FeedPost fp2){
								             return fp1.sortindex.compareTo(fp2.sortindex);
								         }
								    });
									// The field and the adapter are replaced together so row
									// positions keep indexing the list the rows came from.
									SocialFeed.this.feedposts = feedposts;
									videolist_lv.setAdapter(new FeedPostListRowAdapter(SocialFeed.this, feedposts));
								}
							}
						}
					}
				});
	}
    
    /**
     * Like sends +1 and unlike sends -1 as the vote for clickedfeedpost.
     */
    public void onClickLike(View v) {
    	call_vote(1);    	
    }
    
    public void onClickUnlike(View v) {
    	call_vote(-1);
    }
    /**
     * Sends the session id, the tapped post's id and the vote to voteOnFeedPost; failure shows the
     * same error dialog as fetchFeedPosts, success shows a confirmation, and the feed list is not
     * fetched again here.
     */
    public void call_vote(int vote){
    	final SweetAlertDialog pDialog = new SweetAlertDialog(SocialFeed.this, SweetAlertDialog.PROGRESS_TYPE);
		pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
		pDialog.setTitleText("Voting");
		pDialog.setCancelable(true);
		pDialog.show();
		JSONObject paramJSON = new JSONObject();
		try {
			paramJSON.put("sessionid",
					prefs.getString("sessionid", "BLANK_SHARED_PREFERENCES"));
			// Reads clickedfeedpost, so a list tap must come before any vote.
			paramJSON.put("postid",clickedfeedpost.postid);
			paramJSON.put("yourvote",vote);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String url = BASE_URL + "voteOnFeedPost";
		Builders.Any.B connection = Ion.with(this).load(url);
		connection.setBodyParameter("details",paramJSON.toString());
		connection.setTimeout(10000).asJsonObject().setCallback(
				new FutureCallback<JsonObject>() {

					@Override
					public void onCompleted(Exception e, JsonObject result) {
						pDialog.dismiss();
						if (result == null) {
							new SweetAlertDialog(SocialFeed.this,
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
						} else if (!result.has("success")) {
							new SweetAlertDialog(SocialFeed.this,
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
						} else {
							if (!result.get("success").getAsBoolean()) {
								new SweetAlertDialog(SocialFeed.this,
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
							} else {
								SweetAlertDialog winDialog = new SweetAlertDialog(SocialFeed.this, SweetAlertDialog.SUCCESS_TYPE)
								.setTitleText("Success!")
								.setContentText("Vote received")
								.setConfirmText("Done")
								.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
									@Override
									public void onClick(SweetAlertDialog sDialog) {
										sDialog.dismissWithAnimation();
									}
								});
								winDialog.show();
							}
						}
					}
				});	
    }
    /**
     * Saves the current video to the cache directory off the UI thread: bytes go to a ".part" file
     * that is renamed to the final name only after the copy finishes, so the name the click
     * handler checks appears only for a complete copy.
     */
    class DownloadVideoTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// Named exactly as in the click handler, from the video field when the task runs.
			File file = new File(
					getApplicationContext().getCacheDir(),
					URLUtil.guessFileName(video.getUrl(), null, null));
			File partial = new File(file.getPath() + ".part"); // takes the video's name once it is whole
			try {
				System.out.println("Saving video " + getApplicationContext().getCacheDir() + "/" + URLUtil.guessFileName(video.getUrl(), null, null));
				URL url = new URL(video.getUrl());
				URLConnection connection = url.openConnection();
				InputStream in = connection.getInputStream();
				partial.setReadable(true);
				partial.createNewFile();
				if (partial.canWrite()) {
					// AtomicFile writes into the ".part" file, keeping a backup of any earlier
					// content until finishWrite syncs and closes the stream.
					AtomicFile af = new AtomicFile(partial);
					FileOutputStream fos = af.startWrite();
					byte[] buffer = new byte[1024];
					int len = 0;
					// Copies in 1024-byte chunks until read returns -1 at end of stream.
					while ((len = in.read(buffer)) > 0) {
						fos.write(buffer, 0, len);
					}
					af.finishWrite(fos);
					partial.renameTo(file);
				}
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Runs on the UI thread after the download and only logs whether the cache file now
		 * exists; playback already under way keeps streaming.
		 */
		protected void onPostExecute(Void result) {
			File file = new File(
					getApplicationContext().getCacheDir(),
					URLUtil.guessFileName(video.getUrl(), null, null));
			if (!file.exists()) {
				System.out.println("Playing from url");

			} else {
				System.out.println("Video exists at " + getApplicationContext().getCacheDir() + "/" + URLUtil.guessFileName(video.getUrl(), null, null));

			}
		}
	}

}
