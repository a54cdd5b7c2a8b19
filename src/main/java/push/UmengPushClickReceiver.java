/*
 * Routes Umeng notification custom-action clicks to a single PushClickHandler that it owns, which
 * parses the message and opens the target screen.
 */
package push;

import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public class UmengPushClickReceiver extends UmengNotificationClickHandler {
    private final PushClickHandler clickHandler = new PushClickHandler();

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        clickHandler.handleClick(context, msg);
    }
}
