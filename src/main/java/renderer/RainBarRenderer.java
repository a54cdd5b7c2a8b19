package renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.utils.WeatherTypeUtil;

import java.util.List;

/**
 * Draws each day's bar as a bitmap: the rain one when the day or the night has rain or snow, else the
 * dry one. Bar index i is day i of the list; the selected bar gets its highlight colour behind it.
 */
public class RainBarRenderer extends BarChartRenderer {
    private final Bitmap noRainBitmap;
    private final Bitmap rainBitmap;
    private final List<Weather40DayBean> days;

    public RainBarRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler,
                           Bitmap noRainBitmap, Bitmap rainBitmap, List<Weather40DayBean> days) {
        super(chart, animator, viewPortHandler);
        this.noRainBitmap = noRainBitmap;
        this.rainBitmap = rainBitmap;
        this.days = days;
    }

    @Override
    protected void drawBar(Canvas c, IBarDataSet set, int index, RectF bar, boolean highlighted) {
        if (highlighted) {
            mRenderPaint.setColor(set.getHighLightColor());
            c.drawRect(bar, mRenderPaint);
        }
        Weather40DayBean day = index < days.size() ? days.get(index) : null;
        boolean wet = day != null && (WeatherTypeUtil.isRainOrSnow(day.getDayWeatherCode())
                || WeatherTypeUtil.isRainOrSnow(day.getNightWeatherCode()));
        Bitmap bitmap = wet ? rainBitmap : noRainBitmap;
        // A narrow line down the middle of the bar's slot.
        float half = Math.min(bar.width(), bitmap.getWidth()) / 2f;
        c.drawBitmap(bitmap, null, new RectF(bar.centerX() - half, bar.top, bar.centerX() + half, bar.bottom), mRenderPaint);
    }
}
