// Stand-in for the maker's shimmer layout (com.smart.system.shimmer), not in the tree and not served: a copy of
// Facebook's Shimmer under short names, so it hands on to com.facebook.shimmer (e = show the shimmer, a = hide it).
package com.smart.system.shimmer;

import android.content.Context;
import android.util.AttributeSet;

public class ShimmerFrameLayout extends com.facebook.shimmer.ShimmerFrameLayout {
    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void e(boolean startShimmer) {
        showShimmer(startShimmer);
    }

    public void a() {
        hideShimmer();
    }
}
