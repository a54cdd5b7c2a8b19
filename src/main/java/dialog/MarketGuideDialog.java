/*
 * An AlertDialog set up entirely in its constructor from string resources. The positive button
 * runs onGo, and the negative one only dismisses it.
 */
package dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.smart.app.jijia.xin.MorningWeather.R;

/** Asks to rate the app in the app store; "go" runs onGo. */
public class MarketGuideDialog extends AlertDialog {

    public MarketGuideDialog(Activity activity, Runnable onGo) {
        super(activity);
        setTitle(R.string.market_guide_title);
        setMessage(activity.getString(R.string.market_guide_message));
        // onGo runs from the button's click listener, inside AlertDialog's own button handling.
        setButton(BUTTON_POSITIVE, activity.getString(R.string.market_guide_go), (dialog, which) -> onGo.run());
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.market_guide_later), (dialog, which) -> dismiss());
    }
}
