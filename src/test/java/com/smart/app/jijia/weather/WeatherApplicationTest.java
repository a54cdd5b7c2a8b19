/*
 * Drives the application through two starts: first without the user_auth flag, then with it and a
 * manual onCreate. The stored config string stays empty after the first start. After the second
 * start the test polls until that string appears and then reads the loaded config through
 * WeatherConfigModel. idle sleeps first and then drains the main looper, so background results
 * reach the main thread.
 */
package com.smart.app.jijia.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callback.PrefsUtil;
import app.region.WeatherConfigModel;
import weatherserver.WeatherServer;

/** The Application from the manifest: behind the consent it starts without init(); after it, init() loads the config. */
@RunWith(RobolectricTestRunner.class)
public class WeatherApplicationTest {

    @Test
    public void startsWithoutConsentThenLoadsConfigAfterIt() throws Exception {
        WeatherServer.start();
        WeatherApplication app = (WeatherApplication) RuntimeEnvironment.getApplication();
        assertSame(app, WeatherApplication.getInstance());
        assertEquals(1, com.smart.app.jijia.weather.utils.AppConfigUtils.getAliveDays());
        // 300 ms gives any background start-up work time to post; the still empty config string
        // shows nothing was loaded before consent.
        idle(300);
        assertEquals("", PrefsUtil.getString("weather_base_config_data", ""));

        PrefsUtil.applyBoolean("user_auth", true);
        // Called by hand to rerun start-up now that user_auth is true.
        app.onCreate();
        // Polls up to 100 times at 50 ms, about 5 seconds, and stops once the config string is
        // stored. A timeout is reported by the assertions below.
        for (int i = 0; i < 100 && PrefsUtil.getString("weather_base_config_data", "").isEmpty(); i++) {
            idle(50);
        }
        assertEquals("local-stand-in-secret", WeatherConfigModel.getInstance().getConfig().secret);
        assertTrue(WeatherConfigModel.getInstance().getPlateAdConfig().getHomePlateAdCofigList().isEmpty());
    }

    static void idle(long ms) throws InterruptedException {
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
