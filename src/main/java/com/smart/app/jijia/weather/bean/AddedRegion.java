package com.smart.app.jijia.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city the user saved: a row of ADDED_REGION in weatherdata.db (greenDAO entity, see
 * weatherdao.AddedRegionDao), with the weather last fetched for it cached as JSON.
 */
public class AddedRegion implements Parcelable {

    public Long id;
    /** 区县(或乡镇所在区县)编码: the area code the server knows the place by. */
    public String code = "";
    /** Display name: county, county plus township, or the located place. */
    public String name = "";
    public String province = "";
    public String city = "";
    public String county = "";
    /** 2: the located region. */
    public int type;
    /** Saved order; may have gaps. */
    public int no;
    /** Place in the list, 0..n-1 in the order of no. */
    public int position;
    /** NowWeather JSON */
    public String nowWeatherJson = "";
    /** List<Weather15DayBean> JSON */
    public String dailyWeatherJson = "";
    /** List<Weather40DayBean> JSON */
    public String weather40Days = "";
    /** When the weather was last asked for (staleness check). */
    public long lastUpdateTime;
    /** When the shown weather was fetched ("updated at"). */
    public long weatherUpdateTime;
    public long weather40DaysUpdateTime;

    public AddedRegion() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getRegionId() {
        return id == null ? 0 : id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isLocated() {
        return type == 2;
    }

    public void setNowWeatherJson(String nowWeatherJson) {
        this.nowWeatherJson = nowWeatherJson;
    }

    public void setDailyWeatherJson(String dailyWeatherJson) {
        this.dailyWeatherJson = dailyWeatherJson;
    }

    public void setWeather40Days(String weather40Days) {
        this.weather40Days = weather40Days;
    }

    @Override
    public String toString() {
        return "AddedRegion{id=" + id + ", code=" + code + ", name=" + name + ", type=" + type + ", no=" + no + "}";
    }

    protected AddedRegion(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        code = in.readString();
        name = in.readString();
        province = in.readString();
        city = in.readString();
        county = in.readString();
        type = in.readInt();
        no = in.readInt();
        position = in.readInt();
        nowWeatherJson = in.readString();
        dailyWeatherJson = in.readString();
        weather40Days = in.readString();
        lastUpdateTime = in.readLong();
        weatherUpdateTime = in.readLong();
        weather40DaysUpdateTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(county);
        dest.writeInt(type);
        dest.writeInt(no);
        dest.writeInt(position);
        dest.writeString(nowWeatherJson);
        dest.writeString(dailyWeatherJson);
        dest.writeString(weather40Days);
        dest.writeLong(lastUpdateTime);
        dest.writeLong(weatherUpdateTime);
        dest.writeLong(weather40DaysUpdateTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddedRegion> CREATOR = new Creator<AddedRegion>() {
        @Override
        public AddedRegion createFromParcel(Parcel in) {
            return new AddedRegion(in);
        }

        @Override
        public AddedRegion[] newArray(int size) {
            return new AddedRegion[size];
        }
    };
}
