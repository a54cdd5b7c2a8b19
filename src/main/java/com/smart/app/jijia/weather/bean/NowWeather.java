/*
 * A plain Gson model: every field is private and @Expose, read through getters, so values arrive
 * only by deserialization, and AreaInfo's setDistrict is the one setter. Each nested class mirrors
 * one JSON object, and alarmList and hour24List hold arrays of them. @Expose matters only if the
 * Gson instance excludes fields without it; in that case a new field added without the annotation
 * stays null. Every nested class is Serializable as well, so Java serialization of a whole answer
 * reaches each part.
 */
package com.smart.app.jijia.weather.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of /api/weather/forecast/current.do: the weather now, today and tomorrow, air quality,
 * alarms, the next 24 hours, the place and the life indices. Every value is a raw string, as in
 * Weather15DayBean; a part the server leaves out stays null.
 */
public class NowWeather implements Serializable {

    @Expose
    private Current current;
    @Expose
    private TodayWeather today;
    @Expose
    private TomorrowWeather tomorrow;
    @Expose
    private AQIInfo aqiInfo;
    /**
     * Null when the key is absent and empty when the array has no entries, so a caller checks
     * both.
     */
    @Expose
    private List<AlarmList> alarmList;
    /**
     * Elements stay in the order the server sends them; nothing here sorts them or limits the list
     * to 24.
     */
    @Expose
    private List<Hour24List> hour24List;
    @Expose
    private AreaInfo areaInfo;
    /**
     * The same LifeCondition type as each 15-day entry, so one view can render either.
     */
    @Expose
    private LifeCondition lifeIndex;

    public Current getCurrent() {
        return current;
    }

    public TodayWeather getToday() {
        return today;
    }

    public TomorrowWeather getTomorrow() {
        return tomorrow;
    }

    public AQIInfo getAqiInfo() {
        return aqiInfo;
    }

    /**
     * Returns the deserialized list itself, not a copy, so a caller's changes stay in this answer.
     */
    public List<AlarmList> getAlarmList() {
        return alarmList;
    }

    public List<Hour24List> getHour24List() {
        return hour24List;
    }

    public AreaInfo getAreaInfo() {
        return areaInfo;
    }

    public LifeCondition getLifeIndex() {
        return lifeIndex;
    }

    /** 实况 */
    public static class Current implements Serializable {
        /**
         * Temperatures are raw strings; Integer.parseInt on a null or non-numeric value throws
         * NumberFormatException, so a caller checks before converting.
         */
        @Expose
        private String temperature;
        @Expose
        private String weather;
        @Expose
        private String weatherCode;
        /** 体感温度 */
        @Expose
        private String heatIndex;
        @Expose
        private String windDirection;
        @Expose
        private String windPower;
        @Expose
        private String humidity;

        public String getTemperature() {
            return temperature;
        }

        public String getWeather() {
            return weather;
        }

        public String getWeatherCode() {
            return weatherCode;
        }

        public String getHeatIndex() {
            return heatIndex;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public String getWindPower() {
            return windPower;
        }

        public String getHumidity() {
            return humidity;
        }
    }

    /** 明天 */
    public static class TomorrowWeather implements Serializable {
        /**
         * These five fields are inherited by TodayWeather, so renaming or removing one changes
         * both days.
         */
        @Expose
        private String dayWeather;
        @Expose
        private String dayWeatherCode;
        @Expose
        private String dayTemperature;
        @Expose
        private String nightWeather;
        @Expose
        private String nightTemperature;

        public String getDayWeather() {
            return dayWeather;
        }

        /**
         * Tomorrow exposes only the day's code; the night code exists only on TodayWeather.
         */
        public String getDayWeatherCode() {
            return dayWeatherCode;
        }

        public String getDayTemperature() {
            return dayTemperature;
        }

        public String getNightWeather() {
            return nightWeather;
        }

        public String getNightTemperature() {
            return nightTemperature;
        }
    }

    /** 今天: tomorrow's values plus the night code, sunrise, sunset and rain probability. */
    public static class TodayWeather extends TomorrowWeather {
        /**
         * Gson also fills the inherited TomorrowWeather fields from the same JSON object, because
         * it reads superclass fields too.
         */
        @Expose
        private String nightWeatherCode;
        /** 日出 HH:mm */
        @Expose
        private String sunup;
        /** 日落 HH:mm */
        @Expose
        private String sunset;
        /**
         * Kept as sent; no unit or range is checked here.
         */
        @Expose
        private String rainProb;

        public String getNightWeatherCode() {
            return nightWeatherCode;
        }

        public String getSunup() {
            return sunup;
        }

        public String getSunset() {
            return sunset;
        }

        public String getRainProb() {
            return rainProb;
        }
    }

    /** 空气质量 */
    public static class AQIInfo implements Serializable {
        /**
         * The index and every pollutant value are strings as sent, with no unit attached or range
         * checked.
         */
        @Expose
        private String aqi;
        @Expose
        private String quality;
        @Expose
        private String desc;
        @Expose
        private String pm2p5;
        @Expose
        private String pm10;
        @Expose
        private String so2;
        @Expose
        private String no2;
        @Expose
        private String co;
        @Expose
        private String o3;
        /** 健康建议 */
        @Expose
        private String jkDesc;
        /** 出行建议 */
        @Expose
        private String csDesc;
        /** 开窗建议 */
        @Expose
        private String kcDesc;

        public String getAqi() {
            return aqi;
        }

        public String getQuality() {
            return quality;
        }

        public String getDesc() {
            return desc;
        }

        public String getPm2p5() {
            return pm2p5;
        }

        public String getPm10() {
            return pm10;
        }

        public String getSo2() {
            return so2;
        }

        public String getNo2() {
            return no2;
        }

        public String getCo() {
            return co;
        }

        public String getO3() {
            return o3;
        }

        public String getJkDesc() {
            return jkDesc;
        }

        public String getCsDesc() {
            return csDesc;
        }

        public String getKcDesc() {
            return kcDesc;
        }
    }

    /** 预警 */
    public static class AlarmList implements Serializable {
        /** 预警类型，如"暴雨" */
        @Expose
        private String signalType;
        /** 预警级别，如"蓝色" */
        @Expose
        private String signalLevel;
        @Expose
        private String issueContent;

        public String getSignalType() {
            return signalType;
        }

        public String getSignalLevel() {
            return signalLevel;
        }

        public String getIssueContent() {
            return issueContent;
        }
    }

    /** One hour of the next 24 hours. */
    public static class Hour24List implements Serializable {
        /** HH:mm */
        @Expose
        private String time;
        @Expose
        private String temperature;
        @Expose
        private String weatherCode;

        public String getTime() {
            return time;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getWeatherCode() {
            return weatherCode;
        }
    }

    /** 地理位置 */
    public static class AreaInfo implements Serializable {
        /**
         * Coordinates and altitude stay strings, so a caller converts them before any numeric use.
         */
        @Expose
        private String longitude;
        @Expose
        private String latitude;
        @Expose
        private String altitude;
        @Expose
        private String district;

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getAltitude() {
            return altitude;
        }

        public String getDistrict() {
            return district;
        }

        /**
         * The only setter in the class, so district is the one value code can change after Gson
         * fills it.
         */
        public void setDistrict(String district) {
            this.district = district;
        }
    }
}
