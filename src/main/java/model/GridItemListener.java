package model;

/**
 * Clicks and exposures of the items of a BaseMultiItemAdapter.
 */
public interface GridItemListener {
    void onItemClick(boolean longClick, Object data, int position);

    void onItemExposure(Object data, int position);
}
