/*
 * Builds the weather broadcast text for a region: a greeting for the part of the day, the app
 * name, the current time and the region name, followed by a forecast chosen by time of day. In the
 * evening it describes tonight and tomorrow daytime; otherwise it describes today's day and night.
 * The voice and display variants differ only in which app-name resource they read and a two-space
 * lead on the display text.
 */
package app.weather.speech;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.utils.TimeUtils;
import com.smart.app.jijia.xin.MorningWeather.R;

public class TodayWeatherSpeech {
    private final DayPeriodResolver periodResolver = new DayPeriodResolver();

    /**
     * The greeting prefix is left out when the resolver returns no period name.
     */
    private String buildVoiceIntro(AddedRegion region) {
        StringBuilder sb = new StringBuilder();
        String s = periodResolver.getCurrentPeriodName();
        if (!s.isEmpty()) {
            sb.append(s).append("好，");
        }
        sb.append(WeatherApplication.getInstance().getResources().getText(R.string.voice_app_name));
        sb.append("为您播报，现在").append("时间").append(TimeUtils.getCurrentTime()).append("，")
                .append(region.getName());

        return sb.toString();
    }

    private String buildAppIntro(AddedRegion region) {
        StringBuilder sb = new StringBuilder();
        String s = periodResolver.getCurrentPeriodName();
        if (!s.isEmpty()) {
            sb.append(s).append("好，");
        }
        // Reads a different app-name string resource from the voice intro.
        sb.append(WeatherApplication.getInstance().getResources().getText(com.qq.e.R.string.app_name));
        sb.append("为您播报，现在").append("时间").append(TimeUtils.getCurrentTime()).append("，")
                .append(region.getName());

        return sb.toString();
    }

    private String describeTodayAndTomorrow(NowWeather nowWeather) {
        // 今天
        if (nowWeather.getToday() == null || nowWeather.getTomorrow() == null) {
            DebugLogUtil.logError("TodayWeatherContentHelper", "today weather or tomorrow is null");
            return "";
        }

        String desc = "";
        desc += "今天" + "夜间" + nowWeather.getToday().getNightWeather()
                + "，" + "最低气温" + nowWeather.getToday().getNightTemperature() + "摄氏度，";
        desc += "明天" + "白天" + nowWeather.getTomorrow().getDayWeather()
                + "，" + "最高气温" + nowWeather.getTomorrow().getDayTemperature() + "摄氏度。";
        return desc;
    }

    /**
     * Today's day and night parts end with a full stop so the text reads as one finished sentence.
     */
    private String describeToday(NowWeather.TodayWeather today) {
        if (today == null) {
            DebugLogUtil.logError("TodayWeatherContentHelper", "today weather is null");
            return "";
        }
        // 今天
        String desc = "";
        desc += "今天" + "白天" + today.getDayWeather()
                + "，" + "最高气温" + today.getDayTemperature() + "摄氏度，";
        desc += "今天夜间" + today.getNightWeather()
                + "，" + "最低气温" + today.getNightTemperature() + "摄氏度。";
        return desc;
    }

    /**
     * Returns an empty string on null input or when the chosen forecast part is empty, so a caller
     * never gets an intro without weather.
     */
    public String buildVoiceText(AddedRegion region, NowWeather nowWeather) {
        if (region == null || nowWeather == null) {
            DebugLogUtil.logWarn("TodayWeatherContentHelper", "region is null, or now weather is null");
            return "";
        }

        StringBuilder sb = new StringBuilder();
        sb.append(buildVoiceIntro(region));
        sb.append("，");
        String tc;
        // Evening here means the 18 to 24 hour range from DayPeriodResolver.
        if (periodResolver.isEvening()) {
            tc = describeTodayAndTomorrow(nowWeather);
        } else {
            tc = describeToday(nowWeather.getToday());
        }
        if (tc.isEmpty()) {
            return "";
        }
        sb.append(tc);
        return sb.toString();
    }

    public String buildDisplayText(AddedRegion region, NowWeather nowWeather) {
        if (region == null || nowWeather == null) {
            DebugLogUtil.logWarn("TodayWeatherContentHelper", "region is null, or now weather is null");
            return "";
        }

        StringBuilder sb = new StringBuilder();
        // The two leading spaces come before the intro, matching the indent RainForecast puts on
        // its summary.
        sb.append("  ");
        sb.append(buildAppIntro(region));
        sb.append("，");
        String tc;
        if (periodResolver.isEvening()) {
            tc = describeTodayAndTomorrow(nowWeather);
        } else {
            tc = describeToday(nowWeather.getToday());
        }
        if (tc.isEmpty()) {
            return "";
        }
        sb.append(tc);
        return sb.toString();
    }
}
