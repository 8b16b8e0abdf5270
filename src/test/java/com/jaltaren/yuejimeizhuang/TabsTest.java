/*
 * Builds TabMainActivity through resume and drives its radio buttons, back key and child screens.
 * It checks which child activity each tab shows, and which intents with which extras the list and
 * grid taps start. It also covers how the category grids behave on a short data file and before
 * any data has arrived. Checks that read feed data first wait with await until the child screen's
 * adapter is filled.
 */
package com.jaltaren.yuejimeizhuang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.GridView;

import com.jaltaren.yuejimeizhuang.a.PageConfig;
import com.jaltaren.yuejimeizhuang.utils.PageSwitchAnim;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

public class TabsTest extends AppTest {
	/**
	 * JUnit 4 makes a new instance for each test method, so every test starts from a fresh tab
	 * screen.
	 */
	private final ActivityController<TabMainActivity> controller = Robolectric.buildActivity(TabMainActivity.class).setup();
	private final TabMainActivity tabs = controller.get();

	/**
	 * After the click, the main looper is idled so that any work the click posts has run before
	 * the next assertion.
	 */
	private void tap(int radio) {
		tabs.findViewById(radio).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void radioButtonsShowTheirTabs() {
		// Five tabs, one per radio button 0 to 4; tab 0, RiJiActivity, is shown first.
		assertEquals(5, tabs.getTabHost().getTabWidget().getTabCount());
		assertTrue(tabs.getCurrentActivity() instanceof RiJiActivity);
		tap(R.id.radio_button1);
		assertTrue(tabs.getCurrentActivity() instanceof ZhuanJiActivity);
		tap(R.id.radio_button2);
		// Tabs 2 and 4 both use WebViewActivity and are told apart only by the URL each loads.
		WebView recommend = ((WebViewActivity) tabs.getCurrentActivity()).webView;
		assertTrue(shadowOf(recommend).getLastLoadedUrl().contains("/api/recommend.php"));
		tap(R.id.radio_button3);
		assertTrue(tabs.getCurrentActivity() instanceof DanPingActivity);
		tap(R.id.radio_button4);
		WebView notes = ((WebViewActivity) tabs.getCurrentActivity()).webView;
		assertTrue(shadowOf(notes).getLastLoadedUrl().contains("/api/notes.php"));
		tap(R.id.radio_button0);
		assertTrue(tabs.getCurrentActivity() instanceof RiJiActivity);
	}

	@Test
	public void backKeyAsksBeforeLeaving() {
		// The same screen takes three back presses in a row. Negative only closes the dialog,
		// neutral starts a home-category intent, and positive kills the process. The screen itself
		// is never finished.
		for (int button : new int[] { AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_POSITIVE }) {
			tabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(tabs.getString(R.string.backappmess), shadowOf(dialog).getMessage().toString());
			dialog.getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
			Intent next = started();
			// The equality form checks both ways: a home intent after neutral, and no home intent
			// after the other buttons.
			assertEquals(button == AlertDialog.BUTTON_NEUTRAL, next != null && next.hasCategory(Intent.CATEGORY_HOME));
			assertEquals(button == AlertDialog.BUTTON_POSITIVE, ShadowProcess.wasKilled(Process.myPid()));
		}
		assertFalse(tabs.isFinishing());
	}

	@Test
	public void articleTabListsTopicsAndOpensThem() throws Exception {
		RiJiActivity riji = (RiJiActivity) tabs.getCurrentActivity();
		await(() -> riji.adapter.getCount() == 30);
		assertEquals("美妆", ((android.widget.TextView) riji.findViewById(R.id.textTitle)).getText().toString());
		// The item at list position 1 is the one clicked, so the expected arid and taid come from
		// that same item.
		PageConfig first = (PageConfig) riji.listView.getItemAtPosition(1);
		riji.listView.performItemClick(null, 1, 0);
		Intent web = started();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://zhekou.deals.example/lws/view/zhou_zhuang.php?arid=" + first.getArticleId() + "&taid="
				+ first.getAuthorId(), web.getStringExtra("url"));
		assertEquals(first.getTitle(), web.getStringExtra("title"));
	}

	@Test
	public void openingFromATabPlaysTheSlideOnce() throws Exception {
		RiJiActivity riji = (RiJiActivity) tabs.getCurrentActivity();
		await(() -> riji.adapter.getCount() > 0);
		riji.listView.performItemClick(null, 1, 0);
		// Pausing the tab screen is when the slide transition is recorded on the parent. enterAnim
		// must then be back at 0, so the slide is not played again on a later pause.
		controller.pause();
		assertEquals(R.anim.push_left_in, shadowOf((android.app.Activity) tabs).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.push_left_out, shadowOf((android.app.Activity) tabs).getPendingTransitionExitAnimationResourceId());
		assertEquals(0, PageSwitchAnim.enterAnim);
	}

	@Test
	public void categoryGroupsSwitchAndOpenArticles() throws Exception {
		tap(R.id.radio_button1);
		ZhuanJiActivity zhuanji = (ZhuanJiActivity) tabs.getCurrentActivity();
		// The grid adapter is null until the groups load, so the wait is on it being set.
		await(() -> zhuanji.adapter != null);
		GridView grid = zhuanji.gridView;
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals("面膜", ((Map) grid.getItemAtPosition(0)).get("title"));
		// The group switch replaces the grid contents at once; no looper idle is needed before
		// reading it.
		zhuanji.radioButton2.performClick();
		assertEquals("香水", ((Map) grid.getItemAtPosition(0)).get("title"));
		grid.performItemClick(null, 0, 0);
		Intent riji = started();
		assertEquals(RiJiActivity.class.getName(), riji.getComponent().getClassName());
		assertEquals("香水", riji.getStringExtra("title"));
		// A grid cell opens RiJiActivity with the group item's title and its query string in the
		// canshu extra.
		assertEquals("catids=4&sort=1", riji.getStringExtra("canshu"));
	}

	@Test
	public void productCategoriesOpenListsByZt() throws Exception {
		tap(R.id.radio_button3);
		DanPingActivity danping = (DanPingActivity) tabs.getCurrentActivity();
		await(() -> danping.classifyAdapter != null);
		assertEquals("零食", danping.radioButton5.getText().toString());
		String base = "http://catalog.shop.example/jkjby/view/tmzk_api.php?sort=s";
		// Each row holds the group radio, the grid position, the expected title and the expected
		// URL. The price range is "0,200" under radioButton0 but "0, 99999", with a space, under
		// the other groups; FeedServer trims both parts before parsing. 新品 adds no filter, so its
		// URL is just the base.
		Object[][] cells = { { danping.radioButton0, 0, "热卖", base + "&cid=1001&price=0,200" },
				{ danping.radioButton0, 1, "面膜", base + "&keyword=面膜&price=0,200" },
				{ danping.radioButton0, 2, "新品", base },
				{ danping.radioButton2, 1, "香水", base + "&keyword=香水&price=0, 99999" },
				{ danping.radioButton1, 2, "大衣", base + "&cid=1003&price=0, 99999" } };
		for (Object[] cell : cells) {
			((android.view.View) cell[0]).performClick();
			// The grid click comes straight after the radio click, again with no idle between
			// them.
			danping.classifyGrid.performItemClick(null, (Integer) cell[1], 0);
			Intent list = started();
			assertEquals(DanPingListActivity.class.getName(), list.getComponent().getClassName());
			assertEquals(cell[2], list.getStringExtra("title"));
			assertEquals(cell[3], list.getStringExtra("url"));
		}
	}

	@Test
	public void tabsPastTheDownloadedGroupsShowEmptyGrids() throws Exception {
		// With bad-feed.tsv, group 0 is expected to hold one cell, and zhuanji group 5 and danping
		// group 7 none; those show an empty grid rather than failing.
		useFeed("src/test/resources/bad-feed.tsv");
		tap(R.id.radio_button1);
		ZhuanJiActivity zhuanji = (ZhuanJiActivity) tabs.getCurrentActivity();
		tap(R.id.radio_button3);
		DanPingActivity danping = (DanPingActivity) tabs.getCurrentActivity();
		// Both child screens are created by tapping first, so one await covers both adapters.
		await(() -> zhuanji.adapter != null && danping.classifyAdapter != null);
		zhuanji.radioButton5.performClick();
		danping.radioButton7.performClick();
		assertEquals(0, zhuanji.gridView.getAdapter().getCount());
		assertEquals(0, danping.classifyGrid.getAdapter().getCount());
		zhuanji.radioButton0.performClick();
		danping.radioButton0.performClick();
		assertEquals(1, zhuanji.gridView.getAdapter().getCount());
		assertEquals(1, danping.classifyGrid.getAdapter().getCount());
	}

	@Test
	public void tabChangesBeforeTheDataRevertToTheFirst() {
		android.net.ConnectivityManager cm = tabs.getSystemService(android.net.ConnectivityManager.class);
		// Without a network, a tap on a later group is expected to show the loading toast and
		// re-check the first radio.
		shadowOf(cm).setActiveNetworkInfo(null);
		tap(R.id.radio_button1);
		ZhuanJiActivity zhuanji = (ZhuanJiActivity) tabs.getCurrentActivity();
		tap(R.id.radio_button3);
		DanPingActivity danping = (DanPingActivity) tabs.getCurrentActivity();
		for (android.widget.RadioButton[] radios : new android.widget.RadioButton[][] {
				{ zhuanji.radioButton4, zhuanji.radioButton0 }, { danping.radioButton6, danping.radioButton0 } }) {
			// The toast is reset for each pair so that the latest toast belongs to this click.
			org.robolectric.shadows.ShadowToast.reset();
			radios[0].performClick();
			assertEquals("数据加载中。。。", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
			assertTrue(radios[1].isChecked());
			assertFalse(radios[0].isChecked());
		}
		// The refused taps leave selectedIndex at 0 on both screens.
		assertEquals(0, zhuanji.selectedIndex);
		assertEquals(0, danping.selectedIndex);
	}
}
