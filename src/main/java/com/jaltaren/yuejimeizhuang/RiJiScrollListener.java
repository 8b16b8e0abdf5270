/*
 * Starts RiJiActivity's next-page load when scrolling nears the end of the list.
 */
package com.jaltaren.yuejimeizhuang;

import com.jaltaren.yuejimeizhuang.view.AbsListScrollListener;
import com.jaltaren.yuejimeizhuang.view.PLA_AbsListView;

final class RiJiScrollListener implements AbsListScrollListener {

    /**
     * Activity
     */
    final RiJiActivity activity;

    /**
     * 构造函数
     *
     * @param rijiActivity Activity
     */
    RiJiScrollListener(RiJiActivity rijiActivity) {
        this.activity = rijiActivity;
    }

    @Override
    public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
    }

    /**
     * Same threshold as the product list. From page 1 it asks loadNextPage for page 2.
     */
    @Override
    public void onScroll(PLA_AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // 滚动到接近底部时加载下一页
        if (firstVisibleItem + visibleItemCount >= totalItemCount - 6
                && totalItemCount != 0 && totalItemCount >= 20
                && !activity.loading) {

            // With 30 rows, first 20 and 8 visible, 28 ≥ 24 starts a load. Nothing starts while
            // loading is set, or while the list has fewer than 20 rows.
            activity.loadNextPage(activity.page + 1);

        }
    }

}
