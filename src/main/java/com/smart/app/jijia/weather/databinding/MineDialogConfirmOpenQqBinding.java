/*
 * Base type for the confirm dialog layout's binding. It exposes the cancel, message and confirm
 * TextViews and holds the ConfirmDialog given to setDialog. A subclass implements setDialog and
 * routes clicks on the two buttons to that dialog.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.mine.ConfirmDialog;

public abstract class MineDialogConfirmOpenQqBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmButton;

  @Bindable
  protected ConfirmDialog dialog;

  protected MineDialogConfirmOpenQqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView messageText, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.messageText = messageText;
    this.confirmButton = confirmButton;
  }

  public abstract void setDialog(@Nullable ConfirmDialog dialog);
}
