// Stand-in for the maker's uikit CommonErrorView (library not available): shows a message, an
// optional icon, and calls the retry listener when tapped. Member names are the ones its callers use.
package com.smart.system.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class CommonErrorView extends TextView {
    /** Icon of the "load failed" state: no picture in this stand-in. */
    public static final int u = 0;

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** 2 while the error shows, 0 once hidden. */
    public int getState() {
        return getVisibility() == VISIBLE ? 2 : 0;
    }

    /** Hides the error. */
    public void a() {
        setVisibility(GONE);
    }

    public void b(String message, int iconResId, View.OnClickListener retryListener) {
        setText(message);
        setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
        setOnClickListener(retryListener);
        setVisibility(VISIBLE);
    }
}
