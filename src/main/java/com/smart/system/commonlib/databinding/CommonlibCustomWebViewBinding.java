/*
 * Binds the custom web view layout to its error view, progress bar and SimpleWebView. Inflation
 * adds the layout's views straight into the given parent, and the parent itself then becomes the
 * binding's root. bind looks up each view and throws with the first missing name.
 */
package com.smart.system.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.R;
import com.smart.app.jijia.weather.activity.BrowserActivity.SimpleWebView;
import com.smart.system.uikit.widget.CommonErrorView;

import java.util.Objects;

public final class CommonlibCustomWebViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CommonErrorView errorView;

    @NonNull
    public final ProgressBar webviewProgressBar;

    @NonNull
    public final SimpleWebView wv;

    private CommonlibCustomWebViewBinding(@NonNull View rootView, @NonNull CommonErrorView errorView, @NonNull ProgressBar webviewProgressBar, @NonNull SimpleWebView wv) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.webviewProgressBar = webviewProgressBar;
        this.wv = wv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonlibCustomWebViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // This method needs a parent because the inflated views are placed in it; a null parent
        // fails at once with "parent" as the message.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root and no attach flag, this inflate overload attaches the views to
        // parent.
        inflater.inflate(R.layout.commonlib_custom_web_view, parent);
        // The parent is bound as the root, so getRoot returns the caller's ViewGroup.
        return bind(parent);
    }

    @NonNull
    public static CommonlibCustomWebViewBinding bind(@NonNull View rootView) {
        String missingId;
        // The strings stored in missingId are the field names, so the progress bar is reported as
        // "webviewProgressBar" and not as its resource ID.
        missingId: {
            missingId = "errorView";
            CommonErrorView errorView = rootView.findViewById(R.id.errorView);
            if (errorView == null) {
                break missingId;
            }

            missingId = "webviewProgressBar";
            ProgressBar webviewProgressBar = rootView.findViewById(R.id.webview_progress_bar);
            if (webviewProgressBar == null) {
                break missingId;
            }

            missingId = "wv";
            SimpleWebView wv = rootView.findViewById(R.id.wv);
            if (wv == null) {
                break missingId;
            }

            return new CommonlibCustomWebViewBinding(rootView, errorView, webviewProgressBar, wv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
