/*
 * Drives the welcome screen reached after the splash screen through its two ways on: going on as a
 * guest, and signing in with Facebook. Each test reads the default shared preferences the screen
 * writes and uses App.nextClass to see which activity it started. The sign-in test first cancels
 * the sign-in dialog and then confirms it, checking that only the confirmed sign-in stores a
 * session and moves on.
 */
package com.lanvario.coervercoaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenTest {

    /**
     * The same default preferences the activity writes to, so the assertions see its commits.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.context());

    private WelcomeScreenActivity welcome() {
        SplashScreen splash = App.launch();
        App.afterSplash(splash);
        return App.open(splash);
    }

    @Test
    public void guestGoesOnToTheLessons() {
        WelcomeScreenActivity welcome = welcome();
        welcome.findViewById(R.id.dontsignin).performClick();
        // The default of false means this passes only if the screen stored true.
        assertTrue(prefs.getBoolean("guest", false));
        assertEquals(CategoryListScreen.class, App.nextClass(welcome));
        // The welcome screen also finishes itself once it moves on.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void facebookSignInStoresTheSession() {
        WelcomeScreenActivity welcome = welcome();

        // a cancelled sign-in leaves the user here, told so
        welcome.findViewById(R.id.facebooksignin).performClick();
        // The negative button of the sign-in dialog is its Cancel.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.settle();
        // Null means the cancelled sign-in started no activity.
        assertNull(App.nextClass(welcome));
        assertTrue(App.dialogText().contains("Sign in failed"));
        // The default of true means this passes when the flag is absent or true, so a cancelled
        // sign-in must not set it to false.
        assertTrue(prefs.getBoolean("guest", true));

        welcome.findViewById(R.id.facebooksignin).performClick();
        AlertDialog signIn = ShadowAlertDialog.getLatestAlertDialog();
        signIn.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.settle();
        // The default of true means only an explicitly stored false passes.
        assertFalse(prefs.getBoolean("guest", true));
        // The fallback value does not start with fb-, so a missing session id fails the next
        // check.
        String session = prefs.getString("sessionid", "BLANK_SHARED_PREFERENCES");
        assertTrue(session.startsWith("fb-"));
        assertEquals(CategoryListScreen.class, App.nextClass(welcome));
    }
}
