/*
 * Holds one day's weather text and temperatures copied from a Weather15DayBean, with combinedText
 * joining the day and night weather into one label.
 */
package app.weather.display;

import bean.Weather15DayBean;

/**
 * 摘要文本 + 温度 的二级条目（昼夜天气、昼夜气温等）。
 */
public class SummaryText {
    public int kind = 1;
    public String primary;
    public String secondary;
    public String tertiary;   // dayWeatherCode
    public String extra;       // nightTemperature
    public String note;        // dayTemperature

    /**
     * daily must not be null, because it is dereferenced directly.
     */
    public SummaryText(Weather15DayBean daily) {
        this.primary = daily.getDayWeather();
        this.secondary = daily.getNightWeather();
        this.tertiary = daily.getDayWeatherCode();
        this.extra = daily.getNightTemperature();
        this.note = daily.getDayTemperature();
    }

    /**
     * Also writes "" back into a null primary or secondary. "晴" and "多云" give "晴转多云", equal texts
     * give one copy, and when one side is empty the other is returned alone.
     */
    public String combinedText() {
        if (primary == null) primary = "";
        if (secondary == null) secondary = "";

        // 合并：如果白天和晚上天气相同，只显示一个；否则显示 "A转B"
        if (primary.equals(secondary)) return primary;
        if (primary.isEmpty()) return secondary;
        if (secondary.isEmpty()) return primary;
        return primary + "转" + secondary;
    }
}
