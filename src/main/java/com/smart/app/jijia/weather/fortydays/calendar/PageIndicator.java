/*
 * Builds one small round dot view per page inside a given LinearLayout and recolors the dots as a
 * ViewPager listener, with only onPageSelected doing any work. It follows swipes only once it is
 * registered on the pager, and the constructor paints page 0 as current.
 */
package com.smart.app.jijia.weather.fortydays.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * One dot per calendar page in the given layout; the dot of the page in view is dark, the others light.
 */
public class PageIndicator implements ViewPager.OnPageChangeListener {
    private final LinearLayout dotLayout;

    public PageIndicator(Context context, LinearLayout dotLayout, int count) {
        this.dotLayout = dotLayout;
        dotLayout.removeAllViews();
        // 6 dp dots with half that as margin on each side, e.g. 18 px dots with 18 px between
        // neighbours at density 3.
        int size = (int) (6 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dotLayout.addView(dot, params);
        }
        onPageSelected(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dotLayout.getChildCount(); i++) {
            // Each dot gets a new oval drawable; a position beyond the dot count leaves every dot
            // light.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.rgb(42, 166, 252) : Color.rgb(200, 210, 220));
            dotLayout.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
