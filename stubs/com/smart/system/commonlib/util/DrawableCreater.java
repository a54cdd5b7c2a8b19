// Stand-in for the maker's commonlib (com.smart.system.commonlib), not in the tree and not served: builds a
// GradientDrawable (one colour or a gradient, orientation, corner radius) and sets it as a view's background.
package com.smart.system.commonlib.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class DrawableCreater {
    private final GradientDrawable drawable = new GradientDrawable();

    public static DrawableCreater obtain(Context context) {
        return new DrawableCreater();
    }

    public DrawableCreater setOrientation(GradientDrawable.Orientation orientation) {
        drawable.setOrientation(orientation);
        return this;
    }

    public DrawableCreater setColorsInt(int[] colors) {
        drawable.setColors(colors);
        return this;
    }

    public DrawableCreater setColorInt(int color) {
        drawable.setColor(color);
        return this;
    }

    public DrawableCreater setCornerRadiusPx(int radius) {
        drawable.setCornerRadius(radius);
        return this;
    }

    public Drawable buildDrawable() {
        return drawable;
    }

    public void toBackground(View view) {
        view.setBackground(drawable);
    }
}
