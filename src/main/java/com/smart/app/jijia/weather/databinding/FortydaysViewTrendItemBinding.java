/*
 * Holds final references to the views of a forty-day trend item: six LinearLayout sections and
 * twelve TextViews. The TextViews are date and description labels named after the same six kinds
 * as the sections. No bindable variables are declared, so owning code sets text and visibility
 * through these fields after inflation. Subclasses supply all eighteen views through the
 * constructor, which stores each one in its field.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Generated-style binding base for R.layout.fortydays_view_trend_item (no variables). */
public abstract class FortydaysViewTrendItemBinding extends ViewDataBinding {
    /**
     * Each layout's name pairs with one Date/Desc label pair below, for example fortyRainLayout
     * with tvRainTemDate and tvRainTemDesc.
     */
    @NonNull
    public final LinearLayout fortyDecreaseLayout;

    @NonNull
    public final LinearLayout fortyHightemLayout;

    @NonNull
    public final LinearLayout fortyIncreaseLayout;

    @NonNull
    public final LinearLayout fortyLowtemLayout;

    @NonNull
    public final LinearLayout fortyRainLayout;

    @NonNull
    public final LinearLayout fortySnowLayout;

    @NonNull
    public final TextView tvDecreaseTemDate;

    @NonNull
    public final TextView tvDecreaseTemDesc;

    @NonNull
    public final TextView tvHighTemDate;

    @NonNull
    public final TextView tvHighTemDesc;

    @NonNull
    public final TextView tvIncreaseTemDate;

    @NonNull
    public final TextView tvIncreaseTemDesc;

    @NonNull
    public final TextView tvLowTemDate;

    @NonNull
    public final TextView tvLowTemDesc;

    @NonNull
    public final TextView tvRainTemDate;

    @NonNull
    public final TextView tvRainTemDesc;

    @NonNull
    public final TextView tvSnowTemDate;

    @NonNull
    public final TextView tvSnowTemDesc;

    /**
     * Parameters follow field order, with the six layouts first and then the twelve labels. A
     * subclass must pass views in exactly this order: swapping two views of the same type still
     * compiles but stores the wrong view in each field.
     */
    protected FortydaysViewTrendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout fortyDecreaseLayout,
            LinearLayout fortyHightemLayout,
            LinearLayout fortyIncreaseLayout,
            LinearLayout fortyLowtemLayout,
            LinearLayout fortyRainLayout,
            LinearLayout fortySnowLayout,
            TextView tvDecreaseTemDate,
            TextView tvDecreaseTemDesc,
            TextView tvHighTemDate,
            TextView tvHighTemDesc,
            TextView tvIncreaseTemDate,
            TextView tvIncreaseTemDesc,
            TextView tvLowTemDate,
            TextView tvLowTemDesc,
            TextView tvRainTemDate,
            TextView tvRainTemDesc,
            TextView tvSnowTemDate,
            TextView tvSnowTemDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fortyDecreaseLayout = fortyDecreaseLayout;
        this.fortyHightemLayout = fortyHightemLayout;
        this.fortyIncreaseLayout = fortyIncreaseLayout;
        this.fortyLowtemLayout = fortyLowtemLayout;
        this.fortyRainLayout = fortyRainLayout;
        this.fortySnowLayout = fortySnowLayout;
        this.tvDecreaseTemDate = tvDecreaseTemDate;
        this.tvDecreaseTemDesc = tvDecreaseTemDesc;
        this.tvHighTemDate = tvHighTemDate;
        this.tvHighTemDesc = tvHighTemDesc;
        this.tvIncreaseTemDate = tvIncreaseTemDate;
        this.tvIncreaseTemDesc = tvIncreaseTemDesc;
        this.tvLowTemDate = tvLowTemDate;
        this.tvLowTemDesc = tvLowTemDesc;
        this.tvRainTemDate = tvRainTemDate;
        this.tvRainTemDesc = tvRainTemDesc;
        this.tvSnowTemDate = tvSnowTemDate;
        this.tvSnowTemDesc = tvSnowTemDesc;
    }
}
