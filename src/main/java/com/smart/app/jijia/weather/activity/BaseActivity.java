package com.smart.app.jijia.weather.activity;

import android.graphics.Color;

import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Base of the app's pages: the window and status-bar setup they share.
 */
public class BaseActivity extends AppCompatActivity {

    /** Transparent status bar over the page's own background. */
    protected void initSystemBars() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /** true: dark status-bar icons (for light pages); false: light icons. */
    protected void setSystemBarsDark(boolean dark) {
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(dark);
    }

    /** The page's own window style again, after a full-screen phase such as the splash ad. */
    protected void applyWindowStyle() {
        initSystemBars();
    }

    protected void setFullscreenFlags(boolean fullscreen) {
        if (fullscreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    protected String getLogTag() {
        return getClass().getSimpleName();
    }
}
