/*
 * PLA_AbsListView passes itself as the view here; onScroll arrives only when the first visible row
 * or the visible count has changed.
 */
package com.jaltaren.yuejimeizhuang.view;

/**
 * 列表滚动监听
 */
public interface AbsListScrollListener {
	void onScrollStateChanged(PLA_AbsListView view, int scrollState);

	void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount);
}
