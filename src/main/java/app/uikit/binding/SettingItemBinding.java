/*
 * Binds the setting row layout: the arrow icon, the leading icon, the title and the value text,
 * all looked up under one root. inflate puts the row layout inside the given parent and uses the
 * parent as the root. bind checks the four ids in order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package app.uikit.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.system.uikit.R;

import java.util.Objects;

/**
 * The binding class for the uikit_setting_item.xml file.
 */
public final class SettingItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private SettingItemBinding(@NonNull View rootView, @NonNull ImageView arrowIcon,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.icon = icon;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Inflating into parent attaches the row there, so getRoot later returns the parent itself.
    inflater.inflate(R.layout.uikit_setting_item, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingItemBinding bind(@NonNull View rootView) {
    // 任一视图缺失时跳出，按缺失的 id 抛出异常
    int id;
    // Reaching the end of the block means all four views exist. Any break skips the constructor
    // and reaches the throw with id still set to the lookup that failed.
    missingId: {
      id = R.id.arrow;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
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

      id = R.id.tvValue;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new SettingItemBinding(rootView, arrowIcon, icon, title, value);
    }
    // Resolves the id to its resource name for the message; a missing value text, for example,
    // reports the tvValue entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
