/*
 * Holds one air-quality reading as display strings, copied field by field from a
 * NowWeather.AQIInfo, with the AQI index normalised to a plain integer string and the update time
 * stamped when the object is built.
 */
package app.weather.model;

import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.utils.TimeUtils;

public class AqiSummary {
    public String aqi = "";              // AQI指数
    public String quality = "";          // 空气质量描述
    public String desc = "";             // 空气质量描述
    public String pm25 = "";             // PM2.5
    public String pm10 = "";             // PM10
    public String so2 = "";              // 二氧化硫
    public String no2 = "";              // 二氧化氮
    public String co = "";               // 一氧化碳
    public String o3 = "";               // 臭氧
    public String jkDesc = "";
    public String csDesc = "";
    public String kcDesc = "";
    public String updateTime = "";

    /**
     * The no-argument form leaves every field empty except the index, which reads "0".
     */
    public AqiSummary() {
        aqi = "0";
    }

    /**
     * Round-trips the text through an int, so "042" becomes "42"; null, blank, space-padded or
     * non-numeric input falls back to "0" instead of throwing.
     */
    private void setAqi(String s) {
        try {
            this.aqi = String.valueOf(Integer.valueOf(Integer.parseInt(s)));
        } catch (NumberFormatException e) {
            this.aqi = "0";
        }
    }

    public AqiSummary(NowWeather.AQIInfo aqiInfo) {
        setAqi(aqiInfo.getAqi());
        quality = aqiInfo.getQuality();
        desc = aqiInfo.getDesc();
        pm25 = aqiInfo.getPm2p5();
        pm10 = aqiInfo.getPm10();
        so2 = aqiInfo.getSo2();
        no2 = aqiInfo.getNo2();
        co = aqiInfo.getCo();
        o3 = aqiInfo.getO3();
        jkDesc = aqiInfo.getJkDesc();
        csDesc = aqiInfo.getCsDesc();
        kcDesc = aqiInfo.getKcDesc();
        updateTime = TimeUtils.getCurrentTime();
    }
}
