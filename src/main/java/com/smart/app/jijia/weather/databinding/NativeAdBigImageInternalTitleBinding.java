/*
 * Binds the fifteen views of the native_ad_big_image_internal_title layout to final, typed fields
 * for an ad card that shows a large image. A binding comes from inflate, which attaches the layout
 * to a parent and binds the parent, or from bind on an existing view. bind constructs the object
 * only after every lookup succeeds. A single absent view makes it throw a NullPointerException
 * that names the first id it could not find.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.xin.MorningWeather.R;
import com.smart.system.uikit.round.RoundFrameLayout;
import com.smart.system.uikit.round.RoundImageView;
import com.smart.system.uikit.widget.RatioRoundImageView;

import java.util.Objects;

public final class NativeAdBigImageInternalTitleBinding implements ViewBinding {
  /**
   * For bindings made through inflate this is the parent container, because inflate passes parent
   * on to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adLogoCntr;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnFunction;

  @NonNull
  public final TextView btnPerms;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView comBoxAuthor;

  @NonNull
  public final LinearLayout comBoxDownDetail;

  @NonNull
  public final ImageView comBoxMisLike;

  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final RatioRoundImageView ivThumb;

  @NonNull
  public final RoundFrameLayout thumbCntr;

  @NonNull
  public final TextView tvAppPublisher;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVer;

  /**
   * Reachable only from bind, after every view argument has been found.
   */
  private NativeAdBigImageInternalTitleBinding(@NonNull View rootView,
      @NonNull FrameLayout adLogoCntr, @NonNull TextView btnAction, @NonNull TextView btnFunction,
      @NonNull TextView btnPerms, @NonNull TextView btnPrivacyPolicy, @NonNull TextView comBoxAuthor,
      @NonNull LinearLayout comBoxDownDetail, @NonNull ImageView comBoxMisLike,
      @NonNull RoundImageView icon, @NonNull ImageView ivAdLogo, @NonNull RatioRoundImageView ivThumb,
      @NonNull RoundFrameLayout thumbCntr, @NonNull TextView tvAppPublisher,
      @NonNull TextView tvTitle, @NonNull TextView tvVer) {
    this.rootView = rootView;
    this.adLogoCntr = adLogoCntr;
    this.btnAction = btnAction;
    this.btnFunction = btnFunction;
    this.btnPerms = btnPerms;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.comBoxAuthor = comBoxAuthor;
    this.comBoxDownDetail = comBoxDownDetail;
    this.comBoxMisLike = comBoxMisLike;
    this.icon = icon;
    this.ivAdLogo = ivAdLogo;
    this.ivThumb = ivThumb;
    this.thumbCntr = thumbCntr;
    this.tvAppPublisher = tvAppPublisher;
    this.tvTitle = tvTitle;
    this.tvVer = tvVer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBigImageInternalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating. inflate adds the layout's views to parent, then bind
    // looks them up beneath parent, so getRoot later returns parent itself.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.native_ad_big_image_internal_title, parent);
    return bind(parent);
  }

  @NonNull
  public static NativeAdBigImageInternalTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The labelled block ends either in a return of the finished binding or in a break, and the
    // break leaves id pointing at the view that was not found. The lookups run in field order, for
    // example adLogoCntr first and tvVer last.
    missingId: {
      id = R.id.adLogoCntr;
      FrameLayout adLogoCntr = ViewBindings.findChildViewById(rootView, id);
      if (adLogoCntr == null) {
        break missingId;
      }

      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnFunction;
      TextView btnFunction = ViewBindings.findChildViewById(rootView, id);
      if (btnFunction == null) {
        break missingId;
      }

      id = R.id.btnPerms;
      TextView btnPerms = ViewBindings.findChildViewById(rootView, id);
      if (btnPerms == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.comBoxAuthor;
      TextView comBoxAuthor = ViewBindings.findChildViewById(rootView, id);
      if (comBoxAuthor == null) {
        break missingId;
      }

      id = R.id.comBoxDownDetail;
      LinearLayout comBoxDownDetail = ViewBindings.findChildViewById(rootView, id);
      if (comBoxDownDetail == null) {
        break missingId;
      }

      id = R.id.comBoxMisLike;
      ImageView comBoxMisLike = ViewBindings.findChildViewById(rootView, id);
      if (comBoxMisLike == null) {
        break missingId;
      }

      // This id and the tvTitle id come from other libraries' R classes, not the app's own R, so
      // the search matches the view carrying that id value.
      id = com.kwad.sdk.R.id.icon;
      RoundImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivAdLogo;
      ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdLogo == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RatioRoundImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.thumbCntr;
      RoundFrameLayout thumbCntr = ViewBindings.findChildViewById(rootView, id);
      if (thumbCntr == null) {
        break missingId;
      }

      id = R.id.tvAppPublisher;
      TextView tvAppPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPublisher == null) {
        break missingId;
      }

      id = com.smart.system.webview.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVer;
      TextView tvVer = ViewBindings.findChildViewById(rootView, id);
      if (tvVer == null) {
        break missingId;
      }

      // Only reached after all fifteen lookups returned a view.
      return new NativeAdBigImageInternalTitleBinding(rootView, adLogoCntr, btnAction, btnFunction,
          btnPerms, btnPrivacyPolicy, comBoxAuthor, comBoxDownDetail, comBoxMisLike, icon, ivAdLogo,
          ivThumb, thumbCntr, tvAppPublisher, tvTitle, tvVer);
    }
    // The raw id is converted to its full resource name for the exception message, for example
    // package:id/ivThumb when ivThumb was absent. An id these resources do not know would instead
    // make getResourceName throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
