/*
 * Pairs an integer value and a label with an optional 15-day forecast entry, whose date decides
 * whether the slot is stale compared with today.
 */
package app.weather.model;

import com.smart.app.jijia.weather.utils.TimeUtils;

import bean.Weather15DayBean;

public class BroadcastSlot {
    private Weather15DayBean source;  // 原始数据引用

    public int value;
    public String label;
    public int level = 3;

    public BroadcastSlot(int value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * 检查是否过时（日期变更）
     */
    public boolean isOutdated() {
        // A slot with no source, or whose source has no date, always counts as outdated.
        if (source == null) return true;

        String fmtDate = source.getDate();
        if (fmtDate == null || fmtDate.isEmpty()) return true;

        return !fmtDate.equals(TimeUtils.getToday());
    }

    /**
     * Null or empty input stores -1; any other non-numeric text makes Integer.parseInt throw
     * NumberFormatException.
     */
    public void setValue(String sv) {
        if (sv != null && !sv.isEmpty()) {
            this.value = Integer.parseInt(sv);
        }else {
            this.value = -1;
        }
    }

    public void setSource(Weather15DayBean source) {
        this.source = source;
    }
}
