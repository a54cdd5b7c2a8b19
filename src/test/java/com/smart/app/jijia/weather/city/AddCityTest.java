/*
 * Walks the add-city screen through four paths: the province grid down to a township, a popular
 * city, the search box, and locate with and without a device fix. DeviceGeocoder replaces Geocoder
 * through the Robolectric config, so locate resolves to whatever address a test sets. setUp clears
 * that address and the saved cities, and tearDown closes every screen opened through CityScreens.
 * Each path ends in savedAndHome: the last screen finishes, MainActivity is started with
 * showSplashAd false, and exactly one region is saved.
 */
package com.smart.app.jijia.weather.city;

import static com.smart.app.jijia.weather.city.CityScreens.click;
import static com.smart.app.jijia.weather.city.CityScreens.next;
import static com.smart.app.jijia.weather.city.CityScreens.savedRegions;
import static com.smart.app.jijia.weather.city.CityScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.air.AirQualityActivityTest;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.jijia.weather.city.addition.selection.hierarchy.city.SelectCityActivity;
import com.smart.app.jijia.weather.city.addition.selection.hierarchy.county.SelectCountyActivity;
import com.smart.app.jijia.weather.city.addition.selection.hierarchy.township.SelectTownshipActivity;
import com.smart.app.jijia.xin.MorningWeather.R;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.region.WeatherConfigModel;
import weatherserver.WeatherServer;

/** Add city: the province grid down to a township, a popular city, the search, and "locate". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi", shadows = AddCityTest.DeviceGeocoder.class)
public class AddCityTest {

    /** The device's geocoder: answers every position with the address a test gives it. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static, so it applies to every Geocoder the app creates. setUp resets it to null, so a
         * test that does not set it gets an empty list.
         */
        static Address address;

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as available, so code that checks Geocoder.isPresent goes on to
            // call getFromLocation.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The coordinates and maxResults are ignored: the same address comes back for any
            // position.
            return address == null ? Collections.emptyList() : Collections.singletonList(address);
        }
    }

    private AddCityActivity addCity;

    @After
    public void tearDown() {
        CityScreens.closeAll();
    }

    @Before
    public void setUp() {
        CityScreens.noSavedCity();
        DeviceGeocoder.address = null;
    }

    private void openAddCity() {
        // Opened with no intent, as a fresh start would open it. show records the controller for
        // closeAll.
        addCity = CityScreens.show(AddCityActivity.class, null);
        // No city saved yet: there is nothing to go back to.
        assertEquals(View.GONE, addCity.findViewById(R.id.back).getVisibility());
        // The add-city title must be visible on screen.
        AirQualityActivityTest.onScreen(CityScreens.textView(addCity.getWindow().getDecorView(), "添加城市"));
        AirQualityActivityTest.onScreen(addCity.findViewById(R.id.locate));
    }

    private RecyclerView list(android.app.Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The save went home: MainActivity without a splash ad, this screen finished. */
    private AddedRegion savedAndHome(android.app.Activity from) throws InterruptedException {
        // Saving runs off the main thread, so this waits up to 5 s for the screen to finish.
        waitFor(from::isFinishing);
        Intent home = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The default of true makes a missing extra fail.
        assertFalse(home.getBooleanExtra("showSplashAd", true));
        List<AddedRegion> saved = savedRegions();
        // setUp removed all saved cities, so anything other than one row means no save happened or
        // the save was repeated.
        assertEquals(1, saved.size());
        return saved.get(0);
    }

    @Test
    public void provinceCityCountyTownshipIsSavedAndGoesHome() throws Exception {
        openAddCity();
        // click waits up to 5 s for the row to appear before clicking it.
        click(list(addCity, R.id.provinces), "广东省");
        // next asserts that the started intent targets SelectCityActivity, then shows that screen
        // with the intent.
        SelectCityActivity selectCity = next(addCity, SelectCityActivity.class);
        click(list(selectCity, R.id.city_list), "广州市");
        SelectCountyActivity selectCounty = next(selectCity, SelectCountyActivity.class);
        // The county named like the city comes first.
        waitFor(() -> list(selectCounty, R.id.county_list).getChildCount() > 1);
        // shows matches by contains, so any text in row 0 that includes the city name passes.
        assertTrue(CityScreens.shows(list(selectCounty, R.id.county_list).getChildAt(0), "广州市"));
        click(list(selectCounty, R.id.county_list), "天河区");
        SelectTownshipActivity selectTownship = next(selectCounty, SelectTownshipActivity.class);
        RecyclerView townships = list(selectTownship, R.id.recycler_view);
        // The county itself is offered first, then its townships.
        waitFor(() -> townships.getChildCount() > 1);
        assertTrue(CityScreens.shows(townships.getChildAt(0), "天河区"));
        // Row 0 is the county itself, so row 1 is its first township.
        townships.getChildAt(1).performClick();

        AddedRegion region = savedAndHome(selectTownship);
        assertEquals("440106", region.code);
        assertEquals("广州市", region.city);
        // A township pick saves a name that starts with the county's name and is longer than it.
        assertTrue(region.name, region.name.startsWith("天河区") && region.name.length() > 3);
    }

    @Test
    public void popularCityIsSaved() throws Exception {
        openAddCity();
        // The popular-city tag is shorter than the saved county name: the county asserted below
        // starts with this tag.
        click(list(addCity, R.id.popular_cities), "成都");

        AddedRegion region = savedAndHome(addCity);
        assertEquals("成都市", region.county);
        assertEquals("四川省", region.province);
    }

    @Test
    public void searchListsMatchingPlacesAndSavesTheChosenOne() throws Exception {
        openAddCity();
        ViewGroup search = addCity.findViewById(R.id.search_city);
        EditText keyword = (EditText) search.getChildAt(0);
        keyword.setText("天河");
        RecyclerView results = (RecyclerView) search.getChildAt(1);
        waitFor(() -> results.getChildCount() > 0);
        // While search results are listed, the browsing container is hidden.
        assertEquals(View.GONE, addCity.findViewById(R.id.city_container).getVisibility());
        // A match is chosen by the text on its row.
        click(results, "天河区");

        AddedRegion region = savedAndHome(addCity);
        assertEquals("440106", region.code);
        assertEquals("广州市", region.city);
    }

    @Test
    public void locateSavesTheDevicePosition() throws Exception {
        // With the permission granted, GPS enabled and a last known fix set, locate can read a
        // position without waiting for an update.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.13);
        fix.setLongitude(113.36);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("广东省");
        address.setLocality("广州市");
        address.setSubLocality("天河区");
        Bundle extras = new Bundle();
        extras.putString("adcode", "440106");
        // The region code asserted below is the same as the adcode put in these extras.
        address.setExtras(extras);
        DeviceGeocoder.address = address;

        openAddCity();
        addCity.findViewById(R.id.locate).performClick();

        AddedRegion region = savedAndHome(addCity);
        // isLocated separates a located region from one picked by hand.
        assertTrue(region.isLocated());
        assertEquals("440106", region.code);
        assertEquals("天河区", region.county);
    }

    @Test
    public void locateWithoutAFixFallsBackToTheIpLookup() throws Exception {
        WeatherServer.start();
        // The remote config is fetched and then awaited, because the choice of location method
        // comes from it.
        WeatherConfigModel.getInstance().fetchRemoteConfig(null);
        // The stand-in server's config asks for the IP lookup when the device has no fix.
        waitFor(() -> WeatherConfigModel.getInstance().getConfig() != null && WeatherConfigModel.getInstance().getConfig().locationMethod == 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, the device has no fix, so locate must take the config's other
        // way.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        openAddCity();
        addCity.findViewById(R.id.locate).performClick();

        // The stand-in server places this machine's address in Beijing.
        AddedRegion region = savedAndHome(addCity);
        assertTrue(region.isLocated());
        // The saved code is whatever the server's IP lookup returns.
        assertEquals("110105", region.code);
    }
}
