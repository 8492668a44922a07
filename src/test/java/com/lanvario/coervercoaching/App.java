package com.lanvario.coervercoaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import backend.BackendStub;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

/** Drives the app under Robolectric the way a user would: from the launcher, through its own screens. */
public class App {

    private static HttpServer fixedServer;

    /** The backend stand-in, started anew with no sessions. */
    public static void backend() {
        serverDown();
        try {
            BackendStub.start();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** No server answers on 127.0.0.1:8080. */
    public static void serverDown() {
        BackendStub.stop();
        if (fixedServer != null) fixedServer.stop(0);
        fixedServer = null;
    }

    /** A server that answers every request with this JSON, for the app's error paths. */
    public static void serverAnswers(String json) throws IOException {
        serverAnswers(json, 0);
    }

    /** The same, each answer coming this many milliseconds late. */
    public static void serverAnswers(String json, long late) throws IOException {
        serve(exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            try {
                Thread.sleep(late);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /** How many answers the server of serverBreaksOff has broken off. */
    public static volatile int brokenOff;

    /** A server that starts every answer and breaks it off partway, as a lost connection does. */
    public static void serverBreaksOff() throws IOException {
        brokenOff = 0;
        serve(exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[1000]);
            exchange.getResponseBody().flush();
            brokenOff++;
            throw new IOException("connection lost"); // the server drops the connection
        });
    }

    private static void serve(HttpHandler handler) throws IOException {
        serverDown();
        fixedServer = BackendStub.secure(HttpsServer.create(new InetSocketAddress("127.0.0.1", BackendStub.PORT), 0));
        fixedServer.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.getResponseHeaders().set("Connection", "close");
            handler.handle(exchange);
        });
        fixedServer.start();
    }

    /** A new user's way to the lessons: the launcher, the splash, the welcome screen's guest control. */
    public static CategoryListScreen lessonsAsGuest() {
        SplashScreen splash = launch();
        afterSplash(splash);
        Activity welcome = open(splash);
        welcome.findViewById(R.id.dontsignin).performClick();
        return open(welcome);
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity that the manifest names. */
    public static SplashScreen launch() {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
    }

    /** Lets the splash's fade end and answers the screen it opened. */
    public static Class<?> afterSplash(SplashScreen splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return nextClass(splash);
    }

    public static Class<?> nextClass(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        try {
            return next == null ? null : Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the activity that `from` started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError("no activity was started");
        try {
            Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (network answers come on it). */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out, showing: " + dialogText());
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets network answers and animations arrive for a while. */
    public static void settle() {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The points balance the server holds for this session, as the lessons screen reads it. */
    public static String serverBalance() {
        CategoryListScreen lessons = Robolectric.buildActivity(CategoryListScreen.class).setup().get();
        waitUntil(() -> lessons.categories_lv.getAdapter() != null);
        return lessons.prefs.getString("pointsbalance", null);
    }

    /** Gives the device an accelerometer, so that screens can watch it turn. */
    public static void accelerometer() {
        shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    private static SensorManager sensors() {
        return (SensorManager) context().getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Pauses a screen that plays a video, turns it to landscape and resumes it: while it is paused its
     * checks don't run and it doesn't watch the device turn; resumed, the checks go full screen and it
     * watches again.
     */
    public static void pauseTurnAndResume(ActivityController<? extends Activity> screen) {
        View window = screen.get().getWindow().getDecorView();
        screen.pause();
        settle();
        assertTrue(shadowOf(sensors()).getListeners().isEmpty());
        screen.get().getResources().getConfiguration().orientation = Configuration.ORIENTATION_LANDSCAPE;
        settle();
        assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, window.getSystemUiVisibility());

        screen.resume();
        settle();
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, window.getSystemUiVisibility());
        assertEquals(1, shadowOf(sensors()).getListeners().size());
    }

    /** The texts of the dialogs that are showing. */
    public static String dialogText() {
        StringBuilder out = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) out.append(shownText(dialog.getWindow().getDecorView()));
        }
        return out.toString();
    }

    /** Clicks the button with these words in the dialogs that are showing. */
    public static void clickDialogButton(String words) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && click(dialog.getWindow().getDecorView(), words)) return;
        }
        throw new AssertionError("no button " + words);
    }

    /** Taps the view that shows these words. */
    public static void tap(Activity activity, String words) {
        if (!click(activity.getWindow().getDecorView(), words)) throw new AssertionError("no " + words);
    }

    private static boolean click(View view, String words) {
        if (view instanceof TextView && view.isShown() && words.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (click(group.getChildAt(i), words)) return true;
        }
        return false;
    }

    /** The texts a screen shows, in layout order. */
    public static String shownText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
