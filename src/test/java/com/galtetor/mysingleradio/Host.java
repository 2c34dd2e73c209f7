package com.galtetor.mysingleradio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galtetor.mysingleradio.activities.SplashActivity;
import com.galtetor.mysingleradio.services.RadioPlayerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Plays Android's part for the tests and the start command: launches the app from SplashActivity,
 * opens the activities it starts and runs the service it asks for.
 */
public class Host {

    private static ServiceController<RadioPlayerService> service;

    /** Launches SplashActivity and returns the screen it opens. */
    public static Activity start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs 10 ms of main-looper work so the splash can start the next screen and finish.
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        if (!splash.isFinishing()) {
            throw new AssertionError("the splash stays");
        }
        return open(splash);
    }

    /** Opens the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The class is read from the intent so the caller gets exactly the activity that was
            // started.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Delivers the service starts and stops that the app asked for, as Android does. */
    public static void runServices() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent;
        while ((intent = app.getNextStartedService()) != null) {
            // Only a start with no running service creates one; later starts reuse it, as with a
            // running service on a device.
            if (RadioPlayerService.get() == null) {
                service = Robolectric.buildService(RadioPlayerService.class, intent).create();
            }
            service.withIntent(intent).startCommand(0, 1);
        }
        // Either a stopService call or stopSelf ends the service, and it is destroyed as a device
        // would do.
        boolean stopped = app.getNextStoppedService() != null;
        if (RadioPlayerService.get() != null && (stopped || shadowOf(RadioPlayerService.get()).isStoppedBySelf())) {
            service.destroy();
        }
    }

    /** Ends the service that a test left running. */
    public static void stop() {
        if (RadioPlayerService.get() != null) {
            // Destroying releases the player and resets the shared flags before the next test.
            service.destroy();
        }
    }

    /** Runs the main looper and the services until the condition holds or 20 s have passed. */
    public static boolean waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        // Each round delivers service calls, runs the looper for 10 ms, then sleeps 10 ms so
        // network threads can answer.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            runServices();
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return true;
    }
}
