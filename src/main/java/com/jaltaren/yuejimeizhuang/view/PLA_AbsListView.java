package com.jaltaren.yuejimeizhuang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

/**
 * Scrolling list: hands the platform's scroll events to an AbsListScrollListener when the list
 * has moved. The layout pass after a data change is no scroll, so it is not passed on.
 */
public class PLA_AbsListView extends PLA_AdapterView implements AbsListView.OnScrollListener {
	private AbsListScrollListener scrollListener;
	private int lastFirstVisible = -1;
	private int lastVisibleCount = -1;

	public PLA_AbsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollListener(AbsListScrollListener listener) {
		scrollListener = listener;
		setOnScrollListener(this);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		scrollListener.onScrollStateChanged(this, scrollState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		if (firstVisibleItem != lastFirstVisible || visibleItemCount != lastVisibleCount) {
			lastFirstVisible = firstVisibleItem;
			lastVisibleCount = visibleItemCount;
			scrollListener.onScroll(this, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
