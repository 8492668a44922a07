/*
 * Exercises the lessons screen end to end under Robolectric, mostly reaching it through the
 * launcher, the splash and the guest button via App. Each test restarts the backend stub, so
 * balances and purchases start fresh. Tests that need odd or broken replies swap in a server that
 * answers every request with one fixed JSON body. Network replies land on the main looper, so the
 * helpers poll with App.waitUntil and let rows lay out with App.settle before reading views.
 */
package com.lanvario.coervercoaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.nhaarman.supertooltips.ToolTipView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CategoryListScreenTest {

    /**
     * The app's default preferences, which the screen also uses, so tests can seed keys and read
     * the balance the screen stores.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.context());

    @Before
    public void setUp() {
        App.backend();
        // the tutorial is not what these tests look at, unless they say so
        prefs.edit().putBoolean("showTute", true).commit();
    }

    /**
     * Ready means the category adapter is set and the screen has written "addPointsGermany"; the
     * extra settle lets the list lay out its rows.
     */
    private static CategoryListScreen loaded(final CategoryListScreen screen) {
        App.waitUntil(() -> screen.categories_lv.getAdapter() != null && screen.prefs.contains("addPointsGermany"));
        App.settle();
        return screen;
    }

    /**
     * ListView children are only the laid-out rows, so the position is offset by the first visible
     * one; a row that isn't laid out, or lies past the end, comes back null.
     */
    private static View row(ListView list, int position) {
        App.settle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String rowButton(CategoryListScreen screen, int position) {
        return ((TextView) row(screen.categories_lv, position).findViewById(R.id.button_tv)).getText().toString();
    }


    @Test
    public void categoriesShowSortedWithTheirButtons() {
        // Row 0 costs 500, row 1 is owned and row 2 costs 2000; these prices drive the purchase
        // test below.
        CategoryListScreen screen = loaded(App.lessonsAsGuest());
        assertEquals(3, screen.categories.size());
        assertEquals("1v1 Moves", screen.categories.get(0).title);
        assertEquals("Ball Mastery Basics", screen.categories.get(1).title);
        assertEquals("Finishing", screen.categories.get(2).title);
        assertEquals("Purchase\n(500 Points)", rowButton(screen, 0));
        assertEquals("View", rowButton(screen, 1));
        assertEquals("Purchase\n(2000 Points)", rowButton(screen, 2));
        assertEquals("1200", prefs.getString("pointsbalance", null));
    }

    @Test
    public void tutorialStepsThroughFiveTipsAndWelcomePointsComeOnce() {
        // Removing the key brings the tutorial back. Each click dismisses the newest tip, the last
        // child of the tooltip frame, and the key is written only after the fifth.
        prefs.edit().remove("showTute").commit();
        CategoryListScreen screen = loaded(App.lessonsAsGuest());
        ViewGroup tips = screen.findViewById(R.id.activity_main_tooltipframelayout);
        for (int tip = 0; tip < 5; tip++) {
            assertFalse(prefs.contains("showTute"));
            ToolTipView shown = (ToolTipView) tips.getChildAt(tips.getChildCount() - 1);
            shown.performClick();
            App.settle();
        }
        // showTute true is the screen's own record that the tutorial is done, the same value setUp
        // seeds.
        assertTrue(prefs.getBoolean("showTute", false));
        assertEquals("1200", prefs.getString("pointsbalance", null));

        // a later visit adds no points and shows no tutorial
        CategoryListScreen again = loaded(Robolectric.buildActivity(CategoryListScreen.class).setup().get());
        assertEquals("1200", prefs.getString("pointsbalance", null));
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.activity_main_tooltipframelayout)).getChildCount());
    }

    @Test
    public void buyingACategoryTakesItsPriceOrShowsTheRefusal() {
        CategoryListScreen screen = loaded(App.lessonsAsGuest());

        // Row 0 costs 500 of the 1200 balance, so the confirmed purchase leaves 1200 - 500 = 700.
        row(screen.categories_lv, 0).findViewById(R.id.button_iv).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(confirm).getMessage().toString().contains("500 points"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitUntil(() -> "700".equals(prefs.getString("pointsbalance", null)));
        assertTrue(App.dialogText().contains("Success!"));
        App.waitUntil(() -> screen.categories.size() == 3 && screen.categories.get(0).purchased);
        assertEquals("View", rowButton(screen, 0));

        // Row 2 costs 2000, more than the 700 left, so the refusal shows and the balance stays
        // put.
        row(screen.categories_lv, 2).findViewById(R.id.button_iv).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitUntil(() -> App.dialogText().contains("Not enough points"));
        assertEquals("700", prefs.getString("pointsbalance", null));
    }

    @Test
    public void openingACategoryListsItsVideosAndPlaysTheFreeOne() {
        CategoryListScreen screen = loaded(App.lessonsAsGuest());
        shadowOf(screen.categories_lv).performItemClick(0); // 1v1 Moves, not bought
        assertEquals(View.VISIBLE, screen.videos_lv.getVisibility());
        assertEquals("500 Points", screen.purchasebtn_tv.getText().toString());
        assertEquals(2, screen.videos.size());
        assertEquals("Stepover", screen.videos.get(0).title);
        assertEquals("Scissors", screen.videos.get(1).title);
        View first = row(screen.videos_lv, 0);
        assertEquals("Stepover", ((TextView) first.findViewById(R.id.title_tv)).getText().toString());

        // a locked video asks to purchase; Yes goes back to the categories
        shadowOf(screen.videos_lv).performItemClick(1);
        assertTrue(App.dialogText().contains("Purchase This Category"));
        // A locked video only raises the dialog: nothing is queued to start, and peeking leaves
        // the queue untouched for the check below.
        assertNull(App.nextClass(screen));

        // the free one plays
        shadowOf(screen.videos_lv).performItemClick(0);
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayCategoryVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Stepover", play.getStringExtra("title"));
        assertEquals("Step over the ball and take it the other way.", play.getStringExtra("description"));
        assertEquals("https://appserver.example:8080/media/v201.mp4", play.getStringExtra("videourl"));
        assertEquals(201, play.getIntExtra("videoid", 0));

        // soft back, then the back key, return to the categories
        screen.findViewById(R.id.softbackbtn_iv).performClick();
        assertEquals(View.VISIBLE, screen.categories_lv.getVisibility());
        assertEquals(View.GONE, screen.videos_lv.getVisibility());
        shadowOf(screen.categories_lv).performItemClick(1);
        // True means the screen handled back itself, returning to the category list instead of
        // closing.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.VISIBLE, screen.categories_lv.getVisibility());
        assertEquals(View.GONE, screen.softbackbtn_iv.getVisibility());
    }

    /**
     * Fixed reply for the tests below: category 0 is to be dropped, category 1 is unbought yet
     * expected to show as open, and only category 2 has a video.
     */
    private static final String CATEGORIES = "{\"success\":true,\"pointsbalance\":5,\"categories\":["
            + "{\"categoryid\":0,\"title\":\"Invalid\",\"sortindex\":0,\"pricepoints\":1,\"purchased\":false,\"videos\":[]},"
            + "{\"categoryid\":1,\"title\":\"First\",\"sortindex\":1,\"pricepoints\":9,\"purchased\":false,\"videos\":[]},"
            + "{\"categoryid\":2,\"title\":\"Second\",\"sortindex\":2,\"pricepoints\":0,\"purchased\":true,\"videos\":["
            + "{\"videoid\":7,\"title\":\"Toe Taps\",\"description\":\"d\",\"sortindex\":1,\"purchased\":true,"
            + "\"thumbnailimageurl\":\"https://appserver.example:8080/media/t.png\",\"videourl\":\"v\"}]}]}";

    @Test
    public void categoryZeroIsSkippedAndCategoryOneIsAlwaysOpen() throws Exception {
        prefs.edit().putString("addPointsGermany", "ok").commit();
        App.serverAnswers(CATEGORIES);
        CategoryListScreen screen = App.lessonsAsGuest();
        App.waitUntil(() -> screen.categories_lv.getAdapter() != null);
        // Three categories arrive but only two show: id 0 is left out, and First, listed with
        // purchased false, comes out bought.
        assertEquals(2, screen.categories.size());
        assertTrue(screen.categories.get(0).purchased);
        assertEquals("View", rowButton(screen, 0));

        // a category without videos shows none of the category opened before
        shadowOf(screen.categories_lv).performItemClick(1);
        // Index 1 is Second and index 0 is First, since category 0 was dropped; once First is
        // open, row finds no child and returns null.
        assertEquals("Toe Taps", ((TextView) row(screen.videos_lv, 0).findViewById(R.id.title_tv)).getText().toString());
        screen.findViewById(R.id.softbackbtn_iv).performClick();
        shadowOf(screen.categories_lv).performItemClick(0);
        assertNull(row(screen.videos_lv, 0));
    }

    @Test
    public void aLoadCutShortByPausingRunsAgainOnResume() throws Exception {
        prefs.edit().putString("addPointsGermany", "ok").commit();
        // Each reply comes 1000 ms late, so pause() lands while the first load is still in flight
        // and resume() must start a second one.
        App.serverAnswers(CATEGORIES, 1000);
        // Built directly, not via the launcher, so the screen starts with whatever preferences the
        // test stored.
        ActivityController<CategoryListScreen> screen = Robolectric.buildActivity(CategoryListScreen.class).setup();
        screen.pause().resume();
        App.waitUntil(() -> screen.get().categories_lv.getAdapter() != null);
        assertEquals(2, screen.get().categories.size());
        assertEquals("", App.dialogText()); // and no error for the cancelled one
    }

    @Test
    public void serverErrorsShowTheirDialogs() throws Exception {
        // Four failure shapes in turn, each through a new guest start. A user error shows its own
        // text; success false, or a reply without "success", shows the generic text; and no server
        // at all shows the connection message.
        App.serverAnswers("{\"success\":false,\"usererror\":\"Account suspended\"}");
        App.lessonsAsGuest();
        App.waitUntil(() -> App.dialogText().contains("Account suspended"));

        App.serverAnswers("{\"success\":false}");
        App.lessonsAsGuest();
        App.waitUntil(() -> App.dialogText().contains("Please try again later"));

        App.serverAnswers("{\"answer\":1}");
        App.lessonsAsGuest();
        App.waitUntil(() -> App.dialogText().contains("Please try again later"));

        App.serverDown();
        CategoryListScreen screen = App.lessonsAsGuest();
        App.waitUntil(() -> App.dialogText().contains("Are you connected to the Internet?"));
        // With no reply, the category adapter is never set.
        assertNull(screen.categories_lv.getAdapter());
    }
}
