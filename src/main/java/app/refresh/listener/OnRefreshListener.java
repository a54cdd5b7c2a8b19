package app.refresh.listener;

import androidx.annotation.NonNull;

/**
 * 下拉刷新事件监听器
 */
public interface OnRefreshListener {
    /**
     * 刷新事件
     * @param refreshLayout 刷新控件
     */
    void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout);
}
