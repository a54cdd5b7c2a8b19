/*
 * Holds the state of one voice-page card, set and read only through its accessors. Several getters
 * are named differently from their setters and fields.
 */
package voicedata;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;

import java.util.List;

import bean.AdPlace;
import bean.Weather15DayBean;

/**
 * One card of the voice page: its type (1 today, 2 alarm, 3 health, 4 15 days, 5 air), the weather
 * it speaks, its play state (0 idle, 1 playing, 2 played / another card playing) and its text.
 */
public class VoiceHolderData {
    /**
     * getStatus reads this, and setState writes it.
     */
    private int type;
    private int state;
    /**
     * Read through getNowWeather. dayList is read through getWeather15DayList, region through
     * getCity, and adPlace through getAd.
     */
    private NowWeather weather;
    private List<Weather15DayBean> dayList;
    private AddedRegion region;
    private AdPlace adPlace;
    /**
     * The text to be spoken, read through getUtterance. The setters store references as given,
     * without copying.
     */
    private String playText;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public NowWeather getNowWeather() {
        return weather;
    }

    public void setWeather(NowWeather weather) {
        this.weather = weather;
    }

    public List<Weather15DayBean> getWeather15DayList() {
        return dayList;
    }

    public void setDayList(List<Weather15DayBean> dayList) {
        this.dayList = dayList;
    }

    public AddedRegion getCity() {
        return region;
    }

    public void setRegion(AddedRegion region) {
        this.region = region;
    }

    public AdPlace getAd() {
        return adPlace;
    }

    public void setAdPlace(AdPlace adPlace) {
        this.adPlace = adPlace;
    }

    public String getUtterance() {
        return playText;
    }

    public void setPlayText(String playText) {
        this.playText = playText;
    }
}
