/*
 * Receives the refresh layout with its previous and new RefreshState on each state transition.
 * RestrictTo limits callers to the library, its group and subclasses, so lint flags other uses.
 */
package app.refresh.listener;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface OnStateChangedListener {
    /**
     * 下拉刷新状态改变事件
     * @param manager 刷新控制管理器
     * @param oldState 原来的状态
     * @param newState 现在的状态
     */
    @RestrictTo(value = {RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onRefreshStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout manager, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState);
}
