/*
 * Summarises a list of 15-day forecast entries into a spoken-style Chinese sentence. The
 * constructor does all the work up front: it finds the highest day temperature and the lowest
 * night temperature, counts rain-or-snow days, and collects every entry that reaches each extreme.
 * The getters then only read those lists, taking temperatures from the first matching entry and
 * dates through TimeUtils.getDateDescription.
 */
package app.weather.speech;

import com.smart.app.jijia.weather.utils.TimeUtils;
import com.smart.app.jijia.weather.utils.WeatherTypeUtil;

import java.util.ArrayList;
import java.util.List;

import bean.Weather15DayBean;

public class RainForecast {
    /**
     * Counts each day once, even when both its day and night codes are rain or snow.
     */
    private int rainDays = 0;   // 雨雪天数
    private List<Weather15DayBean> entries;
    private final List<Weather15DayBean> maxTempEntries = new ArrayList<>();
    private final List<Weather15DayBean> minTempEntries = new ArrayList<>();

    /**
     * On null or empty input entries stays null and both lists stay empty, so every getter returns
     * an empty string; temperatures must parse as integers or the constructor throws
     * NumberFormatException.
     */
    public RainForecast(List<Weather15DayBean> entries) {
        if (entries == null || entries.isEmpty()) {
            return;
        }
        this.entries = entries;

        // 最高和最低温度
        int max = Integer.parseInt(entries.get(0).getDayTemperature());
        // This first pass fixes the extremes so the second pass can collect ties; e.g. day
        // temperatures 30, 32, 32 give max 32 and two entries in maxTempEntries.
        int min = Integer.parseInt(entries.get(0).getNightTemperature());
        for (Weather15DayBean d : entries) {
            int dt = Integer.parseInt(d.getDayTemperature());
            int nt = Integer.parseInt(d.getNightTemperature());
            if (dt >= max) {
                max = dt;
            }
            if (nt <= min) {
                min = nt;
            }
        }

        for (Weather15DayBean d : entries) {
            // 雨雪天
            if (WeatherTypeUtil.isRainOrSnow(d.getDayWeatherCode())
                    || WeatherTypeUtil.isRainOrSnow(d.getNightWeatherCode())) {
                rainDays++;
            }

            // 温度出现的日期
            int dt = Integer.parseInt(d.getDayTemperature());
            int nt = Integer.parseInt(d.getNightTemperature());
            if (dt == max) {
                // 温度达到最高的时间段
                this.maxTempEntries.add(d);
            }

            if (nt == min) {
                // 温度达到最低的时间段
                this.minTempEntries.add(d);
            }
        }
    }

    private String describeMaxTempTimes() {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (Weather15DayBean daily : maxTempEntries) {
            // 最高温度出现的时间段
            String tdes = TimeUtils.getDateDescription(daily.getDate());
            // A separator goes before every entry but the first, except when the description is
            // "-", which is appended directly.
            if (i != 0 && !"-".equals(tdes)) {
                sb.append("、");
            }
            i++;
            sb.append(tdes);
        }
        return sb.toString();
    }

    private String describeMinTempTimes() {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (Weather15DayBean daily : minTempEntries) {
            // 最低温度出现的时间段
            String tdes = TimeUtils.getDateDescription(daily.getDate());
            if (i != 0 && !"-".equals(tdes)) {
                sb.append("、");
            }
            i++;
            sb.append(tdes);
        }
        return sb.toString();
    }

    public String getSummary() {
        if (entries == null) {
            return "";
        }
        if (maxTempEntries.isEmpty()) {
            // 无最高气温
            return "";
        }
        if (minTempEntries.isEmpty()) {
            // 无最低气温
            return "";
        }

        String desc = "";
        if (rainDays > 0) {
            // Rain days are written as Chinese numerals, e.g. 3 becomes 三, and the text begins
            // with two spaces.
            desc += "  预计未来15天，将会出现" + formatNumber(rainDays) + "天雨雪天气，";
        } else {
            desc += "  预计未来15天，无明显雨雪天气，";
        }

        String maxTime = describeMaxTempTimes();
        // Only the first tied entry supplies the temperature, since all tied entries share it.
        desc += "最高气温" + maxTempEntries.get(0).getDayTemperature() + "摄氏度出现在"
                + maxTime + "，";

        String minTime = describeMinTempTimes();
        desc += "最低气温" + minTempEntries.get(0).getNightTemperature() + "摄氏度出现在"
                + minTime + "。";

        return desc;
    }

    // 整数转汉字
    public String formatNumber(int num) {
        String str = "";

        // Zero and negative counts give an empty string.
        if (num <= 0) {
            return str;
        }

        String[] numbers = {"一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] units = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千",
                "万亿"};
        // Each non-zero digit is written with the unit for its place counted from the right; zero
        // digits are skipped.
        char[] val = String.valueOf(num).toCharArray();
        int len = val.length;
        for (int i = 0; i < len; i++) {
            int num1 = val[i] - '0';
            if (num1 != 0) {
                str += numbers[num1 - 1] + units[len - i - 1];
            }
        }
        // For 10 to 19 the leading 一 is dropped: 15 first builds 一十五 and becomes 十五.
        if (num < 20 && num > 9) {
            str = str.substring(1);
        }
        return str;
    }


    public String getMaxTempText() {
        if (maxTempEntries.isEmpty()) {
            // 无最高气温
            return "";
        }
        Weather15DayBean daily = maxTempEntries.get(0);
        if (daily == null) {
            return "";
        }

        // Produces e.g. 最高气温32° for a day temperature of 32.
        return "最高气温" + daily.getDayTemperature() + "°";
    }

    public String getMaxTempTime() {
        if (maxTempEntries.isEmpty()) {
            // 无最高气温
            return "";
        }
        Weather15DayBean daily = maxTempEntries.get(0);
        if (daily == null) {
            return "";
        }

        // Date description of the first day reaching the maximum; later ties are left out here,
        // unlike in getSummary.
        String tdes = TimeUtils.getDateDescription(daily.getDate());
        return tdes;
    }

    public String getMinTempText() {
        if (minTempEntries.isEmpty()) {
            // 无最低气温
            return "";
        }
        Weather15DayBean daily = minTempEntries.get(0);
        if (daily == null) {
            return "";
        }

        return "最低气温" + daily.getNightTemperature() + "°";
    }

    public String getMinTempTime() {
        if (minTempEntries.isEmpty()) {
            // 无最低气温
            return "";
        }
        Weather15DayBean daily = minTempEntries.get(0);
        if (daily == null) {
            return "";
        }

        String tdes = TimeUtils.getDateDescription(daily.getDate());
        return tdes;
    }
}
