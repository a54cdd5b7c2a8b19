/*
 * Copies eight text values from one day's Weather15DayBean into display fields, tagged as kind 2.
 */
package app.weather.display;

import bean.Weather15DayBean;

/** 天气展示项：天气摘要。 */
public class WeatherSummary {
    public int kind = 2;

    public String primaryText;
    public String secondaryText;

    public String tertiaryText;

    public String extraText;

    public String timeText;
    public String windText;
    public String humidityText;
    public String iconName;

    /**
     * daily must be non-null. Only windText and humidityText are turned into "" when null; the
     * other six fields stay null if the bean returns null.
     */
    public WeatherSummary(Weather15DayBean daily) {
        this.primaryText = daily.getDayWindDirection();
        this.secondaryText = daily.getDayWindPower();
        this.tertiaryText = daily.getAirPass();
        this.extraText = daily.getRainProb();
        this.timeText = daily.getUltraviolet();
        this.windText = daily.getSunset();
        this.humidityText = daily.getSunup();
        this.iconName = daily.getHumidity();
        if (windText == null) windText = "";
        if (humidityText == null) humidityText = "";
    }
}
