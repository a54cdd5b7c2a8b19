package com.smart.app.jijia.weather.city.addition.search;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Divider between the rows of a city list.
 */
public class SearchCityResultListItemDecoration extends DividerItemDecoration {
    public SearchCityResultListItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
