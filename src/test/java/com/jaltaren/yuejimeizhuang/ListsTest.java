/*
 * Runs the article list (RiJiActivity) and the product list (DanPingListActivity) against feed
 * files, checking first pages, load more, pull to refresh, row binding, item taps, overlapping
 * loads and a feed with a bad field.
 */
package com.jaltaren.yuejimeizhuang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import com.jaltaren.yuejimeizhuang.a.PageConfig;
import com.jaltaren.yuejimeizhuang.a.ProductInfo;
import com.jaltaren.yuejimeizhuang.view2.XListView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ListsTest extends AppTest {
	/**
	 * DanPingListActivity reads this from its "url" extra; the request goes to the feed server
	 * that AppTest sets as the HTTP proxy.
	 */
	static final String PRODUCTS = "http://catalog.shop.example/jkjby/view/tmzk_api.php?sort=s&cid=1001&price=0,200";

	/**
	 * setup() takes the activity through create, start and resume, so the tests then only wait for
	 * its load to land.
	 */
	private static RiJiActivity articles(String canshu, String title) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RiJiActivity.class);
		return Robolectric.buildActivity(RiJiActivity.class, intent.putExtra("canshu", canshu).putExtra("title", title)).setup().get();
	}

	private static DanPingListActivity products() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DanPingListActivity.class);
		return Robolectric.buildActivity(DanPingListActivity.class, intent.putExtra("url", PRODUCTS).putExtra("title", "热卖")).setup().get();
	}

	private static String id(XListView list, int row) {
		// row + 1 skips the header that XListView puts at list position 0, e.g. data row 0 is list
		// position 1.
		return ((PageConfig) list.getItemAtPosition(row + 1)).getArticleId();
	}

	private static void tapFooter(XListView list) {
		hint(list, list.getCount() - 1).performClick();
	}

	/** The list's header (row 0) or footer (last row). */
	private static TextView hint(XListView list, int row) {
		// For header and footer positions the list's adapter hands back the very view XListView
		// added, so clicking it fires that view's listener.
		return (TextView) list.getAdapter().getView(row, null, list);
	}

	@Test
	public void articleRefreshListsInFeedOrderAndLoadMoreAppends() throws Exception {
		RiJiActivity riji = articles(null, null);
		// The default article feed's first page has 30 rows, ids 1001 to 1030.
		await(() -> riji.adapter.getCount() == 30);
		assertEquals(View.GONE, riji.loadingBar.getVisibility());
		assertEquals("1001", id(riji.listView, 0));
		assertEquals("1030", id(riji.listView, 29));
		tapFooter(riji.listView);
		// Load more adds five rows, making 35, with 1031 following 1030.
		await(() -> riji.adapter.getCount() == 35);
		assertEquals("1031", id(riji.listView, 30));
		// A 400 px drag down from the top refreshes, and the list is back to the first page's 30
		// rows led by 1001.
		pull(riji.listView, 400);
		await(() -> riji.adapter.getCount() == 30);
		assertEquals("1001", id(riji.listView, 0));
	}

	@Test
	public void anEmptyPageStillEndsTheLoad() throws Exception {
		// This category gives an empty page, yet the footer text must return to its idle text and
		// loading must clear.
		RiJiActivity riji = articles("catids=99&sort=0", "空");
		await(() -> riji.loadingBar.getVisibility() == View.GONE);
		TextView footer = hint(riji.listView, riji.listView.getCount() - 1);
		footer.performClick();
		assertEquals("正在加载...", footer.getText().toString());
		await(() -> footer.getText().toString().equals("加载更多") && !riji.loading);
		assertEquals(0, riji.adapter.getCount());
	}

	@Test
	public void categoryArticlesHaveABackButtonAndPullUpLoadsMore() throws Exception {
		RiJiActivity riji = articles("catids=4&sort=1", "香水");
		assertEquals("香水", ((TextView) riji.findViewById(R.id.textTitle)).getText().toString());
		await(() -> riji.adapter.getCount() == 3);
		View row = riji.adapter.getView(0, null, riji.listView);
		PageConfig first = (PageConfig) riji.adapter.getItem(0);
		assertEquals(first.getTitle(), ((TextView) row.findViewById(R.id.news_title)).getText().toString());
		assertEquals(first.getSummary(), ((TextView) row.findViewById(R.id.news_neirong)).getText().toString());
		View cover = row.findViewById(R.id.news_pic);
		// The cover measured at half the picture width must get half its height, following the
		// picture's width-to-height ratio.
		cover.measure(MeasureSpec.makeMeasureSpec(first.getWidth() / 2, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
		assertEquals(first.getHeight() / 2, cover.getMeasuredHeight());
		// Selecting row 3 and letting a layout frame run puts the last rows on screen, so the 400
		// px pull up counts as being at the end and moves page to 1.
		riji.listView.setSelection(3);
		frame();
		pull(riji.listView, -400);
		assertEquals(1, riji.page);
		View back = riji.findViewById(R.id.back_btn);
		assertEquals(View.VISIBLE, back.getVisibility());
		back.performClick();
		assertTrue(riji.isFinishing());
		// Back finishes the activity with R.anim.out as its exit transition.
		assertEquals(R.anim.out, shadowOf(riji).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void productListShowsPagesAndOpensItems() throws Exception {
		DanPingListActivity list = products();
		assertEquals("热卖", ((TextView) list.findViewById(R.id.textTitle)).getText().toString());
		await(() -> list.items.size() == 30);
		assertEquals(View.GONE, list.loadingBar.getVisibility());
		ProductInfo item = (ProductInfo) list.items.get(0);
		View row = list.listAdapter.getView(0, null, list.listView);
		assertEquals(item.getProductName(), ((TextView) row.findViewById(R.id.title)).getText().toString());
		// The current price shows price_with_rate after ￥, while the original price shows price,
		// struck through.
		assertEquals("￥" + item.getPriceWithRate(), ((TextView) row.findViewById(R.id.now_price)).getText().toString());
		TextView origin = row.findViewById(R.id.origin_price);
		assertEquals("￥" + item.getPriceText(), origin.getText().toString());
		assertTrue((origin.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals(item.getDiscount() + "折", ((TextView) row.findViewById(R.id.love_num)).getText().toString());
		View image = row.findViewById(R.id.image);
		image.measure(MeasureSpec.makeMeasureSpec(150, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
		// A product image measured 150 px wide comes out 150 px tall.
		assertEquals(150, image.getMeasuredHeight());

		tapFooter(list.listView);
		// After load more the list holds that page's five items, and the refresh then brings back
		// 30 led by the same first item.
		await(() -> list.items.size() == 5);
		pull(list.listView, 400);
		await(() -> list.items.size() == 30);
		assertEquals(item.getItemId(), ((ProductInfo) list.items.get(0)).getItemId());

		// Position 1 is the first product, because position 0 is the header; it must open
		// WebViewActivity with type 1 and the item's id at the end of the url.
		list.listView.performItemClick(null, 1, 0);
		Intent web = started();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(1, web.getIntExtra("type", 0));
		assertTrue(web.getStringExtra("url").endsWith("&id=" + item.getItemId()));
		list.findViewById(R.id.back_btn).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void scrollingNearTheEndLoadsOnceAndOtherLoadsWait() throws Exception {
		RiJiActivity riji = articles(null, null);
		DanPingListActivity danping = products();
		await(() -> riji.adapter.getCount() == 30 && danping.items.size() == 30);
		XListView[] lists = { riji.listView, danping.listView };
		// Loads started inside are captured, not run, so started.size() counts how many tasks the
		// gestures on both lists began.
		List<Runnable> started = holdLoads(() -> {
			for (XListView list : lists) {
				// Each list goes to its second-to-last row twice, with a return to the top
				// between, then gets a footer tap and a pull down: four triggers per list.
				for (int i = 0; i < 2; i++) {
					list.setSelection(0);
					frame();
					list.setSelection(list.getCount() - 2);
					frame();
				}
				tapFooter(list);
				list.setSelection(0);
				frame();
				pull(list, 400);
			}
		});
		// Eight triggers start only two tasks; riji's moves page to 1, while danping's leaves page
		// at 0 with its loading bar showing.
		assertEquals(2, started.size());
		assertEquals(1, riji.page);
		assertEquals(0, danping.page);
		assertEquals(View.VISIBLE, danping.loadingBar.getVisibility());
		// Once the held tasks finish, each list's header and footer must both be back to their
		// idle texts, whichever gesture was waiting.
		started.forEach(Runnable::run);
		await(() -> riji.adapter.getCount() == 35 && danping.loadingBar.getVisibility() == View.GONE);
		for (XListView list : lists) {
			assertEquals("下拉刷新", hint(list, 0).getText().toString());
			assertEquals("加载更多", hint(list, list.getCount() - 1).getText().toString());
		}
	}

	@Test
	public void feedsWithABadFieldKeepTheRowsBeforeIt() throws Exception {
		// The bad feed has one good row before a bad field; both lists keep that row, since
		// parsing keeps the rows read before a JSON error.
		useFeed("src/test/resources/bad-feed.tsv");
		RiJiActivity riji = articles(null, null);
		DanPingListActivity danping = products();
		await(() -> riji.adapter.getCount() == 1 && danping.items.size() == 1);
		assertEquals("1", id(riji.listView, 0));
		assertEquals("1", ((ProductInfo) danping.items.get(0)).getItemId());
	}
}
