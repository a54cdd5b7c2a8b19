/*
 * Robolectric tests that host HomeFragment in a BaseActivity over region rows written straight
 * into the added-region table, then compare each ViewPager page with answers fetched from the
 * local WeatherServer through ApiClient. setUp starts the server, loads the area database, drains
 * pending region tasks and empties the table, so each test sees only the rows it passes to open;
 * tearDown lets in-flight work settle before the next test. Network and database work runs off the
 * paused main looper, so every check goes through waitUntil, which alternates looper idling with
 * real sleeps. The last two tests cover the located city, once with a GPS fix resolved by the
 * BeijingGeocoder shadow and once with both providers off after the remote config is fetched.
 */
package com.smart.app.jijia.weather.homeweather;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.smart.app.jijia.weather.air.AirQualityActivityTest.drainRegionTasks;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.air.AirQualityActivityTest;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.xin.MorningWeather.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.List;
import java.util.concurrent.Callable;

import app.area.db.AreaDatabaseUtil;
import app.network.ApiClient;
import app.region.WeatherConfigModel;
import dao.DaoSession;
import weatherserver.WeatherServer;

/** The home tab with saved cities, their weather from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Set by open; page and the location-label checks read it, so they work only after open has
     * run.
     */
    private BaseActivity activity;

    @Before
    public void setUp() throws Exception {
        WeatherServer.start();
        AreaDatabaseUtil.initAreaDatabase(RuntimeEnvironment.getApplication());
        // Pending region saves from earlier work are finished first, so no late insert lands after
        // the deleteAll below.
        drainRegionTasks();
        WeatherDbManager.getDaoSession().getAddedRegionDao().deleteAll();
    }

    /** Lets the pages' last requests and region saves finish, so none lands in the next test. */
    @After
    public void tearDown() throws Exception {
        // A test may have called WeatherServer.stop; starting it again lets outstanding requests
        // be answered during the sleep and the one second of looper time that follow.
        WeatherServer.start();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drainRegionTasks();
    }

    /**
     * Builds a row whose name and county are both the given name, and whose no and position both
     * take the given index; the tests pass 0 for the city they expect on the first page.
     */
    private static AddedRegion region(String name, String code, int position) {
        AddedRegion region = new AddedRegion();
        region.name = name;
        region.county = name;
        region.code = code;
        region.no = position;
        region.position = position;
        return region;
    }

    /**
     * Rows are inserted before the activity and fragment exist; commitNow adds HomeFragment
     * synchronously into the content view, so the pager can be found through the activity as soon
     * as open returns.
     */
    private void open(AddedRegion... regions) throws Exception {
        DaoSession session = WeatherDbManager.getDaoSession();
        for (AddedRegion region : regions) session.getAddedRegionDao().insertOrReplace(region);
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
    }

    /**
     * Up to 200 rounds of 20 ms looper time plus a 25 ms real sleep, about 9 s in all, before
     * failing with "timed out". The condition is checked after each idle, so the looper always
     * advances at least once, and an exception thrown by the condition ends the wait at once; that
     * is why the lambdas test page(0) for null before reading it.
     */
    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Asks the pager's FragmentAdapter for the fragment at that index and returns its view; both a
     * missing fragment and one whose view is not created give null, which callers check first.
     */
    private View page(int index) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        androidx.fragment.app.Fragment page = ((HomeFragment.FragmentAdapter) pager.getAdapter()).getItem(index);
        return page == null ? null : page.getView();
    }

    /**
     * Collects the view type of every module in the page's list; an adapter not yet set gives an
     * empty list, which the waits treat as "not loaded".
     */
    private static List<Integer> moduleTypes(View page) {
        RecyclerView list = page.findViewById(R.id.weather_recycler);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) types.add(list.getAdapter().getItemViewType(i));
        return types;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Blocking call to the same server the app uses, giving the values a page is expected to show;
     * the "0" and 1 arguments are passed as they stand.
     */
    private static NowWeather serverWeather(AddedRegion region) {
        return ApiClient.getWeatherService().getNowWeather("0", region.name, region.code, 1).blockingFirst().data;
    }

    @Test
    public void showsEachSavedCityWithItsCurrentWeatherAndTheModulesInOrder() throws Exception {
        AddedRegion haidian = region("海淀区", "110108", 0);
        AddedRegion pudong = region("浦东新区", "310115", 1);
        open(haidian, pudong);
        waitUntil(() -> page(0) != null && moduleTypes(page(0)).size() > 0);

        assertEquals("海淀区", text(activity.getWindow().getDecorView(), R.id.tv_location));
        // The whole module order of a loaded page, as adapter view types from first to last.
        assertEquals(java.util.Arrays.asList(1, 7, 8, 2, 9, 3, 4, 11, 5, 10), moduleTypes(page(0)));
        NowWeather.Current current = serverWeather(haidian).getCurrent();
        assertEquals(current.getTemperature() + "°", text(page(0), R.id.tv_temperature));
        assertEquals(current.getWeather(), text(page(0), R.id.tv_info));

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // tv_location is read from the decor view rather than the page, so it is a label shared by
        // the pages and must follow the selected one.
        waitUntil(() -> page(1) != null && moduleTypes(page(1)).size() > 0);
        assertEquals("浦东新区", text(activity.getWindow().getDecorView(), R.id.tv_location));
        assertEquals(serverWeather(pudong).getCurrent().getTemperature() + "°", text(page(1), R.id.tv_temperature));
    }

    @Test
    public void theLifeIndexTilesOpenTheLifeIndexPageAtTheirIndex() throws Exception {
        open(region("海淀区", "110108", 0));
        waitUntil(() -> page(0) != null && moduleTypes(page(0)).size() > 0);
        RecyclerView modules = page(0).findViewById(R.id.weather_recycler);
        // Adapter position 8 holds view type 5 in the order asserted above; it is scrolled into
        // view because its holder only exists once laid out.
        modules.scrollToPosition(8);
        waitUntil(() -> modules.findViewHolderForAdapterPosition(8) != null);
        RecyclerView tiles = modules.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.grid_life_index);
        // Clicking the tile at grid position 3 must start LifeIndexActivity with 3 as the index
        // extra.
        tiles.findViewHolderForAdapterPosition(3).itemView.performClick();

        android.content.Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.smart.app.jijia.weather.activity.LifeIndexActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("intent_erxtal_data_which_life", -1));
    }

    /** What the cards' own listeners wait on (the AQI, voice, details, today, tomorrow, 15-day header, the charts' scrollers) lies on the phone screen. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void theCardsTapTargetsAreLaidOutOnThePhoneScreen() throws Exception {
        open(region("海淀区", "110108", 0));
        // The qualifiers on this test give a phone-size screen, so each target must fit within it.
        waitUntil(() -> page(0) != null && moduleTypes(page(0)).size() > 0);
        RecyclerView modules = page(0).findViewById(R.id.weather_recycler);
        int[][] targets = {{1, R.id.aqi_content}, {1, R.id.now_ll_voice_broadcast}, {7, R.id.dress_ll_index_details_container},
                {2, R.id.today_content}, {2, R.id.tomorrow_content}, {3, R.id.horizonntal_scrollview}, {4, R.id.top_view}, {4, R.id.horizonntal_scrollview}};
        for (int[] target : targets) {
            // Each target pairs a module view type with a child view id; indexOf turns the type
            // into that module's adapter position in the current list, and the module is scrolled
            // to the top before its child is checked.
            int position = moduleTypes(page(0)).indexOf(target[0]);
            ((LinearLayoutManager) modules.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            waitUntil(() -> modules.findViewHolderForAdapterPosition(position) != null);
            AirQualityActivityTest.onScreen(modules.findViewHolderForAdapterPosition(position).itemView.findViewById(target[1]));
        }
    }

    @Test
    public void aCityAddedElsewhereJoinsThePagerOnTheListenersEvent() throws Exception {
        open(region("海淀区", "110108", 0));
        waitUntil(() -> page(0) != null && moduleTypes(page(0)).size() > 0);

        // Saving through AddedRegionRepository rather than the DAO goes through the app's save
        // path, whose event the test expects HomeFragment to receive.
        new repository.AddedRegionRepository().saveRegion(region("浦东新区", "310115", 1), new androidx.lifecycle.MutableLiveData<>());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Afterwards the new city is expected in the location label and on page 0, although it was
        // saved with position 1.
        waitUntil(() -> pager.getAdapter().getCount() == 2 && page(0) != null && moduleTypes(page(0)).size() > 0);

        assertEquals("浦东新区", text(activity.getWindow().getDecorView(), R.id.tv_location));
        assertEquals(serverWeather(region("浦东新区", "310115", 1)).getCurrent().getTemperature() + "°", text(page(0), R.id.tv_temperature));
    }

    /**
     * Builds a row whose saved weather is the server's answer with current.temperature overwritten
     * to "-99", so a page showing "-99°" drew from the cache and not the server; lastUpdateTime is
     * set age milliseconds in the past.
     */
    private static AddedRegion cached(String name, String code, int position, long age) {
        AddedRegion region = region(name, code, position);
        com.google.gson.JsonObject json = new com.google.gson.Gson().toJsonTree(serverWeather(region)).getAsJsonObject();
        json.getAsJsonObject("current").addProperty("temperature", "-99");
        region.nowWeatherJson = json.toString();
        region.lastUpdateTime = System.currentTimeMillis() - age;
        return region;
    }

    @Test
    public void drawsTheCacheAtOnceAndRefetchesOnlyWhenItIsStale() throws Exception {
        // Ages of 1 and 6 minutes: the first row must keep showing its cache, the second must be
        // refetched once its page is selected.
        open(cached("海淀区", "110108", 0, 60 * 1000), cached("浦东新区", "310115", 1, 6 * 60 * 1000));
        waitUntil(() -> page(1) != null && moduleTypes(page(1)).size() > 0);
        assertEquals("-99°", text(page(0), R.id.tv_temperature));
        assertEquals("-99°", text(page(1), R.id.tv_temperature));
        // Half a second of real time plus 600 ms of looper time gives any refetch of page 0 a
        // chance to land; the unchanged "-99°" afterwards shows none did.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("-99°", text(page(0), R.id.tv_temperature));

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Selecting page 1 must bring the server's temperature in place of the cached one.
        waitUntil(() -> !text(page(1), R.id.tv_temperature).equals("-99°"));
        assertEquals(serverWeather(region("浦东新区", "310115", 1)).getCurrent().getTemperature() + "°", text(page(1), R.id.tv_temperature));
    }

    @Test
    public void showsTheErrorPageWhenTheServerIsDownAndRetries() throws Exception {
        // Stopped before open, so the first load of the page fails.
        WeatherServer.stop();
        open(region("海淀区", "110108", 0));
        waitUntil(() -> page(0) != null);
        android.view.ViewGroup error = page(0).findViewById(R.id.error_page);
        // The error page's second child holds the message; its text becoming non-empty marks that
        // the failure was shown.
        waitUntil(() -> ((TextView) error.getChildAt(1)).getText().length() > 0);
        assertEquals("加载失败，点击重试 ", ((TextView) error.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, page(0).findViewById(R.id.weather_recycler).getVisibility());

        // The server is back before the click, so the retry the click starts can succeed and hide
        // the error page.
        WeatherServer.start();
        error.performClick();
        waitUntil(() -> moduleTypes(page(0)).size() > 0);
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(page(0).findViewById(R.id.weather_recycler).isShown());
    }

    /** The device's geocoder: knows one place. */
    @Implements(Geocoder.class)
    public static class BeijingGeocoder {
        /**
         * Answers only within 0.1 degrees of 39.98, 116.31; for example 40.05 is 0.07 away and
         * matches, 40.10 is 0.12 away and gives an empty list. The one address carries the
         * district adcode "110108" in its extras.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            if (Math.abs(latitude - 39.98) > 0.1 || Math.abs(longitude - 116.31) > 0.1) return Collections.emptyList();
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("北京市");
            address.setLocality("北京市");
            address.setSubLocality("海淀区");
            address.setFeatureName("中关村");
            Bundle extras = new Bundle();
            extras.putString("adcode", "110108");
            address.setExtras(extras);
            return Collections.singletonList(address);
        }
    }

    /**
     * Grants fine location to the application on each call, before handing back the
     * LocationManager whose shadow the tests configure.
     */
    private LocationManager locationManager() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        return RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
    }

    /**
     * Puts a type-2 row for 东城区 with code 110101 first, then any other rows in order. The wait
     * ends once the location label no longer reads 东城区, meaning location has replaced the row, and
     * the first row loadAll returns is read back from the table.
     */
    private AddedRegion locatedRegionAfterOpening(AddedRegion... others) throws Exception {
        AddedRegion located = region("东城区", "110101", 0);
        located.type = 2;
        open(java.util.stream.Stream.concat(java.util.stream.Stream.of(located), java.util.stream.Stream.of(others)).toArray(AddedRegion[]::new));
        waitUntil(() -> !"东城区".equals(text(activity.getWindow().getDecorView(), R.id.tv_location))
                && page(0) != null && moduleTypes(page(0)).size() > 0);
        return WeatherDbManager.getDaoSession().getAddedRegionDao().loadAll().get(0);
    }

    @Test
    @Config(shadows = BeijingGeocoder.class)
    public void theLocatedCityTakesTheDevicesLocation() throws Exception {
        Location fix = new Location(GPS_PROVIDER);
        fix.setLatitude(39.98);
        fix.setLongitude(116.31);
        shadowOf(locationManager()).setProviderEnabled(GPS_PROVIDER, true);
        shadowOf(locationManager()).setLastKnownLocation(GPS_PROVIDER, fix);

        AddedRegion saved = locatedRegionAfterOpening();

        // The label joins the geocoder's sub-locality and feature name: "海淀区" + "中关村".
        assertEquals("海淀区中关村", text(activity.getWindow().getDecorView(), R.id.tv_location));
        assertEquals("110108", saved.code);
        assertEquals("海淀区", saved.county);
        assertEquals(serverWeather(saved).getCurrent().getTemperature() + "°", text(page(0), R.id.tv_temperature));
    }

    @Test
    public void withoutADeviceFixTheConfigsIpLookupLocatesTheCity() throws Exception {
        // The remote config is fetched and awaited first, since with both providers off the test
        // expects the located row to become 朝阳区, code 110105.
        WeatherConfigModel.getInstance().fetchRemoteConfig(null);
        waitUntil(() -> WeatherConfigModel.getInstance().getConfig() != null);
        shadowOf(locationManager()).setProviderEnabled(GPS_PROVIDER, false);
        shadowOf(locationManager()).setProviderEnabled(NETWORK_PROVIDER, false);

        AddedRegion saved = locatedRegionAfterOpening(region("浦东新区", "310115", 1));

        assertEquals("朝阳区", text(activity.getWindow().getDecorView(), R.id.tv_location));
        assertEquals("110105", saved.code);
        // The second row, the other saved city, must keep its own code.
        assertEquals("310115", WeatherDbManager.getDaoSession().getAddedRegionDao().loadAll().get(1).code);
    }
}
