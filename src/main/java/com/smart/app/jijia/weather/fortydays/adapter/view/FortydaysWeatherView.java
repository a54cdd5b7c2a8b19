/*
 * Inflates a fixed layout into itself, keeps its four child views, and fills them from one
 * WeatherDetail each time setWeather is called. The views are looked up once at construction, so
 * setWeather only writes text and images into them.
 */
package com.smart.app.jijia.weather.fortydays.adapter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.app.jijia.weather.utils.TimeUtils;
import com.smart.app.jijia.xin.MorningWeather.R;

import app.weathericon.WeatherResourceMapper;
import weatherdetail.WeatherDetail;

/**
 * The detail of the calendar's selected day: date, icon, weather and high/low.
 */
public class FortydaysWeatherView extends LinearLayout {
    private final TextView dateText;
    private final ImageView weatherIcon;
    private final TextView weatherText;
    private final TextView temperatureText;

    public FortydaysWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching with true makes this LinearLayout the parent, so the findViewById calls below
        // search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.forty_view_weather, this, true);
        dateText = findViewById(R.id.forty_weather_date);
        weatherIcon = findViewById(R.id.forty_weather_icon);
        weatherText = findViewById(R.id.forty_weather_text);
        temperatureText = findViewById(R.id.forty_weather_temperature);
    }

    public void setWeather(WeatherDetail weather) {
        // Joins the day description and weekday with a space, e.g. tomorrow on a Tuesday gives "明天
        // 周二"; a date that does not parse gives "- ", since the two helpers return "-" and "".
        dateText.setText(TimeUtils.getDateDescription(weather.getDate()) + " " + TimeUtils.getWeekdayName(weather.getDate()));
        weatherIcon.setImageResource(WeatherResourceMapper.getDayIcon(weather.getWeatherCode()));
        weatherText.setText(weather.getWeatherText());
        // High comes before low in the format arguments.
        temperatureText.setText(getContext().getString(R.string.temperature_range,
                weather.getHighTemperature(), weather.getLowTemperature()));
    }
}
