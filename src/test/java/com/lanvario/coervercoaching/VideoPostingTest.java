/*
 * Drives the video-posting flow under Robolectric, from the feed's add button to the recording
 * screen and on to the playback screen. On the recording screen, two clicks on the record label
 * start and then stop the recording. The bytes the test writes between those clicks are what the
 * recording holds. setUp stores a signed-in, non-guest session before each test, and recordAndStop
 * is the shared path both tests take to reach playback. The first test uploads, then finds the
 * post at the top of the feed with the typed texts and the recorded bytes. The second test
 * confirms an empty recording and waits for the failure dialog.
 */
package com.lanvario.coervercoaching;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VideoPostingTest {

    @Before
    public void setUp() {
        App.backend();
        // Stores a non-guest session id of the fb- form a Facebook sign-in leaves. commit writes
        // it synchronously, before any activity below reads it.
        PreferenceManager.getDefaultSharedPreferences(App.context()).edit()
                .putBoolean("guest", false).putString("sessionid", "fb-player").commit();
    }

    /** From the feed's addnew through the recording screen to the playback screen, with what the camera recorded. */
    private VideoPlaybackActivity recordAndStop(String recorded) throws Exception {
        SocialFeed feed = Robolectric.buildActivity(SocialFeed.class).setup().get();
        // Waits until the feed's list has its adapter before pressing addnew.
        App.waitUntil(() -> feed.videolist_lv.getAdapter() != null);
        feed.findViewById(R.id.addnew).performClick();
        VideoRecordingActivity recording = App.open(feed);
        TextView record = recording.findViewById(R.id.record_text);
        // The first click starts recording, which the label shows by turning to Stop. The second
        // click below stops it.
        record.performClick();
        assertEquals("Stop", record.getText().toString());
        // The bytes written here are what the recording holds once stopped. The first test reads
        // them back from the uploaded post.
        Files.write(new File(recording.fileName).toPath(), recorded.getBytes(StandardCharsets.UTF_8));
        record.performClick();
        // peek looks at the started intent without taking it out of the queue.
        Intent next = shadowOf(recording).peekNextStartedActivity();
        assertEquals(recording.fileName, next.getStringExtra(VideoPlaybackActivity.FileNameArg));
        // the media device: Robolectric's MediaPlayer plays what it is told of
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording.fileName), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return App.open(recording);
    }

    @Test
    public void recordedVideoIsUploadedToTheFeed() throws Exception {
        VideoPlaybackActivity playback = recordAndStop("recorded video");
        ((EditText) playback.findViewById(R.id.title)).setText("Keepy uppy");
        ((EditText) playback.findViewById(R.id.desc)).setText("Twenty in a row");
        // Uploads with the title and description typed above.
        playback.findViewById(R.id.confirm_button).performClick();
        App.waitUntil(() -> App.dialogText().contains("Your video is being reviewed"));
        App.clickDialogButton("Done");
        // Lets the work queued by the Done click run before the next started activity is read.
        App.settle();

        SocialFeed feed = App.open(playback);
        // The count of 4 includes the new post along with those the feed already shows.
        App.waitUntil(() -> feed.videolist_lv.getAdapter() != null && feed.feedposts.size() == 4);
        // The new post is expected first in the list.
        FeedPost posted = feed.feedposts.get(0);
        assertEquals("Keepy uppy", posted.title);
        assertEquals("Twenty in a row", posted.description);
        // the post's video is the recorded file
        assertEquals("recorded video", new String(
                new java.net.URL(posted.contenturl).openStream().readAllBytes(), StandardCharsets.UTF_8));

        // cancel goes back to recording
        VideoPlaybackActivity again = recordAndStop("another take");
        again.findViewById(R.id.cancel_button).performClick();
        // Cancel starts the recording screen again, not the feed.
        assertEquals(VideoRecordingActivity.class, App.nextClass(again));
    }

    @Test
    public void refusedUploadSaysSo() throws Exception {
        VideoPlaybackActivity playback = recordAndStop(""); // nothing was recorded
        playback.findViewById(R.id.confirm_button).performClick();
        App.waitUntil(() -> App.dialogText().contains("Upload Failed"));
    }
}
