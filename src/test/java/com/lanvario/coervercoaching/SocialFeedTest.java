/*
 * Robolectric tests for the social feed: its sorted post list, like and dislike votes from a row
 * or from an opened post, video playback with caching, and its error dialogs. Each vote makes the
 * feed load again and set a new adapter, so reloadAfter waits for that swap before rows are read.
 * Rows are read by asking the adapter for a fresh view, which shows the current data and vote
 * icons. A connection that breaks off keeps the shown rows usable and leaves no partial video to
 * be played from the cache.
 */
package com.lanvario.coervercoaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SocialFeedTest {

    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.context());

    @Before
    public void setUp() {
        App.backend();
        prefs.edit().putBoolean("showTute", true).commit();
    }

    /** The feed, reached from the lessons' Social tab. */
    private SocialFeed feed() {
        CategoryListScreen lessons = App.lessonsAsGuest();
        lessons.findViewById(R.id.tab2_holder).performClick();
        SocialFeed feed = App.open(lessons);
        // The feed holds three posts; tests wait for all three before reading rows.
        return loaded(feed, 3);
    }

    private static SocialFeed loaded(SocialFeed feed, int posts) {
        // Both conditions are needed: the adapter is set in the background and its count must
        // reach the expected number.
        App.waitUntil(() -> feed.videolist_lv.getAdapter() != null && feed.videolist_lv.getAdapter().getCount() == posts);
        App.settle();
        return feed;
    }

    /** The row the feed's adapter makes for a post. */
    private static View row(SocialFeed feed, int position) {
        // A null convertView makes the adapter build a new row from its current data.
        return feed.videolist_lv.getAdapter().getView(position, null, feed.videolist_lv);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int icon(View row, int id) {
        // Reads back the resource id the row's icon was created from, to tell the voted icon from
        // the plain one.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void reloadAfter(SocialFeed feed, Runnable action) {
        // The vote replaces the adapter, so waiting for a different object than this one shows the
        // reload has landed.
        final Object before = feed.videolist_lv.getAdapter();
        action.run();
        App.waitUntil(() -> feed.videolist_lv.getAdapter() != before && feed.videolist_lv.getAdapter() != null);
        App.settle();
    }

    @Test
    public void feedShowsSortedPostsAndRowVotesReload() {
        SocialFeed feed = feed();
        assertEquals("Toe taps at speed", text(row(feed, 0), R.id.titlefeed_tv));
        assertEquals("Sixty seconds, no mistakes.", text(row(feed, 0), R.id.descriptionfeed_tv));
        assertEquals("My first stepover", text(row(feed, 1), R.id.titlefeed_tv));
        assertEquals("Team training", text(row(feed, 2), R.id.titlefeed_tv));
        assertEquals("5", text(row(feed, 0), R.id.numberoflikes_tv));
        assertEquals("2", text(row(feed, 2), R.id.numberofunlikes_tv));
        View first = row(feed, 0);
        // The thumbnail loads separately, after the row text.
        App.waitUntil(() -> ((ImageView) first.findViewById(R.id.videothumb_iv)).getDrawable() != null);

        reloadAfter(feed, () -> row(feed, 0).findViewById(R.id.likebtn_iv).performClick());
        // The like takes the first post's count from 5 to 6 and swaps its like icon for the voted
        // one.
        assertEquals("6", text(row(feed, 0), R.id.numberoflikes_tv));
        assertEquals(R.drawable.likebtn, icon(row(feed, 0), R.id.likebtn_iv));
    }

    @Test
    public void voteIconsFollowYourVote() {
        SocialFeed feed = feed();
        reloadAfter(feed, () -> row(feed, 0).findViewById(R.id.likebtn_iv).performClick());
        reloadAfter(feed, () -> row(feed, 1).findViewById(R.id.dislikebtn_iv).performClick());

        // Liked row 0 shows likebtn beside a plain dislike icon, disliked row 1 shows unlikebtn
        // beside a plain like icon, and the untouched row 2 keeps both plain icons.
        assertEquals(R.drawable.likebtn, icon(row(feed, 0), R.id.likebtn_iv));
        assertEquals(R.drawable.dislikeicon, icon(row(feed, 0), R.id.dislikebtn_iv));
        assertEquals(R.drawable.likeicon, icon(row(feed, 1), R.id.likebtn_iv));
        assertEquals(R.drawable.unlikebtn, icon(row(feed, 1), R.id.dislikebtn_iv));
        assertEquals("2", text(row(feed, 1), R.id.numberofunlikes_tv));
        assertEquals(R.drawable.likeicon, icon(row(feed, 2), R.id.likebtn_iv));
        assertEquals(R.drawable.dislikeicon, icon(row(feed, 2), R.id.dislikebtn_iv));
    }

    @Test
    public void watchingAndVotingOnAPost() {
        SocialFeed feed = feed();
        // Opening a post shows the detail holder and hides the list.
        shadowOf(feed.videolist_lv).performItemClick(1);
        assertEquals(View.VISIBLE, feed.findViewById(R.id.specific_holder).getVisibility());
        assertEquals(View.GONE, feed.findViewById(R.id.list_holder).getVisibility());
        assertEquals("My first stepover", ((TextView) feed.findViewById(R.id.specifictitle)).getText().toString());
        String url = "https://feed-server.example:8080/media/p1.mp4";
        assertEquals(url, shadowOf((VideoView) feed.findViewById(R.id.fragmentvideoplayer_videoview)).getVideoURIString());
        File cached = new File(feed.getCacheDir(), "p1.mp4");
        App.waitUntil(() -> cached.length() > 0);

        feed.findViewById(R.id.unlikebtn_iv).performClick();
        App.waitUntil(() -> App.dialogText().contains("Vote received"));
        App.clickDialogButton("Done");
        // The rows and the detail both use likebtn_iv, so the lookup starts from the detail holder
        // to click the right one.
        feed.findViewById(R.id.specific_holder).findViewById(R.id.likebtn_iv).performClick();
        App.waitUntil(() -> App.dialogText().contains("Vote received"));

        reloadAfter(feed, () -> feed.findViewById(R.id.gobackbtn).performClick());
        assertEquals(View.VISIBLE, feed.findViewById(R.id.list_holder).getVisibility());
        assertEquals("4", text(row(feed, 1), R.id.numberoflikes_tv));
        // The like cast from the detail replaced the earlier dislike, so the row shows the voted
        // like icon.
        assertEquals(R.drawable.likebtn, icon(row(feed, 1), R.id.likebtn_iv));

        // the back key leaves a post the same way, and the cached file plays next time
        shadowOf(feed.videolist_lv).performItemClick(1);
        // The second opening plays the file cached during the first.
        assertEquals(cached.getPath(),
                shadowOf((VideoView) feed.findViewById(R.id.fragmentvideoplayer_videoview)).getVideoPath());
        reloadAfter(feed, () -> feed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.GONE, feed.findViewById(R.id.specific_holder).getVisibility());
    }

    @Test
    public void aLostConnectionLeavesTheShownPostsAndNoHalfVideo() throws Exception {
        SocialFeed feed = feed();
        App.serverBreaksOff();
        shadowOf(feed.videolist_lv).performItemClick(1);
        App.waitUntil(() -> App.brokenOff > 0);
        App.settle();
        feed.findViewById(R.id.gobackbtn).performClick();
        // Going back reloads the feed, which fails on the broken connection and shows the retry
        // dialog.
        App.waitUntil(() -> App.dialogText().contains("Please try again later"));

        // the rows shown before the failed reload still open their posts, and the video streams again
        shadowOf(feed.videolist_lv).performItemClick(2);
        assertEquals("Team training", ((TextView) feed.findViewById(R.id.specifictitle)).getText().toString());
        shadowOf(feed.videolist_lv).performItemClick(1);
        // A null path means the partial file is ignored and the video streams again.
        assertNull(shadowOf((VideoView) feed.findViewById(R.id.fragmentvideoplayer_videoview)).getVideoPath());
    }

    @Test
    public void pausingStopsAnOpenPostsChecksAndTurningUntilResumed() {
        App.accelerometer();
        ActivityController<SocialFeed> screen = Robolectric.buildActivity(SocialFeed.class).setup();
        // A post is opened first, so pausing has its checks and turning to stop.
        shadowOf(loaded(screen.get(), 3).videolist_lv).performItemClick(1);
        App.pauseTurnAndResume(screen);
    }

    @Test
    public void serverErrorsShowTheirDialogs() throws Exception {
        App.serverAnswers("{\"success\":false}");
        SocialFeed refused = Robolectric.buildActivity(SocialFeed.class).setup().get();
        App.waitUntil(() -> App.dialogText().contains("Please try again later"));
        // onClickLike acts on clickedfeedpost, so a post is set before it is called with a null
        // view.
        refused.clickedfeedpost = new FeedPost(1, "t", "d", null, "i", "c", 1, 0, 0, 0);
        refused.onClickLike(null);
        // A split count above 2 needs at least two copies of the message: the refused load's and
        // the refused like's.
        App.waitUntil(() -> App.dialogText().split("Please try again later").length > 2);

        App.serverDown();
        Robolectric.buildActivity(SocialFeed.class).setup();
        // Above 3 needs a third copy, from the load that fails with the server down.
        App.waitUntil(() -> App.dialogText().split("Please try again later").length > 3);
    }
}
