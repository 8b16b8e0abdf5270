package com.jaltaren.yuejimeizhuang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

/**
 * Scrolling list: hands the platform's scroll events to an AbsListScrollListener.
 */
public class PLA_AbsListView extends PLA_AdapterView implements AbsListView.OnScrollListener {
	private AbsListScrollListener scrollListener;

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
		scrollListener.onScroll(this, firstVisibleItem, visibleItemCount, totalItemCount);
	}
}
