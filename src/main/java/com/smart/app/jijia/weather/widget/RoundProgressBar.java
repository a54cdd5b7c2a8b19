/*
 * Draws a circular gauge: a filled disc, an arc track whose colored part grows in an animation,
 * three lines of centered text and, optionally, seven scale labels placed around the view's edges.
 * Construction reads the styled attributes, sets up the shared label paint and replaces null texts
 * with empty strings, in that order. onDraw first lays out the labels against the full view, which
 * raises the running maximum label width. It then insets a square arc rectangle by the stroke
 * width, that label width and the inner padding, and draws the disc, the track and the progress
 * arc in it. setProgress computes a target sweep angle and animates sweepAngle up from zero,
 * redrawing on each frame, while the other setters only store values for the next draw.
 */
package com.smart.app.jijia.weather.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.R;
import com.smart.app.jijia.weather.utils.DisplayUtil;

public class RoundProgressBar extends View {

    /**
     * Raw pixels for the track and progress strokes. readAttributes always replaces this dp-based
     * default with the XML dimension, which falls back to 12 px, while setStrokeWidth converts its
     * argument from dp.
     */
    private int strokeWidth = dpToPx(8);//进度条的宽度
    /**
     * Every constructor ends in readAttributes, which overwrites this initializer and the text,
     * color, size, angle, padding and progress initializers below; animatorDuration keeps its
     * initializer unless its setter is called.
     */
    private float startAngle = 135;//进度条的起始角度
    private float angleSize = 270;//进度条的角度范围
    private float progress = 0;//当前进度
    private long animatorDuration = 2000;//动画时长
    private String firstText = "0";//中央的第一行文字
    private int firstTextColor = 0xFFFFFFFF;//中央第一行文字的颜色
    private float firstTextSize = 56;//中央第一行文字的大小
    private String secondText = " ";//中央第2行文字
    private int secondTextColor = 0xFFFFFFFF;//中央第2行文字的颜色
    private float secondTextSize = 56;//中央第2行文字的大小
    private String thirdText = "";//中央第3行文字
    private int thirdTextColor = 0xFFFFFFFF;//中央第3行文字的颜色
    private float thirdTextSize = 56;//中央第3行文字的大小
    private String minText = "0";//最小值文字
    private int minTextColor = 0xFFFFFFFF;//最小值文字颜色
    private float minTextSize = 32;//最小值文字的大小
    private String maxText = "0";//最大值文字
    /**
     * Scale labels drawn by drawMiddleTexts, drawUpperTexts and drawCenterText. Together with
     * minText at lower left and maxText at lower right, they form a ring of seven labels around
     * the view's edges.
     */
    private String middleLeftText = "0";
    private String upperLeftText = "0";
    private String centerText = "0";
    private String upperRightText = "0";
    private String middleRightText = "0";
    private int fillColor = 0xFFFFFFFF;//圆圈内部的填充色
    /**
     * Running maxima of the label text bounds, raised by every label draw and never lowered.
     * onDraw adds maxTextWidth to the arc inset, so the disc leaves room for the widest label seen
     * so far.
     */
    private int maxTextWidth;
    private int maxTextHeight;
    /**
     * Visible length of the progress arc in degrees from startAngle. The animator in animateSweep
     * writes it on every frame.
     */
    private float sweepAngle;//扇形的角度


    /**
     * Progress value that maps to the full angleSize; setProgress clamps larger values to it.
     */
    private float maxProgress;//最大的进度（或者刻度）

    private int arcBgColor;//进度条后半段的颜色
    private int progressColor;//进度条前半段的颜色

    private final Paint fillPaint = new Paint();//填充画笔变量
    private final Paint textPaint = new Paint();//文字画笔变量
    private final Paint secondTextPaint = new Paint();
    /**
     * Shared by all seven scale labels, so they all take their color and size from minTextColor
     * and minTextSize. Each label method sets only its own alignment before it measures and draws.
     */
    private final Paint labelPaint = new Paint();
    private final Paint progressPaint = new Paint();//原型进度条画笔极其边缘 彩色进度条部分
    private final Paint arcPaint = new Paint();//原型进度条画笔极其边缘 背景进度条部分

    /**
     * Extra inset between the labels and the arc; readAttributes replaces it with the XML
     * dimension, or 0 when that is absent.
     */
    private int innerPadding = dpToPx(4);// 内边距
    private boolean drawLabels;

    /**
     * The cast truncates before the conversion through DisplayUtil.dp2px, so 8.7 is treated as 8
     * dp.
     */
    private int dpToPx(float f) { return DisplayUtil.dp2px(getContext(), (int) f); }

    /**
     * Reused for two purposes: drawLabels sets it to the full view bounds to place the labels,
     * then onDraw overwrites it with the inset square used for the disc and the arcs.
     */
    private final RectF arcRect = new RectF();

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initPaints reads minTextColor and minTextSize, so it must follow readAttributes. ensureTexts
     * must also come after readAttributes, because getString returns null for text attributes that
     * have no value.
     */
    public RoundProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaints();
        ensureTexts();
    }

    /**
     * Both baselines sit at a quarter of arcRect.bottom, which is the view height here because
     * drawLabels sets arcRect first. The left label is right-aligned at left + width/12 + its own
     * width, so it starts about width/12 from the edge; the right label mirrors this. For a
     * 600-px-wide view and a 40-px label, the left anchor is 0 + 50 + 40 = 90.
     */
    private void drawUpperTexts(Canvas canvas) {
        final float h = arcRect.bottom / 4f;
        final int deltaW = getWidth() / 12;
        final Rect minTextRect = new Rect();
        this.labelPaint.getTextBounds(this.upperLeftText, 0, this.upperLeftText.length(), minTextRect);
        this.maxTextWidth = Math.max(minTextRect.width(), this.maxTextWidth);
        this.maxTextHeight = Math.max(minTextRect.height(), this.maxTextHeight);
        this.labelPaint.setTextAlign(Paint.Align.RIGHT);
        float x = this.arcRect.left + deltaW + minTextRect.width();
        canvas.drawText(this.upperLeftText, x, h, this.labelPaint);

        this.labelPaint.getTextBounds(this.upperRightText, 0, this.upperRightText.length(), minTextRect);
        this.maxTextWidth = Math.max(minTextRect.width(), this.maxTextWidth);
        this.maxTextHeight = Math.max(minTextRect.height(), this.maxTextHeight);
        this.labelPaint.setTextAlign(Paint.Align.LEFT);
        x = this.arcRect.right - deltaW - minTextRect.width();
        canvas.drawText(this.upperRightText, x, h, this.labelPaint);
    }

    /**
     * Centered horizontally with its baseline one text height below the top, so the label's top
     * touches the top edge of the view.
     */
    private void drawCenterText(Canvas canvas) {
        final Rect minTextRect = new Rect();
        this.labelPaint.getTextBounds(this.centerText, 0, this.centerText.length(), minTextRect);
        this.maxTextWidth = Math.max(minTextRect.width(), this.maxTextWidth);
        this.maxTextHeight = Math.max(minTextRect.height(), this.maxTextHeight);
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
        final float x = this.arcRect.width() / 2;
        final float y = this.arcRect.top + minTextRect.height();
        canvas.drawText(this.centerText, x, y, this.labelPaint);
    }

    /**
     * Baselines sit at half the height with no width/12 offset, so these two labels lie flush
     * against the left and right edges, further out than the upper and lower labels.
     */
    private void drawMiddleTexts(Canvas canvas) {
        final float h = this.arcRect.bottom / 2f;
        final Rect minTextRect = new Rect();
        this.labelPaint.getTextBounds(this.middleLeftText, 0, this.middleLeftText.length(), minTextRect);
        this.maxTextWidth = Math.max(minTextRect.width(), this.maxTextWidth);
        this.maxTextHeight = Math.max(minTextRect.height(), this.maxTextHeight);
        this.labelPaint.setTextAlign(Paint.Align.RIGHT);
        float x = this.arcRect.left + minTextRect.width();
        canvas.drawText(this.middleLeftText, x, h, this.labelPaint);

        this.labelPaint.getTextBounds(this.middleRightText, 0, this.middleRightText.length(), minTextRect);
        this.maxTextWidth = Math.max(minTextRect.width(), this.maxTextWidth);
        this.maxTextHeight = Math.max(minTextRect.height(), this.maxTextHeight);
        this.labelPaint.setTextAlign(Paint.Align.LEFT);
        x = this.arcRect.right - minTextRect.width();
        canvas.drawText(this.middleRightText, x, h, this.labelPaint);
    }

    //弧形背景
    private void drawArcBackground(Canvas canvas, RectF arcRect) {
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(arcBgColor);
        arcPaint.setStrokeCap(Paint.Cap.ROUND); //半圆形
        canvas.drawArc(arcRect, startAngle, angleSize, false, arcPaint);
    }

    /**
     * 画彩色弧度
     *
     * @param canvas
     * @param arcRect
     */
    private void drawProgressArc(Canvas canvas, RectF arcRect) {
        //设置画笔轮廓宽度
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        progressPaint.setColor(progressColor);

        progressPaint.setAntiAlias(true);
        //设置默认画笔的帽
        progressPaint.setStrokeCap(Paint.Cap.ROUND);//会导致 进度条的首尾 加上半圆 看起来进度条的范围变了
        // Uses the same start angle, bounds and stroke as the track, so sweepAngle alone decides
        // how much of the track is colored.
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, progressPaint);
    }

    /**
     * Fills the whole arc rectangle, which onDraw makes square, so the result is a disc. The
     * strokes are centered on the same bounds, so half of each stroke overlaps the disc's rim.
     */
    private void drawFill(Canvas canvas, RectF arcRect) {
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);
        canvas.drawOval(arcRect, fillPaint);
    }

    private void drawFirstText(Canvas canvas, float centreX) {
        textPaint.setAntiAlias(true);
        textPaint.setColor(firstTextColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(firstTextSize);
        Rect firstTextRect = new Rect();
        textPaint.getTextBounds(firstText, 0, firstText.length(), firstTextRect);
        //计算第一行文字的baseline
        float firstTextY = getHeight() * 2f / 5 + firstTextRect.height() / 2f;
        canvas.drawText(firstText, centreX, firstTextY, textPaint);
    }

    private void drawMaxText(Canvas canvas, float right, float bottom) {
        labelPaint.setTextAlign(Paint.Align.LEFT);
        Rect minTextRect = new Rect();
        labelPaint.getTextBounds(maxText, 0, maxText.length(), minTextRect);
        maxTextWidth = Math.max(minTextRect.width(), maxTextWidth);
        maxTextHeight = Math.max(minTextRect.height(), maxTextHeight);
        // With Align.LEFT at right - width/12 - textWidth, the label ends width/12 inside the
        // right edge, mirroring drawMinText. The baseline is a quarter of the height above the
        // bottom.
        float x = right - getWidth() / 12f - minTextRect.width();
        int h = getHeight() / 4;
        float y = bottom - h;
        canvas.drawText(maxText, x, y, labelPaint);
    }


    private void drawMinText(Canvas canvas, float left, float bottom) {
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        Rect minTextRect = new Rect();
        labelPaint.getTextBounds(minText, 0, minText.length(), minTextRect);
        maxTextWidth = Math.max(minTextRect.width(), maxTextWidth);
        maxTextHeight = Math.max(minTextRect.height(), maxTextHeight);
        // Right-aligned at left + width/12 + textWidth, so the text starts about width/12 from the
        // left edge. getHeight() / 4 is integer division, which puts the baseline at about three
        // quarters of the height.
        float x = left + getWidth() / 12f + minTextRect.width();
        float y = bottom - getHeight() / 4;
        canvas.drawText(minText, x, y, labelPaint);
    }

    /**
     * Places the labels against the full view, not the arc square. It must run before onDraw
     * computes the inset, because each label call raises maxTextWidth.
     */
    private void drawLabels(Canvas canvas) {
        arcRect.left = 0;
        arcRect.top = 0;
        arcRect.right = getWidth();
        arcRect.bottom = getHeight();

        drawMinText(canvas, arcRect.left, arcRect.bottom);
        drawMaxText(canvas, arcRect.right, arcRect.bottom);

        drawMiddleTexts(canvas);
        //上半区
        drawUpperTexts(canvas);
        drawCenterText(canvas);
    }

    private void drawSecondText(Canvas canvas, float centreX) {
        secondTextPaint.setAntiAlias(true);
        secondTextPaint.setColor(secondTextColor);
        secondTextPaint.setTextAlign(Paint.Align.CENTER);
        secondTextPaint.setTextSize(secondTextSize);
        Rect firstTextRect = new Rect();
        secondTextPaint.getTextBounds(secondText, 0, secondText.length(), firstTextRect);
        //计算第二行文字的baseline
        float firstTextY = getHeight() / 2f + firstTextRect.height() + measureTextHeight(secondText, secondTextSize);
        canvas.drawText(secondText, centreX, firstTextY, secondTextPaint);
    }

    /**
     * Reuses textPaint from drawFirstText, resetting its color, size and alignment first so no
     * settings carry over between the two lines. The baseline is half a text height above four
     * fifths of the height: 400 - 15 = 385 for height 500 and a 30-px text.
     */
    private void drawThirdText(Canvas canvas, float centreX) {
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(thirdTextColor);
        textPaint.setTextSize(thirdTextSize);
        Rect firstTextRect = new Rect();
        textPaint.getTextBounds(thirdText, 0, thirdText.length(), firstTextRect);
        //计算第三行文字的baseline
        float firstTextY = getHeight() * 4f / 5 - firstTextRect.height() / 2f;
        canvas.drawText(thirdText, centreX, firstTextY, textPaint);
    }

    /**
     * Uses a fresh Paint with only the text size set, so the typeface and other settings of the
     * drawing paints play no part. It returns the height of the string's tight bounds.
     */
    private float measureTextHeight(String text, float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // The one-argument constructor passes a null AttributeSet here. The numeric indices below
        // must match the attribute order in R.styleable.RoundProgressBar.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);

        // 下标为 R.styleable.RoundProgressBar 中属性的位置
        fillColor = typedArray.getColor(6, 0xFFFFFF00);

        maxProgress = typedArray.getFloat(10, 500);
        arcBgColor = typedArray.getColor(15, 0xFFFFFF00);
        // Dimension attributes come back in pixels, and the fallback 12 is raw pixels, not dp.
        strokeWidth = (int) typedArray.getDimension(24, 12);

        progress = typedArray.getFloat(13, 300);
        progressColor = typedArray.getColor(14, 0xFFFF0000);

        firstText = typedArray.getString(7);
        firstTextSize = typedArray.getDimension(9, 10);
        firstTextColor = typedArray.getColor(8, 0xFFFF0000);

        secondText = typedArray.getString(19);
        secondTextSize = typedArray.getDimension(21, 10);
        secondTextColor = typedArray.getColor(20, 0xFFFF0000);

        thirdText = typedArray.getString(25);
        thirdTextSize = typedArray.getDimension(27, 10);
        thirdTextColor = typedArray.getColor(26, 0xFFFFFFFF);

        minText = typedArray.getString(12);
        minTextSize = typedArray.getDimension(18, 20);
        minTextColor = typedArray.getColor(16, 0xFFFF0000);

        this.middleLeftText = typedArray.getString(4);
        this.upperLeftText = typedArray.getString(0);
        this.centerText = typedArray.getString(1);
        this.upperRightText = typedArray.getString(2);
        this.middleRightText = typedArray.getString(3);

        maxText = typedArray.getString(11);

        angleSize = typedArray.getFloat(5, 270);
        startAngle = typedArray.getFloat(23, 135);
        this.innerPadding = (int) typedArray.getDimension(17, 0.0f);
        this.drawLabels = typedArray.getBoolean(22, true);

        if (typedArray.hasValue(13)) {
            // Only an explicit progress attribute sets an initial sweep, with no animation. For
            // example, progress 300, maxProgress 500 and angleSize 270 give 270 × 0.6 = 162
            // degrees, truncated to an int. Without that attribute, sweepAngle stays 0 until
            // setProgress is called.
            sweepAngle = (int) (angleSize * (Math.min(progress, maxProgress) / maxProgress));
        }
        // No typedArray reads may follow recycle.
        typedArray.recycle();
    }

    /**
     * This runs only at construction. The text setters store null as an empty string.
     */
    private void ensureTexts() {
        // Every draw method calls length() on these strings, so a null left here would throw on
        // the first draw.
        if (firstText == null) firstText = "";
        if (secondText == null) secondText = "";
        if (thirdText == null) thirdText = "";
        if (maxText == null) maxText = "";
        if (minText == null) minText = "";

        if (this.middleLeftText == null) this.middleLeftText = "";
        if (this.upperLeftText == null) this.upperLeftText = "";
        if (this.centerText == null) this.centerText = "";
        if (this.upperRightText == null) this.upperRightText = "";
        if (this.middleRightText == null) this.middleRightText = "";
    }

    /**
     * Only labelPaint is set up here because all the labels share it; the other paints are fully
     * configured inside their draw methods on every draw.
     */
    private void initPaints() {
        //初始化画笔
        labelPaint.setAntiAlias(true);
        // labelPaint takes its initial color and size here; the minText setters update them later.
        labelPaint.setColor(minTextColor);
        labelPaint.setTextSize(minTextSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.drawLabels) {
            drawLabels(canvas);
        }

        int width = getWidth();
        // Integer division, so an odd width puts the center half a pixel to the left.
        float centreX = width / 2;
        // Example: width 600, stroke 12, widest label 40 and padding 0 give left = 52 and a square
        // from 52 to 548. Both axes derive from the width, not the height.
        float left = strokeWidth + this.maxTextWidth + this.innerPadding;
        arcRect.left = left;
        arcRect.top = left;
        arcRect.bottom = width - left;
        arcRect.right = width - left;
        // The call order sets the stacking: the disc first, the track over its rim, the progress
        // arc over the track, and the text lines on top.
        drawFill(canvas, arcRect);
        drawArcBackground(canvas, arcRect);
        drawProgressArc(canvas, arcRect);

        drawFirstText(canvas, centreX);
        drawSecondText(canvas, centreX);
        drawThirdText(canvas, centreX);
    }

    /**
     * Stores the value only; sweepAngle is not recomputed, so the progress arc follows the new
     * range from the next setProgress.
     */
    public void setAngleSize(int angleSize) {
        this.angleSize = angleSize;
    }

    /**
     * 动画时长
     *
     * @param duration
     */
    public void setAnimatorDuration(long duration) {
        // Zero is accepted, and the next setProgress animation then jumps straight to its target.
        if (duration < 0) {
            throw new IllegalArgumentException("Duration value can not be less than 0");
        }
        this.animatorDuration = duration;
    }

    /**
     * Like the other color setters, this rejects 0, which is fully transparent. It stores the
     * value without redrawing.
     */
    public void setArcBgColor(int arcBgColor) {
        if (arcBgColor == 0) {
            throw new IllegalArgumentException("Color can no be 0");
        }
        this.arcBgColor = arcBgColor;
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText == null ? "" : firstText;
    }

    public void setFirstTextColor(int firstTextColor) {
        if (firstTextColor == 0) {
            throw new IllegalArgumentException("Color value can not be less than 0");
        }
        this.firstTextColor = firstTextColor;
    }

    public void setFirstTextSize(float firstTextSize) {
        if (firstTextSize <= 0) {
            throw new IllegalArgumentException("textSize can not be less than 0");
        }
        this.firstTextSize = firstTextSize;
    }

    /**
     * The current sweep is not recomputed here, so call this before setProgress for the new
     * maximum to take effect.
     */
    public void setMaxProgress(int maxProgress) {
        if (maxProgress < 0) {
            throw new IllegalArgumentException("Progress value can not be less than 0 ");
        }
        this.maxProgress = maxProgress;
    }

    public void setMaxText(String maxText) {
        this.maxText = maxText == null ? "" : maxText;
    }

    //最小刻度
    public void setMinText(String minText) {
        this.minText = minText == null ? "" : minText;
    }

    //最小刻度的颜色
    public void setMinTextColor(int minTextColor) {
        if (minTextColor == 0) {
            throw new IllegalArgumentException("Color value can not be less than 0");
        }
        this.minTextColor = minTextColor;
        // Every scale label draws with labelPaint, so this recolors all seven labels, not only
        // minText.
        labelPaint.setColor(minTextColor);
    }

    public void setMinTextSize(float minTextSize) {
        if (minTextSize <= 0) {
            throw new IllegalArgumentException("textSize can not be less than 0");
        }
        this.minTextSize = minTextSize;
        // Resizes all seven labels, because they share labelPaint.
        labelPaint.setTextSize(minTextSize);
    }

    /**
     * Clamps to maxProgress, then animates from 0 rather than from the current sweep, so each call
     * replays the fill from the start. For example, progress 250 of 500 with angleSize 270
     * animates from 0 to 135 degrees over animatorDuration.
     */
    public void setProgress(float progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("Progress value can not be less than 0");
        }
        float angleSize_Init = 0f;//动画前的角度
        if (progress > maxProgress) {
            progress = maxProgress;
        }
        this.progress = progress;
        sweepAngle = (int) (angleSize * (progress / maxProgress));
        animateSweep(angleSize_Init, sweepAngle);
    }

    /**
     * Each frame writes the animated value into sweepAngle and calls invalidate, so onDraw redraws
     * the progress arc at that length. The first frame replaces the target value that setProgress
     * assigned just before.
     */
    private void animateSweep(float from, float to) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(this.animatorDuration);
        valueAnimator.setTarget(sweepAngle);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator1) {
                sweepAngle = (Float) valueAnimator1.getAnimatedValue();
                invalidate();//刷新view
            }
        });
        valueAnimator.start();

    }

    public void setProgressColor(int progressColor) {
        if (progressColor == 0) {
            throw new IllegalArgumentException("Color can no be 0");
        }
        this.progressColor = progressColor;
    }

    public void setSecondText(String secondText) {
        if (secondText == null) {
            this.secondText = "";
        } else {
            this.secondText = secondText;
        }
    }

    public void setSecondTextColor(int secondTextColor) {
        if (secondTextColor == 0) {
            throw new IllegalArgumentException("Color value can not be less than 0");
        }
        this.secondTextColor = secondTextColor;
    }

    public void setSecondTextSize(float secondTextSize) {
        if (secondTextSize <= 0) {
            throw new IllegalArgumentException("textSize can not be less than 0");
        }
        this.secondTextSize = secondTextSize;
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
    }

    public void setStrokeWidth(int strokeWidth) {
        if (strokeWidth < 0) {
            throw new IllegalArgumentException("strokeWidth value can not be less than 0");
        }
        // Unlike the XML attribute, which is read in pixels, this argument is in dp and is
        // converted, so 8 is stored as dpToPx(8).
        this.strokeWidth = dpToPx(strokeWidth);
    }

    public void setThirdText(String thirdText) {
        this.thirdText = thirdText == null ? "" : thirdText;
    }

    public void setThirdTextColor(int thirdTextColor) {
        if (thirdTextColor == 0) {
            throw new IllegalArgumentException("Color value can not be less than 0");
        }
        this.thirdTextColor = thirdTextColor;
    }

    public void setThirdTextSize(float thirdTextSize) {
        if (thirdTextSize <= 0) {
            throw new IllegalArgumentException("textSize can not be less than 0");
        }
        this.thirdTextSize = thirdTextSize;
    }
}
