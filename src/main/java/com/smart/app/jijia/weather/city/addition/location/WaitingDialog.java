package com.smart.app.jijia.weather.city.addition.location;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Spinner shown while the current city is being located.
 */
public class WaitingDialog extends Dialog {
    public WaitingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
