/*
 * Tests what happens when a pushed notification is tapped, by driving the click handler that the
 * app installs through UmengInitializer. click() initializes the push agent, wraps the given
 * custom payload in a UMessage, and calls dealWithCustomAction directly. It returns the activity
 * intent that the handler started. A payload of type "2" must open its deeplink, with the reason
 * as an extra and the splash ad turned off. Any other type, or text that is not JSON, must open
 * MainActivity.
 */
package push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.smart.app.jijia.weather.activity.MainActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callback.UmengInitializer;

/** A tap on a pushed notification, through the handler the app hands the push SDK at its start. */
@RunWith(RobolectricTestRunner.class)
public class PushClickTest {

    private Intent click(String custom) {
        Application app = RuntimeEnvironment.getApplication();
        // Initialization must come before getNotificationClickHandler, so the handler fetched is
        // the one the app installs; it is repeated on each call so every call starts from the same
        // setup.
        UmengInitializer.init(app);
        UMessage msg = new UMessage();
        msg.custom = custom;
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, msg);
        // getNextStartedActivity takes the intent off Robolectric's queue and gives null if no
        // activity was started, so a handler that starts nothing makes the caller fail with a
        // NullPointerException.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void typeTwoOpensItsDeepLink() {
        Intent intent = click("{\"type\":\"2\",\"deeplink\":\"morningweatherinternal://voicebroadcast\",\"reason\":\"2\"}");
        assertEquals("morningweatherinternal://voicebroadcast", intent.getDataString());
        assertEquals("2", intent.getStringExtra("notificationReason"));
        // The default of true makes a missing extra fail, so the handler must set showSplashAd to
        // false explicitly.
        assertEquals(false, intent.getBooleanExtra("showSplashAd", true));
    }

    @Test
    public void otherTypeOrBadPayloadOpensMainPage() {
        assertEquals(MainActivity.class.getName(), click("{\"type\":\"1\",\"reason\":\"1\"}").getComponent().getClassName());
        // A payload that cannot be parsed falls back to the main page instead of throwing out of
        // the handler.
        assertEquals(MainActivity.class.getName(), click("not json").getComponent().getClassName());
    }
}
