package citylist;

import com.smart.app.jijia.weather.homeweather.WeatherDbManager;

import app.region.RegionAndWeatherModel;

/**
 * Whether the user has any saved city, read from the saved-region table.
 */
public class CityListState {
    public static boolean isNoArea() {
        return WeatherDbManager.getDaoSession().getAddedRegionDao().count() == 0;
    }

    /**
     * The last city was deleted: the cached region list is dropped, so the next fetch reads the
     * empty table.
     */
    public static void onAllRemoved() {
        RegionAndWeatherModel.getInstance().clearRegions();
    }
}
