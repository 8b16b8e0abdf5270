/*
 * XListView calls these on a pull at the top, and on a pull at the end or a footer tap.
 */
package com.jaltaren.yuejimeizhuang.view2;

/**
 * 下拉刷新、上拉加载监听
 */
public interface XListViewListener {
	void onRefresh();

	void onLoadMore();
}
