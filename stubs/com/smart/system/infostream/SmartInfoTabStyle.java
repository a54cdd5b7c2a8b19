// Stand-in for the maker's news SDK (SmartInfoStream), which no registry serves: the channel-tab
// style. The stand-in's news view has no channel tabs, so it keeps none of it.
package com.smart.system.infostream;

import android.graphics.drawable.Drawable;

public class SmartInfoTabStyle {
    public static SmartInfoTabStyle obtain() {
        return new SmartInfoTabStyle();
    }

    public SmartInfoTabStyle setTabBackgroundDrawable(Drawable drawable) {
        return this;
    }

    public SmartInfoTabStyle setTabTxtColor(int color) {
        return this;
    }

    public SmartInfoTabStyle setTabTxtSelectColor(int color) {
        return this;
    }

    public SmartInfoTabStyle setTabTxtBold(boolean bold) {
        return this;
    }

    public SmartInfoTabStyle setTabTxtSelectBold(boolean bold) {
        return this;
    }

    public SmartInfoTabStyle setTabGravity(int gravity) {
        return this;
    }

    public SmartInfoTabStyle setTabFixed(boolean fixed) {
        return this;
    }

    public SmartInfoTabStyle setIndicatorEnable(boolean enable) {
        return this;
    }

    public SmartInfoTabStyle setTabTxtSelectScale(float scale) {
        return this;
    }

    public SmartInfoTabStyle setTabTxtSize(int unit, float size) {
        return this;
    }

    public SmartInfoTabStyle setSupportBtnSetting(boolean support) {
        return this;
    }
}
