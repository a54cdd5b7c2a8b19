/*
 * Gives typed access to the ten views of the activity_life_index layout under its LinearLayout
 * root. These are the back button, two text views next to it, a RecyclerView, a NestedScrollView
 * holding an image, title and suggestion text, and two FrameLayout containers. inflate builds the
 * tree and hands it to bind. bind resolves each id in declaration order and stops at the first one
 * not found. A complete set yields an instance; a missing view raises a NullPointerException
 * naming its resource.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.xin.MorningWeather.R;

/** Generated-style view binding for R.layout.activity_life_index. */
public final class ActivityLifeIndexBinding implements ViewBinding {
    /**
     * Returned by getRoot; callers pass it to the activity as its content view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView weather;

    @NonNull
    public final TextView weatherAqi;

    /**
     * Separate from the scroll view below.
     */
    @NonNull
    public final RecyclerView leftIndexRecycler;

    @NonNull
    public final NestedScrollView lifeContentScroll;

    @NonNull
    public final ImageView lifeImg;

    @NonNull
    public final TextView lifeTitle;

    @NonNull
    public final TextView lifeSuggest;

    /**
     * Both containers are required by bind, so the layout must declare each id even if a container
     * stays empty.
     */
    @NonNull
    public final FrameLayout lifeIndexAdContainer;

    @NonNull
    public final FrameLayout lifePlateAdContainer;

    /**
     * Only bind calls this, after confirming that all ten views exist. The argument order must
     * match the field assignments.
     */
    private ActivityLifeIndexBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView weather, @NonNull TextView weatherAqi, @NonNull RecyclerView leftIndexRecycler, @NonNull NestedScrollView lifeContentScroll, @NonNull ImageView lifeImg, @NonNull TextView lifeTitle, @NonNull TextView lifeSuggest, @NonNull FrameLayout lifeIndexAdContainer, @NonNull FrameLayout lifePlateAdContainer) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.weather = weather;
        this.weatherAqi = weatherAqi;
        this.leftIndexRecycler = leftIndexRecycler;
        this.lifeContentScroll = lifeContentScroll;
        this.lifeImg = lifeImg;
        this.lifeTitle = lifeTitle;
        this.lifeSuggest = lifeSuggest;
        this.lifeIndexAdContainer = lifeIndexAdContainer;
        this.lifePlateAdContainer = lifePlateAdContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLifeIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to size the root against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLifeIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches on its own. The root is added to parent only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_life_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLifeIndexBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id before searching. If, say, life_title is absent, the break
        // leaves id as R.id.life_title for the message below, and the later views are never
        // searched.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.weather;
            TextView weather = ViewBindings.findChildViewById(rootView, id);
            if (weather == null) {
                break missingId;
            }

            id = R.id.weather_aqi;
            TextView weatherAqi = ViewBindings.findChildViewById(rootView, id);
            if (weatherAqi == null) {
                break missingId;
            }

            id = R.id.left_index_recycler;
            RecyclerView leftIndexRecycler = ViewBindings.findChildViewById(rootView, id);
            if (leftIndexRecycler == null) {
                break missingId;
            }

            // The scroll view and its content views are looked up separately. Each one only has to
            // be somewhere under rootView.
            id = R.id.life_content_scroll;
            NestedScrollView lifeContentScroll = ViewBindings.findChildViewById(rootView, id);
            if (lifeContentScroll == null) {
                break missingId;
            }

            id = R.id.life_img;
            ImageView lifeImg = ViewBindings.findChildViewById(rootView, id);
            if (lifeImg == null) {
                break missingId;
            }

            id = R.id.life_title;
            TextView lifeTitle = ViewBindings.findChildViewById(rootView, id);
            if (lifeTitle == null) {
                break missingId;
            }

            id = R.id.life_suggest;
            TextView lifeSuggest = ViewBindings.findChildViewById(rootView, id);
            if (lifeSuggest == null) {
                break missingId;
            }

            // The two ad containers are checked last, so a layout missing one of them still fails
            // here with that container's name.
            id = R.id.life_index_ad_container;
            FrameLayout lifeIndexAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (lifeIndexAdContainer == null) {
                break missingId;
            }

            id = R.id.life_plate_ad_container;
            FrameLayout lifePlateAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (lifePlateAdContainer == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; any other root type fails this cast.
            return new ActivityLifeIndexBinding((LinearLayout) rootView, btnBack, weather, weatherAqi, leftIndexRecycler, lifeContentScroll, lifeImg, lifeTitle, lifeSuggest, lifeIndexAdContainer, lifePlateAdContainer);
        }
        // The resource name, not the integer id, goes into the error so the missing view is
        // recognisable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
