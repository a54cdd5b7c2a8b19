/*
 * Lets a view report whether pull-to-refresh or pull-up load-more may start.
 */
package app.refresh.listener;

import android.view.View;

public interface ContentScrollChecker {

    /**
     * 是否可以下拉刷新
     */
    boolean canRefresh(View view);

    /**
     * 是否可以上拉加载更多
     */
    boolean canLoadMore(View view);
}
