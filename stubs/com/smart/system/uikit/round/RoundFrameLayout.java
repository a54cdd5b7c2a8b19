// Stand-in for the maker's uikit RoundFrameLayout (library not available): a plain FrameLayout.
package com.smart.system.uikit.round;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {
    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
