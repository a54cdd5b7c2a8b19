/*
 * Binding base for a comment dialog layout with no named views or variables; it only forwards the
 * binding component, the root and the tracked-field count to ViewDataBinding.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/** Generated-style binding base for R.layout.comment_dialog_comment. */
public abstract class CommentDialogCommentBinding extends ViewDataBinding {
    protected CommentDialogCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
