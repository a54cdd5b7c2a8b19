/*
 * Big-image native ad view that inflates its layout into itself, starts in a skeleton loading
 * state, and maps its bound views to ad roles through a NativeAdViewBinderBuilder. setLoading
 * switches the title, image, action button and author label between plain placeholder blocks and
 * their loaded styling.
 */
package com.smart.app.jijia.weather.ad.nativeAd;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.NativeAdBigImageBinding;
import com.smart.app.jijia.xin.MorningWeather.R;
import com.smart.system.commonlib.ViewUtils;
import com.smart.system.commonlib.util.DrawableCreater;

public class BigImgAdView extends AbsNativeAdView {
    private final NativeAdBigImageBinding binding;
    private boolean skeletonShown = true;

    public BigImgAdView(@NonNull Context context) {
        super(context);
        // Inner padding is 12dp on the sides and 10dp on the top and bottom of the inflated
        // content.
        int paddingHorizontal = ViewUtils.dp2px(context, 12);
        int paddingVertical = ViewUtils.dp2px(context, 10);
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as parent puts the layout's views directly inside it.
        binding = NativeAdBigImageBinding.inflate(inflater, this);

        // Placeholders show until ad content is bound.
        setLoading(true);
        final int color1 = 0xFFFCC19B;
        final int color2 = 0x00FFFFFF;
        // The title line gets a left-to-right gradient between the two colors.
        DrawableCreater.obtain(context).setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
                .setColorsInt(new int[]{color1, color2})
                .toBackground(binding.titleLine);
    }

    @Override
    protected NativeAdViewBinder getNativeAdViewBinder() {
        // The layout id is the same layout the binding inflated, and each setter assigns the given
        // bound view to that ad role.
        return NativeAdViewBinderBuilder.create().setLayoutId(R.layout.native_ad_big_image)
                .setTitleView(binding.tvTitle)
                .setCtaView(binding.btnAction)
                .setMediaContainer(binding.adLogoCntr)
                .setIconView(binding.ivThumb)
                .setImageView(binding.icon)
                .setAdChoicesView(binding.btnFunction)
                .setCloseView(binding.btnPerms);
    }

    protected void setLoading(boolean loading) {
        // All placeholders share one skeleton color, but each view gets its own drawable from a
        // separate obtain call.
        int color = getResources().getColor(R.color.native_ad_skeleton_color);
        if (loading) {
            e(true);
            binding.tvTitle.setBackground(DrawableCreater.obtain(getContext()).setColorInt(color).buildDrawable());
            binding.tvTitle.setText(null);
            binding.icon.setBackground(DrawableCreater.obtain(getContext()).setColorInt(color).buildDrawable());
            binding.icon.setImageDrawable(null);
            binding.btnAction.setBackground(DrawableCreater.obtain(getContext()).setColorInt(color).buildDrawable());
            binding.btnAction.setText(null);
            binding.comBoxMisLike.setVisibility(GONE);
            // With its text cleared, the author label gets a 108dp minimum width so its
            // placeholder block still has width.
            binding.comBoxAuthor.setMinimumWidth(ViewUtils.dp2px(getContext(), 108));
            binding.comBoxAuthor.setBackground(DrawableCreater.obtain(getContext()).setColorInt(color).buildDrawable());
            binding.comBoxAuthor.setText(null);
        } else {
            a();
            // The loaded state drops the placeholder backgrounds, gives the action button its own
            // solid rounded fill, shows comBoxMisLike again and resets the author's minimum width
            // to 0.
            binding.tvTitle.setBackground(null);
            binding.icon.setBackground(null);
            binding.btnAction.setBackground(DrawableCreater.obtain(getContext())
                    .setCornerRadiusPx(0x7FFFFFFF)
                    .setColorInt(0xFFFF672D).buildDrawable());
            binding.comBoxMisLike.setVisibility(VISIBLE);
            binding.comBoxAuthor.setBackground(null);
            binding.comBoxAuthor.setMinimumWidth(0);
        }
    }
}
