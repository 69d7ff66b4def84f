/*
 * Implemented by whatever reacts to a filter or tag click.
 */
package app.home.adapter;

/**
 * 筛选项、已选标签的点击回调，参数为被点击项在列表中的位置。
 */
public interface DynaItemToggleCallback {
    void onItemClick(int position);
}
