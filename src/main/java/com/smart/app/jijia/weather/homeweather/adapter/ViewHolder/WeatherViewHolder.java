/*
 * Renders the current-conditions header card: temperature, feels-like, wind and humidity, an icon
 * chosen by day or night, air quality with a colour and icon taken from the AQI value, weather
 * alarms and the last-update time. onBindViewHolder checks the item and its current-weather part,
 * then runs the three update steps in order; each step reads the item again through getItem(). The
 * card, the AQI block and the voice button each lead to MainActivity. Inside ExperienceActivity,
 * the card and AQI taps open its exit dialog instead, and the voice button is hidden.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderWeatherBinding;
import com.smart.app.jijia.weather.experience.mode.ExperienceActivity;
import com.smart.app.jijia.weather.utils.TimeUtils;

import java.util.List;

import analytics.EventReporter;
import app.callback.PrefsUtil;
import app.weathericon.WeatherResourceMapper;
import model.ItemModel;
import permission.PermissionChecker;

public class WeatherViewHolder extends BaseViewHolder<ItemModel> {

    private final HolderWeatherBinding binding;
    /**
     * Used only in the constructor, so a permission granted later shows the voice button only when
     * a new holder is created.
     */
    private final PermissionChecker permissionChecker;

    public WeatherViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        binding = HolderWeatherBinding.bind(itemView);
        permissionChecker = new PermissionChecker();
        // Must run after binding is assigned; the ExperienceActivity check below runs afterwards,
        // so it hides the button even when permission is granted.
        updateVoiceButton();
        itemView.setOnClickListener(this::onWeatherClick);
        binding.nowWeather.aqiContent.setOnClickListener(this::onAqiClick);
        binding.nowWeather.nowLlVoiceBroadcast.setOnClickListener(this::onVoiceClick);
        if (context instanceof ExperienceActivity) {
            binding.nowWeather.nowLlVoiceBroadcast.setVisibility(View.GONE);
        }
    }

    //天气预警
    private void updateAlarms() {
        // Experience mode hides the alarms whatever the data holds, and this is checked before the
        // alarm list is read.
        if(PrefsUtil.getBoolean("is_experience_mode", false)){
            binding.weatherAlarm.weatherAlarmContent.setVisibility(View.GONE);
            return;
        }
        List<NowWeather.AlarmList> alarmList = getItem().getNowWeather().getAlarmList();
        if (alarmList == null || alarmList.isEmpty()) {
            binding.weatherAlarm.weatherAlarmContent.setVisibility(View.GONE);
            return;
        }
        binding.weatherAlarm.weatherAlarmContent.setVisibility(View.VISIBLE);
        binding.weatherAlarm.weatherAlarmContent.setAlarms(getItem().getNowWeather().getAlarmList());

    }

    private void openCurrentPage(){
        final Context context = getContext();
        // The experience host takes priority: the tap asks to exit instead of navigating, and no
        // event is reported.
        if( context instanceof ExperienceActivity){
            ((ExperienceActivity)getContext()).showExitDialog();
            return;
        }
        if(!(context instanceof MainActivity)){
            return;
        }
        EventReporter.onEvent("model_click",DataMap.create().put("page","index").put("sence","current"));
        ((MainActivity) getContext()).updateWeatherFragment(TimeUtils.getToday(),false);
    }

    //当前天气
    private void updateCurrentWeather() {
        NowWeather.Current current = getItem().getNowWeather().getCurrent();
        // Without a current record, the temperature, info and icon views keep their earlier
        // content, but the AQI block below is still updated.
        if (current != null) {
            binding.nowWeather.tvTemperature.setText(current.getTemperature() + "°");
            binding.nowWeather.tvInfo.setText(current.getWeather());
            binding.nowWeather.heatIndex.setText("体感  " + current.getHeatIndex() + "°");
            // Direction and power are joined with no separator between them.
            binding.nowWeather.windPower.setText(current.getWindDirection() + current.getWindPower());
            binding.nowWeather.humidity.setText("湿度  " + current.getHumidity());
            String sunset = null;
            String sunrise = null;
            // Real times are used only when the today record exists and has a non-empty sunrise;
            // sunset is then taken as it is, even if it is empty.
            if (getItem().getNowWeather().getToday() != null && !TextUtils.isEmpty(getItem().getNowWeather().getToday().getSunup())) {
                sunset = getItem().getNowWeather().getToday().getSunset();
                sunrise = getItem().getNowWeather().getToday().getSunup();

            } else {// 没有日出日落数据时给个默认值：6点日出，18点日落
                sunset = "18:00";
                sunrise = "06:00";
            }
            //判断是否是日间
            boolean isDaytime = TimeUtils.isDayTime(sunset, sunrise, TimeUtils.getCurrentTime());
            // isDayTime receives sunset first, then sunrise, then the current time; a day result
            // picks getDayIcon, otherwise getIcon is used for the same code.
            if (isDaytime) {
                binding.nowWeather.weatherImg.setImageResource(WeatherResourceMapper.getDayIcon(current.getWeatherCode()));
            } else {
                binding.nowWeather.weatherImg.setImageResource(WeatherResourceMapper.getIcon(current.getWeatherCode()));
            }
        }
        //空气质量
        NowWeather.AQIInfo aqiInfo = getItem().getNowWeather().getAqiInfo();
        if (aqiInfo != null) {
            binding.nowWeather.aqiLevel.setText(aqiInfo.getQuality());
            binding.nowWeather.aqiValue.setText(aqiInfo.getAqi());
            // One AQI string sets the text colour of both level and value and also picks the icon;
            // getColor resolves the colour resource id returned by the mapper.
            binding.nowWeather.aqiLevel.setTextColor(getContext().getResources().getColor(WeatherResourceMapper.getAqiColor(aqiInfo.getAqi())));
            binding.nowWeather.aqiValue.setTextColor(getContext().getResources().getColor(WeatherResourceMapper.getAqiColor(aqiInfo.getAqi())));
            binding.nowWeather.aqiImg.setImageResource(WeatherResourceMapper.getAqiIcon(aqiInfo.getAqi()));
        }
    }

    private void openAqiPage(){
        final Context context = getContext();
        if( context instanceof ExperienceActivity){
            ((ExperienceActivity)getContext()).showExitDialog();
            return;
        }

        if(!(context instanceof MainActivity)){
            return;
        }
        EventReporter.onEvent("model_click",DataMap.create().put("page","index").put("sence","aqi"));
        ((MainActivity) getContext()).refreshWeatherFragment("backToHome");
    }

    private void openVoiceBroadcast(){
        final Context context = getContext();
        // No experience check is needed here because the button is hidden in that host; outside
        // MainActivity the tap does nothing.
        if(!(context instanceof MainActivity)){
            return;
        }
        EventReporter.onEvent("model_click",DataMap.create().put("page","index").put("sence","VoiceBroadcast"));
        ((MainActivity) context).refreshWeatherFragmentData();
    }


    private void onWeatherClick(View view) {
        openCurrentPage();
    }

    private void onAqiClick(View view) {
        openAqiPage();
    }

    private void onVoiceClick(View view) {
        openVoiceBroadcast();

    }

    private void updateVoiceButton() {
        boolean hasPermission = permissionChecker.isGranted();
        if (hasPermission) {
            binding.nowWeather.nowLlVoiceBroadcast.setVisibility(View.VISIBLE);
        } else {
            binding.nowWeather.nowLlVoiceBroadcast.setVisibility(View.GONE);
        }
    }

    private void updateUpdateTime() {
        // An update time of 0 counts as none recorded; the label goes INVISIBLE rather than GONE,
        // so the layout keeps its space.
        if (getItem().getUpdateTime() != 0) {
            binding.lastUpdateTime.setVisibility(View.VISIBLE);
            binding.lastUpdateTime.setText("上次更新" + TimeUtils.formatUpdateTime(getItem().getUpdateTime()));
        } else {
            binding.lastUpdateTime.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // notifyItemExposure is called on each attach rather than once per bind.
        notifyItemExposure();
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
    }

    @Override
    public void onBindViewHolder(ItemModel item, int payload) {
        super.onBindViewHolder(item, payload);
        DebugLogUtil.logDebug(logTag, "onBindViewHolder" + getItem().getNowWeather());
        if (item == null || item.getNowWeather() == null) {
            return;
        }
        // Order matters only for what is shown; the update-time label does not read nowWeather,
        // but it is skipped along with the rest when nowWeather is null.
        updateCurrentWeather();
        updateAlarms();
        updateUpdateTime();
    }
}
