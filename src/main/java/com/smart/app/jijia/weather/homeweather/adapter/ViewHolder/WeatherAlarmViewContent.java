/*
 * A LinearLayout that rebuilds its children as one tappable view per weather alarm whenever
 * setAlarms is called. Each child shows the alarm's signal type followed by a fixed suffix.
 * Tapping a child opens a modal dialog titled with the type and level, whose body is the alarm's
 * issue content. The dialog follows the same steps as the location dialog: skipped for a finishing
 * Activity, transparent background, outside touches ignored, and sized to 300dp after show.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.jijia.xin.MorningWeather.R;

import java.util.List;

public class WeatherAlarmViewContent extends LinearLayout {

    public WeatherAlarmViewContent(Context context) {
        super(context);
    }

    public WeatherAlarmViewContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeatherAlarmViewContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Creates a new dialog per tap and keeps no reference to it, so closing is left to its
     * positive button or the back key.
     */
    private void showAlarmDialog(final NowWeather.AlarmList alarmList) {
        if (getContext() instanceof Activity && ((Activity)getContext()).isFinishing()) {
            return;
        }
        View alertView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_weather_alarm_layout, null, false);
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setView(alertView).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.setCanceledOnTouchOutside(false);
        ((TextView)alertView.findViewById(com.kwad.sdk.R.id.title)).setText(alarmList.getSignalType()+alarmList.getSignalLevel()+"预警");
        TextView messageView = (TextView)alertView.findViewById(com.kwad.sdk.R.id.message);
        messageView.setText(alarmList.getIssueContent());

        alertView.findViewById(R.id.positiveTextView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        alertDialog.getWindow().setLayout(DisplayUtil.dp2px(getContext(),300), WindowManager.LayoutParams.WRAP_CONTENT);
    }
    public void setAlarms(List<NowWeather.AlarmList> alarms) {
        // Clearing first makes repeated calls replace the children rather than append to them, so
        // an empty list leaves the layout empty. A null list throws NullPointerException at
        // size().
        removeAllViews();
        for (int i = 0; i < alarms.size(); i++) {
            // Final so that each click listener captures its own alarm object.
            final  NowWeather.AlarmList alarmList = alarms.get(i);

            // Inflated with a null parent, so layout attributes on the item XML root are ignored
            // and the explicit params below take their place.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.holder_weather_alarm_item, null);

            TextView tx = view.findViewById(R.id.alarm_type);
            tx.setText(alarmList.getSignalType()+"预警");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The value 10 is in raw pixels, not dp, so the gap shrinks visually on denser
            // screens.
            layoutParams.rightMargin = 10;
            // Inserting at index i keeps the children in the same order as the alarms list.
            addView(view, i, layoutParams);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAlarmDialog(alarmList);
                }
            });
        }
    }
}
