/*
 * Declares the views and the bindable activity variable of a voice broadcast screen: a
 * LinearLayout, a RecyclerView and a protected activity field that the implementing subclass reads
 * when clicks arrive. The activity is set through the abstract setter so the subclass can mark its
 * state dirty.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.voice.broadcast.VoiceBroadcastActivity;

public abstract class VoiceActivityVoiceBroadcastBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView voiceRvContainer;

  @Bindable
  protected VoiceBroadcastActivity broadcastActivity;

  /**
   * Passes the component, root and observable-field count up to ViewDataBinding before storing the
   * two views.
   */
  protected VoiceActivityVoiceBroadcastBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final LinearLayout rootLayout,
      final RecyclerView voiceRvContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.voiceRvContainer = voiceRvContainer;
  }

  public abstract void setBroadcastActivity(
      @Nullable final VoiceBroadcastActivity broadcastActivity);
}
