/*
 * Holds direct, typed references to the views of the native_ad_big_image layout, so an ad card can
 * be filled in without repeated lookups. A caller either uses inflate, which adds the layout to a
 * parent and then binds that parent, or calls bind on a view that already contains the layout.
 * bind looks up sixteen views in a fixed order and builds the binding only if every one is found.
 * Otherwise it throws and names the first missing id. Once built, every field is final and
 * annotated non-null.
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

public final class NativeAdBigImageBinding implements ViewBinding {
  /**
   * The view under which the lookups were made. For a binding created by inflate this is the
   * parent that was passed in, not a view taken from the layout, so getRoot returns that parent.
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

  /**
   * Typed as plain View, so bind accepts a view of any class that carries this id.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvAppPublisher;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVer;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private NativeAdBigImageBinding(@NonNull View rootView, @NonNull FrameLayout adLogoCntr,
      @NonNull TextView btnAction, @NonNull TextView btnFunction, @NonNull TextView btnPerms,
      @NonNull TextView btnPrivacyPolicy, @NonNull TextView comBoxAuthor,
      @NonNull LinearLayout comBoxDownDetail, @NonNull ImageView comBoxMisLike,
      @NonNull RoundImageView icon, @NonNull ImageView ivAdLogo, @NonNull RatioRoundImageView ivThumb,
      @NonNull RoundFrameLayout thumbCntr, @NonNull View titleLine,
      @NonNull TextView tvAppPublisher, @NonNull TextView tvTitle, @NonNull TextView tvVer) {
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
    this.titleLine = titleLine;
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
  public static NativeAdBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before anything is inflated. The two-argument inflate attaches the
    // new views to parent, and bind then searches parent's children, so the returned binding is
    // rooted at parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.native_ad_big_image, parent);
    return bind(parent);
  }

  @NonNull
  public static NativeAdBigImageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup goes through ViewBindings.findChildViewById, which searches below rootView
    // rather than testing rootView itself. The checks run in field order: if btnPerms and tvVer
    // are both absent, only btnPerms is reported.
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

      // The id is read from com.kwad.sdk.R rather than the app's R, so this lookup finds whichever
      // view in the tree carries that id.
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

      id = R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tvAppPublisher;
      TextView tvAppPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPublisher == null) {
        break missingId;
      }

      // Like icon, this id comes from another library's R class, com.smart.system.webview.R.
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

      // Reached only when all sixteen lookups returned a view, so no constructor argument is null.
      return new NativeAdBigImageBinding(rootView, adLogoCntr, btnAction, btnFunction, btnPerms,
          btnPrivacyPolicy, comBoxAuthor, comBoxDownDetail, comBoxMisLike, icon, ivAdLogo, ivThumb,
          thumbCntr, titleLine, tvAppPublisher, tvTitle, tvVer);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // name of the form package:id/btnPerms for the message. It throws Resources.NotFoundException
    // itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
