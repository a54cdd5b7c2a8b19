/*
 * Native ad variant that uses its own layout but keeps the same padding, inflation and loading
 * switch as BigImgAdView. The title gets no placeholder while loading and a gradient background
 * once loaded. It does not override getNativeAdViewBinder, so it gets the base class's null.
 */
package com.smart.app.jijia.weather.ad.nativeAd;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.NativeAdBigImageInternalTitleBinding;
import com.smart.app.jijia.xin.MorningWeather.R;
import com.smart.system.commonlib.ViewUtils;
import com.smart.system.commonlib.util.DrawableCreater;

public class BigImgInternalTitleAdView extends AbsNativeAdView {
    private final NativeAdBigImageInternalTitleBinding binding;

    public BigImgInternalTitleAdView(@NonNull Context context) {
        super(context);
        int paddingHorizontal = ViewUtils.dp2px(context, 12);
        int paddingVertical = ViewUtils.dp2px(context, 10);
        // 12dp of side padding and 10dp of top and bottom padding around the inflated content.
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = NativeAdBigImageInternalTitleBinding.inflate(inflater, this);

        // Starts in the skeleton state until content is bound.
        setLoading(true);
    }

    protected void setLoading(boolean loading) {
        int color = getResources().getColor(R.color.native_ad_skeleton_color);
        if (loading) {
            e(true);
            // Unlike BigImgAdView, the title is just blanked while loading and gets no placeholder
            // block.
            binding.tvTitle.setBackground(null);
            binding.tvTitle.setText(null);
            binding.icon.setBackground(DrawableCreater.obtain(getContext()).setColorInt(color).buildDrawable());
            binding.icon.setImageDrawable(null);
            binding.btnAction.setBackground(DrawableCreater.obtain(getContext()).setColorInt(color).buildDrawable());
            binding.btnAction.setText(null);
            binding.comBoxMisLike.setVisibility(GONE);
            // With its text cleared, a 108dp minimum width keeps the author placeholder visible.
            binding.comBoxAuthor.setMinimumWidth(ViewUtils.dp2px(getContext(), 108));
            binding.comBoxAuthor.setBackground(DrawableCreater.obtain(getContext()).setColorInt(color).buildDrawable());
            binding.comBoxAuthor.setText(null);
        } else {
            a();
            // Once loaded, the title gets a top-to-bottom two-color gradient behind it instead of
            // no background.
            binding.tvTitle.setBackground(DrawableCreater.obtain(getContext())
                    .setColorsInt(new int[]{0, 0x8F000000})
                    .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                    .buildDrawable());
            binding.icon.setBackground(null);
            // The action button gets the same solid rounded fill as in BigImgAdView, and the
            // placeholders for the image and author are removed.
            binding.btnAction.setBackground(DrawableCreater.obtain(getContext())
                    .setCornerRadiusPx(0x7FFFFFFF)
                    .setColorInt(0xFFFF672D).buildDrawable());
            binding.comBoxMisLike.setVisibility(VISIBLE);
            binding.comBoxAuthor.setBackground(null);
            binding.comBoxAuthor.setMinimumWidth(0);
        }
    }
}
