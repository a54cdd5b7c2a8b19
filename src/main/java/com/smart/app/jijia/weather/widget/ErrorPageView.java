/*
 * Builds a centred vertical stack of an icon above a message in code. showError fills both, makes
 * the whole view the retry target and shows it; hideError removes the click listener and hides the
 * view.
 */
package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * The error / empty state of a weather page: an icon and a message; tapping it retries.
 */
public class ErrorPageView extends LinearLayout {
    private final ImageView iconView;
    private final TextView textView;

    public ErrorPageView(Context context) {
        this(context, null);
    }

    public ErrorPageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(iconView);
        addView(textView);
    }

    public void showError(String text, int iconResId, View.OnClickListener retryListener) {
        iconView.setImageResource(iconResId);
        textView.setText(text);
        // The listener sits on the whole view, so a tap anywhere on the icon or text triggers it.
        setOnClickListener(retryListener);
        setVisibility(VISIBLE);
    }

    public void hideError() {
        setOnClickListener(null);
        // GONE rather than INVISIBLE, so the hidden page takes no space in its parent.
        setVisibility(GONE);
    }
}
