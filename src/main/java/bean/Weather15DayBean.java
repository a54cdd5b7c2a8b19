package bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.smart.app.jijia.weather.bean.LifeCondition;

/**
 * Holds one day of forecast data: day and night weather, temperatures, wind, air quality, rain
 * chance, UV, humidity, sunrise, sunset and a life-index object. Gson fills the private fields by
 * reflection from matching JSON keys, and there are no setters, so after parsing the bean is only
 * read. Every value except lifeIndex is kept as the raw string sent, so parsing into numbers or
 * times is left to the caller. A key absent from the JSON leaves its getter returning null.
 */
public class Weather15DayBean {

    /**
     * 当前天数对应的日期
     */
    @Expose
    @SerializedName("date")
    private String date;
    /**
     * 白天天气
     */
    @Expose
    @SerializedName("dayWeather")
    private String dayWeather;

    /**
     * 白天天气码
     */
    @Expose
    @SerializedName("dayWeatherCode")
    private String dayWeatherCode;

    /**
     * 白天最高温度
     */
    @Expose
    @SerializedName("dayTemperature")
    private String dayTemperature;

    /**
     * 白天风向
     */
    @Expose
    @SerializedName("dayWindDirection")
    private String dayWindDirection;

    /**
     * 白天风速/风力等级
     */
    @Expose
    @SerializedName("dayWindPower")
    private String dayWindPower;

    /**
     * 夜晚天气
     */
    @Expose
    @SerializedName("nightWeather")
    private String nightWeather;

    /**
     * 夜晚天气码
     */
    @Expose
    @SerializedName("nightWeatherCode")
    private String nightWeatherCode;

    /**
     * 夜晚最低温度
     */
    @Expose
    @SerializedName("nightTemperature")
    private String nightTemperature;

    /**
     * 夜晚风向
     */
    @Expose
    @SerializedName("nightWindDirection")
    private String nightWindDirection;

    /**
     * 夜晚风速/风力等级
     */
    @Expose
    @SerializedName("nightWindPower")
    private String nightWindPower;

    /**
     * 空气质量指数
     */
    @Expose
    @SerializedName("airPass")
    private String airPass;

    /**
     * 降雨的概率
     */
    @Expose
    @SerializedName("rainProb")
    private String rainProb;

    /**
     *  紫外线强度
     */
    @Expose
    @SerializedName("ultraviolet")
    private String ultraviolet;

    /**
     * 相对湿度
     */
    @Expose
    @SerializedName("humidity")
    private String humidity;

    /**
     * 日出时间
     */
    @Expose
    @SerializedName("sunup")
    private String sunup;

    /**
     * 日落时间
     */
    @Expose
    @SerializedName("sunset")
    private String sunset;

    /**
     * 生活指数
     */
    @Expose
    @SerializedName("lifeIndex")
    private LifeCondition lifeIndex;

    /**
     * Kept as text, so a level such as "85" must be parsed before it is compared with a threshold.
     */
    public String getAirPass() {
        return airPass;
    }

    public String getDate() {
        return date;
    }

    /**
     * As strings, "9" sorts after "10", so parse both values before finding the warmer of two
     * days.
     */
    public String getDayTemperature() {
        return dayTemperature;
    }

    public String getDayWeather() {
        return dayWeather;
    }

    /**
     * The weather code is text, so match it with equals rather than by a numeric range.
     */
    public String getDayWeatherCode() {
        return dayWeatherCode;
    }

    public String getDayWindDirection() {
        return dayWindDirection;
    }

    public String getDayWindPower() {
        return dayWindPower;
    }

    public String getHumidity() {
        return humidity;
    }

    /**
     * Returns the stored LifeCondition itself, so changes a caller makes to it show up in this
     * bean.
     */
    public LifeCondition getLifeIndex() {
        return lifeIndex;
    }

    public String getNightTemperature() {
        return nightTemperature;
    }

    public String getNightWeather() {
        return nightWeather;
    }

    public String getNightWeatherCode() {
        return nightWeatherCode;
    }

    public String getNightWindDirection() {
        return nightWindDirection;
    }

    public String getNightWindPower() {
        return nightWindPower;
    }

    /**
     * Returned unparsed, so turning it into a probability value is the caller's job.
     */
    public String getRainProb() {
        return rainProb;
    }

    /**
     * Both sun times are plain strings; this class does not check that sunup comes before sunset.
     */
    public String getSunset() {
        return sunset;
    }

    public String getSunup() {
        return sunup;
    }

    public String getUltraviolet() {
        return ultraviolet;
    }

    @Override
    public String toString() {
        // Labels date as currentDate, so log text differs from the JSON key "date"; lifeIndex
        // prints through its own toString.
        return "Weather15DayBean{" +
                "currentDate='" + date + '\'' +
                ", dayWeather='" + dayWeather + '\'' +
                ", dayWeatherCode='" + dayWeatherCode + '\'' +
                ", dayTemperature='" + dayTemperature + '\'' +
                ", dayWindDirection='" + dayWindDirection + '\'' +
                ", dayWindPower='" + dayWindPower + '\'' +
                ", nightWeather='" + nightWeather + '\'' +
                ", nightWeatherCode='" + nightWeatherCode + '\'' +
                ", nightTemperature='" + nightTemperature + '\'' +
                ", nightWindDirection='" + nightWindDirection + '\'' +
                ", nightWindPower='" + nightWindPower + '\'' +
                ", airPass='" + airPass + '\'' +
                ", rainProb='" + rainProb + '\'' +
                ", ultraviolet='" + ultraviolet + '\'' +
                ", humidity='" + humidity + '\'' +
                ", sunup='" + sunup + '\'' +
                ", sunset='" + sunset + '\'' +
                ", lifeIndex=" + lifeIndex +
                '}';
    }
}
