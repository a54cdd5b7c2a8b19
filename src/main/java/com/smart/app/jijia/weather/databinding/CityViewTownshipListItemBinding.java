/*
 * Binds the township row layout: bind finds the one required township text view under the root and
 * pairs it with the root. The constructor is private, so every instance comes from bind, which
 * throws when the view is missing.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.xin.MorningWeather.R;

/** Generated-style view binding for R.layout.city_view_township_list_item. */
public final class CityViewTownshipListItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvTownship;

    private CityViewTownshipListItemBinding(@NonNull View rootView, @NonNull TextView tvTownship) {
        this.rootView = rootView;
        this.tvTownship = tvTownship;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CityViewTownshipListItemBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of the labeled block to the error path below; otherwise the
        // binding is returned from inside it.
        missingId: {
            id = R.id.tv_township;
            TextView tvTownship = ViewBindings.findChildViewById(rootView, id);
            if (tvTownship == null) {
                break missingId;
            }

            return new CityViewTownshipListItemBinding(rootView, tvTownship);
        }
        // The resource name of the missing id is looked up only on failure, so a successful bind
        // never touches the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
