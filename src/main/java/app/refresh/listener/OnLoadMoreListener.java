/*
 * Callback invoked with the refresh layout when a pull-up load-more is triggered.
 */
package app.refresh.listener;

import androidx.annotation.NonNull;

public interface OnLoadMoreListener {
    /**
     * 上拉加载事件
     * @param refreshLayout 刷新控件
     */
    void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout);
}
