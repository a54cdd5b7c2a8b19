package weatherdetail;

import com.smart.app.jijia.weather.bean.Weather40DayBean;

/**
 * What the 40-day card's detail shows for one day: date, weather, high and low, and the day's weather
 * code for the icon.
 */
public class WeatherDetail {
    private final String date;
    private final String weatherText;
    private final String highTemperature;
    private final String lowTemperature;
    private final String weatherCode;

    public WeatherDetail(Weather40DayBean day) {
        this.date = day.getDate();
        // "晴" when day and night agree, else "多云转晴" as the app writes changes elsewhere.
        String dayWeather = day.getDayWeather();
        String nightWeather = day.getNightWeather();
        this.weatherText = nightWeather == null || nightWeather.equals(dayWeather) ? dayWeather : dayWeather + "转" + nightWeather;
        this.highTemperature = day.getDayTemperature();
        this.lowTemperature = day.getNightTemperature();
        this.weatherCode = day.getDayWeatherCode();
    }

    public String getDate() {
        return date;
    }

    public String getWeatherText() {
        return weatherText;
    }

    public String getHighTemperature() {
        return highTemperature;
    }

    public String getLowTemperature() {
        return lowTemperature;
    }

    public String getWeatherCode() {
        return weatherCode;
    }
}
