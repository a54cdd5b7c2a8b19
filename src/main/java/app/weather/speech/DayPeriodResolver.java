/*
 * Names the part of the day for the current time by testing six fixed hour ranges in order, and
 * reports whether the current time falls in the evening range.
 */
package app.weather.speech;

import java.util.Date;

/**
 * 一天中不同的时间段
 */
public class DayPeriodResolver {
    private final DayPeriod lateNight = new DayPeriod(0, 6, "凌晨");
    private final DayPeriod earlyMorning = new DayPeriod(6, 8, "早晨");
    private final DayPeriod forenoon = new DayPeriod(8, 12, "上午");
    private final DayPeriod noon = new DayPeriod(12, 14, "中午");
    private final DayPeriod afternoon = new DayPeriod(14, 18, "下午");
    private final DayPeriod evening = new DayPeriod(18, 24, "晚上");

    /**
     * Checks run in order and the first range containing now wins; when none contains it an empty
     * string is returned, which the speech builders treat as no greeting.
     */
    public String getCurrentPeriodName() {
        Date now = new Date();
        if (lateNight.contains(now)) {
            return lateNight.name;
        }

        if (earlyMorning.contains(now)) {
            return earlyMorning.name;
        }

        if (forenoon.contains(now)) {
            return forenoon.name;
        }

        if (noon.contains(now)) {
            return noon.name;
        }

        if (afternoon.contains(now)) {
            return afternoon.name;
        }

        if (evening.contains(now)) {
            return evening.name;
        }

        return "";
    }

    public boolean isEvening() {
        Date now = new Date();
        return evening.contains(now);
    }
}
