/*
 * dispatchTouchEvent spots pulls by comparing only the down and up Y positions, and still hands
 * every event to the list, so the list scrolls as usual. The header hint is added in the
 * constructor, the footer only through prepareList, and disablePullLoad takes it away again. When
 * a callback fires its hint switches to a busy text, and only stopRefresh or stopLoadMore sets it
 * back, so the listener's loader has to call them when it ends.
 */
package com.jaltaren.yuejimeizhuang.view2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jaltaren.yuejimeizhuang.view.PLA_AbsListView;

/**
 * 下拉刷新列表: pulling down at the top calls onRefresh; pulling up at the end, or a tap on the
 * footer, calls onLoadMore while pull-load is on.
 */
public class XListView extends PLA_AbsListView implements View.OnClickListener {
	private final TextView header;
	private final TextView footer;
	private XListViewListener listener;
	private boolean pullLoadEnabled = false;
	private float downY;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = createHint(context, "下拉刷新");
		footer = createHint(context, "加载更多");
		footer.setOnClickListener(this);
		// The header is not selectable, so taps on it don't reach item clicks, but it still takes
		// list position 0.
		addHeaderView(header, null, false);
	}

	private static TextView createHint(Context context, String text) {
		TextView hint = new TextView(context);
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		hint.setPadding(0, padding, 0, padding);
		hint.setGravity(Gravity.CENTER);
		hint.setText(text);
		return hint;
	}

	/** 开启上拉加载 */
	public void prepareList() {
		// The flag keeps a second call from adding the footer twice.
		if (!pullLoadEnabled) {
			pullLoadEnabled = true;
			addFooterView(footer, null, false);
		}
	}

	/** 关闭上拉加载并隐藏底部 */
	public void disablePullLoad() {
		pullLoadEnabled = false;
		removeFooterView(footer);
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	public void stopRefresh() {
		header.setText("下拉刷新");
	}

	public void stopLoadMore() {
		footer.setText("加载更多");
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
			// Positive when the finger moved down; at density 2.0 the threshold is 100 px, so a
			// 400 px drag down with the header row on screen starts a refresh.
			float pull = event.getY() - downY;
			float threshold = 50 * getResources().getDisplayMetrics().density;
			if (pull > threshold && getFirstVisiblePosition() == 0) {
				header.setText("正在刷新...");
				listener.onRefresh();
			} else if (-pull > threshold && pullLoadEnabled
					&& getLastVisiblePosition() == getCount() - 1) {
				// A pull up uses the footer tap path, so both show the same busy text and call
				// onLoadMore the same way.
				onClick(footer);
			}
		}
		return super.dispatchTouchEvent(event);
	}

	/** 点击底部加载更多 */
	@Override
	public void onClick(View v) {
		footer.setText("正在加载...");
		listener.onLoadMore();
	}
}
