package app.refresh.listener;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 下拉刷新头部组件创建器
 */
public interface HeaderCreator {
    /**
     * 创建下拉刷新头部组件
     *
     * @param context       活动上下文
     * @param refreshLayout 父版面布局
     * @return 刷新头部组件
     */
    @NonNull
    com.scwang.smart.refresh.layout.api.RefreshHeader createHeader(@NonNull Context context, @NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout);
}
