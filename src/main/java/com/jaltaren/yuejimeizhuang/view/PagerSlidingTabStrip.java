/*
 * setViewPager builds the tab row from the pager's adapter and makes the strip the pager's
 * page-change listener through setOnPageChangeListener, replacing any listener set that way
 * before. A tap goes to the pager through setCurrentItem, and the pager's onPageSelected comes
 * back to markTab, so taps and swipes mark tabs by the same path. The style methods only change
 * tabs already built, so they belong after setViewPager, and a later setViewPager rebuilds
 * unstyled tabs; initIndicatorStyle also needs the pager already set.
 */
package com.jaltaren.yuejimeizhuang.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 页卡标题条: one tab per page title of the pager's adapter. A tap shows that page, and the
 * current page's tab is marked, following swipes.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView implements View.OnClickListener,
		ViewPager.OnPageChangeListener {
	/**
	 * Holds one TextView per page, with the child index equal to the page index, which markTab and
	 * onClick rely on.
	 */
	private final LinearLayout tabsContainer;
	private ViewPager pager;
	private int indicatorColor;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		tabsContainer = new LinearLayout(context);
		addView(tabsContainer);
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.setOnPageChangeListener(this);
		tabsContainer.removeAllViews();
		// Each tab is tagged with its page index, so onClick maps a tap to its page without
		// searching.
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setTag(i);
			tab.setOnClickListener(this);
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}
		// Marks the current page right away, since the pager only reports later page changes.
		markTab(pager.getCurrentItem());
	}

	/** 标签样式 */
	public void initTabStyle() {
		// 12 dp in pixels, e.g. 24 px at density 2.0.
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			TextView tab = (TextView) tabsContainer.getChildAt(i);
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, 0, padding, 0);
		}
	}

	/** 指示条样式 */
	public void initIndicatorStyle() {
		// Until this runs indicatorColor is 0, a fully transparent color, so the marked tab has no
		// visible background; re-marking applies the new color at once.
		indicatorColor = 0xFFFFD6E5;
		markTab(pager.getCurrentItem());
	}

	/** 标题文字样式 */
	public void initTextStyle() {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			TextView tab = (TextView) tabsContainer.getChildAt(i);
			tab.setTextSize(15);
			tab.setTextColor(0xFF333333);
		}
	}

	private void markTab(int position) {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			View tab = tabsContainer.getChildAt(i);
			tab.setSelected(i == position);
			tab.setBackgroundColor(i == position ? indicatorColor : Color.TRANSPARENT);
		}
		// getChildAt gives null for an index with no tab, and then the scroll is skipped.
		View current = tabsContainer.getChildAt(position);
		if (current != null) {
			// Scrolls so the marked tab's left edge lines up with the strip's left edge.
			smoothScrollTo(current.getLeft(), 0);
		}
	}

	@Override
	public void onClick(View tab) {
		pager.setCurrentItem((Integer) tab.getTag());
	}

	@Override
	public void onPageSelected(int position) {
		markTab(position);
	}

	/**
	 * Swipe progress is not tracked; the mark moves only when onPageSelected reports a page.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
