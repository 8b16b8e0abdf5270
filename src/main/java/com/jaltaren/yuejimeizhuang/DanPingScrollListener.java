/*
 * Starts loading another product page when scrolling nears the end of DanPingListActivity's list.
 */
package com.jaltaren.yuejimeizhuang;

import com.jaltaren.yuejimeizhuang.view.AbsListScrollListener;
import com.jaltaren.yuejimeizhuang.view.PLA_AbsListView;

final class DanPingScrollListener implements AbsListScrollListener {

    /**
     * Activity
     */
    final DanPingListActivity activity;

    /**
     * 构造函数
     *
     * @param danPingListActivity
     */
    DanPingScrollListener(DanPingListActivity danPingListActivity) {
        this.activity = danPingListActivity;
    }


    @Override
    public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {

    }

    /**
     * A load starts when the last visible row is within 6 of the end, the list has at least 20
     * rows and no load is running. For example, with 20 rows, first 10 and 5 visible gives 15 ≥
     * 14, so a load starts.
     */
    @Override
    public void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 滚动到接近底部时加载下一页
        if (firstVisibleItem + visibleItemCount >= totalItemCount - 6
                && totalItemCount != 0
                && totalItemCount >= 20
                && !activity.isLoading) {

            DanPingListActivity.showLoadingBar(activity);
            activity.loadTask = new DanPingListLoadTask(activity);
            // The request uses whatever page number activity.page holds at that moment.
            activity.loadTask.execute(activity.url + "&page=" + activity.page);
        }
    }

}
