/*
 * Runs ExperienceActivity, the limited mode that MainActivity forwards to while the
 * is_experience_mode preference is set, against the local WeatherServer. Each test saves its
 * cities through AddedRegionRepository, waiting on the saved LiveData, then starts the launcher
 * and follows its intent into ExperienceActivity. Setup and teardown clear the region table and
 * switch the preference on and off, so no rows carry over between tests. The checks cover the city
 * pager and title, cached versus fetched weather, the server's error text, the exit dialog and its
 * two agreement links, and the taps that lead to that dialog.
 */
package com.smart.app.jijia.weather.experience.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.smart.app.jijia.weather.air.AirQualityActivityTest.drainRegionTasks;
import static com.smart.app.jijia.weather.air.AirQualityActivityTest.idle;
import static com.smart.app.jijia.weather.air.AirQualityActivityTest.texts;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.smart.app.jijia.weather.activity.BrowserActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.air.AirQualityActivityTest;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.jijia.weather.city.management.ManageCitiesActivity;
import com.smart.app.jijia.weather.homeweather.WeatherDbManager;
import com.smart.app.jijia.weather.widget.OvalIndicator;
import com.smart.app.jijia.xin.MorningWeather.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.callback.PrefsUtil;
import app.network.ApiClient;
import repository.AddedRegionRepository;
import weatherserver.WeatherServer;

/** Experience (limited) mode, entered from the app's start with the mode chosen at the consent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class ExperienceActivityTest {

    @Before
    public void setUp() throws Exception {
        WeatherServer.start();
        // Starts from an empty table, so the no-city test finds no saved region.
        WeatherDbManager.getDaoSession().getAddedRegionDao().deleteAll();
        PrefsUtil.applyBoolean("is_experience_mode", true);
        // Forgets dialogs from earlier tests, so getLatestDialog only returns ones shown here.
        ShadowDialog.reset();
    }

    /** Lets the pages' last requests and region saves (one task thread) finish before the rows go. */
    @After
    public void tearDown() throws Exception {
        idle();
        drainRegionTasks();
        WeatherDbManager.getDaoSession().getAddedRegionDao().deleteAll();
        // Leaves the mode off so other test classes start MainActivity normally.
        PrefsUtil.applyBoolean("is_experience_mode", false);
    }

    /**
     * Saves a region and blocks until the repository has posted its result; the final idle lets
     * the work that follows the save run.
     */
    private static void save(String name, String code) throws InterruptedException {
        AddedRegion region = new AddedRegion();
        region.name = name;
        region.code = code;
        MutableLiveData<Boolean> saved = new MutableLiveData<>();
        new AddedRegionRepository().saveRegion(region, saved);
        while (saved.getValue() == null) idle();
        idle();
    }

    /** The launcher hands on to experience mode. */
    private static ExperienceActivity start() throws InterruptedException {
        // The launcher must hand on to ExperienceActivity here, and the assertion fails if it
        // starts anything else.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ExperienceActivity.class.getName(), next.getComponent().getClassName());
        // Building from the launcher's own intent keeps any extras it passed.
        ExperienceActivity activity = Robolectric.buildActivity(ExperienceActivity.class, next).setup().get();
        idle();
        return activity;
    }

    private static ViewGroup titleBar(ExperienceActivity activity) {
        return activity.findViewById(R.id.experience_cl_title_bar);
    }

    @Test
    public void showsEachSavedCitysWeatherAndFollowsAnAddedCity() throws Exception {
        save("海淀区", "110108");
        ExperienceActivity activity = start();
        // Asks the service directly for the same city, which gives the current temperature the
        // page should show.
        NowWeather weather = ApiClient.getWeatherService().getNowWeather(String.valueOf(System.currentTimeMillis()), "海淀区", "110108", 1)
                .blockingFirst().data;
        ViewPager pager = activity.findViewById(R.id.view_pager);
        AirQualityActivityTest.onScreen(activity.findViewById(R.id.title_view));
        assertEquals("海淀区", ((TextView) activity.findViewById(R.id.title_view)).getText().toString());
        assertTrue(texts(pager, new ArrayList<>()).contains(weather.getCurrent().getTemperature() + "°"));

        // The second save reaches the running activity: its pager then has two pages and its title
        // shows the new city, while the current item stays 0.
        save("天河区", "440106");
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals("天河区", ((TextView) activity.findViewById(R.id.title_view)).getText().toString());
        List<OvalIndicator> indicators = new ArrayList<>();
        ViewGroup content = activity.findViewById(R.id.content_layout);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof OvalIndicator) indicators.add((OvalIndicator) content.getChildAt(i));
        }
        // Exactly one OvalIndicator must sit among the content layout's direct children.
        assertEquals(1, indicators.size());

        AirQualityActivityTest.tap(((ViewGroup) titleBar(activity).getChildAt(0)).getChildAt(1)); // the add icon's word
        // In this mode the add action opens city management.
        assertEquals(ManageCitiesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoSavedCityItOpensAddCity() throws Exception {
        // With the table emptied in setUp, the activity finds no city, starts AddCityActivity and
        // finishes itself.
        ExperienceActivity activity = Robolectric.buildActivity(ExperienceActivity.class).setup().get();
        assertEquals(AddCityActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFreshCacheIsShownAtOnceWithoutAFetch() throws Exception {
        // The server's reply serves only as a template; setting its temperature to "99" makes
        // "99°" on screen mark this cached copy.
        JsonObject weather = new Gson().toJsonTree(ApiClient.getWeatherService().getNowWeather("0", "海淀区", "110108", 1).blockingFirst().data).getAsJsonObject();
        weather.getAsJsonObject("current").addProperty("temperature", "99");
        AddedRegion region = new AddedRegion();
        region.name = "海淀区";
        region.code = "110108";
        region.nowWeatherJson = weather.toString();
        // A lastUpdateTime of now makes the cache fresh, so the page shows it as soon as it
        // starts.
        region.lastUpdateTime = System.currentTimeMillis();
        MutableLiveData<Boolean> saved = new MutableLiveData<>();
        new AddedRegionRepository().saveRegion(region, saved);
        while (saved.getValue() == null) idle();
        assertTrue(texts(start().findViewById(R.id.view_pager), new ArrayList<>()).contains("99°"));
    }

    @Test
    public void aCityTheServerHasNoWeatherForShowsTheServersMessage() throws Exception {
        // The server's reply for code "0" carries the message checked below.
        save("某地", "0");
        ExperienceActivity activity = start();
        View stateView = activity.findViewById(R.id.state_view);
        // Polls up to 20 idles for the message, which ends with a space, and the recycler must
        // then be hidden.
        for (int i = 0; i < 20 && !texts(stateView, new ArrayList<>()).contains("暂时无法获取当前地区天气 "); i++) {
            idle();
        }
        assertTrue(texts(stateView, new ArrayList<>()).contains("暂时无法获取当前地区天气 "));
        assertFalse(activity.findViewById(R.id.recycler_view).isShown());
    }

    @Test
    public void theExitDialogLinksTheTwoAgreementsAndConfirmingLeavesTheMode() throws Exception {
        save("海淀区", "110108");
        ExperienceActivity activity = start();
        // The title bar's third child opens the exit dialog.
        AirQualityActivityTest.onScreen(titleBar(activity).getChildAt(2));
        titleBar(activity).getChildAt(2).performClick();
        idle();
        ExitExperienceModeDialog dialog = (ExitExperienceModeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        TextView content = dialog.findViewById(R.id.content_text);
        // The dialog's content text must carry exactly two clickable spans.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (String page : new String[]{"privacy_policy", "user_agreement"}) {
            // Names starting with "p" map to span 0, so the privacy policy is taken as the first
            // link and the user agreement as the second; each must open BrowserActivity on a URL
            // containing its name.
            links[page.startsWith("p") ? 0 : 1].onClick(content);
            Intent browser = shadowOf(activity).getNextStartedActivity();
            assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
            assertTrue(browser.getDataString().contains(page));
        }

        // The fourth child of the content text's parent is the button row, and its second child
        // confirms.
        View buttons = ((ViewGroup) dialog.findViewById(R.id.content_text).getParent()).getChildAt(3);
        ((ViewGroup) buttons).getChildAt(1).performClick();
        assertFalse(dialog.isShowing());
        // Confirming clears the mode flag, starts MainActivity and finishes this activity; a fresh
        // MainActivity must then show privacy_agree again.
        assertFalse(PrefsUtil.getBoolean("is_experience_mode", false));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertTrue(main.findViewById(R.id.privacy_agree).isShown());
    }

    @Test
    public void tapsThatNeedTheFullServiceOpenTheExitDialog() throws Exception {
        save("海淀区", "110108");
        ExperienceActivity activity = start();
        RecyclerView cards = activity.findViewById(R.id.recycler_view);
        // Tapping a whole card and then its aqi_content must each open the exit dialog; the first
        // dialog is dismissed so the second check sees a newly shown one.
        cards.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitExperienceModeDialog);
        ShadowDialog.getLatestDialog().dismiss();
        cards.getChildAt(0).findViewById(R.id.aqi_content).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ShadowDialog.reset();
        // The preference is still set, so the locate button in AddCityActivity also leads to the
        // exit dialog.
        AddCityActivity addCity = Robolectric.buildActivity(AddCityActivity.class).setup().get();
        addCity.findViewById(R.id.locate).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitExperienceModeDialog);
    }
}
