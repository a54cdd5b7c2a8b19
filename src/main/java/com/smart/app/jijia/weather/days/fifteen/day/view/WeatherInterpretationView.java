/*
 * Builds the weather interpretation header: two titles with enlarged day counts, a flipper that
 * cycles short lines summarizing the daily forecast, a voice button and a back button.
 * setInterpretation clears the flipper and adds up to four lines in a fixed order: hot and cold
 * day counts, rain and snow counts, then the highest and the lowest temperature. Each step adds
 * nothing when it has nothing to report. The stored model also feeds the voice button, and
 * hostPage, set by setHostFragment, decides where the back button returns.
 */
package com.smart.app.jijia.weather.days.fifteen.day.view;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.databinding.FifteenViewWeatherInterpretationBinding;
import com.smart.app.jijia.weather.utils.WeatherTypeUtil;
import com.smart.app.jijia.weather.voice.broadcast.VoiceBroadcastActivity;
import com.smart.app.jijia.xin.MorningWeather.R;

import java.util.List;

import analytics.EventReporter;

import bean.Weather15DayBean;

import model.ItemModel;

import app.weather.speech.RainForecast;

public class WeatherInterpretationView extends LinearLayout {
    private FifteenViewWeatherInterpretationBinding binding;

    public WeatherInterpretationView(Context context) {
        super(context);
        initView(context);
    }

    public WeatherInterpretationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Stays 0 until setHostFragment runs; only 1 and 2 map to a back target.
     */
    private int hostPage = 0;

    private void addInfoLine(String str) {
        Context context = getContext();
        if (context == null) return;
        TextView textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.weather_black));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.city_weather_interpretation_text));
        textView.setText(str);
        // The layout params center each line in the flipper's frame as it flips in.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.gravity = Gravity.CENTER;
        binding.infoFlipper.addView(textView, layoutParams);
    }

    private ItemModel interpretation;

    private void initView(Context context) {
        FifteenViewWeatherInterpretationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fifteen_view_weather_interpretation, this, true);
        SpannableString spannableString = new SpannableString("15 天预报");
        // The span covers characters 0 to 2, the two digits, so "15" and "40" draw at twice the
        // size while " 天预报" stays normal.
        spannableString.setSpan(new RelativeSizeSpan(2.0f), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.title15.setText(spannableString);

        spannableString = new SpannableString("40 天预报");
        spannableString.setSpan(new RelativeSizeSpan(2.0f), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.title40.setText(spannableString);

        // These in and out animations play each time the flipper switches from one line to the
        // next.
        Animation inAnim = AnimationUtils.loadAnimation(context, R.anim.interpretation_view_in);
        binding.infoFlipper.setInAnimation(inAnim);

        Animation outAnim = AnimationUtils.loadAnimation(context, R.anim.interpretation_view_out);
        binding.infoFlipper.setOutAnimation(outAnim);

        binding.voiceButton.setOnClickListener(this::onVoiceClick);
        binding.backButton.setOnClickListener(this::onBackClick);

        this.binding = binding;
    }

    private void onVoiceClick(View v) {
        openVoiceBroadcast();
    }

    private void onBackClick(View v) {
        backToHost();
    }

    private void openVoiceBroadcast() {
        // The click is logged before any checks, so it counts even when no screen opens.
        logClickEvent("15daystate");

        if (interpretation == null) return;
        AddedRegion item = interpretation.getRegion();
        if (item == null) return;
        Context context = getContext();
        if (context == null) return;

        Intent intent = new Intent(context, VoiceBroadcastActivity.class);
        intent.putExtra("voiceRegionId", item.getRegionId());
        intent.putExtra("voicePlayingPosition", 2);
        context.startActivity(intent);
    }

    private void backToHost() {
        logClickEvent("40daystate");

        Context context = getContext();
        if (context == null) return;
        String state = "";
        if (hostPage == 1) {
            state = "backToHome";
        }
        if (hostPage == 2) {
            state = "backTo15Weather";
        }
        // Any other hostPage, including the default 0, leaves the state empty, so the button only
        // logs.
        if (state.isEmpty()) return;

        // Requires the context to be MainActivity; any other context makes this cast throw.
        MainActivity mainActivity = (MainActivity) context;
        mainActivity.backToFragment(state);
    }

    private void logClickEvent(String sence) {
        //天气解读页模块点击
        EventReporter.onEvent("model_click", DataMap.create().put("page", "weatherinterpret").put("sence", sence));
    }

    private void setPrecipitation(List<Weather15DayBean> dayList) {
        int rainDays = 0, snowDays = 0;
        // Rain is judged from the day code and snow from the night code, so one day can count
        // toward both. For example, three rainy days and one snowy day give "3天降雨" and "1天降雪" as
        // two lines of one flipper item.
        for (Weather15DayBean dayBean : dayList) {
            if (WeatherTypeUtil.isRain(dayBean.getDayWeatherCode())) {
                rainDays++;
            }
            if (WeatherTypeUtil.isSnow(dayBean.getNightWeatherCode())) {
                snowDays++;
            }
        }
        if (rainDays == 0 && snowDays == 0) return;

        String printText = "";
        if (rainDays > 0) {
            printText += rainDays + "天降雨";
        }
        if (rainDays > 0 && snowDays > 0) {
            printText += "\n";
        }
        if (snowDays > 0) {
            printText += snowDays + "天降雪";
        }
        addInfoLine(printText);
    }

    private void setTemperature(List<Weather15DayBean> dayList) {
        int hotDays = 0, coldDays = 0;
        for (Weather15DayBean dayBean : dayList) {
            // Each day temperature must parse as an integer, or NumberFormatException ends
            // setInterpretation. A day at 35 or above counts as hot and one at 0 or below as cold.
            // Temperatures 36, -2 and 20 yield "1天高温\n1天低温".
            int temperature = Integer.parseInt(dayBean.getDayTemperature());
            if (temperature >= 35) {
                hotDays++;
            }
            if (temperature <= 0) {
                coldDays++;
            }
        }
        if (hotDays == 0 && coldDays == 0) return;

        String printText = "";
        if (hotDays > 0) {
            printText += hotDays + "天高温";
        }
        if (hotDays > 0 && coldDays > 0) {
            printText += "\n";
        }
        if (coldDays > 0) {
            printText += coldDays + "天低温";
        }
        addInfoLine(printText);
    }

    private void setTemperatureMax(List<Weather15DayBean> dayList) {
        // RainForecast derives the highest temperature and its time from the same day list;
        // setTemperatureMin builds its own instance for the lowest.
        RainForecast forecast = new RainForecast(dayList);
        String temp = forecast.getMaxTempText();
        String day = forecast.getMaxTempTime();
        // An empty temperature text adds no line. Otherwise the time goes on a second line under
        // the temperature.
        if (temp.isEmpty()) return;
        addInfoLine(temp + "\n" + day);
    }

    private void setTemperatureMin(List<Weather15DayBean> dayList) {
        RainForecast forecast = new RainForecast(dayList);
        String temp = forecast.getMinTempText();
        String day = forecast.getMinTempTime();
        if (temp.isEmpty()) return;
        addInfoLine(temp + "\n" + day);
    }

    public void setInterpretation(ItemModel interpretation) {
        // A null model keeps the old lines and the old model. A model with no daily list clears
        // the lines and adds none.
        if (interpretation == null) return;
        this.interpretation = interpretation;
        binding.infoFlipper.removeAllViews();
        List<Weather15DayBean> weather15Days = interpretation.getDailyWeatherList();
        if (weather15Days == null || weather15Days.isEmpty()) return;

        setTemperature(weather15Days);
        setPrecipitation(weather15Days);
        setTemperatureMax(weather15Days);
        setTemperatureMin(weather15Days);
    }

    /**
     * 解读页的宿主，是从首页，还是从15天预报打开的
     */
    public void setHostFragment(int fromPage) {
        hostPage = fromPage;
    }
}
