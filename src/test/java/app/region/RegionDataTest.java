/*
 * Exercises region storage and weather fetching against WeatherServer, which setUp starts, and the
 * area database through the app's classes. Asynchronous results are collected into LiveData or
 * lists, and await polls for them while it runs the Robolectric main looper. Each test starts and
 * ends with an empty ADDED_REGION table.
 */
package app.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.homeweather.WeatherDbManager;
import com.smart.app.jijia.weather.utils.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import api.ApiResponse;
import app.area.db.AreaDatabaseUtil;
import app.callback.ParamRunnable;
import app.regionutil.AreaRepository;
import app.regionutil.City;
import app.regionutil.County;
import app.regionutil.Province;
import area.Township;
import bean.Weather15DayBean;
import repository.AddedRegionRepository;
import weatherserver.WeatherServer;

/** Saved regions, their weather from the stand-in server, and the area database, through the app's own classes. */
@RunWith(RobolectricTestRunner.class)
public class RegionDataTest {

    /**
     * This is a process-wide singleton shared by every test, so listeners added to it must be
     * removed.
     */
    private final RegionAndWeatherModel model = RegionAndWeatherModel.getInstance();

    @Before
    public void setUp() throws Exception {
        WeatherServer.start();
        // Clearing here as well as in @After also removes rows left by a run that stopped before
        // its teardown.
        clearRegions();
    }

    /** The database outlives the test (a process-wide holder), so no region is left for the next one. */
    @After
    public void clearRegions() {
        WeatherDbManager.getDaoSession().getAddedRegionDao().deleteAll();
    }

    /** Runs the main looper until the value is there. */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        // Runs up to 500 rounds of a 20 ms sleep, about 10 seconds, then returns whatever is
        // there, which may still be null. The sleep lets background work post, and idle runs the
        // posted main-thread tasks, such as postValue deliveries and mainHandler posts.
        for (int i = 0; i < 500 && value.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return value.get();
    }

    static <T> ParamRunnable<T> into(List<Object> box) {
        return new ParamRunnable<T>() {
            @Override
            public void call(T value) {
                // A null result is stored as the string "null". await treats null as not arrived
                // yet, so this lets a null callback be seen.
                box.add(value == null ? "null" : value);
            }
        };
    }

    /**
     * Only name, code and type are set. The type decides where addNewRegion places the region, as
     * the add test shows.
     */
    private static AddedRegion region(String name, String code, int type) {
        AddedRegion region = new AddedRegion();
        region.name = name;
        region.code = code;
        region.type = type;
        return region;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void savedRegionGetsNow15And40DayWeatherFromServer() throws Exception {
        AddedRegion region = region("朝阳区", "110105", 0);
        List<Object> now = new ArrayList<>(), days15 = new ArrayList<>(), days40 = new ArrayList<>();
        // All three fetches start together, and each posts one value into its own box.
        model.fetchNowWeather(region, into(now));
        model.fetch15DayForecast(region, into(days15));
        model.fetch40DayForecast(region, into(days40));

        // The box holds the whole ApiResponse, and the weather is its data field.
        NowWeather weather = ((ApiResponse<NowWeather>) await(() -> now.isEmpty() ? null : now.get(0))).data;
        assertEquals("朝阳区", weather.getAreaInfo().getDistrict());
        assertEquals(24, weather.getHour24List().size());
        assertNotNull(weather.getCurrent().getTemperature());
        List<Weather15DayBean> list15 = ((ApiResponse<List<Weather15DayBean>>) await(() -> days15.isEmpty() ? null : days15.get(0))).data;
        assertEquals(15, list15.size());
        // The first of the 15 days is today, and it agrees with the current weather's today
        // temperature.
        assertEquals(TimeUtils.getToday(), list15.get(0).getDate());
        assertEquals(weather.getToday().getDayTemperature(), list15.get(0).getDayTemperature());
        List<Weather40DayBean> list40 = ((ApiResponse<List<Weather40DayBean>>) await(() -> days40.isEmpty() ? null : days40.get(0))).data;
        assertEquals(40, list40.size());
        // Index 14 is the last of the 15 days, and the 40-day list has the same date there.
        assertEquals(list15.get(14).getDate(), list40.get(14).getDate());
    }

    @Test
    public void serverDownGivesNull() throws Exception {
        // With the server stopped, the callback receives null, which the box records as "null".
        // The finally block restarts the server whatever the assertion does.
        WeatherServer.stop();
        try {
            List<Object> box = new ArrayList<>();
            model.fetch15DayForecast(region("朝阳区", "110105", 0), into(box));
            assertEquals("null", await(() -> box.isEmpty() ? null : box.get(0)));
        } finally {
            WeatherServer.start();
        }
    }

    @Test
    public void provinceCityCountyTownship() throws Exception {
        // The area database must be ready before AreaRepository queries it.
        AreaDatabaseUtil.initAreaDatabase(RuntimeEnvironment.getApplication());
        AreaRepository areas = new AreaRepository();
        MutableLiveData<List<Province>> provinces = new MutableLiveData<>();
        areas.loadProvinces(provinces);
        assertTrue(await(provinces::getValue).stream().anyMatch(p -> p.name.equals("广东省")));
        MutableLiveData<List<City>> cities = new MutableLiveData<>();
        areas.loadCities("广东省", cities);
        assertTrue(await(cities::getValue).stream().anyMatch(c -> c.name.equals("广州市")));
        MutableLiveData<List<County>> counties = new MutableLiveData<>();
        areas.loadCounties("广东省", "广州市", counties);
        List<County> list = await(counties::getValue);
        // The first county entry carries the city's own name.
        assertEquals("广州市", list.get(0).name);
        County tianhe = list.stream().filter(c -> c.name.equals("天河区")).findFirst().get();
        MutableLiveData<List<Township>> townships = new MutableLiveData<>();
        // Townships are looked up by county code, not by name.
        areas.loadTownships(tianhe.code, townships);
        assertTrue(await(townships::getValue).stream().anyMatch(t -> t.name.equals("五山街道")));
        MutableLiveData<AddedRegion> popular = new MutableLiveData<>();
        areas.loadRegionByCounty("北京市", popular);
        assertEquals("110100", await(popular::getValue).code);
    }

    @Test
    public void addReorderDeleteRegionsFiresListeners() throws Exception {
        AddedRegionRepository repository = new AddedRegionRepository();
        List<String> events = new ArrayList<>();
        RegionListener listener = new RegionListener() {
            @Override
            public void onRegionAdded(AddedRegion region) {
                events.add("added " + region.name);
            }

            @Override
            public void onRefreshed() {
                events.add("refreshed");
            }
        };
        RegionAndWeatherModel.addListener(listener);
        try {
            // Three regions are saved one by one. Only the second has type 2.
            for (AddedRegion region : Arrays.asList(region("天河区", "440106", 0), region("朝阳区", "110105", 2), region("西湖区", "330106", 0))) {
                MutableLiveData<Boolean> saved = new MutableLiveData<>();
                repository.saveRegion(region, saved);
                // Each save is awaited before the next one, so the adds, and their listener
                // events, happen in this order.
                assertTrue(await(saved::getValue));
            }
            MutableLiveData<Boolean> noCode = new MutableLiveData<>();
            // An empty code gives false at once, with no database write and no listener call, so
            // events stays at three.
            repository.saveRegion(region("无", "", 0), noCode);
            assertEquals(false, await(noCode::getValue));
            // Listeners hear on the main thread, so await idles the looper until all three have
            // arrived.
            assertEquals(Arrays.asList("added 天河区", "added 朝阳区", "added 西湖区"), await(() -> events.size() == 3 ? events : null));
            // The located region goes first, a new one right after it.
            assertEquals(Arrays.asList("朝阳区", "西湖区", "天河区"), names(repository));

            List<AddedRegion> regions = load(repository);
            // The loaded list is 朝阳区, 西湖区, 天河区. remove(1) takes 西湖区 out and the add puts it at the
            // end, giving 朝阳区, 天河区, 西湖区. saveRegions then renumbers these 0, 1 and 2.
            regions.add(regions.remove(1));
            repository.saveRegions(regions);
            assertEquals(Arrays.asList("朝阳区", "天河区", "西湖区"), names(repository));
            // regions.get(1) is now 天河区.
            repository.deleteRegion(regions.get(1));
            assertEquals(Arrays.asList("朝阳区", "西湖区"), names(repository));
            // Three added events, plus one refreshed from saveRegions and one from deleteRegion,
            // make five. Index 4 is the delete's event.
            assertEquals("refreshed", await(() -> events.size() == 5 ? events.get(4) : null));
        } finally {
            // The listener list is static and outlives the test, so the listener is removed even
            // when an assertion fails.
            RegionAndWeatherModel.removeListener(listener);
        }
    }

    private static List<AddedRegion> load(AddedRegionRepository repository) throws InterruptedException {
        MutableLiveData<List<AddedRegion>> data = new MutableLiveData<>();
        // Posts a new list each call, so callers may reorder it without touching the repository's
        // query.
        repository.loadRegions(data);
        return await(data::getValue);
    }

    private static List<String> names(AddedRegionRepository repository) throws InterruptedException {
        List<String> names = new ArrayList<>();
        for (AddedRegion region : load(repository)) {
            names.add(region.name);
        }
        return names;
    }
}
