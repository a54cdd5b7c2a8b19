/*
 * Assembles the ordered row objects for one day page from values the page sets beforehand. Each
 * setter only stores its value, and getItems reads them all at once. Call isReady first: getItems
 * dereferences dayWeather, while the region and current weather may still be null. The
 * interpretation row's day list comes from the region's stored JSON, parsed by readDays.
 */
package forecast;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;

import java.util.ArrayList;
import java.util.List;

import app.region.WeatherConfigModel;
import app.weather.display.HourlyForecastState;
import app.weather.display.LifeIndexSummary;
import app.weather.display.SummaryText;
import app.weather.display.WeatherSummary;
import app.weather.model.BroadcastSlot;
import bean.AdPlace;
import bean.Weather15DayBean;
import model.ItemModel;

/**
 * Builds the rows of one day page from the values the page hands in: weather, all-day index, air
 * quality, 24 hours, life index, the 15-day plate ads, then the interpretation.
 */
public class ForecastManager {
    /**
     * Each field is null until its setter runs, and a later call replaces it, so getItems always
     * builds from the latest values set.
     */
    private AddedRegion addedRegion;
    private Weather15DayBean dayWeather;
    private BroadcastSlot airQuality;
    private HourlyForecastState hourly;
    private NowWeather nowWeather;

    public void setAddedRegion(AddedRegion addedRegion) {
        this.addedRegion = addedRegion;
    }

    public void setDayWeather(Weather15DayBean dayWeather) {
        this.dayWeather = dayWeather;
    }

    public void setAirQuality(BroadcastSlot airQuality) {
        this.airQuality = airQuality;
    }

    public void setHourly(HourlyForecastState hourly) {
        this.hourly = hourly;
    }

    public void setNowWeather(NowWeather nowWeather) {
        this.nowWeather = nowWeather;
    }

    /**
     * Ready once the day, its air quality and its hourly state are in; the region and the current
     * weather only fill the interpretation and the life-index link.
     */
    public boolean isReady() {
        return dayWeather != null && airQuality != null && hourly != null;
    }

    public List<Object> getItems() {
        List<Object> items = new ArrayList<>();
        // The order of the adds is the order of the rows. dayWeather must be non-null here, or
        // these constructors and getLifeIndex below fail.
        items.add(new SummaryText(dayWeather));
        items.add(new WeatherSummary(dayWeather));
        items.add(airQuality);
        items.add(hourly);
        // nowWeather is passed as it is, so it can be null when the page has not set it.
        items.add(new LifeIndexSummary(dayWeather.getLifeIndex(), nowWeather));
        // With no plate config or no 15-day list, no ad rows are added. Otherwise each config
        // entry adds one AdPlace, so three entries give three ad rows between the life index and
        // the interpretation.
        PlateAdConfigBean config = WeatherConfigModel.getInstance().getPlateAdConfig();
        if (config != null && config.getWeather15DaysPlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig plateAdCofig : config.getWeather15DaysPlateAdCofigList()) {
                items.add(new AdPlace(plateAdCofig.getAdId(), 2, plateAdCofig.getPlateId()));
            }
        }
        // The interpretation always goes last. It gets modelType 7 as its view type, and the
        // region may be null.
        ItemModel interpretation = new ItemModel();
        interpretation.setRegion(addedRegion);
        interpretation.setDailyWeatherList(readDays());
        interpretation.setModelType(7);
        items.add(interpretation);
        return items;
    }

    private List<Weather15DayBean> readDays() {
        // With no region or empty JSON, the result is an empty list rather than a Gson call.
        if (addedRegion == null || TextUtils.isEmpty(addedRegion.dailyWeatherJson)) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the List element type at runtime, so Gson builds
        // Weather15DayBean objects. Malformed JSON throws from Gson and so from getItems.
        return new Gson().fromJson(addedRegion.dailyWeatherJson, new TypeToken<List<Weather15DayBean>>() {
        }.getType());
    }
}
