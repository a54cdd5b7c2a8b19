package calendar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.smart.app.jijia.weather.bean.Weather40DayBean;

import java.util.Calendar;
import java.util.List;

/**
 * One cell of the 40-day calendar: the date with its festival, solar term and lunar day, and the
 * forecast of that day. A date outside the forecast is disabled and has no weather.
 */
public class CalendarDay {
    public int year;
    /** 1 to 12. */
    public int month;
    public int day;
    private final String festival;
    private final String solarTerm;
    private final String lunarDay;
    private final Weather40DayBean weather;
    private final int startOffset;

    /**
     * startOffset: how many cells of the first page come before the first forecast day.
     */
    public CalendarDay(Calendar date, Weather40DayBean weather, int startOffset) {
        this.year = date.get(Calendar.YEAR);
        this.month = date.get(Calendar.MONTH) + 1;
        this.day = date.get(Calendar.DAY_OF_MONTH);
        this.weather = weather;
        this.startOffset = startOffset;
        Solar solar = Solar.fromYmd(year, month, day);
        Lunar lunar = solar.getLunar();
        // Lunar festivals (春节, 中秋, ...) before the solar ones (元旦, 国庆节, ...).
        List<String> festivals = lunar.getFestivals();
        if (festivals.isEmpty()) {
            festivals = solar.getFestivals();
        }
        this.festival = festivals.isEmpty() ? "" : festivals.get(0);
        this.solarTerm = lunar.getJieQi();
        // The first day of a lunar month shows the month's name, the others the day's.
        this.lunarDay = lunar.getDay() == 1 ? lunar.getMonthInChinese() + "月" : lunar.getDayInChinese();
    }

    public String getFestival() {
        return festival;
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    public String getLunarDay() {
        return lunarDay;
    }

    public String getDayTemperature() {
        return weather == null ? null : weather.getDayTemperature();
    }

    public String getNightTemperature() {
        return weather == null ? null : weather.getNightTemperature();
    }

    public String getWeatherCode() {
        return weather == null ? null : weather.getDayWeatherCode();
    }

    public boolean isDisabled() {
        return weather == null;
    }

    public int getStartOffset() {
        return startOffset;
    }
}
