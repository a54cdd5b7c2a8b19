/*
 * Wraps an inflated layout with a RelativeLayout root and holds sixteen of its descendants as
 * public final fields: text views, image views, layout containers, the item button view and a
 * marquee text view. Construction goes only through the static bind method. It looks up every id
 * in the order the fields are declared and passes the results to the private constructor only if
 * none is missing. Otherwise it stops at the first absent id and throws with that id's resource
 * name. getRoot returns the root given to bind, and nothing else is stored or shared.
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

public final class HolderVoiceAirlayoutBinding implements ViewBinding {
    /**
     * Holds the bound root already cast to RelativeLayout, which is the type getRoot declares.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Only this child's id is taken from the com.smart.system.webview R class; the other fifteen
     * use the MorningWeather R class.
     */
    @NonNull
    public final RoundedCornerFrameLayout adContainer;

    /**
     * air1 through air3 are three separate TextViews, each resolved by its own id (air_1, air_2,
     * air_3) and each required.
     */
    @NonNull
    public final TextView air1;

    @NonNull
    public final TextView air2;

    @NonNull
    public final TextView air3;

    /**
     * airContent, airContent2 and airContent3 are LinearLayouts resolved from air_content,
     * air_content_2 and air_content_3 respectively.
     */
    @NonNull
    public final LinearLayout airContent;

    @NonNull
    public final LinearLayout airContent2;

    @NonNull
    public final LinearLayout airContent3;

    @NonNull
    public final ImageView airImg;

    @NonNull
    public final TextView airLevel;

    @NonNull
    public final RelativeLayout bottomContent;

    @NonNull
    public final BroadcastItemButtonsView buttonView;

    /**
     * Bound as a LinearLayout container, not a TextView, so callers must treat it as a view group.
     */
    @NonNull
    public final LinearLayout cityName;

    @NonNull
    public final MarqueeTextView playTxt;

    @NonNull
    public final RelativeLayout playTxtContent;

    @NonNull
    public final RelativeLayout topContent;

    @NonNull
    public final TextView tvLocation;

    /**
     * Reached only from bind once each lookup has returned non-null, so callers can rely on every
     * public field being set.
     */
    private HolderVoiceAirlayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedCornerFrameLayout adContainer, @NonNull TextView air1,
            @NonNull TextView air2, @NonNull TextView air3, @NonNull LinearLayout airContent,
            @NonNull LinearLayout airContent2, @NonNull LinearLayout airContent3,
            @NonNull ImageView airImg, @NonNull TextView airLevel,
            @NonNull RelativeLayout bottomContent, @NonNull BroadcastItemButtonsView buttonView,
            @NonNull LinearLayout cityName, @NonNull MarqueeTextView playTxt,
            @NonNull RelativeLayout playTxtContent, @NonNull RelativeLayout topContent,
            @NonNull TextView tvLocation) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.air1 = air1;
        this.air2 = air2;
        this.air3 = air3;
        this.airContent = airContent;
        this.airContent2 = airContent2;
        this.airContent3 = airContent3;
        this.airImg = airImg;
        this.airLevel = airLevel;
        this.bottomContent = bottomContent;
        this.buttonView = buttonView;
        this.cityName = cityName;
        this.playTxt = playTxt;
        this.playTxtContent = playTxtContent;
        this.topContent = topContent;
        this.tvLocation = tvLocation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup first stores its id in id and then checks the result for null. The first null
     * breaks out of the labelled block with id still holding the absent view's id. For instance,
     * if air_2 and city_name were both missing, the loop would stop at air_2, the third lookup,
     * and only air_2 would be reported. The lookups have no side effects, so stopping early leaves
     * the view tree untouched.
     */
    @NonNull
    public static HolderVoiceAirlayoutBinding bind(@NonNull View rootView) {
        // Lives outside the labelled block so the value from the failing lookup is still readable
        // after the break.
        int id;
        missingId:
        {
            id = R.id.ad_container;
            RoundedCornerFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.air_1;
            TextView air1 = ViewBindings.findChildViewById(rootView, id);
            if (air1 == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.air_2;
            TextView air2 = ViewBindings.findChildViewById(rootView, id);
            if (air2 == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.air_3;
            TextView air3 = ViewBindings.findChildViewById(rootView, id);
            if (air3 == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.air_content;
            LinearLayout airContent = ViewBindings.findChildViewById(rootView, id);
            if (airContent == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.air_content_2;
            LinearLayout airContent2 = ViewBindings.findChildViewById(rootView, id);
            if (airContent2 == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.air_content_3;
            LinearLayout airContent3 = ViewBindings.findChildViewById(rootView, id);
            if (airContent3 == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.air_img;
            ImageView airImg = ViewBindings.findChildViewById(rootView, id);
            if (airImg == null) {
                break missingId;
            }

            id = com.smart.app.jijia.xin.MorningWeather.R.id.air_level;
            TextView airLevel = ViewBindings.findChildViewById(rootView, id);
            if (airLevel == null) {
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

            id = com.smart.app.jijia.xin.MorningWeather.R.id.city_name;
            LinearLayout cityName = ViewBindings.findChildViewById(rootView, id);
            if (cityName == null) {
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

            id = com.smart.app.jijia.xin.MorningWeather.R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            // This point is reached only after all sixteen lookups have found their views; the
            // cast then requires the root itself to be a RelativeLayout, or a ClassCastException
            // is thrown.
            return new HolderVoiceAirlayoutBinding((RelativeLayout) rootView, adContainer, air1, air2,
                    air3, airContent, airContent2, airContent3, airImg, airLevel, bottomContent,
                    buttonView, cityName, playTxt, playTxtContent, topContent, tvLocation);
        }
        // Converts the failing numeric id into its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown NullPointerException is the only failure path for a missing child; no binding
        // is created in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
