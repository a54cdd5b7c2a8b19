/*
 * Binds the switch row layout: the toggle Switch, the icon and the title text under one root.
 * inflate adds the layout to the given parent and binds the parent. bind searches btnSwitch, icon
 * and tvTitle in that order and throws a NullPointerException naming the first absent id, so a
 * returned binding has all three fields non-null.
 */
package app.uikit.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.system.uikit.R;

import java.util.Objects;

/**
 * The binding class for the uikit_setting_item_switch.xml file.
 */
public final class SwitchItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Switch toggleSwitch;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private SwitchItemBinding(@NonNull View rootView, @NonNull Switch toggleSwitch,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.toggleSwitch = toggleSwitch;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.uikit_setting_item_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    // 任一视图缺失时跳出，按缺失的 id 抛出异常
    int id;
    // Only a full set of three views reaches the return; a break carries the current id to the
    // error below.
    missingId: {
      id = R.id.btnSwitch;
      Switch toggleSwitch = rootView.findViewById(id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SwitchItemBinding(rootView, toggleSwitch, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resolved resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
