/*
 * Shows the current place's longitude, altitude and latitude in a home-page list row. A tap opens
 * a modal dialog that states the district and the same coordinates. Binding decides visibility:
 * the constructor hides the container, and the container is shown only when the bound item carries
 * area info, which showAreaInfo then copies into three text views. The click listener reads the
 * item at tap time rather than capturing it. It reports a model_click event and opens the dialog
 * through showLocationDialog. The other lifecycle overrides add the base class exposure hook on
 * attach, plus debug logging.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderLocationItemBinding;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.jijia.xin.MorningWeather.R;

import analytics.EventReporter;

import model.ItemModel;

public class LocationViewHolder extends BaseViewHolder<ItemModel> {
    /**
     * View binding created once per holder from the row view and reused on every rebind.
     */
    final HolderLocationItemBinding binding;

    public LocationViewHolder(Context context, @NonNull View view, int viewType) {
        super(context, view, viewType);

        binding = HolderLocationItemBinding.bind(view);

        // Starts hidden so that a holder never bound, or bound without coordinates, shows nothing.
        binding.container.setVisibility(View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the bound weather has no area info the tap is ignored and no event is
                // reported.
                if (getItem().getNowWeather().getAreaInfo() != null) {
                    EventReporter.onEvent("model_click", DataMap.create().put("page", "index").put("sence", "location"));
                    showLocationDialog(getItem().getNowWeather().getAreaInfo());
                }
            }
        });
    }

    /**
     * Called only from onBindViewHolder after it has checked that item, weather and area info are
     * all non-null, so it does no checks of its own.
     */
    private void showAreaInfo() {
        NowWeather.AreaInfo areaInfo = getItem().getNowWeather().getAreaInfo();
        binding.longitude.setText(areaInfo.getLongitude());
        binding.altitude.setText(areaInfo.getAltitude());
        binding.latitude.setText(areaInfo.getLatitude());

    }
    /**
     * Builds a new dialog on every tap. A finishing Activity returns early, because showing a
     * dialog on a window that is going away can fail. A context that is not an Activity skips this
     * check.
     */
    private void showLocationDialog(final NowWeather.AreaInfo areaInfo) {
        if (getContext() instanceof Activity && ((Activity)getContext()).isFinishing()) {
            return;
        }
        View alertView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_location_alarm_layout, null, false);
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setView(alertView).create();
        // A fully transparent background lets the inflated layout's own shape show instead of the
        // default dialog frame. Touches outside the dialog do not close it.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.setCanceledOnTouchOutside(false);
        ((TextView)alertView.findViewById(com.kwad.sdk.R.id.title)).setText("地理坐标");
        TextView messageView = (TextView)alertView.findViewById(com.kwad.sdk.R.id.message);
        // The getters' strings are joined unformatted, so any units or precision come from the
        // data itself.
        messageView.setText(areaInfo.getDistrict() + "地理坐标为，东经" + areaInfo.getLongitude() + "北纬" + areaInfo.getLatitude() + "，海拔" + areaInfo.getAltitude());

        alertView.findViewById(R.id.positiveTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // The size is set after show(), because the window's attributes are applied on show and
        // would override earlier sizing. The result is 300dp wide and as tall as its content.
        alertDialog.show();
        alertDialog.getWindow().setLayout(DisplayUtil.dp2px(getContext(),300), WindowManager.LayoutParams.WRAP_CONTENT);
    }
    @Override
    public void onBindViewHolder(ItemModel entity, int position) {
        super.onBindViewHolder(entity, position);
        DebugLogUtil.logDebug(logTag, "onBindViewHolder" + (entity != null ? entity.getNowWeather() : null));
        // Each bind sets visibility both ways, so a recycled holder that last showed coordinates
        // is hidden again for an item without them.
        if (entity != null && entity.getNowWeather() != null && entity.getNowWeather().getAreaInfo() != null) {
            binding.container.setVisibility(View.VISIBLE);
            showAreaInfo();
        } else {
            binding.container.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Hands every attach to the base class exposure hook, then logs.
        notifyItemExposure();
        DebugLogUtil.logDebug(logTag,"onViewAttachedToWindow" + getItem().getNowWeather());
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        DebugLogUtil.logDebug(logTag,"onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        DebugLogUtil.logDebug(logTag,"onViewRecycled");
    }

}
