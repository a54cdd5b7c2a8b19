/*
 * Binds the home screen's dress module from the item's NowWeather. Each bind hides the advice text
 * first. The helpers then fill each field, writing an empty string where a value is missing. A tap
 * on the row opens LifeIndexActivity with this weather, and a tap on the details area switches
 * MainActivity to today instead. Exposure is reported each time the row is attached.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.LifeIndexActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.LifeCondition;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderDressindexItemBinding;
import com.smart.app.jijia.weather.utils.TimeUtils;

import analytics.EventReporter;

import model.ItemModel;

// 穿衣、体感温度、风力、降水概率、紫外线模块
public class DressIndexViewHolder extends BaseViewHolder<ItemModel> {

    final HolderDressindexItemBinding binding;

    public DressIndexViewHolder(Context context, @NonNull View view, int viewType) {
        super(context, view, viewType);
        binding = HolderDressindexItemBinding.bind(view);

        // Replaces the row listener set by BaseViewHolder, so row taps come here and never reach
        // the shared item listener; the activity gets 0 and the current NowWeather as extras.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.onEvent("model_click", DataMap.create().put("page", "index").put("sence", "dressindex"));
                Intent intent = new Intent(getContext(), LifeIndexActivity.class);
                intent.putExtra("intent_erxtal_data_which_life", 0);
                intent.putExtra("intent_erxtal_data_weather", getItem().getNowWeather());
                getContext().startActivity(intent);
            }
        });
        binding.detailsContainer.setOnClickListener(view1 -> onDetailsClick(view1));
    }

    /**
     * Leaves the advice hidden when there is no life index, no dress entry or an empty
     * description, since onBindViewHolder has already hidden it.
     */
    private void bindDress() {
        if (getItem().getNowWeather().getLifeIndex() == null || getItem().getNowWeather().getLifeIndex().getDress() == null) {
            return;
        }
        LifeCondition.LifeConditionContent dress = getItem().getNowWeather().getLifeIndex().getDress();
        if (!TextUtils.isEmpty(dress.getDesc())) {
            binding.dressContent.setText(dress.getDesc());
            binding.dressContent.setVisibility(View.VISIBLE);
        }
    }

    private void openDressTab() {
        // Acts only when the holder's context is a MainActivity; in any other context the tap
        // reports no event and does nothing.
        if(getContext() instanceof MainActivity){
            EventReporter.onEvent("model_click", DataMap.create().put("page", "index").put("sence", "dressindex"));
            ((MainActivity) getContext()).updateWeatherFragment(TimeUtils.getToday(), true);
        }
    }

    private void onDetailsClick(View view) {
        openDressTab();
    }

    private void bindHeatAndWind(NowWeather weather) {
        NowWeather.Current current = weather.getCurrent();
        if(current == null) {
            binding.temperatureText.setText("");
            binding.windPowerText.setText("");
            return;
        }
        String heat = current.getHeatIndex();
        // A heat index of "26" is shown as "26°"; a missing one shows as empty text.
        binding.temperatureText.setText(heat == null ? "" : heat + "°");

        String windPower = current.getWindPower();
        if (windPower == null) windPower = "";
        binding.windPowerText.setText(windPower);
    }

    private void bindWeather() {
        // With no item or no weather the three helpers are skipped, and the texts from an earlier
        // bind stay as they were.
        NowWeather weather = getItem() == null ? null : getItem().getNowWeather();
        if (weather == null) return;
        bindHeatAndWind(weather);
        bindRainProb(weather);
        bindUltraviolet(weather);
    }

    private void bindRainProb(NowWeather weather) {
        String rainProb = weather.getToday().getRainProb();
        if(rainProb == null) rainProb = "";
        binding.rainText.setText(rainProb);
    }

    private void bindUltraviolet(NowWeather weather) {
        LifeCondition lifeIndex = weather.getLifeIndex();
        // A missing life index or ultraviolet entry clears the text, so a reused holder shows no
        // earlier value.
        if(lifeIndex == null) {
            binding.ultravioletText.setText("");
            return;
        }
        LifeCondition.LifeConditionContent ultraviolet = lifeIndex.getUltraviolet();
        if(ultraviolet == null) {
            binding.ultravioletText.setText("");
            return;
        }
        String title = ultraviolet.getTitle();
        if(title == null) title = "";
        binding.ultravioletText.setText(title);
    }

    @Override
    public void onBindViewHolder(ItemModel item, int position) {
        super.onBindViewHolder(item, position);
        DebugLogUtil.logDebug(logTag, "onBindViewHolder" + (item == null ? null : item.getNowWeather()));
        // Hidden first because bindDress only ever makes it visible; otherwise a reused holder
        // could keep showing an earlier advice text.
        binding.dressContent.setVisibility(View.GONE);
        if (item != null && item.getNowWeather() != null) {
            bindDress();
        }
        bindWeather();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Runs on every attach, so a row scrolled out and back in is reported again.
        notifyItemExposure();
        DebugLogUtil.logDebug(logTag, "onViewAttachedToWindow" + getItem().getNowWeather());
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        DebugLogUtil.logDebug(logTag, "onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        DebugLogUtil.logDebug(logTag, "onViewRecycled");
    }
}
