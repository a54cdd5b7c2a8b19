/*
 * Binds an inflated layout with a RelativeLayout root to eight of its descendant views, held as
 * public final fields. The static bind method performs all the lookups in field order. It builds
 * the instance through the private constructor only when every view is found, and otherwise throws
 * naming the first missing id. getRoot returns the original root, and the binding holds no state
 * beyond these references.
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

public final class HolderVoiceAlarmlayoutBinding implements ViewBinding {
    /**
     * The root passed to bind, stored as a RelativeLayout so getRoot can return it without a cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Resolved with the webview library's R class; the remaining seven children use the
     * MorningWeather R class.
     */
    @NonNull
    public final RoundedCornerFrameLayout adContainer;

    @NonNull
    public final ImageView alarmImg;

    @NonNull
    public final TextView alarmTitle;

    @NonNull
    public final RelativeLayout bottomContent;

    @NonNull
    public final BroadcastItemButtonsView buttonView;

    @NonNull
    public final MarqueeTextView playTxt;

    @NonNull
    public final RelativeLayout playTxtContent;

    @NonNull
    public final RelativeLayout topContent;

    /**
     * Only bind invokes this, passing views that have all been checked non-null, so no field is
     * ever left null.
     */
    private HolderVoiceAlarmlayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedCornerFrameLayout adContainer, @NonNull ImageView alarmImg,
            @NonNull TextView alarmTitle, @NonNull RelativeLayout bottomContent,
            @NonNull BroadcastItemButtonsView buttonView, @NonNull MarqueeTextView playTxt,
            @NonNull RelativeLayout playTxtContent, @NonNull RelativeLayout topContent) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.alarmImg = alarmImg;
        this.alarmTitle = alarmTitle;
        this.bottomContent = bottomContent;
        this.buttonView = buttonView;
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
     * The id is reassigned before every lookup, so when a lookup returns null and the code breaks
     * out of the labelled block, id still names that child. If, say, alarm_title and play_txt were
     * both absent, the third lookup fails first and the exception reports alarm_title alone.
     */
    @NonNull
    public static HolderVoiceAlarmlayoutBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the break does not lose the id of the view that
        // failed.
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

            id = com.smart.app.jijia.xin.MorningWeather.R.id.alarm_title;
            TextView alarmTitle = ViewBindings.findChildViewById(rootView, id);
            if (alarmTitle == null) {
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

            id = com.smart.app.jijia.xin.MorningWeather.R.id.top_conntent;
            RelativeLayout topContent = ViewBindings.findChildViewById(rootView, id);
            if (topContent == null) {
                break missingId;
            }

            // Runs only when all eight views were found; a root that is not a RelativeLayout would
            // throw a ClassCastException here.
            return new HolderVoiceAlarmlayoutBinding((RelativeLayout) rootView, adContainer, alarmImg,
                    alarmTitle, bottomContent, buttonView, playTxt, playTxtContent, topContent);
        }
        // Resolves the failing numeric id to its package:type/entry name so the exception message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning, so a binding with a missing child never escapes bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
