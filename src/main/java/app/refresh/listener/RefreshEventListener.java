package app.refresh.listener;

/**
 * Combines the refresh, load-more and state-change listeners with the header and footer movement
 * callbacks, so one implementation can follow a whole pull. Header callbacks receive the com.scwang.smart.refresh.layout.api.RefreshHeader
 * returned by HeaderCreator, and footer callbacks receive the com.scwang.smart.refresh.layout.api.RefreshFooter returned by FooterCreator.
 * isDragging separates a user drag from springing back. The height arguments let percent be
 * related to the real pixel offset.
 */
public interface RefreshEventListener extends OnRefreshListener, OnLoadMoreListener, OnStateChangedListener {
    /**
     * 正在被头部拉伸的回调
     *
     * @param header        头部组件
     * @param isDragging    是否是拖动触发，false时表示推出中
     * @param percent       拉伸百分比
     * @param offset        拉伸的偏移量
     * @param headerHeight  头部高度
     * @param maxDragHeight 最终拉伸偏移量
     */
    void onHeaderMoving(com.scwang.smart.refresh.layout.api.RefreshHeader header, boolean isDragging,
                        float percent, int offset,
                        int headerHeight, int maxDragHeight);

    /**
     * 正在被尾部底部拉伸的回调
     *
     * @param footer         尾部组件
     * @param isDragging     是否是拖动触发，false时表示推出中
     * @param percent        拉伸百分比
     * @param offset         拉伸的偏移量
     * @param footerHeight   尾部高度
     * @param maxDragHeight  最终拉伸偏移量
     */
    void onFooterMoving(com.scwang.smart.refresh.layout.api.RefreshFooter footer, boolean isDragging,
                        float percent, int offset,
                        int footerHeight, int maxDragHeight);

    /**
     * 下拉头部释放
     * @param header        头部组件
     * @param headerHeight  头部高度
     * @param maxDragHeight 最终拉伸偏移量
     */
    void onHeaderReleased(com.scwang.smart.refresh.layout.api.RefreshHeader header, int headerHeight, int maxDragHeight);

    /**
     * 下拉头部启动动画
     * @param header     头部组件
     * @param success    是否成功
     */
    void onHeaderStartAnimator(com.scwang.smart.refresh.layout.api.RefreshHeader header, boolean success);

    /**
     * 下拉头部动画结束
     *
     * @param header        头部组件
     * @param headerHeight  头部高度
     * @param maxDragHeight 最终拉伸偏移量
     */
    void onHeaderFinish(com.scwang.smart.refresh.layout.api.RefreshHeader header, int headerHeight, int maxDragHeight);

    /**
     * 上拉尾部释放
     * @param footer        尾部组件
     * @param footerHeight  尾部高度
     * @param maxDragHeight 最终拉伸偏移量
     */
    void onFooterReleased(com.scwang.smart.refresh.layout.api.RefreshFooter footer, int footerHeight, int maxDragHeight);

    /**
     * 上拉加载动画结束
     * @param footer        尾部组件
     * @param footerHeight  尾部高度
     * @param maxDragHeight 最终拉伸偏移量
     */
    void onFooterFinish(com.scwang.smart.refresh.layout.api.RefreshFooter footer, int footerHeight, int maxDragHeight);

    /**
     * 上拉加载启动动画
     * @param footer     尾部组件
     * @param success    是否成功
     */
    void onFooterStartAnimator(com.scwang.smart.refresh.layout.api.RefreshFooter footer, boolean success);
}
