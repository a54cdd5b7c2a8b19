// Stand-in for the maker's uikit RatioRoundImageView (library not available): a plain ImageView.
package com.smart.system.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RatioRoundImageView extends AppCompatImageView {
    public RatioRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
