/*
 * Checks the 40-day forecast cards, the four detail activities and the 40-day tab. The card and
 * page checks use eight fixed days that days() builds from JSON. These days are either shown
 * through FortydaysModulesAdapter in a single WeatherViewState or passed to each page as a
 * Serializable extra, and rows() reads back the dates each page lists. The tab checks put a region
 * into an activity-scoped MainViewModel, add FortyDaysForecastFragment, and wait on the main
 * looper while it fetches from the local WeatherServer. They then read the fetched JSON and update
 * time back from the same AddedRegion, and delete() removes the saved region afterwards.
 */
package com.smart.app.jijia.weather.fortydays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.days.forty.FortyDaysForecastFragment;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysHighTemDateActivity;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysInDecreaseTemDateActivity;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysLowTemDateActivity;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysRainSnowDateActivity;
import com.smart.app.jijia.weather.homeweather.WeatherDbManager;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.utils.TimeUtils;
import com.smart.app.jijia.xin.MorningWeather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.task.Task;
import app.task.TaskManager;
import app.weather.state.WeatherViewState;
import weatherserver.WeatherServer;

/** The 40-day cards and detail pages, on the app's own adapter, holders and activities. */
@RunWith(RobolectricTestRunner.class)
public class FortyDaysTest {

    /** Eight days: highs 36 33 36 -1 -2 5 5 0; rain on day 2 (07) and 4 (06), snow on night 3 (14). */
    private static List<Weather40DayBean> days() {
        // Each night runs 6 below its high, so 36 gives 30 and -2 gives -8.
        int[] highs = {36, 33, 36, -1, -2, 5, 5, 0};
        String[][] codes = {{"00", "00"}, {"01", "01"}, {"07", "01"}, {"02", "14"}, {"06", "02"}, {"00", "00"}, {"01", "00"}, {"02", "02"}};
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < highs.length; i++) {
            // The day of month is i + 10 padded by %02d, so i = 0 gives "10" and i = 7 gives "17";
            // the last object closes the array instead of adding a comma.
            json.append(String.format("{\"date\":\"202501%02d\",\"dayTemperature\":\"%d\",\"nightTemperature\":\"%d\",\"dayWeatherCode\":\"%s\",\"nightWeatherCode\":\"%s\",\"dayWeather\":\"x\",\"nightWeather\":\"y\"}%s",
                    i + 10, highs[i], highs[i] - 6, codes[i][0], codes[i][1], i < highs.length - 1 ? "," : "]"));
        }
        return new Gson().fromJson(json.toString(), new TypeToken<ArrayList<Weather40DayBean>>() {}.getType());
    }

    /**
     * Puts one WeatherViewState, holding the days and the given mode, into the app's adapter on a
     * plain RecyclerView; callers treat child 0 as that mode's card.
     */
    private static RecyclerView show(Activity activity, int mode, List<Weather40DayBean> days) {
        WeatherViewState state = new WeatherViewState();
        state.setForecastList(days);
        state.setMode(mode);
        RecyclerView recycler = new RecyclerView(activity);
        FortydaysModulesAdapter adapter = new FortydaysModulesAdapter(activity);
        adapter.setRecyclerView(recycler);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        adapter.setData(Collections.singletonList(state));
        activity.setContentView(recycler);
        // Runs the layout and binding posted to the main looper before the card is read.
        shadowOf(Looper.getMainLooper()).idle();
        return recycler;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void trendCardCountsEachKindOfDayAndOpensItsPage() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View card = show(activity, 2, days()).getChildAt(0);
        // These counts are pinned to days(): the high days are those with a high of 36 and the low
        // days are those with highs of -1, -2 and 0, matching the rows that
        // eachDetailPageListsJustItsDays expects.
        assertEquals("2天高温", text(card, R.id.tv_high_tem_desc));
        assertEquals("3天低温", text(card, R.id.tv_low_tem_desc));
        assertEquals("2天升温", text(card, R.id.tv_increase_tem_desc));
        assertEquals("3天降温", text(card, R.id.tv_decrease_tem_desc));
        assertEquals("2天降雨", text(card, R.id.tv_rain_tem_desc));
        assertEquals("1天降雪", text(card, R.id.tv_snow_tem_desc));
        // Dates show as month/day, so day 10 of month 01 reads "01/10".
        assertEquals("01/10", text(card, R.id.tv_high_tem_date));
        assertEquals("01/11", text(card, R.id.tv_increase_tem_date));

        card.findViewById(R.id.forty_rain_layout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FortydaysRainSnowDateActivity.class.getName(), started.getComponent().getClassName());
        // The rain and snow page receives all eight days, not just the wet ones, and
        // eachDetailPageListsJustItsDays shows it narrows them itself.
        assertEquals(8, ((List<?>) started.getSerializableExtra("fortyRainSnowData")).size());
    }

    /** The dates of the day rows a detail page lists. */
    private static List<String> rows(Class<? extends Activity> page, String key) {
        // Every page gets the same eight days under its own extra key.
        Intent intent = new Intent().putExtra(key, (Serializable) days());
        Activity activity = Robolectric.buildActivity(page, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = find(activity.getWindow().getDecorView());
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            Object item = ((BaseViewHolder<?>) recycler.findViewHolderForAdapterPosition(i)).getItem();
            // substring(6) drops the six year and month characters, leaving the two-digit day,
            // such as "12".
            dates.add(((WeatherViewState) item).getSelectedDay().getDate().substring(6));
        }
        return dates;
    }

    /**
     * Depth-first search for the first RecyclerView under view; returns null when there is none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void eachDetailPageListsJustItsDays() {
        // The expected days come from days(): highs of 36 on days 10 and 12, and lows on 13, 14
        // and 17. Rain or snow falls on 12 (day code 07), 13 (night code 14) and 14 (day code 06).
        assertEquals(List.of("10", "12"), rows(FortydaysHighTemDateActivity.class, "fortyHighTempData"));
        assertEquals(List.of("13", "14", "17"), rows(FortydaysLowTemDateActivity.class, "fortyLowTempData"));
        assertEquals(List.of("11", "12", "13", "15", "17"), rows(FortydaysInDecreaseTemDateActivity.class, "fortyInDecreaseTempData"));
        assertEquals(List.of("12", "13", "14"), rows(FortydaysRainSnowDateActivity.class, "fortyRainSnowData"));
    }

    /** The 40-day tab for region, in an activity whose MainViewModel holds the region. */
    private static View openTab(AddedRegion region) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The region goes into the activity-scoped MainViewModel before commitNow, so it is
        // already there when commitNow creates the fragment and builds its view synchronously.
        new ViewModelProvider(activity).get(MainViewModel.class).setRegion(region);
        FortyDaysForecastFragment tab = new FortyDaysForecastFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab.requireView();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times, 50 ms each, about 5 s; on a timeout it returns quietly and the
        // caller's assertions decide the result.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Deletes the region the tab's fetch saved, on TaskManager's one thread, after that save. */
    private static void delete(AddedRegion region) throws InterruptedException {
        CountDownLatch deleted = new CountDownLatch(1);
        // The latch lets the test wait for the delete, and 5 s without it fails the assertion.
        TaskManager.getInstance().execute(new Task() {
            @Override
            protected void doWork() {
                WeatherDbManager.getDaoSession().getAddedRegionDao().delete(region);
                deleted.countDown();
            }
        });
        assertTrue(deleted.await(5, TimeUnit.SECONDS));
    }

    private static AddedRegion region() {
        AddedRegion region = new AddedRegion();
        region.code = "110101";
        region.name = "东城区";
        return region;
    }

    @Test
    public void tabLoadsFortyDaysFromTheServerWithTodaySelected() throws Exception {
        WeatherServer.start();
        AddedRegion region = region();
        RecyclerView cards = openTab(region).findViewById(R.id.weather_recycler);
        waitFor(() -> cards.getChildCount() > 0);
        // The tab writes its fetched JSON back into this same AddedRegion object, which is why
        // region.weather40Days can be parsed here.
        List<Weather40DayBean> days = new Gson().fromJson(region.weather40Days, new TypeToken<List<Weather40DayBean>>() {}.getType());
        assertEquals(40, days.size());
        assertEquals(TimeUtils.getToday(), days.get(0).getDate());

        View calendar = cards.getChildAt(0);
        assertEquals("今天 " + TimeUtils.getWeekdayName(days.get(0).getDate()), text(calendar, R.id.forty_weather_date));
        // The calendar's first row holds one cell per weekday, indexed by DAY_OF_WEEK minus 1:
        // Sunday (1) gives cell 0 and Wednesday (4) gives cell 3. Today's cell must be selected.
        View todayCell = ((ViewGroup) ((ViewGroup) calendar.findViewById(R.id.calendarDateView)).getChildAt(0))
                .getChildAt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
        assertTrue(todayCell.isSelected());
        assertEquals(days.get(0).getDayTemperature() + "°", text(todayCell, R.id.dayTemperature));
        delete(region);
    }

    @Test
    public void cacheIsShownAndRefetchedOnlyWhenOverFiveMinutesOld() throws Exception {
        WeatherServer.start();
        AddedRegion region = region();
        region.weather40Days = new Gson().toJson(days());
        // One minute old, inside the five-minute window.
        long fresh = System.currentTimeMillis() - 60 * 1000L;
        region.weather40DaysUpdateTime = fresh;
        RecyclerView cards = openTab(region).findViewById(R.id.weather_recycler);
        waitFor(() -> cards.getChildCount() > 1);
        // A condition that never holds makes waitFor run its full 5 s, which gives any refetch
        // time to land before the update time is compared.
        waitFor(() -> false);
        assertEquals(fresh, region.weather40DaysUpdateTime);
        assertEquals("2天高温", text(cards.getChildAt(1), R.id.tv_high_tem_desc));

        // Six minutes old, past five minutes, so reopening the tab must refetch; the wait ends
        // once the update time changes.
        region.weather40DaysUpdateTime = System.currentTimeMillis() - 6 * 60 * 1000L;
        long stale = region.weather40DaysUpdateTime;
        openTab(region);
        waitFor(() -> region.weather40DaysUpdateTime != stale);
        // The fixed days in days() are replaced by the server's list, which must include today's
        // yyyyMMdd.
        assertTrue(region.weather40Days.contains(TimeUtils.getToday()));
        delete(region);
    }
}
