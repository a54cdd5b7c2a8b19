package app.weather.speech;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间段
 */
public class DayPeriod {
    public Calendar startTime;
    public Calendar endTime;
    public String name;


    /**
     * The hour is set and the minutes, seconds and milliseconds are cleared. The date comes from
     * the moment of construction.
     */
    public DayPeriod(int startHour, int endHour, String name) {
        startTime = Calendar.getInstance();
        startTime.set(Calendar.HOUR_OF_DAY, startHour);
        startTime.set(Calendar.MINUTE, 0);
        startTime.set(Calendar.SECOND, 0);
        startTime.set(Calendar.MILLISECOND, 0);
        endTime = Calendar.getInstance();
        endTime.set(Calendar.HOUR_OF_DAY, endHour);
        endTime.set(Calendar.MINUTE, 0);
        endTime.set(Calendar.SECOND, 0);
        endTime.set(Calendar.MILLISECOND, 0);
        this.name = name;
    }

    public boolean contains(Date time) {
        Calendar c = Calendar.getInstance();
        c.setTime(time);
        // Both ends are exclusive.
        return c.getTime().after(startTime.getTime())
                && c.getTime().before(endTime.getTime());
    }
}
