/*
 * A FrameLayout with no behaviour of its own. The two constructors let it be created in code or
 * inflated from XML.
 */
package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/** The container a home-page plate ad is added to. */
public class ExpandAnimationAdContainer extends FrameLayout {
    public ExpandAnimationAdContainer(Context context) {
        super(context);
    }

    public ExpandAnimationAdContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
