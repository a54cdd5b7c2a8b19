package app.refresh.listener;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 上拉加载底部组件创建器
 */
public interface FooterCreator {
    /**
     * 创建加载脚部组件
     *
     * @param context       活动上下文
     * @param refreshLayout 父版面布局
     * @return 刷新底部组件
     */
    @NonNull
    com.scwang.smart.refresh.layout.api.RefreshFooter createFooter(@NonNull Context context, @NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout);
}
