// Stand-in for the maker's uikit CommonErrorView (library not available): shows a message, an
// optional icon, and calls the retry listener when tapped; state 2 while it shows, a() hides it.
// Member names are the ones its callers use.
package com.smart.system.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class CommonErrorView extends TextView {
    /** Icon of the "load failed" state: no picture in this stand-in. */
    public static final int u = 0;
    private int state;

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void b(String message, int iconResId, View.OnClickListener retryListener) {
        setText(message);
        setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
        setOnClickListener(retryListener);
        setVisibility(VISIBLE);
        state = 2;
    }

    public int getState() {
        return state;
    }

    public void a() {
        state = 0;
        setVisibility(GONE);
    }
}
