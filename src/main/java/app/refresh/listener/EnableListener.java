package app.refresh.listener;

/**
 * 开关状态改变监听器
 */
public interface EnableListener {
    /**
     * 开关状态改变事件
     *
     * @param enabled true表示开关打开，false表示开关闭合
     */
    void onEnableChanged(boolean enabled, boolean isMoved);
}
