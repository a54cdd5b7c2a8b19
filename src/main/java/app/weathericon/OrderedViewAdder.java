/*
 * Inserts views into a ViewGroup so that children tagged with an expected index stay in ascending
 * order of that tag.
 */
package app.weathericon;

import android.view.View;
import android.view.ViewGroup;

import com.smart.app.jijia.xin.MorningWeather.R;

public class OrderedViewAdder {
    // Inserts the child before the first child tagged with a larger expected index, or appends it
    public static void addViewOrdered(ViewGroup parent, View child, ViewGroup.LayoutParams layoutParams, Integer expectedIndex) {
        if(expectedIndex != null) {
            int index = -1;
            child.setTag(R.id.view_tag_expected_index, expectedIndex);
            int count = parent.getChildCount();
            for(int i = 0; i < count; ++i) {
                View iChild = parent.getChildAt(i);
                Integer iExpectdIndex = (Integer) iChild.getTag(R.id.view_tag_expected_index);
                // Only a strictly larger tag stops the scan, so a tie goes after the existing
                // equal tags, and untagged children are skipped; e.g. tags 1 and 3 with a new 2
                // give position 1.
                if(iExpectdIndex != null && iExpectdIndex > expectedIndex) {
                    index = i;
                    break;
                }
            }
            // If no larger tag was found, index stays -1 and addView appends the child at the end.
            parent.addView(child, index, layoutParams);
        } else {
            parent.addView(child, layoutParams);
        }
    }
}
