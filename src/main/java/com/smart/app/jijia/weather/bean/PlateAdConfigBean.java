package com.smart.app.jijia.weather.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The "plateAd" part of the remote config: for each page, which ad goes into which plate (module).
 */
public class PlateAdConfigBean {

    @Expose
    private List<PlateAdCofig> homePlateAdCofigList;
    @Expose
    private List<PlateAdCofig> lifePlateAdCofigList;
    @Expose
    private List<PlateAdCofig> aqiPlateAdCofigList;
    @Expose
    private List<PlateAdCofig> weather15DaysPlateAdCofigList;
    @Expose
    private List<PlateAdCofig> weather40DaysPlateAdCofigList;
    @Expose
    private List<PlateAdCofig> voicePlateAdList;

    public List<PlateAdCofig> getHomePlateAdCofigList() {
        return homePlateAdCofigList;
    }

    public List<PlateAdCofig> getLifePlateAdCofigList() {
        return lifePlateAdCofigList;
    }

    public List<PlateAdCofig> getAqiPlateAdCofigList() {
        return aqiPlateAdCofigList;
    }

    public List<PlateAdCofig> getWeather15DaysPlateAdCofigList() {
        return weather15DaysPlateAdCofigList;
    }

    public List<PlateAdCofig> getWeather40DaysPlateAdCofigList() {
        return weather40DaysPlateAdCofigList;
    }

    public List<PlateAdCofig> getVoicePlateAdList() {
        return voicePlateAdList;
    }

    /** One plate: the ad slot id and the module (plate) it is shown in. */
    public static class PlateAdCofig {
        @Expose
        public String adId;
        @Expose
        private String plateId;

        public String getAdId() {
            return adId;
        }

        public String getPlateId() {
            return plateId;
        }
    }
}
