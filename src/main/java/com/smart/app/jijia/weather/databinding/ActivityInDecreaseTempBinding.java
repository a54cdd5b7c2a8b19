/*
 * Binds the activity_in_decrease_temp layout: a LinearLayout root holding a back button and a
 * RecyclerView. Both inflate variants end in bind, which finds each child by id in order and
 * returns a binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first id that could not be found.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.xin.MorningWeather.R;

/** Generated-style view binding for R.layout.activity_in_decrease_temp. */
public final class ActivityInDecreaseTempBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Reachable only through bind, so every field is non-null once constructed.
     */
    private ActivityInDecreaseTempBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInDecreaseTempBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root is created detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInDecreaseTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added afterwards when attachToParent is true. That
        // path requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_in_decrease_temp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInDecreaseTempBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order: btn_back, then recycler_view. A failure breaks out with id
        // still set to the id that failed.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Fails with ClassCastException if the given root view is not a LinearLayout.
            return new ActivityInDecreaseTempBinding((LinearLayout) rootView, btnBack, recyclerView);
        }
        // Turns the numeric id into its resource name, so the exception text shows which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
