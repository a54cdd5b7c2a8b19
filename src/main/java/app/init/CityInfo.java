/*
 * Holds a place's numeric code and text fields, set one by one after the empty constructor or
 * copied in one step from an Area.
 */
package app.init;

import app.regionutil.Area;

public class CityInfo {
    public Integer code;
    public String name;
    public String province;
    public String district;

    public String latitude;
    public String longitude;

    public String timezone;
    public String adcode;
    public String pinyin;

    public CityInfo() {
    }

    /**
     * Copies area.id and eight getter results across, reading getCounty twice; a null area throws
     * at once.
     */
    public CityInfo(Area area) {
        this.code = area.id;
        this.name = area.getProvince();
        this.province = area.getProvincePinyin();
        this.district = area.getCity();
        this.latitude = area.getCityPinyin();
        this.longitude = area.getCounty();
        this.timezone = area.getCountyPinyin();

        this.adcode = area.getCounty();
        this.pinyin = area.getCode();
    }
}
