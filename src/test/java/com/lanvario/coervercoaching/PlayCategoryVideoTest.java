/*
 * Robolectric tests for the lesson video screen: opening the free video from the lessons, caching
 * it, liking it, handing off to the full-screen player when the device turns, and asking guests to
 * log in before posting. Most tests build the screen directly from an intent carrying title,
 * description, video URL and id. The first play downloads the video into the cache directory under
 * the URL's last path segment, and a later play of the same video uses that file instead of the
 * URL. A download that breaks off leaves nothing to play from the cache.
 */
package com.lanvario.coervercoaching;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;
import android.widget.VideoView;

import com.stickmanventures.android.example.immersive_videoplayer.entities.Video;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PlayCategoryVideoTest {

    /**
     * The tests expect the cached copy to be named v201.mp4, the last path segment of this URL.
     */
    private static final String URL = "https://appserver.example:8080/media/v201.mp4";
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.context());

    @Before
    public void setUp() {
        App.backend();
        prefs.edit().putBoolean("showTute", true).commit();
    }

    /** The free video of "1v1 Moves", opened from the lessons as a user would. */
    private PlayCategoryVideoActivity openFreeVideo() {
        CategoryListScreen lessons = App.lessonsAsGuest();
        // Categories arrive in the background; clicking before the adapter is set would find no
        // rows.
        App.waitUntil(() -> lessons.categories_lv.getAdapter() != null);
        shadowOf(lessons.categories_lv).performItemClick(0);
        shadowOf(lessons.videos_lv).performItemClick(0);
        return App.open(lessons);
    }

    /**
     * Returns the controller rather than the activity, so the pause test can drive the lifecycle
     * itself.
     */
    private static ActivityController<PlayCategoryVideoActivity> screen(int videoid, String url) {
        Intent intent = new Intent(App.context(), PlayCategoryVideoActivity.class)
                .putExtra("title", "A video").putExtra("description", "Its text")
                .putExtra("videourl", url).putExtra("videoid", videoid);
        return Robolectric.buildActivity(PlayCategoryVideoActivity.class, intent).setup();
    }

    private static PlayCategoryVideoActivity play(int videoid, String url) {
        return screen(videoid, url).get();
    }

    private static ShadowVideoView videoOf(Activity activity) {
        return shadowOf((VideoView) activity.findViewById(R.id.fragmentvideoplayer_videoview));
    }

    @Test
    public void watchingALesson() {
        PlayCategoryVideoActivity screen = openFreeVideo();
        assertEquals("Stepover", ((TextView) screen.findViewById(R.id.specifictitle)).getText().toString());
        assertEquals("Step over the ball and take it the other way.",
                ((TextView) screen.findViewById(R.id.specificdesc)).getText().toString());
        ShadowVideoView video = videoOf(screen);
        assertEquals(URL, video.getVideoURIString());
        // Streaming has started from the URL while the download runs alongside it.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // it is saved to the cache
        File cached = new File(screen.getCacheDir(), "v201.mp4");
        App.waitUntil(() -> cached.length() > 0);

        // like
        screen.findViewById(R.id.likebtn_iv).performClick();
        App.waitUntil(() -> App.dialogText().contains("Success!"));

        // turning the device, once prepared, opens the full-screen player where the video is
        video.getOnPreparedListener().onPrepared(null);
        screen.myOrientationEventListener.onOrientationChanged(90);
        Intent full = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.stickmanventures.android.example.immersive_videoplayer.ui.activities.VideoPlayerActivity",
                full.getComponent().getClassName());
        assertEquals(URL, ((Video) full.getParcelableExtra(Video.class.getName())).getUrl());
        // The full-screen player gets the current position, so it can carry on where this screen
        // was.
        assertTrue(full.hasExtra("videoPosition"));

        // the social tab opens the feed, back returns to the categories
        screen.findViewById(R.id.tab2_holder).performClick();
        assertEquals(SocialFeed.class, App.nextClass(screen));
        // Takes the feed's intent off the queue, so the back check below sees only its own.
        shadowOf(screen).getNextStartedActivity();
        screen.findViewById(R.id.gobackbtn).performClick();
        assertEquals(CategoryListScreen.class, App.nextClass(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCachedVideoPlaysFromTheCache() throws Exception {
        PlayCategoryVideoActivity first = play(201, URL);
        File cached = new File(first.getCacheDir(), "v201.mp4");
        App.waitUntil(() -> cached.length() > 0);
        // The cached copy matches the server's media file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/media/v201.mp4").toPath()),
                Files.readAllBytes(cached.toPath()));

        PlayCategoryVideoActivity again = play(201, URL);
        // The second screen plays the local file by path, not the URL.
        assertEquals(cached.getPath(), videoOf(again).getVideoPath());
        assertEquals(ShadowVideoView.START, videoOf(again).getCurrentVideoState());
    }

    @Test
    public void aBrokenOffDownloadIsNotPlayedFromTheCache() throws Exception {
        App.serverBreaksOff();
        play(201, URL);
        // Waits until the server has actually cut a download short, then settles so the activity
        // has finished handling the failure.
        App.waitUntil(() -> App.brokenOff > 0);
        App.settle();
        // A null path means the half-written file was not used and the video streams from the URL.
        assertNull(videoOf(play(201, URL)).getVideoPath());
    }

    @Test
    public void pausingStopsTheChecksAndTurningUntilResumed() {
        App.accelerometer();
        App.pauseTurnAndResume(screen(201, URL));
    }

    @Test
    public void likeErrorsShowADialog() {
        // Id 999 is unknown to the server, so the like fails with the retry message; a server that
        // is down gives the same dialog.
        PlayCategoryVideoActivity unknown = play(999, URL);
        unknown.findViewById(R.id.likebtn_iv).performClick();
        App.waitUntil(() -> App.dialogText().contains("Please try again later"));

        App.serverDown();
        PlayCategoryVideoActivity offline = play(201, URL);
        offline.findViewById(R.id.likebtn_iv).performClick();
        App.waitUntil(() -> App.dialogText().contains("Please try again later"));
    }

    @Test
    public void postingAVideoAsksAGuestToLogIn() {
        PlayCategoryVideoActivity screen = play(201, URL);
        screen.findViewById(R.id.addnew).performClick();
        assertTrue(App.dialogText().contains("Would you like to log in with Facebook now?"));
        App.clickDialogButton("Yes!");
        assertEquals(WelcomeScreenActivity.class, App.nextClass(screen));

        // Turning guest off makes the add button skip the login prompt and open recording.
        prefs.edit().putBoolean("guest", false).commit();
        PlayCategoryVideoActivity signedIn = play(201, URL);
        signedIn.findViewById(R.id.addnew).performClick();
        assertEquals(VideoRecordingActivity.class, App.nextClass(signedIn));
    }
}
