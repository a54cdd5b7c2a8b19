/*
 * Opens browsable VIEW links the way a browser would. It checks that the manifest resolves them to
 * the trampoline, creates it, and reads the intent it started. Home links must become an internal
 * link on the main screen with CLEAR_TOP and SINGLE_TOP set. Before consent, other links go to the
 * main screen in a transfer_deeplink extra, and the main screen later forwards that link. Once the
 * main screen runs, a dl link opens at once.
 */
package com.smart.app.jijia.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.smart.app.jijia.weather.voice.broadcast.VoiceBroadcastActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.callback.PrefsUtil;

/** External links reach the app's pages through the deep-link trampoline of the manifest. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkHandlerActivityTest {

    /**
     * JUnit builds a new instance for each test, so each test reads the application of its own
     * Robolectric environment.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the link as a browser would and gives what the trampoline started; it always finishes. */
    private Intent follow(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        String handler = app.getPackageManager().resolveActivity(view, 0).activityInfo.name;
        assertEquals(DeepLinkHandlerActivity.class.getName(), handler);
        // Only create() is run: the trampoline must already be finishing after onCreate, with no
        // later lifecycle step.
        DeepLinkHandlerActivity activity = Robolectric.buildActivity(DeepLinkHandlerActivity.class, view).create().get();
        assertTrue(activity.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Resolves an intent, including an implicit one with an internal-scheme link, to the activity
     * class the manifest would open.
     */
    private String page(Intent intent) {
        return app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    @Test
    public void homeLinksOpenMainScreen() {
        for (String link : new String[]{"morningweather://home?from=push", "smartapp://morningweather/home?from=push"}) {
            Intent started = follow(link);
            assertEquals("morningweatherinternal://home?from=push", started.getDataString());
            assertEquals(MainActivity.class.getName(), page(started));
            // Both flags are masked out of the intent's flags, so other flags do not matter and
            // both must be present.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, started.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }

    @Test
    public void internalAndOtherAppLinksGoThroughTheStartUntilAgreedAndRunning() {
        // Without consent, the trampoline routes the link through the main screen instead of
        // opening the target page.
        PrefsUtil.applyBoolean("user_auth", false);
        Intent started = follow("morningweather://internal/voicebroadcast?from=widget&voiceRegionId=3&voicePlayingPosition=0");
        assertEquals(MainActivity.class.getName(), page(started));
        String deeplink = started.getStringExtra("transfer_deeplink");
        assertEquals("morningweatherinternal://voicebroadcast?from=widget&voiceRegionId=3&voicePlayingPosition=0", deeplink);
        // Once agreed, the main screen hands the link on to the voice page.
        PrefsUtil.applyBoolean("user_auth", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, started).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent voice;
        // The main screen can start other activities first; the loop pops started intents until it
        // reaches the one carrying the forwarded link.
        do {
            voice = shadowOf(main).getNextStartedActivity();
        } while (!deeplink.equals(voice.getDataString()));
        assertEquals(VoiceBroadcastActivity.class.getName(), page(voice));

        // With the main screen running, another app's link opens at once.
        assertEquals("otherapp://page/1", follow("morningweather://dl/otherapp/page/1").getDataString());
        // Runs the main screen through pause, stop and destroy once the checks are done.
        controller.pause().stop().destroy();
    }
}
