/*
 * Renders a grid of life indices from a summary and opens a detail screen for the tapped index.
 * The binding receives this view so the layout's click handlers can call the six openLifeIndex
 * methods. Each passes its fixed index, 0 to 5, to openLifeIndexDetail, which needs the summary
 * stored by setLifeCondition.
 */
package com.smart.app.jijia.weather.days.fifteen.day.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridLayout;

import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.activity.LifeIndexActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.FifteenViewLifeIndexBinding;
import com.smart.app.jijia.xin.MorningWeather.R;

import app.weather.display.LifeIndexSummary;

import analytics.EventReporter;

public class LifeIndexView extends GridLayout {
    private FifteenViewLifeIndexBinding binding;

    public LifeIndexView(Context context) {
        super(context);
        initView(context);
    }

    public LifeIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        FifteenViewLifeIndexBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fifteen_view_life_index, this, true);
        binding.setView(this);
        this.binding = binding;
    }

    private LifeIndexSummary lifeCondition;

    private void openLifeIndexDetail(int i) {
        // Without a summary or its weather there is nothing to open, so the tap is dropped and no
        // click event is reported.
        if (lifeCondition == null) return;
        if (lifeCondition.nowWeather == null) {
            return;
        }
        EventReporter.onEvent("model_click", DataMap.create().put("page", "15dayweather").put("sence", "drshzs"));
        Context context = getContext();
        Intent intent = new Intent(context, LifeIndexActivity.class);
        // The tapped index and the current weather are passed to the detail screen under these two
        // extra keys.
        intent.putExtra("intent_erxtal_data_which_life", i);
        intent.putExtra("intent_erxtal_data_weather", lifeCondition.nowWeather);
        context.startActivity(intent);
    }

    public void openLifeIndex4() {
        openLifeIndexDetail(4);
    }

    public void openLifeIndex1() {
        openLifeIndexDetail(1);
    }

    public void openLifeIndex0() {
        openLifeIndexDetail(0);
    }

    public void openLifeIndex3() {
        openLifeIndexDetail(3);
    }


    public void openLifeIndex2() {
        openLifeIndexDetail(2);
    }


    public void openLifeIndex5() {
        openLifeIndexDetail(5);
    }

    public void setLifeCondition(LifeIndexSummary lifeCondition) {
        // The summary is stored before the empty check, so taps still see it. When every index is
        // empty the view hides and the binding keeps its earlier summary.
        this.lifeCondition = lifeCondition;
        if (lifeCondition.isAllEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            binding.setSummary(lifeCondition);
        }
    }
}
