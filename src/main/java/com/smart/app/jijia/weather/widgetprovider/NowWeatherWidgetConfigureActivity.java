package com.smart.app.jijia.weather.widgetprovider;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.smart.app.jijia.weather.databinding.NowWeatherWidgetConfigureBinding;
import com.smart.app.jijia.xin.MorningWeather.R;

/**
 * The configuration screen for the {@link NowWeatherWidget NowWeatherWidget} AppWidget.
 */
public class NowWeatherWidgetConfigureActivity extends Activity {

    /**
     * Text is stored per widget in one preferences file under "appwidget_" plus the widget id,
     * e.g. id 42 is stored as "appwidget_42".
     */
    private static final String PREFS_NAME = "com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget";
    private static final String PREF_PREFIX_KEY = "appwidget_";
    int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    EditText cityInput;
    private NowWeatherWidgetConfigureBinding binding;

    /**
     * The order matters: save the text, update the widget, then return RESULT_OK carrying the same
     * id. The host places the widget only when it gets that id back.
     */
    View.OnClickListener confirmListener = new View.OnClickListener() {
        public void onClick(View v) {
            final Context context = NowWeatherWidgetConfigureActivity.this;

            // When the button is clicked, store the string locally
            String widgetText = cityInput.getText().toString();
            saveText(context, appWidgetId, widgetText);

            // It is the responsibility of the configuration activity to update the app widget
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            NowWeatherWidget.updateWidget(context, appWidgetManager, appWidgetId);

            // Make sure we pass back the original appWidgetId
            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            setResult(RESULT_OK, resultValue);
            finish();
        }
    };

    /**
     * Falls back to R.string.appwidget_text when nothing is stored for this id.
     */
    static String loadSavedText(Context context, int appWidgetId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String titleValue = prefs.getString(PREF_PREFIX_KEY + appWidgetId, null);
        if (titleValue != null) {
            return titleValue;
        } else {
            return context.getString(R.string.appwidget_text);
        }
    }

    static void saveText(Context context, int appWidgetId, String targetText) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString(PREF_PREFIX_KEY + appWidgetId, targetText);
        // apply writes to disk in the background. A later read in this process already sees the
        // new value.
        prefsEditor.apply();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if the user presses the back button.
        setResult(RESULT_CANCELED);

        this.binding = NowWeatherWidgetConfigureBinding.inflate(getLayoutInflater());
        View root = this.binding.getRoot();
        setContentView(root);
        cityInput = binding.appWidgetText;
        binding.addButton.setOnClickListener(confirmListener);

        // Find the widget id from the intent.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Without extras the id stays INVALID_APPWIDGET_ID, and the activity finishes with the
        // CANCELED result set above.
        if (extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // If this activity was started with an intent without an app widget ID, finish with an error.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }


        // Prefills the input with the saved text, or the default when none is saved.
        cityInput.setText(loadSavedText(NowWeatherWidgetConfigureActivity.this, appWidgetId));



    }
}
