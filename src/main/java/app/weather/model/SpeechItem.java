/*
 * Plain holder of a code, title, text and tag; the constructor's msg argument becomes text.
 */
package app.weather.model;

public class SpeechItem {
    public int code;
    public String title;
    public String text;
    public String tag;

    public SpeechItem(int code, String title, String msg, String tag) {
        this.code = code;
        this.title = title;
        this.text = msg;
        this.tag = tag;
    }
}
