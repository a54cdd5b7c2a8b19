/*
 * Gives typed access to the views of a RelativeLayout-rooted layout: top, play-text and bottom
 * sections, today and tomorrow weather rows, a location line, a buttons view and an ad container.
 * The static bind method looks up each required child by id in a fixed order. The first lookup
 * that returns null leaves the labelled block, and the method then throws a NullPointerException
 * naming that resource. Only when all twenty-one children are found does it cast the root and call
 * the private constructor, so every public field of a returned instance is non-null and fixed for
 * its lifetime.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.ui.layout.RoundedCornerFrameLayout;
import com.smart.app.jijia.weather.voice.broadcast.view.BroadcastItemButtonsView;
import com.smart.system.uikit.widget.MarqueeTextView;
import com.smart.system.webview.R;

public final class HolderVoiceTodaylayoutBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and exposed through getRoot; it is the same object passed
     * to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Looked up under an ad_container id from the imported webview R class, while every other id
     * in bind comes from the MorningWeather R class.
     */
    @NonNull
    public final RoundedCornerFrameLayout adContainer;

    @NonNull
    public final RelativeLayout bottomContent;

    @NonNull
    public final BroadcastItemButtonsView buttonView;

    @NonNull
    public final LinearLayout cityName;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final MarqueeTextView playText;

    @NonNull
    public final RelativeLayout playTextContent;

    @NonNull
    public final LinearLayout todayContent;

    @NonNull
    public final TextView todayDay;

    @NonNull
    public final TextView todayDayLabel;

    @NonNull
    public final ImageView todayDayWeatherIcon;

    @NonNull
    public final TextView todayInfo;

    @NonNull
    public final TextView todayTemperature;

    @NonNull
    public final LinearLayout tomorrowContent;

    @NonNull
    public final TextView tomorrowDay;

    @NonNull
    public final TextView tomorrowDayLabel;

    @NonNull
    public final ImageView tomorrowDayWeatherIcon;

    @NonNull
    public final TextView tomorrowInfo;

    @NonNull
    public final TextView tomorrowTemperature;

    @NonNull
    public final RelativeLayout topContent;

    /**
     * Bound from the tv_location id, which bind checks last.
     */
    @NonNull
    public final MarqueeTextView locationText;

    /**
     * Parameter names follow the layout ids while fields use longer names, so the assignments map
     * them one to one, for example ivLoc to locationIcon, todayDayT to todayDayLabel and tomTem to
     * tomorrowTemperature. The argument order in bind must match this list exactly, since many
     * parameters share a type and a swap would still compile.
     */
    private HolderVoiceTodaylayoutBinding(@NonNull RelativeLayout root,
            @NonNull RoundedCornerFrameLayout adContainer, @NonNull RelativeLayout bottomConntent,
            @NonNull BroadcastItemButtonsView buttonView, @NonNull LinearLayout cityName,
            @NonNull ImageView ivLoc, @NonNull MarqueeTextView playTxt,
            @NonNull RelativeLayout playTxtContent, @NonNull LinearLayout todayContent,
            @NonNull TextView todayDay, @NonNull TextView todayDayT,
            @NonNull ImageView todayDayWeather, @NonNull TextView todayInfo,
            @NonNull TextView todayTem, @NonNull LinearLayout tomContent, @NonNull TextView tomDay,
            @NonNull TextView tomDayT, @NonNull ImageView tomDayWeather, @NonNull TextView tomInfo,
            @NonNull TextView tomTem, @NonNull RelativeLayout topConntent,
            @NonNull MarqueeTextView tvLocation) {
        this.root = root;
        this.adContainer = adContainer;
        this.bottomContent = bottomConntent;
        this.buttonView = buttonView;
        this.cityName = cityName;
        this.locationIcon = ivLoc;
        this.playText = playTxt;
        this.playTextContent = playTxtContent;
        this.todayContent = todayContent;
        this.todayDay = todayDay;
        this.todayDayLabel = todayDayT;
        this.todayDayWeatherIcon = todayDayWeather;
        this.todayInfo = todayInfo;
        this.todayTemperature = todayTem;
        this.tomorrowContent = tomContent;
        this.tomorrowDay = tomDay;
        this.tomorrowDayLabel = tomDayT;
        this.tomorrowDayWeatherIcon = tomDayWeather;
        this.tomorrowInfo = tomInfo;
        this.tomorrowTemperature = tomTem;
        this.topContent = topConntent;
        this.locationText = tvLocation;
    }

    /**
     * Returns the root stored at construction, typed as RelativeLayout so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Throws a NullPointerException instead of returning null when any required view is absent, so
     * callers can use the fields without null checks.
     */
    @NonNull
    public static HolderVoiceTodaylayoutBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id whose
        // lookup failed and the error message can name it.
        int id;
        // Each break jumps past the return to the throw below; the block's only other exit is that
        // return.
        missingId: {
            id = R.id.ad_container;
            RoundedCornerFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // Ids from here on are written fully qualified because the imported R is the webview
            // one.
            id = com.smart.app.jijia.xin.MorningWeather.R.id.bottom_conntent;
            RelativeLayout bottomConntent = ViewBindings.findChildViewById(rootView, id);
            if (bottomConntent == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.button_view;
            BroadcastItemButtonsView buttonView = ViewBindings.findChildViewById(rootView, id);
            if (buttonView == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.city_name;
            LinearLayout cityName = ViewBindings.findChildViewById(rootView, id);
            if (cityName == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.iv_loc;
            ImageView ivLoc = ViewBindings.findChildViewById(rootView, id);
            if (ivLoc == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.play_txt;
            MarqueeTextView playTxt = ViewBindings.findChildViewById(rootView, id);
            if (playTxt == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.play_txt_content;
            RelativeLayout playTxtContent = ViewBindings.findChildViewById(rootView, id);
            if (playTxtContent == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.today_content;
            LinearLayout todayContent = ViewBindings.findChildViewById(rootView, id);
            if (todayContent == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.today_day;
            TextView todayDay = ViewBindings.findChildViewById(rootView, id);
            if (todayDay == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.today_day_t;
            TextView todayDayT = ViewBindings.findChildViewById(rootView, id);
            if (todayDayT == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.today_day_weather;
            ImageView todayDayWeather = ViewBindings.findChildViewById(rootView, id);
            if (todayDayWeather == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.today_info;
            TextView todayInfo = ViewBindings.findChildViewById(rootView, id);
            if (todayInfo == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.today_tem;
            TextView todayTem = ViewBindings.findChildViewById(rootView, id);
            if (todayTem == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.tom_content;
            LinearLayout tomContent = ViewBindings.findChildViewById(rootView, id);
            if (tomContent == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.tom_day;
            TextView tomDay = ViewBindings.findChildViewById(rootView, id);
            if (tomDay == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.tom_day_t;
            TextView tomDayT = ViewBindings.findChildViewById(rootView, id);
            if (tomDayT == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.tom_day_weather;
            ImageView tomDayWeather = ViewBindings.findChildViewById(rootView, id);
            if (tomDayWeather == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.tom_info;
            TextView tomInfo = ViewBindings.findChildViewById(rootView, id);
            if (tomInfo == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.tom_tem;
            TextView tomTem = ViewBindings.findChildViewById(rootView, id);
            if (tomTem == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.top_conntent;
            RelativeLayout topConntent = ViewBindings.findChildViewById(rootView, id);
            if (topConntent == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.tv_location;
            MarqueeTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a RelativeLayout; it
            // runs only after all child lookups succeed.
            return new HolderVoiceTodaylayoutBinding((RelativeLayout) rootView, adContainer,
                    bottomConntent, buttonView, cityName, ivLoc, playTxt, playTxtContent,
                    todayContent, todayDay, todayDayT, todayDayWeather, todayInfo, todayTem,
                    tomContent, tomDay, tomDayT, tomDayWeather, tomInfo, tomTem, topConntent,
                    tvLocation);
        }
        // getResourceName turns the failing id into a package:type/entry name for the message, and
        // throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
