/*
 * Fetches the current weather for one district from the WeatherServer through ApiClient. It then
 * opens the life index page with that weather and a starting index in the intent, and reads texts
 * from the detail inside the scroll view. Taps go to grid tiles by adapter position. Two tests
 * make partial data by round-tripping the weather through a Gson JsonObject, with one category or
 * the whole lifeIndex removed.
 */
package com.smart.app.jijia.weather.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.xin.MorningWeather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.network.ApiClient;
import weatherserver.WeatherServer;

/** The life index page opened with a city's current weather from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LifeIndexActivityTest {

    private static NowWeather serverWeather() throws Exception {
        WeatherServer.start();
        // The first argument is the current time as a string, followed by the district name and
        // code. blockingFirst waits on the test thread for the first response, and data is
        // unwrapped from it.
        return ApiClient.getWeatherService().getNowWeather(String.valueOf(System.currentTimeMillis()), "海淀区", "110108", 1)
                .blockingFirst().data;
    }

    private static LifeIndexActivity open(NowWeather weather, int which) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LifeIndexActivity.class)
                .putExtra("intent_erxtal_data_weather", weather)
                .putExtra("intent_erxtal_data_which_life", which);
        return Robolectric.buildActivity(LifeIndexActivity.class, intent).setup().get();
    }

    private static void tap(LifeIndexActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.left_index_recycler);
        // The tile must already be bound in the laid-out grid; for an unbound position the holder
        // is null and the click throws.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String text(LifeIndexActivity activity, int id) {
        // The grid's tiles use life_title too: the detail is the one in the scroll view.
        return ((TextView) activity.findViewById(R.id.life_content_scroll).findViewById(id)).getText().toString();
    }

    @Test
    public void showsTodayThenTheTappedIndex() throws Exception {
        NowWeather weather = serverWeather();
        // Opening with index 5 shows the ultraviolet detail first, as the assertion below expects.
        LifeIndexActivity activity = open(weather, 5);

        NowWeather.TodayWeather today = weather.getToday();
        // Example: day weather 晴 with 25 and 15 degrees gives "当日天气：晴  25°/15°", with two spaces
        // before the temperatures.
        assertEquals("当日天气：" + today.getDayWeather() + "  " + today.getDayTemperature() + "°/" + today.getNightTemperature() + "°",
                ((TextView) activity.findViewById(R.id.weather)).getText().toString());
        assertEquals("紫外线指数：" + weather.getLifeIndex().getUltraviolet().getTitle(), text(activity, R.id.life_title));
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.left_index_recycler)).getAdapter().getItemCount());

        // With every category present, position 2 is the fish tile.
        tap(activity, 2);
        assertEquals("钓鱼指数：" + weather.getLifeIndex().getFish().getTitle(), text(activity, R.id.life_title));
        assertEquals(weather.getLifeIndex().getFish().getDesc(), text(activity, R.id.life_suggest));
    }

    @Test
    public void withACategoryMissingATileStillOpensItsOwnIndex() throws Exception {
        Gson gson = new Gson();
        JsonObject json = gson.toJsonTree(serverWeather()).getAsJsonObject();
        // Without cold, the fish tile moves from position 2 to 1. The detail must follow the
        // tapped tile, not a fixed slot.
        json.getAsJsonObject("lifeIndex").remove("cold");
        NowWeather weather = gson.fromJson(json, NowWeather.class);
        LifeIndexActivity activity = open(weather, 0);

        tap(activity, 1);
        assertEquals("钓鱼指数：" + weather.getLifeIndex().getFish().getTitle(), text(activity, R.id.life_title));
    }

    @Test
    public void withoutALifeIndexThePageStillOpensWithAnEmptyGrid() throws Exception {
        Gson gson = new Gson();
        JsonObject json = gson.toJsonTree(serverWeather()).getAsJsonObject();
        // With no lifeIndex at all, the page must still open, and the assertion below expects a
        // grid of zero tiles.
        json.remove("lifeIndex");
        LifeIndexActivity activity = open(gson.fromJson(json, NowWeather.class), 0);

        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.left_index_recycler)).getAdapter().getItemCount());
    }
}
