package com.smart.app.jijia.weather.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One day of /api/weather/forecast/day40.do. Values are raw strings as in Weather15DayBean; date is
 * yyyyMMdd. temperatureChange is not sent by the server: the rise/drop page sets it locally.
 */
public class Weather40DayBean implements Serializable {

    @Expose
    private String date;
    @Expose
    private String dayWeather;
    @Expose
    private String dayWeatherCode;
    /** 最高温度 */
    @Expose
    private String dayTemperature;
    @Expose
    private String nightWeather;
    @Expose
    private String nightWeatherCode;
    /** 最低温度 */
    @Expose
    private String nightTemperature;

    private int temperatureChange;

    public String getDate() {
        return date;
    }

    public String getDayWeather() {
        return dayWeather;
    }

    public String getDayWeatherCode() {
        return dayWeatherCode;
    }

    public String getDayTemperature() {
        return dayTemperature;
    }

    public String getNightWeather() {
        return nightWeather;
    }

    public String getNightWeatherCode() {
        return nightWeatherCode;
    }

    public String getNightTemperature() {
        return nightTemperature;
    }

    public int getTemperatureChange() {
        return temperatureChange;
    }

    public void setTemperatureChange(int temperatureChange) {
        this.temperatureChange = temperatureChange;
    }
}
