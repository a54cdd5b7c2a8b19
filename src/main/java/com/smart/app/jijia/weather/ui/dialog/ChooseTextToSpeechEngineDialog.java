/*
 * A dialog in the customDialog style whose layout comes from a data binding. The binding receives
 * the dialog itself, so the layout's confirm action can call onConfirmClick, which opens the
 * system text-to-speech settings screen and then closes the dialog.
 */
package com.smart.app.jijia.weather.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.VoiceDialogChooseTtsEngineBinding;
import com.smart.app.jijia.xin.MorningWeather.R;

/**
 * Shown when the speech engine can't start or can't speak Chinese; confirm opens the system's
 * text-to-speech settings to choose another engine.
 */
public class ChooseTextToSpeechEngineDialog extends Dialog {

    public ChooseTextToSpeechEngineDialog(@NonNull Context context) {
        super(context, R.style.customDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VoiceDialogChooseTtsEngineBinding binding = VoiceDialogChooseTtsEngineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setDialog(this);
    }

    public void onConfirmClick() {
        // NEW_TASK is added because the dialog's context is not required to be an Activity.
        Intent intent = new Intent("com.android.settings.TTS_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
        dismiss();
    }
}
