package com.lanvario.coervercoaching;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not part of the test run): starts the backend stand-in, launches
 * the manifest's launcher activity, lets the splash end and prints the screen that opened and
 * what it shows. -Dtaps=id,id,... taps those views in turn, printing each screen after a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        App.backend();
        SplashScreen splash = App.launch();
        App.afterSplash(splash);
        Activity screen = App.open(splash);
        print(screen);
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) continue;
            int id = screen.getResources().getIdentifier(tap, "id", screen.getPackageName());
            System.out.println("> tap " + tap);
            screen.findViewById(id).performClick();
            if (App.nextClass(screen) != null) screen = App.open(screen);
            print(screen);
        }
    }

    private static void print(Activity screen) {
        App.settle();
        System.out.println("=== " + screen.getClass().getSimpleName() + " ===");
        System.out.print(App.shownText(screen.getWindow().getDecorView()));
        String dialogs = App.dialogText();
        if (!dialogs.isEmpty()) System.out.print("--- dialog ---\n" + dialogs);
    }
}
