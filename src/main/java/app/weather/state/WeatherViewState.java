/*
 * Mutable holder for the weather screen: the current weather, a 40-day forecast list, the selected
 * day, an index and a mode, kept in plain fields behind accessors that do no validation or
 * copying; nothing ties selectedDay or index to the list.
 */
package app.weather.state;

import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather40DayBean;

import java.util.List;

public class WeatherViewState {
    private NowWeather nowWeather;
    private List<Weather40DayBean> forecastList;

    private Weather40DayBean selectedDay;
    /**
     * mode starts at 1 and index at 0 until a setter changes them.
     */
    private int mode = 1;
    private long updateTime = 0;

    private int index = 0;

    public int getIndex() {
        return index;
    }

    public Weather40DayBean getSelectedDay() {
        return selectedDay;
    }

    public int getMode() {
        return mode;
    }

    public NowWeather getNowWeather() {
        return nowWeather;
    }

    public List<Weather40DayBean> getForecastList() {
        return forecastList;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelectedDay(Weather40DayBean selectedDay) {
        this.selectedDay = selectedDay;

    }

    public void setMode(int mode) {
        this.mode = mode;

    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The list reference is stored as given, so later changes by the caller show through
     * getForecastList.
     */
    public void setForecastList(List<Weather40DayBean> forecastList) {
        this.forecastList = forecastList;
    }


}
