/* Stand-in for MPAndroidChart (com.github.PhilJay), which no reachable registry serves: only what the 40-day chart holders and renderer.RainBarRenderer call. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart with an x axis, a left and a right y axis, and a plot showing all of its data at once (the
 * stand-in neither scrolls nor zooms). A touch, and a drag where enabled, selects the entry nearest in
 * x and tells the listener.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    /**
     * The description is never drawn here, while MPAndroidChart draws its description text at the
     * bottom right by default.
     */
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnChartValueSelectedListener selectionListener;
    private Highlight highlighted;
    /**
     * The grid background is on by default here, while MPAndroidChart leaves it off until
     * setDrawGridBackground(true) is called.
     */
    private boolean drawGridBackground = true;
    private boolean drawBorders = false;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private boolean tracking = false;
    private float yMin, yMax;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.mData = data;
        this.highlighted = null;
    }

    public T getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public Highlight getHighlighted() {
        return highlighted;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    /** The whole range is always in view, so the y range always fits the data: nothing to switch. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    /** The stand-in never zooms. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The stand-in never zooms. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        this.highlightPerDragEnabled = enabled;
    }

    /** Ends a touch in progress, so a recycled chart starts afresh. */
    public void resetTracking() {
        tracking = false;
    }

    /** Lowest x shown. */
    protected float getXChartMin() {
        return mData.getXMin();
    }

    /** Highest x shown. */
    protected float getXChartMax() {
        return mData.getXMax();
    }

    /** The y range shown: the data's, with a little room above and below. */
    protected float[] computeYRange() {
        float span = Math.max(1f, mData.getYMax() - mData.getYMin());
        float max = mAxisLeft.getAxisMaximum() != null ? mAxisLeft.getAxisMaximum() : mData.getYMax() + span * 0.1f;
        return new float[]{mData.getYMin() - span * 0.1f, max};
    }

    public float getPixelX(float x) {
        RectF r = mViewPortHandler.getContentRect();
        float range = getXChartMax() - getXChartMin();
        return range == 0 ? r.centerX() : r.left + (x - getXChartMin()) / range * r.width();
    }

    public float getPixelY(float y) {
        RectF r = mViewPortHandler.getContentRect();
        float range = yMax - yMin;
        return range == 0 ? r.centerY() : r.bottom - (y - yMin) / range * r.height();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Wrap-content (or unbounded) height gets 200dp, so a chart in a list shows. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A wrap-content or unbounded height gets 200dp here, while MPAndroidChart's charts fall
        // back to 50dp in both directions.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) dp(200), heightMeasureSpec));
    }

    /** Draws the data sets into the plot area. */
    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        if (mData == null || !mData.hasEntries()) {
            mPaint.setColor(Color.GRAY);
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float[] y = computeYRange();
        yMin = y[0];
        yMax = y[1];
        float labelHeight = dp(mXAxis.getTextSize()) + dp(6);
        boolean xOnTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        // Room for the y labels, or at least for half an x label at either end.
        float side = mXAxis.isEnabled() ? dp(mXAxis.getTextSize()) * 1.6f : dp(8);
        float left = mAxisLeft.isEnabled() ? dp(mAxisLeft.getTextSize()) * 3 : side;
        float right = getWidth() - (mAxisRight.isEnabled() ? dp(mAxisRight.getTextSize()) * 3 : side);
        float top = mXAxis.isEnabled() && xOnTop ? labelHeight : dp(8);
        float bottom = getHeight() - (mXAxis.isEnabled() && !xOnTop ? labelHeight : dp(8));
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        RectF content = mViewPortHandler.getContentRect();
        if (drawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, content.left, Paint.Align.RIGHT);
        drawYAxis(canvas, mAxisRight, content.right, Paint.Align.LEFT);
        drawXAxis(canvas, xOnTop ? content.top - dp(4) : content.bottom + labelHeight - dp(4));
        canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restore();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        if (drawBorders) {
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(content, mPaint);
        }
        if (mLegend.isEnabled()) {
            drawLegend(canvas);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        int count = Math.max(2, axis.getLabelCount());
        mPaint.setTextSize(dp(axis.getTextSize()));
        mPaint.setTextAlign(align);
        mPaint.setStrokeWidth(1);
        for (int i = 0; i < count; i++) {
            // Labels here always split yMin..yMax into count - 1 equal parts, whether or not they
            // are forced, while MPAndroidChart rounds an unforced interval to a readable step.
            float value = yMin + (yMax - yMin) * i / (count - 1);
            float py = getPixelY(value);
            mPaint.setColor(Color.LTGRAY);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(content.left, py, content.right, py, mPaint);
            }
            mPaint.setColor(Color.DKGRAY);
            canvas.drawText(axis.getFormattedLabel(value), align == Paint.Align.RIGHT ? x - dp(4) : x + dp(4), py, mPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(x, content.top, x, content.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas, float baseline) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStrokeWidth(1);
        float min = mData.getXMin(), max = mData.getXMax();
        int count = Math.max(2, mXAxis.getLabelCount());
        // Forced: exactly count labels spread evenly; otherwise whole steps that give at most count labels.
        float step = mXAxis.isForceLabelsEnabled() ? (max - min) / (count - 1) : Math.max(1, (float) Math.ceil((max - min) / (count - 1)));
        for (int i = 0; i < count && (step > 0 || i == 0); i++) {
            float value = min + step * i;
            if (value > max) {
                break;
            }
            float px = getPixelX(value);
            mPaint.setColor(Color.LTGRAY);
            if (mXAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(px, content.top, px, content.bottom, mPaint);
            }
            mPaint.setColor(Color.DKGRAY);
            canvas.drawText(mXAxis.getFormattedLabel(value), px, baseline, mPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? content.top : content.bottom;
            canvas.drawLine(content.left, y, content.right, y, mPaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        // The legend is drawn at the top left, over the plot here, while MPAndroidChart places it
        // at the bottom left by default.
        float x = dp(8);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        mPaint.setTextAlign(Paint.Align.LEFT);
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            mPaint.setColor(set.getColor(0));
            canvas.drawRect(x, dp(2), x + dp(8), dp(10), mPaint);
            mPaint.setColor(Color.DKGRAY);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x + dp(10), dp(10), mPaint);
            x += dp(16) + mPaint.measureText(label);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null || !mData.hasEntries()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                if (dragEnabled && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A press selects at once here, while MPAndroidChart highlights on a completed
                // single tap. Tapping the already highlighted entry there clears the highlight and
                // reports onNothingSelected, but here it keeps the selection and notifies nobody.
                selectNearest(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracking && dragEnabled && highlightPerDragEnabled) {
                    selectNearest(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Selects the entry of the first data set whose x is nearest to the touched pixel. */
    private void selectNearest(float px) {
        // Only the first data set is searched and only x distance counts, and the highlight always
        // carries data set index 0, while MPAndroidChart searches every data set and also weighs
        // the touch's y.
        IDataSet<? extends Entry> set = mData.getDataSets().isEmpty() ? null : mData.getDataSets().get(0);
        Entry nearest = null;
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (nearest == null || Math.abs(getPixelX(e.getX()) - px) < Math.abs(getPixelX(nearest.getX()) - px)) {
                nearest = e;
            }
        }
        if (nearest == null) {
            highlighted = null;
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else if (highlighted == null || highlighted.getX() != nearest.getX()) {
            highlighted = new Highlight(nearest.getX(), nearest.getY(), 0);
            if (selectionListener != null) {
                selectionListener.onValueSelected(nearest, highlighted);
            }
        }
        invalidate();
    }
}
