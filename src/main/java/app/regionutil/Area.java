/*
 * Mutable record for one area row, holding province, city and county names, each with its pinyin,
 * plus a code and an id. Fields are public and also exposed through getters and setters.
 * AreaRepository.loadRegionByCounty reads rows of this type through the getters.
 */
package app.regionutil;

import androidx.annotation.NonNull;

/**
 * 地区信息
 *
 */
public class Area {
    /**
     * Boxed Integer, so it may be null, for example after the no-argument constructor.
     */
    public Integer id;
    public String code;
    public String province;
    public String provincePinyin;
    public String city;
    public String cityPinyin;
    public String county;
    public String countyPinyin;

    /**
     * Arguments arrive in a different order from the fields: the code comes last, after the county
     * pinyin, so the order matters when calling.
     */
    public Area(Integer id, String province, String provincePinyin, String city,
            String cityPinyin, String county, String countyPinyin, String code) {
        this.id = id;
        this.province = province;
        this.provincePinyin = provincePinyin;
        this.city = city;
        this.cityPinyin = cityPinyin;
        this.county = county;
        this.countyPinyin = countyPinyin;
        this.code = code;
    }

    /**
     * Leaves every field null until it is set directly or through the setters.
     */
    public Area() {
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityPinyin() {
        return this.cityPinyin;
    }

    public void setCityPinyin(String cityPinyin) {
        this.cityPinyin = cityPinyin;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCounty() {
        return this.county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getCountyPinyin() {
        return this.countyPinyin;
    }

    public void setCountyPinyin(String countyPinyin) {
        this.countyPinyin = countyPinyin;
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getProvince() {
        return this.province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvincePinyin() {
        return this.provincePinyin;
    }

    public void setProvincePinyin(String provincePinyin) {
        this.provincePinyin = provincePinyin;
    }

    @Override
    @NonNull
    public String toString() {
        // Lists all eight fields. String fields are quoted, the id is not, and null values appear
        // as the text null.
        return "Area{" +
                "id=" + id +
                ", province='" + province + '\'' +
                ", provincePinyin='" + provincePinyin + '\'' +
                ", city='" + city + '\'' +
                ", cityPinyin='" + cityPinyin + '\'' +
                ", county='" + county + '\'' +
                ", countyPinyin='" + countyPinyin + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
