/*
 * Robolectric tests of where the splash screen leads: a guest ends on the welcome screen, a
 * signed-in user on the lessons.
 */
package com.lanvario.coervercoaching;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void guestEndsOnWelcomeScreen() {
        SplashScreen splash = App.launch();
        assertEquals(WelcomeScreenActivity.class, App.afterSplash(splash));
    }

    @Test
    public void signedInUserEndsOnLessons() {
        // Clearing guest before launch is what sends the splash to the lessons.
        PreferenceManager.getDefaultSharedPreferences(App.context()).edit().putBoolean("guest", false).commit();
        SplashScreen splash = App.launch();
        assertEquals(CategoryListScreen.class, App.afterSplash(splash));
    }
}
