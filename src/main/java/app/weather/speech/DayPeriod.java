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
     * Only the hour is replaced. The date, minutes, seconds and milliseconds come from the moment
     * of construction.
     */
    public DayPeriod(int startHour, int endHour, String name) {
        startTime = Calendar.getInstance();
        startTime.set(Calendar.HOUR_OF_DAY, startHour);
        endTime = Calendar.getInstance();
        endTime.set(Calendar.HOUR_OF_DAY, endHour);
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
