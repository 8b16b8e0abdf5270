/*
 * Shows outfit content as swipeable pages under a scrolling tab strip: onCreate builds a
 * DaPeiPagerAdapter over the support fragment manager, gives it to the ViewPager, then binds the
 * PagerSlidingTabStrip to that pager and applies its tab, indicator and text styles, while pause
 * and resume are reported to MobclickAgent.
 */
package com.jaltaren.yuejimeizhuang;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;

import com.jaltaren.yuejimeizhuang.view.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

/**
 * 搭配Activity
 * 
 * tabStrip 大Tab控件 viewPager 页卡内容
 */
public class DaPeiActivity extends FragmentActivity {
	private PagerSlidingTabStrip tabStrip;
	private ViewPager viewPager;
	private DaPeiPagerAdapter pagerAdapter;

	final String[] titles = new String[] { "热门", "日韩", "欧美", "原创设计", "实拍达人",
			"店主", "明星", "品牌", "一周热门", "潮男帮" };
	final String[] tabIds = new String[] { "0", "4", "6", "3", "1", "2", "5",
			"8", "1000", "1001" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dapei_activity);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		viewPager = (ViewPager) findViewById(R.id.pager);

		pagerAdapter = new DaPeiPagerAdapter(this, getSupportFragmentManager());

		viewPager.setAdapter(pagerAdapter);

		// 4 dp is converted to pixels for this screen and truncated by the cast, e.g. 4 × density
		// 1.5 gives a 6 px gap between pages.
		final int pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
						.getDisplayMetrics());
		viewPager.setPageMargin(pageMargin);

		tabStrip.setViewPager(viewPager);
		tabStrip.initTabStyle();
		tabStrip.initIndicatorStyle();
		tabStrip.initTextStyle();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
