/*
 * Binds the error view layout: the error icon, the message text, the error panel, the shimmer
 * container and the shimmer text found under one root view, exposed as final fields. inflate adds
 * the layout to the given parent and binds the parent itself as root. bind looks the five views up
 * in order and throws on the first one missing, naming its resource, so a returned binding has
 * every field set.
 */
package app.uikit.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.system.shimmer.ShimmerFrameLayout;
import com.smart.system.uikit.R;

import java.util.Objects;

/**
 * The binding class for the uikit_error_view.xml file.
 */
public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LinearLayout errorPanel;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final TextView shimmerText;

  private ErrorViewBinding(@NonNull View rootView, @NonNull ImageView errorIcon,
      @NonNull TextView errorMessage, @NonNull LinearLayout errorPanel,
      @NonNull ShimmerFrameLayout shimmerContainer, @NonNull TextView shimmerText) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.errorMessage = errorMessage;
    this.errorPanel = errorPanel;
    this.shimmerContainer = shimmerContainer;
    this.shimmerText = shimmerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When built through inflate, this is the parent passed in, not a separate inflated view.
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws a NullPointerException with the message "parent" before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // Passing parent as root attaches the inflated views to it, which is why the parent itself is
    // bound next.
    inflater.inflate(R.layout.uikit_error_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // 任一视图缺失时跳出，按缺失的 id 抛出异常
    int id;
    // Lookups run in field order. The first null ends the block, so later views are not searched
    // and id still names the failed lookup.
    missingId: {
      id = R.id.errImage;
      ImageView errorIcon = rootView.findViewById(id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errMessage;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorPanel;
      LinearLayout errorPanel = rootView.findViewById(id);
      if (errorPanel == null) {
        break missingId;
      }

      id = R.id.shimmerCntr;
      ShimmerFrameLayout shimmerContainer = rootView.findViewById(id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.tvShimmer;
      TextView shimmerText = rootView.findViewById(id);
      if (shimmerText == null) {
        break missingId;
      }

      return new ErrorViewBinding(rootView, errorIcon, errorMessage, errorPanel, shimmerContainer,
          shimmerText);
    }
    // Turns the numeric id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
