/*
 * Robolectric tests for the Other tab: the 24-question quiz, its one-time 45-point reward, quiz
 * progress kept across visits, the tab's links, and the info screens' texts and tab bars. Each
 * test reaches a screen as a guest through the lessons' fourth tab, or builds it directly, and
 * drives it by clicks. The screen moves on to the next question only after a delay, so answers are
 * separated by idling the main looper. Progress and the reward flag live in the default shared
 * preferences, which setUp seeds and the tests read back along with the server's balance.
 */
package com.lanvario.coervercoaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OtherActivityTest {

    /**
     * The same store the screens read and write: tests seed keys here before a screen is built,
     * and poll it for results written in the background.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.context());

    @Before
    public void setUp() {
        App.backend();
        // the lessons' tutorial and welcome points are done, so the balance is the quiz's alone
        prefs.edit().putBoolean("showTute", true).putString("addPointsGermany", "ok").commit();
    }

    /**
     * Reaches the tab as a user would, through the guest lessons screen's fourth tab holder;
     * App.open builds the screen that click started.
     */
    private OtherActivity otherTab() {
        CategoryListScreen lessons = App.lessonsAsGuest();
        lessons.findViewById(R.id.tab4_holder).performClick();
        return App.open(lessons);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The 2100 ms idle lets the delayed step clear the marks and show the next question; before
     * it, the tick and the old counter are still showing.
     */
    private static void answer(OtherActivity quiz, int section) {
        quiz.findViewById(section).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }


    /**
     * One full run pays 45 points and sets alreadyGavePointsForQuiz; a second full run shows only
     * the completion text and pays nothing.
     */
    @Test
    public void quizRunsToTheEndAndGivesPointsOnce() {
        OtherActivity other = otherTab();
        App.tap(other, "Quiz");
        assertEquals(View.VISIBLE, other.findViewById(R.id.quiz_total_field).getVisibility());
        assertEquals("Which year was Coerver Coaching Founded?", text(other, R.id.top_quiztext));
        assertEquals("0/24", text(other, R.id.quiz_counter_view_text));
        for (int question = 0; question < 24; question++) answer(other, R.id.top_quiz_section);
        // The reward is recorded in the background, so the test waits for the flag before reading
        // the dialog.
        App.waitUntil(() -> prefs.getBoolean("alreadyGavePointsForQuiz", false));
        assertTrue(App.dialogText().contains("45 free points"));
        App.clickDialogButton("OK!");
        assertEquals(View.VISIBLE, other.findViewById(R.id.other_contents_field).getVisibility());
        // Only the quiz has paid out, because setUp marked the other two awards as done, so the
        // server holds exactly 45.
        assertEquals("45", App.serverBalance());

        // a second completion gives no more
        App.tap(other, "Quiz");
        // Finishing reset the progress, so the second run starts again at 0/24.
        assertEquals("0/24", text(other, R.id.quiz_counter_view_text));
        for (int question = 0; question < 24; question++) answer(other, R.id.bottom_quiz_section);
        assertTrue(App.dialogText().contains("You've successfully completed the Coerver Coaching Quiz!"));
        assertEquals("45", App.serverBalance());
    }

    @Test
    public void answersAreMarkedBothWaysAndProgressResumes() {
        OtherActivity other = otherTab();
        App.tap(other, "Quiz");

        // right: "A - 1984" is the top answer
        other.findViewById(R.id.top_quiz_section).performClick();
        // On a right answer the chosen top text takes the first colour and the other choice the
        // second, with a tick on the chosen side and a cross on the other.
        assertEquals(Color.parseColor("#40d47e"), ((TextView) other.findViewById(R.id.top_quiz_answer)).getCurrentTextColor());
        assertEquals(Color.parseColor("#e74c3c"), ((TextView) other.findViewById(R.id.bottom_quiz_answer)).getCurrentTextColor());
        assertEquals(View.VISIBLE, other.findViewById(R.id.top_quiz_button_tick).getVisibility());
        assertEquals(View.VISIBLE, other.findViewById(R.id.bottom_quiz_button_cross).getVisibility());
        // Once the delay has passed the marks are cleared and the counter reads 1/24.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("1/24", text(other, R.id.quiz_counter_view_text));
        assertEquals(View.GONE, other.findViewById(R.id.top_quiz_button_tick).getVisibility());

        // wrong: "B - 10 Years" is the bottom answer; the right one turns green
        other.findViewById(R.id.bottom_quiz_section).performClick();
        // On a wrong answer the colours trade places: the chosen bottom text gets the second
        // colour and the right top one keeps the first.
        assertEquals(Color.parseColor("#e74c3c"), ((TextView) other.findViewById(R.id.bottom_quiz_answer)).getCurrentTextColor());
        assertEquals(Color.parseColor("#40d47e"), ((TextView) other.findViewById(R.id.top_quiz_answer)).getCurrentTextColor());
        assertEquals(View.VISIBLE, other.findViewById(R.id.bottom_quiz_button_cross).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

        // leaving the quiz and coming back, on a new visit too, resumes at the same question
        App.tap(other, "Back");
        // A separately built activity shares no objects with the first, so reading 2/24 here shows
        // the count was kept in preferences, with the wrong answer counted too.
        OtherActivity later = Robolectric.buildActivity(OtherActivity.class).setup().get();
        App.tap(later, "Quiz");
        assertEquals("2/24", text(later, R.id.quiz_counter_view_text));
        assertEquals("Coerver Coaching is named after Weil Coerver; which country was Weil from?",
                text(later, R.id.top_quiztext));
    }

    @Test
    public void closingTheLastDialogWithoutOkResetsTheQuizToo() {
        // Counter 23 of 24 means the single answer below finishes the quiz.
        prefs.edit().putInt("quizquestioncounter", 23).commit();
        OtherActivity other = otherTab();
        App.tap(other, "Quiz");
        answer(other, R.id.top_quiz_section);
        // Dismisses the completion dialog with back instead of its OK button.
        ShadowDialog.getLatestDialog().onBackPressed();
        App.settle();
        assertEquals(View.VISIBLE, other.findViewById(R.id.other_contents_field).getVisibility());
        App.tap(other, "Quiz");
        assertEquals("0/24", text(other, R.id.quiz_counter_view_text));
    }

    @Test
    public void otherTabLinks() {
        OtherActivity other = otherTab();
        // Each pair is a button label and the simple name of the activity it should start; the
        // label doubles as the assertion message.
        String[][] links = {{"Partners", "PartnersActivity"}, {"History", "HistoryActivity"},
                {"About", "AboutActivity"}, {"Contact", "ContactActivity"}, {"Get points", "PointsActivity"}};
        for (String[] link : links) {
            App.tap(other, link[0]);
            assertEquals(link[0], "com.lanvario.coervercoaching." + link[1],
                    shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        }
        // Ebooks starts no activity of the app; it hands a view intent with the ebooks page's
        // address to the browser.
        App.tap(other, "Ebooks");
        Intent browser = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://quiz-server.example/ebooks.php", browser.getDataString());
    }

    @Test
    public void infoScreensShowTheirTextsAndTabs() {
        // Each row holds a screen class, its title and the start of its body text; startsWith
        // leaves the long remainder unchecked.
        Object[][] screens = {{AboutActivity.class, "About Us", "Coerver® Coaching is a global football coaching program"},
                {HistoryActivity.class, "Our History", "In the late 1970s"},
                {PartnersActivity.class, "Our Partners", "adidas"},
                {ContactActivity.class, "Contact Us", "Coerver Coaching Japan:"}};
        for (Object[] screen : screens) {
            Activity info = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            assertEquals(screen[1], text(info, R.id.title_tv));
            assertTrue(text(info, R.id.content_tv).startsWith((String) screen[2]));
        }
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        TextView links = contact.findViewById(R.id.content_tv);
        assertTrue(links.getMovementMethod() instanceof LinkMovementMethod);
        URLSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), URLSpan.class);
        // The contact text carries 9 URL spans, the first a tel: link.
        assertEquals(9, spans.length);
        assertEquals("tel:+81-3-5555-0100", spans[0].getURL());

        Class<?>[] tabbed = {AboutActivity.class, HistoryActivity.class, PartnersActivity.class,
                ContactActivity.class, EbooksActivity.class, OtherActivity.class};
        Class<?>[] tabs = {CategoryListScreen.class, SocialFeed.class, PointsActivity.class, OtherActivity.class};
        // holders[i] must start tabs[i]; for example, the third holder opens PointsActivity.
        int[] holders = {R.id.tab1_holder, R.id.tab2_holder, R.id.tab3_holder, R.id.tab4_holder};
        for (Class<?> cls : tabbed) {
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) cls).setup().get();
            for (int tab = 0; tab < 4; tab++) {
                screen.findViewById(holders[tab]).performClick();
                assertEquals(cls.getSimpleName(), tabs[tab], App.nextClass(screen));
                // Takes the started intent off the queue, so the next tab's check sees only its
                // own intent.
                shadowOf(screen).getNextStartedActivity();
            }
        }
    }
}
