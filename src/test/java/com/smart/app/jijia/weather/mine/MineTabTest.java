/*
 * Robolectric tests of MineFragment reached through MainActivity's tab layout. openMineTab runs a
 * start after consent: it saves one region, re-runs Application.onCreate, waits for the config,
 * opens MainActivity, waits until the home tab has stored the city's weather, then selects tab 3
 * and waits for MineFragment's view. Tests find rows by their exact label text, click them and
 * read the next started activity from the application's shadow. await polls with sleeps and looper
 * idles and returns null on timeout instead of failing, so callers assert on what it returns.
 */
package com.smart.app.jijia.weather.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.air.AirQualityActivityTest;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.home.WeatherFragment;
import com.smart.app.jijia.weather.homeweather.WeatherDbManager;
import com.smart.app.jijia.weather.mine.desktop.widget.DesktopWidgetPinGuidanceActivity;
import com.smart.app.jijia.weather.notification.launch.LaunchNotificationTest;
import com.smart.app.jijia.xin.MorningWeather.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Supplier;

import app.callback.PrefsUtil;
import app.region.WeatherConfigModel;
import weatherserver.WeatherServer;

/** The mine tab of the main screen, after the consent, with one saved city whose weather comes from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class MineTabTest {
    /**
     * The main screen built in openMineTab; its NotificationManager is used by the notification
     * test.
     */
    private Activity main;
    /**
     * MineFragment's root view, the tree that find and clickRow search.
     */
    private View mine;

    @Before
    public void openMineTab() throws Exception {
        WeatherServer.start();
        AddedRegion region = new AddedRegion();
        region.name = "朝阳区";
        region.code = "110105";
        // The row carries only name and code.
        WeatherDbManager.getDaoSession().getAddedRegionDao().insert(region);
        // a start after the consent: the application loads the config before the main screen opens
        PrefsUtil.applyBoolean("user_auth", true);
        RuntimeEnvironment.getApplication().onCreate();
        // await returns null if the config never arrives, and setup then goes on without it.
        await(() -> WeatherConfigModel.getInstance().getConfig());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the home tab fetches the city's weather and saves it
        await(() -> WeatherDbManager.getDaoSession().getAddedRegionDao().loadAll().get(0).nowWeatherJson);
        // The home tab must have saved nowWeatherJson before the mine tab is opened, since the
        // notification test compares against that saved weather.
        WeatherFragment weather = (WeatherFragment) await(() -> fragment((FragmentActivity) main, WeatherFragment.class));
        ((TabLayout) weather.getView().findViewById(R.id.tabLayout)).getTabAt(3).select();
        // MineFragment is a child of WeatherFragment, so it is looked up through that fragment's
        // child manager until its view exists.
        mine = await(() -> {
            Fragment f = fragment(weather, MineFragment.class);
            return f == null ? null : f.getView();
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // data binding binds on the next frame
        weather.getView().findViewById(R.id.viewPager).computeScroll(); // the pager's scroll to the tab steps only as frames are drawn
    }

    @After
    public void clearRegions() {
        WeatherDbManager.getDaoSession().getAddedRegionDao().deleteAll();
    }

    @Test
    public void showsVersionAndRowsOpenTheirPages() throws Exception {
        // The version label must appear exactly as "1.0.5.m".
        assertNotNull(await(() -> find(mine, "1.0.5.m")));
        assertEquals(AboutUsActivity.class.getName(), clickRow("关于我们"));
        assertEquals(FeedbackActivity.class.getName(), clickRow("意见反馈"));
        assertEquals(DesktopWidgetPinGuidanceActivity.class.getName(), clickRow("添加桌面小部件"));
        assertEquals("com.smart.app.jijia.weather.activity.BrowserActivity", clickRow("隐私政策"));
        // This row starts no page; its result is only a toast.
        clickRow("检查更新");
        assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());
        // AboutUsActivity and the widget guide are built directly here, not through the rows.
        View about = open(AboutUsActivity.class);
        assertNotNull(find(about, "当前版本 1.0.5.m"));
        AirQualityActivityTest.onScreen(about.findViewById(R.id.mine_about_tv_app_launcher));
        AirQualityActivityTest.onScreen(find(about, "早晨天气"));
        assertNotNull(find(open(DesktopWidgetPinGuidanceActivity.class), "3. 在小部件列表中找到“早晨天气”，拖到桌面"));
    }

    /**
     * Builds the activity through its whole start-up, idles 100 ms of looper time, and returns the
     * decor view for text searches.
     */
    private static View open(Class<? extends Activity> page) {
        Activity activity = Robolectric.buildActivity(page).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity.getWindow().getDecorView();
    }

    @Test
    public void launchSwitchOffCancelsTheNotificationOnShowsFirstCityWeather() throws Exception {
        assertNotNull(LaunchNotificationTest.shownView()); // the home tab showed it with the city's weather
        SwitchCompat launchSwitch = mine.findViewById(R.id.mine_sc_launch_notification_settings);
        // Turning the switch off must remove notification id 1.
        launchSwitch.setChecked(false);
        NotificationManager manager = main.getSystemService(NotificationManager.class);
        assertNull(shadowOf(manager).getNotification(1));
        // Turning it back on must post it again showing the saved weather of the first city.
        launchSwitch.setChecked(true);
        LaunchNotificationTest.assertShowsFirstCity(LaunchNotificationTest.shownView());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, so the QQ row's label and group can be seen to overlap
    public void qqGroupConfirmWithoutQqAppAsksToInstallIt() {
        // With checkActivities on, starting an activity that nothing resolves throws, so the QQ
        // intent fails as on a device without the app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        TextView label = find(mine, "加入QQ群");
        // The group view is the label's sibling at index 1 in the row.
        View group = ((ViewGroup) label.getParent()).getChildAt(1);
        AirQualityActivityTest.onScreen(label);
        AirQualityActivityTest.onScreen(group);
        // Compares the visible rects in window coordinates; the rects are printed in the failure
        // message.
        assertFalse(box(label) + " overlaps " + box(group), Rect.intersects(box(label), box(group)));
        clickRow("加入QQ群");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's confirm button is found by its text in the dialog window.
        find(dialog.getWindow().getDecorView(), "打开QQ").performClick();
        assertEquals("请先安装手 Q 客户端", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks the row that holds the label, runs the looper, and takes the next started activity
     * off the application's queue, so each call sees only later starts; returns null when nothing
     * was started or the intent has no component, as for the update row.
     */
    private String clickRow(String label) {
        ((View) find(mine, label).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /**
     * Visible bounds of the view in window coordinates.
     */
    private static Rect box(View view) {
        Rect box = new Rect();
        view.getGlobalVisibleRect(box);
        return box;
    }

    /**
     * Returns the first fragment of the given type from the activity's support manager or a
     * fragment's child manager, depending on host; null if none matches.
     */
    private static Fragment fragment(Object host, Class<?> type) {
        java.util.List<Fragment> list = host instanceof FragmentActivity
                ? ((FragmentActivity) host).getSupportFragmentManager().getFragments()
                : ((Fragment) host).getChildFragmentManager().getFragments();
        for (Fragment f : list) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly;
     * contentEquals compares the characters of any CharSequence, so styled text still matches.
     * Returns null when nothing matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Up to 250 rounds of 20 ms sleep plus a looper idle while the value is null, about 5 s; the
     * value is read once more at the end, so a timeout yields null.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 250 && value.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return value.get();
    }
}
