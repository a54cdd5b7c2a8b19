/*
 * Collects the six life-index titles from a LifeCondition and keeps the current weather alongside
 * them. Each title starts as "" and is replaced only when its entry exists. A null LifeCondition
 * returns early, leaving every title empty and nowWeather null. isAllEmpty lets callers detect a
 * summary that has nothing to show.
 */
package app.weather.display;

import android.text.TextUtils;

import com.smart.app.jijia.weather.bean.LifeCondition;
import com.smart.app.jijia.weather.bean.NowWeather;

/**
 * 生活指数汇总：穿衣/紫外线/钓鱼/运动/过敏/感冒 等小标题指标。
 */
public class LifeIndexSummary {
    /**
     * Fixed tag for this item type; SummaryText uses 1 and WeatherSummary uses 2.
     */
    public int kind = 5;
    public String dressTitle = "";
    public String uvTitle = "";
    public String fishTitle = "";
    public String exerciseTitle = "";
    public String allergyTitle = "";
    public String coldTitle = "";
    public NowWeather nowWeather;

    /**
     * 检查生活指数汇总是否全部为空。
     * 若六项 title 均为 null 或空字符串，返回 true。
     */
    public boolean isAllEmpty() {
        // TextUtils.isEmpty also treats null as empty, which covers titles that getTitle set to
        // null.
        return TextUtils.isEmpty(dressTitle)
                && TextUtils.isEmpty(uvTitle)
                && TextUtils.isEmpty(fishTitle)
                && TextUtils.isEmpty(exerciseTitle)
                && TextUtils.isEmpty(allergyTitle)
                && TextUtils.isEmpty(coldTitle);
    }

    public LifeIndexSummary(LifeCondition lifeCondition, NowWeather nowWeather) {
        // Returns before nowWeather is assigned, so the weather is dropped as well.
        if (lifeCondition == null) return;
        LifeCondition.LifeConditionContent dress = lifeCondition.getDress();
        if (dress != null) {
            // Overwrites the "" default with whatever getTitle returns, which may be null.
            this.dressTitle = dress.getTitle();
        }
        LifeCondition.LifeConditionContent ultraviolet = lifeCondition.getUltraviolet();
        if (ultraviolet != null) {
            this.uvTitle = ultraviolet.getTitle();
        }
        LifeCondition.LifeConditionContent fish = lifeCondition.getFish();
        if (fish != null) {
            this.fishTitle = fish.getTitle();
        }
        LifeCondition.LifeConditionContent exercise = lifeCondition.getExercise();
        if (exercise != null) {
            this.exerciseTitle = exercise.getTitle();
        }
        LifeCondition.LifeConditionContent allergy = lifeCondition.getAllergy();
        if (allergy != null) {
            this.allergyTitle = allergy.getTitle();
        }
        LifeCondition.LifeConditionContent cold = lifeCondition.getCold();
        if (cold != null) {
            this.coldTitle = cold.getTitle();
        }
        this.nowWeather = nowWeather;
    }
}
