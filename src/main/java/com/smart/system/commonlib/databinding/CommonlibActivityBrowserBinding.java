/*
 * Binds the browser activity layout by finding the action bar, its title, the back button and the
 * custom web view by ID, and keeps them with the LinearLayout root as final fields. Both inflate
 * overloads lead to bind, which checks each view in a fixed order. If any view is missing, bind
 * throws and names the first missing ID, so a half-filled binding is never built.
 */
package com.smart.system.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.R;
import com.smart.system.commonlib.browser.CustomWebView;

public final class CommonlibActivityBrowserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout actionBar;

    @NonNull
    public final TextView actionBarTitle;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final CustomWebView webview;

    private CommonlibActivityBrowserBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout actionBar, @NonNull TextView actionBarTitle, @NonNull ImageView btnBack, @NonNull CustomWebView webview) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.actionBarTitle = actionBarTitle;
        this.btnBack = btnBack;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonlibActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonlibActivityBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, so the root returned here is the layout's own
        // root and not the parent. It is added to the parent afterwards only when asked, and in
        // that case a non-null parent is required.
        View root = inflater.inflate(R.layout.commonlib_activity_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonlibActivityBrowserBinding bind(@NonNull View rootView) {
        String missingId;
        // Each lookup sets missingId before its find call, so a break leaves the name of the view
        // that failed. Running past all four checks returns, so the throw after the block is
        // reached only on a break.
        missingId: {
            missingId = "actionBar";
            FrameLayout actionBar = rootView.findViewById(R.id.actionBar);
            if (actionBar == null) {
                break missingId;
            }

            missingId = "actionBarTitle";
            TextView actionBarTitle = rootView.findViewById(R.id.actionBarTitle);
            if (actionBarTitle == null) {
                break missingId;
            }

            missingId = "btnBack";
            ImageView btnBack = rootView.findViewById(R.id.btnBack);
            if (btnBack == null) {
                break missingId;
            }

            missingId = "webview";
            CustomWebView webview = rootView.findViewById(R.id.webview);
            if (webview == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a LinearLayout; any other root fails
            // here with a ClassCastException.
            return new CommonlibActivityBrowserBinding((LinearLayout) rootView, actionBar,
                    actionBarTitle, btnBack, webview);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
