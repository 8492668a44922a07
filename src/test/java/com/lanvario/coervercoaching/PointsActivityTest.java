/*
 * Robolectric tests for the points shop, reached through the lessons' third tab once the lessons
 * screen has settled the starting balance of 1200. StoreBilling.answerPaid decides whether a
 * purchase goes through; the server's answer then decides whether the points are added.
 */
package com.lanvario.coervercoaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.android.vending.billing.StoreBilling;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointsActivityTest {

    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.context());

    @Before
    public void setUp() {
        App.backend();
        prefs.edit().putBoolean("showTute", true).commit();
    }

    @After
    public void unpaid() {
        // Puts the store back to unpaid, so a paid answer does not leak into the next test.
        StoreBilling.answerPaid(false);
    }

    /** The shop, from the lessons' tab bar once the welcome points are in. */
    private PointsActivity shop() {
        CategoryListScreen lessons = App.lessonsAsGuest();
        // The lessons screen writes this key in the background; waiting keeps the shop from
        // opening on an unsettled balance.
        App.waitUntil(() -> lessons.prefs.contains("addPointsGermany"));
        lessons.findViewById(R.id.tab3_holder).performClick();
        return App.open(lessons);
    }

    private static String shown(PointsActivity shop, int id) {
        return ((TextView) shop.findViewById(id)).getText().toString();
    }


    @Test
    public void unpaidPurchaseLeavesTheBalance() {
        PointsActivity shop = shop();
        assertEquals("1200", shown(shop, R.id.points_tv));
        assertEquals("500 Points", shown(shop, R.id.first_item_desc_tv));
        assertEquals("$0.99", shown(shop, R.id.first_item_price_tv));
        shop.findViewById(R.id.first_item_iv).performClick();
        assertTrue(App.dialogText().contains("The purchase did not go through"));
        App.settle();
        assertEquals("1200", shown(shop, R.id.points_tv));
        assertEquals("1200", App.serverBalance());
    }

    @Test
    public void paidPurchaseAddsThePacksPoints() {
        PointsActivity shop = shop();
        StoreBilling.answerPaid(true);
        shop.findViewById(R.id.second_item_iv).performClick();
        // The second pack takes the balance from 1200 to 2400, and both the preference and the
        // server agree.
        App.waitUntil(() -> "2400".equals(shown(shop, R.id.points_tv)));
        assertEquals("2400", prefs.getString("pointsbalance", null));
        assertEquals("2400", App.serverBalance());
    }

    @Test
    public void serverRefusalShowsADialog() throws Exception {
        PointsActivity shop = shop();
        StoreBilling.answerPaid(true);
        // The store reports paid but the server refuses, so the shown balance stays 1200.
        App.serverAnswers("{\"success\":false}");
        shop.findViewById(R.id.third_item_iv).performClick();
        App.waitUntil(() -> App.dialogText().contains("Please try again later"));
        assertEquals("1200", shown(shop, R.id.points_tv));
    }
}
