/*
 * Checks the outfit screens: DaPeiActivity's tab strip with one pager page per tab, each holding
 * its own XListView, and DaPeiXXActivity's goods for one outfit. Loads are held to watch loading
 * bars and duplicate starts, image heights are checked against picture ratios, and taps must open
 * the right activity with the right extras.
 */
package com.jaltaren.yuejimeizhuang;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltaren.yuejimeizhuang.a.Outfit;
import com.jaltaren.yuejimeizhuang.view2.XListView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class OutfitsTest extends AppTest {

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void outfitPagesLoadTheirTabAndOpenDetails() throws Exception {
		DaPeiActivity dapei = Robolectric.buildActivity(DaPeiActivity.class).setup().get();
		// The tabs view is a PagerSlidingTabStrip, whose only child is the LinearLayout of tab
		// TextViews.
		ViewGroup strip = (ViewGroup) ((ViewGroup) dapei.findViewById(R.id.tabs)).getChildAt(0);
		// Ten pages give ten tabs, and tab 0 starts marked because setViewPager marks current item
		// 0.
		assertEquals(10, strip.getChildCount());
		assertEquals("潮男帮", ((TextView) strip.getChildAt(9)).getText().toString());
		assertTrue(strip.getChildAt(0).isSelected());
		// The tap goes through setCurrentItem, and after a frame onPageSelected has moved the mark
		// from tab 0 to tab 3.
		strip.getChildAt(3).performClick();
		frame();
		assertEquals(3, ((ViewPager) dapei.findViewById(R.id.pager)).getCurrentItem());
		assertTrue(strip.getChildAt(3).isSelected());
		assertFalse(strip.getChildAt(0).isSelected());
		// FragmentPagerAdapter tags its fragments "android:switcher:" plus pager id plus position,
		// so this finds page 3's fragment.
		Fragment page = dapei.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":3");
		XListView list = (XListView) page.getView().findViewById(R.id.list);
		await(() -> list.getCount() == 3);
		// Position 1 is the first outfit, because position 0 is the header.
		Outfit outfit = (Outfit) list.getItemAtPosition(1);
		assertEquals("运动休闲搭配1", outfit.getTitle());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals(outfit.getGoodsNum() + "", text(row, R.id.goods_num));
		assertEquals(outfit.getLoveNum() + "", text(row, R.id.love_num));
		View image = row.findViewById(R.id.image);
		image.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
		// The image height keeps the picture's ratio, e.g. a 600 by 800 picture measured 300 wide
		// is 400 tall.
		assertEquals(300 * outfit.getPicHeight() / outfit.getPicWidth(), image.getMeasuredHeight());

		// Two pulls down while loads are held start only one task, and the page's loading bar
		// stays visible until it runs.
		List<Runnable> refresh = holdLoads(() -> {
			pull(list, 400);
			pull(list, 400);
		});
		assertEquals(1, refresh.size());
		assertEquals(View.VISIBLE, page.getView().findViewById(R.id.loading_bar).getVisibility());
		refresh.forEach(Runnable::run);
		await(() -> page.getView().findViewById(R.id.loading_bar).getVisibility() == View.GONE);
		// After the refresh, position 1 still opens DaPeiXXActivity with that outfit's param.
		list.performItemClick(null, 1, 0);
		Intent detail = started();
		assertEquals(DaPeiXXActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(outfit.getParam(), detail.getStringExtra("param"));
	}

	@Test
	public void outfitDetailListsItsGoods() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DaPeiXXActivity.class).putExtra("param", "s301");
		DaPeiXXActivity[] opened = new DaPeiXXActivity[1];
		// Building inside holdLoads keeps the first load waiting so the loading bar can be seen;
		// the array carries the activity out of the lambda.
		List<Runnable> load = holdLoads(() -> opened[0] = Robolectric.buildActivity(DaPeiXXActivity.class, intent).setup().get());
		DaPeiXXActivity detail = opened[0];
		assertEquals(View.VISIBLE, detail.loadingBar.getVisibility());
		load.forEach(Runnable::run);
		assertEquals(320, detail.imageView.getLayoutParams().width);
		assertEquals(512, detail.imageView.getLayoutParams().height);
		// await idles the main looper, which delivers the task's result to the detail views.
		await(() -> detail.contentLayout.getChildCount() == 2);
		assertEquals(View.GONE, detail.loadingBar.getVisibility());
		assertEquals("通勤简约搭配1", detail.textTitle.getText().toString());
		assertEquals("通勤简约搭配1", detail.titleTv.getText().toString());
		View good = detail.contentLayout.getChildAt(1);
		assertEquals("￥259", text(good, R.id.beizhu));
		assertEquals("通勤简约鞋子", text(good, R.id.beizhuText));
		// Tapping a good opens the web page for its id with type 1, as product rows do.
		good.performClick();
		Intent web = started();
		assertTrue(web.getStringExtra("url").endsWith("&id=3011"));
		assertEquals(1, web.getIntExtra("type", 0));
		detail.findViewById(R.id.back_btn).performClick();
		assertTrue(detail.isFinishing());
	}
}
