package com.smart.app.jijia.weather.city;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.homeweather.WeatherDbManager;
import com.smart.app.jijia.weather.weatherdao.AddedRegionDao;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.region.RegionAndWeatherModel;

/** What the city tests share: waiting for the task thread, finding a row by its text, the saved regions. */
final class CityScreens {

    private CityScreens() {
    }

    /** Lets the task thread and the main looper run until the condition holds (5 s at most). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The child of the list (a row or cell) that shows this text, or null. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The text view under root that shows exactly this text, or null. */
    static TextView textView(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row showing the text once it is there. */
    static void click(ViewGroup list, String text) throws InterruptedException {
        waitFor(() -> row(list, text) != null);
        row(list, text).performClick();
    }

    private static final List<ActivityController<?>> shown = new ArrayList<>();

    /** Builds and shows the screen as Android would; closeAll() closes it after the test. */
    static <T extends Activity> T show(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shown.add(controller);
        return controller.get();
    }

    /** The screen the activity started, shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        return show(type, intent);
    }

    /** Leaves no screen running for the tests after this one. */
    static void closeAll() {
        for (ActivityController<?> controller : shown) {
            controller.pause().stop().destroy();
        }
        shown.clear();
    }

    static AddedRegionDao regions() {
        return WeatherDbManager.getDaoSession().getAddedRegionDao();
    }

    static List<AddedRegion> savedRegions() {
        return regions().queryBuilder().orderAsc(AddedRegionDao.Properties.No).list();
    }

    /** The database outlives a test in the same process: each test starts with no saved city. */
    static void noSavedCity() {
        regions().deleteAll();
        RegionAndWeatherModel.getInstance().clearRegions();
    }
}
