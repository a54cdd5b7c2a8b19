/*
 * Binds the province row layout: bind looks up the single required province text view under the
 * root and wraps it with the root. It throws instead of returning a partial binding when the view
 * is missing.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.xin.MorningWeather.R;

/** Generated-style view binding for R.layout.city_view_province_list_item. */
public final class CityViewProvinceListItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvProvince;

    private CityViewProvinceListItemBinding(@NonNull View rootView, @NonNull TextView tvProvince) {
        this.rootView = rootView;
        this.tvProvince = tvProvince;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CityViewProvinceListItemBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block is the only route to the exception; finding the view returns
        // a binding straight away.
        missingId: {
            id = R.id.tv_province;
            TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
            if (tvProvince == null) {
                break missingId;
            }

            return new CityViewProvinceListItemBinding(rootView, tvProvince);
        }
        // getResourceName turns the numeric id into its readable resource name for the error
        // message; the exception type is NullPointerException even though nothing was
        // dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
