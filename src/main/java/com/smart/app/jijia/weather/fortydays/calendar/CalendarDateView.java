/*
 * Lays out a run of forecast days as ViewPager pages of CalendarView grids, three Sunday-start
 * weeks each. setData builds every page eagerly into the pages list, and the inline PagerAdapter
 * only attaches and detaches those views. select keeps one highlighted cell across all pages, and
 * expand and collapse flip isOpen, which drives both the measured height and whether swipes are
 * handled. setAdapter should come before setData, because each page takes the cell adapter when it
 * is built; setOnItemClickListener also reaches pages that already exist.
 */
package com.smart.app.jijia.weather.fortydays.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.smart.app.jijia.weather.bean.Weather40DayBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import calendar.CalendarAdapter;
import calendar.CalendarDay;

/**
 * The 40-day calendar: pages of three weeks (21 days), weeks starting on Sunday. The first page begins
 * with the week of the first forecast day; the cells before it and after the last day are disabled.
 * Collapsed it shows only the first week and does not page; expanded, all three rows and paging.
 */
public class CalendarDateView extends ViewPager {
    static final int DAYS_PER_PAGE = 21;
    /**
     * Height of one week row in pixels, shared with each CalendarView so the page rows and this
     * pager's height agree.
     */
    private final int rowHeight;
    private final List<CalendarView> pages = new ArrayList<>();
    private CalendarAdapter calendarAdapter;
    private CalendarView.OnItemClickListener itemClickListener;
    private boolean isOpen = false;

    public CalendarDateView(@NonNull Context context) {
        this(context, null);
    }

    public CalendarDateView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // 64 dp converted to pixels, e.g. 192 px at density 3.
        rowHeight = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Only stores the cell factory for the next setData; it is separate from ViewPager's
     * setAdapter(PagerAdapter), which setData reaches through super.
     */
    public void setAdapter(CalendarAdapter adapter) {
        this.calendarAdapter = adapter;
    }

    public void setOnItemClickListener(CalendarView.OnItemClickListener listener) {
        this.itemClickListener = listener;
        for (CalendarView page : pages) {
            page.setOnItemClickListener(listener);
        }
    }

    /** Builds the pages for consecutive days (date yyyyMMdd) and selects today's cell. */
    public void setData(List<Weather40DayBean> days) {
        pages.clear();
        // No days: the pager gets no adapter and no pages.
        if (days.isEmpty()) {
            super.setAdapter(null);
            return;
        }
        Calendar date = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        try {
            date.setTime(format.parse(days.get(0).getDate()));
        } catch (ParseException e) {
            // A first date that does not parse stops here with no pages built.
            return;
        }
        // Cells before the first day in its week, e.g. a Wednesday first day gives 4 - 1 = 3, so
        // the grid starts three days earlier on Sunday.
        int offset = date.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        date.add(Calendar.DAY_OF_MONTH, -offset);
        // Ceiling division over all cells: offset 3 and 40 days give (3 + 40 + 20) / 21 = 3 pages.
        int pageCount = (offset + days.size() + DAYS_PER_PAGE - 1) / DAYS_PER_PAGE;
        String today = format.format(Calendar.getInstance().getTime());
        for (int p = 0; p < pageCount; p++) {
            List<CalendarDay> cells = new ArrayList<>();
            for (int i = p * DAYS_PER_PAGE; i < (p + 1) * DAYS_PER_PAGE; i++) {
                int dayIndex = i - offset;
                // Cells before the first forecast day or after the last one get a null bean.
                cells.add(new CalendarDay(date, dayIndex >= 0 && dayIndex < days.size() ? days.get(dayIndex) : null, offset));
                date.add(Calendar.DAY_OF_MONTH, 1);
            }
            CalendarView page = new CalendarView(getContext(), p, rowHeight);
            page.setOnItemClickListener(itemClickListener);
            page.setDays(cells, calendarAdapter);
            pages.add(page);
        }
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).getDate().equals(today)) {
                // Today's grid position is i + offset, e.g. i 5 and offset 3 give cell 8, so page
                // 0, index 8; if today is not among the days, nothing is selected.
                select((i + offset) / DAYS_PER_PAGE, (i + offset) % DAYS_PER_PAGE);
            }
        }
        // Pages already exist, so instantiateItem only attaches the stored view and returns it as
        // its own key, which isViewFromObject matches by identity.
        super.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    /** Number of pages. */
    public int getCount() {
        return pages.size();
    }

    /** Selects one cell of one page; no other page keeps a selection. */
    void select(int page, int cellIndex) {
        for (int p = 0; p < pages.size(); p++) {
            // Passing -1 clears every cell on the other pages.
            pages.get(p).select(p == page ? cellIndex : -1);
        }
    }

    /**
     * Sets the mode without requesting layout, unlike expand and collapse.
     */
    public void setIsOpen(boolean open) {
        this.isOpen = open;
    }

    public void expand() {
        isOpen = true;
        requestLayout();
    }

    /** Back to the first week, which holds the first forecast day. */
    public void collapse() {
        isOpen = false;
        // Jumps to page 0 without animation, because in collapsed mode the pager can no longer be
        // swiped back.
        setCurrentItem(0, false);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Open is 21 / 7 = 3 rows; closed is 1 row, so only the top week of the current page
        // shows, whatever height the parent offers.
        int rows = isOpen ? DAYS_PER_PAGE / CalendarView.COLUMNS : 1;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rows * rowHeight, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Closed, the pager neither intercepts nor handles touches, so it cannot be swiped, while
        // taps still reach the cells.
        return isOpen && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isOpen && super.onTouchEvent(ev);
    }
}
