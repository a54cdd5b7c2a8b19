/*
 * Exposes the message layout's content TextView as a final field, filled by the constructor that a
 * concrete binding calls after inflating the layout.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Generated-style binding base for R.layout.notification_activity_message (no variables). */
public abstract class NotificationActivityMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView notificationMessageTvContent;

    protected NotificationActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView notificationMessageTvContent) {
        // Component, root and field count go unchanged to ViewDataBinding; only the TextView is
        // kept here.
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationMessageTvContent = notificationMessageTvContent;
    }
}
