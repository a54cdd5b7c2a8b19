/*
 * Shows one page's CalendarDay list as a seven-column grid of equal cells. setDays reuses existing
 * children through the adapter and wires each cell's click, which first asks the parent
 * CalendarDateView to select the cell and then notifies the listener. select paints the chosen
 * cell, and onMeasure and onLayout split the width by seven and place cell i at column i % 7, row
 * i / 7.
 */
package com.smart.app.jijia.weather.fortydays.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import calendar.CalendarAdapter;
import calendar.CalendarDay;

/**
 * One page of the calendar: its days in rows of seven, each cell made by the CalendarAdapter. A click
 * on a cell selects it and reports (view, cell index, page index, day).
 */
public class CalendarView extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(View view, int cellIndex, int pageIndex, CalendarDay bean);
    }

    static final int COLUMNS = 7;
    /**
     * Translucent blue with alpha 40 of 255, painted behind the selected cell.
     */
    private static final int SELECTED_COLOR = Color.argb(40, 42, 166, 252);
    private final int pageIndex;
    private final int rowHeight;
    private OnItemClickListener listener;

    CalendarView(Context context, int pageIndex, int rowHeight) {
        super(context);
        this.pageIndex = pageIndex;
        this.rowHeight = rowHeight;
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Makes or refreshes one cell view per day. */
    void setDays(List<CalendarDay> days, CalendarAdapter adapter) {
        for (int i = 0; i < days.size(); i++) {
            // The existing child at the same index is offered to the adapter for reuse; if a
            // different view comes back, it replaces the old one at that index.
            View old = i < getChildCount() ? getChildAt(i) : null;
            View cell = adapter.getView(old, this, days.get(i));
            if (cell != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(cell, i);
            }
            final int index = i;
            final CalendarDay day = days.get(i);
            // Disabled cells are dimmed to 40% opacity and cannot be selected, but a click on them
            // still reaches the listener.
            cell.setAlpha(day.isDisabled() ? 0.4f : 1f);
            cell.setOnClickListener(v -> {
                if (!day.isDisabled() && getParent() instanceof CalendarDateView) {
                    ((CalendarDateView) getParent()).select(pageIndex, index);
                }
                if (listener != null) {
                    listener.onItemClick(v, index, pageIndex, day);
                }
            });
        }
        // Children beyond the new day count are dropped from the end.
        while (getChildCount() > days.size()) {
            removeViewAt(getChildCount() - 1);
        }
    }

    /** Marks one cell as selected, or none with -1. */
    void select(int cellIndex) {
        for (int i = 0; i < getChildCount(); i++) {
            View cell = getChildAt(i);
            cell.setSelected(i == cellIndex);
            cell.setBackgroundColor(i == cellIndex ? SELECTED_COLOR : Color.TRANSPARENT);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division can leave up to six pixels unused on the right, e.g. width 1080 gives
        // cells of 154 and 2 spare pixels.
        int cellWidth = width / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
        }
        // Rows round up: 21 cells give 3 rows, 8 cells give 2.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        setMeasuredDimension(width, resolveSize(rows * rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            int x = (i % COLUMNS) * cellWidth;
            int y = (i / COLUMNS) * rowHeight;
            getChildAt(i).layout(x, y, x + cellWidth, y + rowHeight);
        }
    }
}
