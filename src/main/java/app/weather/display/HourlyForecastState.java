package app.weather.display;

import java.util.List;

import bean.Weather15DayBean;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.utils.TimeUtils;

/**
 * 逐小时预报区：数据来自天气数据，支持按日期刷新。
 */
public class HourlyForecastState {
    public int kind = 4;
    public List<NowWeather.Hour24List> hourlyList;
    public String cityName;
    public String cityCode;
    private final Weather15DayBean sourceData;

    public HourlyForecastState(List<NowWeather.Hour24List> hourlyList,
                               Weather15DayBean sourceData) {
        this.hourlyList = hourlyList;
        this.sourceData = sourceData;
        // A null source leaves both strings as "" and makes needsRefresh() always return true.
        if (sourceData != null) {
            this.cityName = sourceData.getSunset();
            this.cityCode = sourceData.getSunup();
        }
        if (cityName == null) cityName = "";
        if (cityCode == null) cityCode = "";
    }

    /**
     * 检查逐小时预报数据是否需要重新加载。
     * 当数据缺失、来源为空，或来源日期与当前日期不一致时返回 true。
     */
    public boolean needsRefresh() {
        if (hourlyList == null || hourlyList.isEmpty()) return true;
        if (sourceData == null) return true;
        String dataDate = sourceData.getDate();
        if (dataDate == null || dataDate.isEmpty()) return true;
        // This is an exact string match, so the data date must use the same format as
        // TimeUtils.getToday(). Any format difference forces a refresh.
        return !dataDate.equals(TimeUtils.getToday());
    }
}
