/*
 * Plain data holder for one module of a city's weather list. Every field is set and read only
 * through its accessors, with no checks.
 */
package model;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;

import java.util.List;

import bean.Weather15DayBean;

/**
 * One module of a city's weather list: the weather it draws from and its module type, which is
 * the adapter's view type.
 */
public class ItemModel {
    /**
     * Setters store the references they are given, so a list set here is the caller's list object.
     */
    private NowWeather nowWeather;
    private List<Weather15DayBean> dailyWeatherList;
    /**
     * The view type. For example, ForecastManager sets 7 on its interpretation row.
     */
    private int modelType;
    private long updateTime;
    private AddedRegion region;

    public NowWeather getNowWeather() {
        return nowWeather;
    }

    public void setNowWeather(NowWeather nowWeather) {
        this.nowWeather = nowWeather;
    }

    public List<Weather15DayBean> getDailyWeatherList() {
        return dailyWeatherList;
    }

    public void setDailyWeatherList(List<Weather15DayBean> dailyWeatherList) {
        this.dailyWeatherList = dailyWeatherList;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public AddedRegion getRegion() {
        return region;
    }

    public void setRegion(AddedRegion region) {
        this.region = region;
    }
}
