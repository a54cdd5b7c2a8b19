/*
 * Builds the AQI introduction row in a Robolectric activity and binds one SpeechItem to it. After
 * the main looper has run its posted work, it checks that the item's range, level and description
 * reach the second, third and fourth children of the row's first child.
 */
package com.smart.app.jijia.weather.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.app.jijia.weather.air.view.AirQualityIndexIntroductionListItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.weather.model.SpeechItem;

/** The AQI introduction row inflates its processed layout through DataBindingUtil and the app's mapper. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutTest {
    @Test
    public void boundIntroductionReachesTheRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AirQualityIndexIntroductionListItemView row = new AirQualityIndexIntroductionListItemView(activity);
        activity.setContentView(row);
        row.setAqiIntroduction(new SpeechItem(0xFF43A047, "0-50", "优", "空气质量令人满意"));
        // Data binding applies bound values on a later frame, so the main looper must run before
        // the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewGroup item = (ViewGroup) row.getChildAt(0);
        assertEquals("0-50", ((TextView) item.getChildAt(1)).getText().toString());
        assertEquals("优", ((TextView) item.getChildAt(2)).getText().toString());
        assertEquals("空气质量令人满意", ((TextView) item.getChildAt(3)).getText().toString());
    }
}
