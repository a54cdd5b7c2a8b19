package calendar;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the view of one calendar cell. convertView is the cell's earlier view, or null the first time.
 */
public interface CalendarAdapter {
    View getView(View convertView, ViewGroup parent, CalendarDay bean);
}
