/*
 * Binds an inflated layout with a RelativeLayout root to eight of its descendant views, kept as
 * public final fields. The static bind method is the sole entry point. It looks up every id in
 * field order and passes the views to the private constructor only when all are present, or throws
 * naming the first missing id. getRoot returns the root that was bound, and the binding holds
 * nothing beyond these view references.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.ui.layout.RoundedCornerFrameLayout;
import com.smart.app.jijia.weather.voice.broadcast.view.BroadcastItemButtonsView;
import com.smart.system.uikit.widget.MarqueeTextView;
import com.smart.system.webview.R;

public final class HolderVoiceHealthlayoutBinding implements ViewBinding {
    /**
     * The bound root, kept as a RelativeLayout after the cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Uses the id constant from the com.smart.system.webview R class; every other child here is
     * looked up through the MorningWeather R class.
     */
    @NonNull
    public final RoundedCornerFrameLayout adContainer;

    /**
     * Resolved from the alarm_img id, the same id the alarm layout binding uses for its image.
     */
    @NonNull
    public final ImageView alarmImg;

    @NonNull
    public final RelativeLayout bottomContent;

    @NonNull
    public final BroadcastItemButtonsView buttonView;

    @NonNull
    public final TextView healthTitle;

    @NonNull
    public final MarqueeTextView playTxt;

    @NonNull
    public final RelativeLayout playTxtContent;

    @NonNull
    public final RelativeLayout topContent;

    /**
     * Called only from bind once each view lookup has returned non-null, so every field always
     * holds a view.
     */
    private HolderVoiceHealthlayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedCornerFrameLayout adContainer, @NonNull ImageView alarmImg,
            @NonNull RelativeLayout bottomContent, @NonNull BroadcastItemButtonsView buttonView,
            @NonNull TextView healthTitle, @NonNull MarqueeTextView playTxt,
            @NonNull RelativeLayout playTxtContent, @NonNull RelativeLayout topContent) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.alarmImg = alarmImg;
        this.bottomContent = bottomContent;
        this.buttonView = buttonView;
        this.healthTitle = healthTitle;
        this.playTxt = playTxt;
        this.playTxtContent = playTxtContent;
        this.topContent = topContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Before each lookup the code writes the target id into id, and any null result breaks out of
     * the labelled block with that id intact. For example, with health_title and top_conntent both
     * missing, the fifth lookup fails first and only health_title is reported. Lookups after the
     * failing one are never attempted.
     */
    @NonNull
    public static HolderVoiceHealthlayoutBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so the failing lookup's id is still available when
        // building the error message.
        int id;
        missingId:
        {
            id = R.id.ad_container;
            RoundedCornerFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.alarm_img;
            ImageView alarmImg = ViewBindings.findChildViewById(rootView, id);
            if (alarmImg == null) {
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

            id = com.smart.app.jijia.xin.MorningWeather.R.id.health_title;
            TextView healthTitle = ViewBindings.findChildViewById(rootView, id);
            if (healthTitle == null) {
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

            id = com.smart.app.jijia.xin.MorningWeather.R.id.top_conntent;
            RelativeLayout topContent = ViewBindings.findChildViewById(rootView, id);
            if (topContent == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the root must also be a RelativeLayout,
            // or this cast throws a ClassCastException.
            return new HolderVoiceHealthlayoutBinding((RelativeLayout) rootView, adContainer, alarmImg,
                    bottomContent, buttonView, healthTitle, playTxt, playTxtContent, topContent);
        }
        // Maps the failing numeric id to its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout lacking a required child by throwing, so callers never receive a partly
        // bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
