/*
 * Clips its children to a rounded rectangle by setting an outline provider and turning on outline
 * clipping in the constructor.
 */
package com.smart.app.jijia.weather.ui.layout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/** A FrameLayout whose content is clipped to rounded corners (8 dp). */
public class RoundedCornerFrameLayout extends FrameLayout {
    public RoundedCornerFrameLayout(Context context) {
        this(context, null);
    }

    public RoundedCornerFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The radius is fixed at construction, e.g. 24 px at density 3.
        final float radius = 8 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The bounds come from the view's width and height at the moment the outline is
                // requested.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
