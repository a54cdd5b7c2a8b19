/*
 * Declares the two buttons and the bindable dialog of the text-to-speech engine chooser, and
 * supplies the inflate methods. The one-argument inflate uses the default binding component. Both
 * build a detached view tree and return the concrete binding for that layout, whose setDialog is
 * abstract here.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.ui.dialog.ChooseTextToSpeechEngineDialog;
import com.smart.app.jijia.xin.MorningWeather.R;

public abstract class VoiceDialogChooseTtsEngineBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @Bindable
  protected ChooseTextToSpeechEngineDialog dialog;

  protected VoiceDialogChooseTtsEngineBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final Button confirmButton, final Button cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  public abstract void setDialog(@Nullable final ChooseTextToSpeechEngineDialog dialog);

  @NonNull
  public static VoiceDialogChooseTtsEngineBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoiceDialogChooseTtsEngineBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // A null parent and no attach mean the caller must place getRoot() into a container or dialog
    // itself.
    return ViewDataBinding.<VoiceDialogChooseTtsEngineBinding>inflateInternal(inflater, R.layout.voice_dialog_choose_tts_engine, null, false, component);
  }
}
