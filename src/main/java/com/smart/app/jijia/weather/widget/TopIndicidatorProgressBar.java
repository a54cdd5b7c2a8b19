/*
 * Shows a horizontal progress bar with a percent label inside an indicator that slides along above
 * the bar, plus an image that spins continuously. The layout is inflated into this view at
 * construction, and its children are looked up by id. setProgress updates the bar and the label,
 * then moves the indicator by changing its left margin. reset sets progress to 0 and starts the
 * spin, which onDetachedFromWindow cancels.
 */
package com.smart.app.jijia.weather.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.jijia.xin.MorningWeather.R;

public class TopIndicidatorProgressBar extends LinearLayout {
    private ImageView progressImage;
    private ProgressBar progressBar;
    private LinearLayout indicatorContainer;
    private ImageView indicatorImage;
    private TextView progressValueText;

    private ObjectAnimator rotateAnimator;


    public TopIndicidatorProgressBar(Context context) {
        this(context, null);
    }


    public TopIndicidatorProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TopIndicidatorProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.top_indicidator_progressbar, this, true);
        progressValueText = findViewById(R.id.progesss_value1);
        progressImage = findViewById(R.id.img_p);
        indicatorImage = findViewById(R.id.img_ind);
        progressBar = findViewById(R.id.progesss1);
        indicatorContainer = findViewById(R.id.tt_con);
    }

    /**
     * The animator is created once and reused; calling start on a running animator restarts it
     * from 0 degrees. It turns progressImage one full turn per second at constant speed, repeating
     * until it is cancelled.
     */
    private void startRotation() {
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(this.progressImage, "rotation", 0, 360);
            rotateAnimator.setDuration(1000);

        }
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();

    }

    /**
     * Centers the indicator over the point that is progress/100 of the bar's width, plus a fixed
     * 22 dp offset, so progress is treated as a percent. For example, a 300-px bar, progress 50
     * and a 60-px container give 150 - 30 + 22 dp. From 98 upward the margin keeps its last value,
     * and before layout both widths are 0, so the margin is just the offset.
     */
    public void updateIndicatorPosition() {

        int pWidth = progressBar.getWidth();
        int progress = progressBar.getProgress();
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) indicatorContainer.getLayoutParams();
        int layoutWidth = indicatorContainer.getWidth();
        if (progress < 98) {
            // Multiplying before dividing keeps integer precision: 299 × 33 / 100 = 98, whereas
            // 299 / 100 × 33 would give 66.
            layoutParams.leftMargin = (pWidth * progress / 100) - layoutWidth / 2 + DisplayUtil.dp2px(getContext(), 22);
        }

        indicatorContainer.setLayoutParams(layoutParams);
    }

    public void reset() {
        setProgress(0);
        startRotation();
        updateIndicatorPosition();
    }

    public int getProgress() {
        return progressBar.getProgress();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (rotateAnimator != null) {
            // Clearing the field makes the next startRotation build a fresh animator.
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }

    public void setProgress(int integer) {
        progressBar.setProgress(integer);
        progressValueText.setText(new StringBuffer().append(integer).append("%"));
        updateIndicatorPosition();
    }


}
