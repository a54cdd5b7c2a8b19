package com.smart.app.jijia.weather.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 生活指数 of a day (current weather and each 15-day entry): six categories, each with a title and
 * a suggestion. A category the server leaves out stays null.
 */
public class LifeCondition implements Serializable {

    @Expose
    private LifeConditionContent dress;
    @Expose
    private LifeConditionContent cold;
    @Expose
    private LifeConditionContent fish;
    @Expose
    private LifeConditionContent exercise;
    @Expose
    private LifeConditionContent allergy;
    @Expose
    private LifeConditionContent ultraviolet;

    public LifeConditionContent getDress() {
        return dress;
    }

    public LifeConditionContent getCold() {
        return cold;
    }

    public LifeConditionContent getFish() {
        return fish;
    }

    public LifeConditionContent getExercise() {
        return exercise;
    }

    public LifeConditionContent getAllergy() {
        return allergy;
    }

    public LifeConditionContent getUltraviolet() {
        return ultraviolet;
    }

    public static class LifeConditionContent implements Serializable {
        /** 指数等级，如"较舒适" */
        @Expose
        private String title;
        /** 建议 */
        @Expose
        private String desc;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }
}
