// Stand-in for the maker's news SDK (SmartInfoStream), which no registry serves: what the app asks
// of a news view.
package com.smart.system.infostream;

public class SmartInfoWidgetParams {
    String posId;
    boolean darkStyle;

    public static SmartInfoWidgetParams obtain() {
        return new SmartInfoWidgetParams();
    }

    public SmartInfoWidgetParams setDarkStyle(boolean darkStyle) {
        this.darkStyle = darkStyle;
        return this;
    }

    public SmartInfoWidgetParams setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public SmartInfoWidgetParams setSupportAdPadding(boolean support) {
        return this;
    }

    public SmartInfoWidgetParams setImageCornerRadius(int radiusDp) {
        return this;
    }

    public SmartInfoWidgetParams setDividerStyle(int style) {
        return this;
    }

    public SmartInfoWidgetParams setTabStyle(SmartInfoTabStyle tabStyle) {
        return this;
    }

    public SmartInfoWidgetParams setSmartInfoEventCallback(SmartInfoEventCallback callback) {
        return this;
    }
}
