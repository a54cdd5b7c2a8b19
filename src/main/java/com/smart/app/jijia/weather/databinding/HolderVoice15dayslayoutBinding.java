/*
 * Wraps an inflated layout whose root is a RelativeLayout and holds direct references to thirteen
 * of its descendant views as public final fields, so callers reach them without repeated lookups.
 * The static bind method is the only way to build an instance. It resolves each child id in a
 * fixed order and then either passes all of them to the private constructor or throws on the first
 * id it cannot find. getRoot hands back the root that was bound, and an instance keeps no other
 * state.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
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

public final class HolderVoice15dayslayoutBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout so getRoot can return the narrower type; it is the same view passed
     * to bind, cast there once every child lookup has succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Its id constant comes from the imported com.smart.system.webview R class, while every other
     * child here except title uses the app's MorningWeather R class.
     */
    @NonNull
    public final RoundedCornerFrameLayout adContainer;

    @NonNull
    public final RelativeLayout bottomContent;

    @NonNull
    public final BroadcastItemButtonsView buttonView;

    @NonNull
    public final MarqueeTextView playTxt;

    @NonNull
    public final RelativeLayout playTxtContent;

    /**
     * Looked up through the id constant in com.kwad.sdk.R, unlike its neighbours, so bind depends
     * on that class's title id matching the view in this layout.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout todayContent;

    @NonNull
    public final TextView todayDay;

    @NonNull
    public final TextView todayDayT;

    @NonNull
    public final LinearLayout tomContent;

    @NonNull
    public final TextView tomDay;

    @NonNull
    public final TextView tomDayT;

    @NonNull
    public final RelativeLayout topContent;

    /**
     * Private because only bind calls it, and only after every argument has been checked non-null,
     * so each field is always set.
     */
    private HolderVoice15dayslayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedCornerFrameLayout adContainer,
            @NonNull RelativeLayout bottomContent, @NonNull BroadcastItemButtonsView buttonView,
            @NonNull MarqueeTextView playTxt, @NonNull RelativeLayout playTxtContent,
            @NonNull TextView title, @NonNull LinearLayout todayContent,
            @NonNull TextView todayDay, @NonNull TextView todayDayT,
            @NonNull LinearLayout tomContent, @NonNull TextView tomDay,
            @NonNull TextView tomDayT, @NonNull RelativeLayout topContent) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.bottomContent = bottomContent;
        this.buttonView = buttonView;
        this.playTxt = playTxt;
        this.playTxtContent = playTxtContent;
        this.title = title;
        this.todayContent = todayContent;
        this.todayDay = todayDay;
        this.todayDayT = todayDayT;
        this.tomContent = tomContent;
        this.tomDay = tomDay;
        this.tomDayT = tomDayT;
        this.topContent = topContent;
    }

    /**
     * Satisfies ViewBinding, letting generic holder code reach the layout root without knowing
     * this concrete binding type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Walks the children in declaration order, assigning id before each lookup so that a null
     * result leaves id naming the view that was missing. A null result breaks out of the labelled
     * block and skips the constructor call. For example, if today_day and tom_day were both
     * absent, the walk stops at today_day, and only that name appears in the exception.
     */
    @NonNull
    public static HolderVoice15dayslayoutBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value survives the break and can be
        // turned into a resource name after the block.
        int id;
        missingId:
        {
            id = R.id.ad_container;
            RoundedCornerFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.bottom_conntent;
            RelativeLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
            if (bottomContent == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.button_view;
            BroadcastItemButtonsView buttonView = ViewBindings.findChildViewById(rootView, id);
            if (buttonView == null) {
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

            id = com.kwad.sdk.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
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

            id = com.smart.app.jijia.xin.MorningWeather.R.id.top_conntent;
            RelativeLayout topContent = ViewBindings.findChildViewById(rootView, id);
            if (topContent == null) {
                break missingId;
            }

            // The cast runs only after all thirteen lookups succeed; a root that is not a
            // RelativeLayout fails here with a ClassCastException rather than the missing-view
            // error.
            return new HolderVoice15dayslayoutBinding((RelativeLayout) rootView, adContainer,
                    bottomContent, buttonView, playTxt, playTxtContent, title, todayContent,
                    todayDay, todayDayT, tomContent, tomDay, tomDayT, topContent);
        }
        // getResourceName turns the failing integer id into its full package:type/entry name, so
        // the message identifies the exact view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a layout without a required child as a NullPointerException, so bind never
        // returns a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
