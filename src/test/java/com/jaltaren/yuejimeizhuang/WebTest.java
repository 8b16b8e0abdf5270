/*
 * Opens WebViewActivity with a fixed page, title and type extra, and checks its web view setup.
 * This covers the loaded URL, JavaScript, the progress bar, and the back, forward and refresh
 * buttons. It also checks the back key against history, the download listener, which bars each
 * type shows, and how links are routed by their target parameter and scheme.
 */
package com.jaltaren.yuejimeizhuang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jaltaren.yuejimeizhuang.utils.PageSwitchAnim;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class WebTest extends AppTest {
	static final String PAGE = "http://deals.example/page.html";

	/**
	 * The type extra picks which bars are shown: 0, 1 and 2 are checked in pageTypesShowTheirBars.
	 */
	private static WebViewActivity open(int type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
				.putExtra("url", PAGE).putExtra("title", "页面").putExtra("type", type);
		return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
	}

	private static void back(WebViewActivity web) {
		web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void webScreenLoadsAndWalksItsHistory() {
		WebViewActivity web = open(0);
		ShadowWebView shadow = shadowOf(web.webView);
		assertEquals(PAGE, shadow.getLastLoadedUrl());
		assertTrue(web.webView.getSettings().getJavaScriptEnabled());
		assertEquals("页面", ((TextView) web.findViewById(R.id.title)).getText().toString());
		// Progress 45 keeps the bar visible and 75 hides it, so the cut-off lies above 45 and at
		// most 75.
		shadow.getWebChromeClient().onProgressChanged(web.webView, 45);
		assertEquals(View.VISIBLE, web.progressBar.getVisibility());
		shadow.getWebChromeClient().onProgressChanged(web.webView, 75);
		assertEquals(View.GONE, web.progressBar.getVisibility());
		// Two history entries give the web view somewhere to go back to. The back button and the
		// first back key are then both expected to call goBack, two calls in all, while the screen
		// stays open.
		shadow.pushEntryToHistory(PAGE);
		shadow.pushEntryToHistory("http://deals.example/next.html");
		web.findViewById(R.id.back).performClick();
		web.findViewById(R.id.forward).performClick();
		web.findViewById(R.id.refresh).performClick();
		assertEquals(1, shadow.getGoForwardInvocations());
		assertEquals(1, shadow.getReloadInvocations());
		back(web);
		assertEquals(2, shadow.getGoBackInvocations());
		assertFalse(web.isFinishing());
		// A download start is handed to the system as an ACTION_VIEW intent for the file URL.
		shadow.getDownloadListener().onDownloadStart("http://deals.example/a.apk", "", "", "application/octet-stream", 1);
		Intent download = started();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(Uri.parse("http://deals.example/a.apk"), download.getData());
		// The test expects this second back key press to finish the screen rather than go back
		// again.
		back(web);
		assertTrue(web.isFinishing());
	}

	@Test
	public void pageTypesShowTheirBars() {
		// Rows are indexed by type and hold the visibility of bottom_operations and back_btn. Type
		// 0 shows both, type 1 only the back button, and type 2 neither.
		int[][] shown = { { View.VISIBLE, View.VISIBLE }, { View.GONE, View.VISIBLE }, { View.GONE, View.GONE } };
		for (int type = 0; type < 3; type++) {
			WebViewActivity web = open(type);
			assertEquals(shown[type][0], web.findViewById(R.id.bottom_operations).getVisibility());
			assertEquals(shown[type][1], web.findViewById(R.id.back_btn).getVisibility());
		}
	}

	@Test
	public void linksRouteByTargetAndScheme() {
		WebViewActivity web = open(0);
		WebViewClient client = shadowOf(web.webView).getWebViewClient();
		// A plain https link is loaded in the same web view and reported as handled, with no
		// intent started.
		assertTrue(client.shouldOverrideUrlLoading(web.webView, "https://deals.example/next.html"));
		assertEquals("https://deals.example/next.html", shadowOf(web.webView).getLastLoadedUrl());
		assertNull(started());
		// target=push opens a new WebViewActivity with the same title and type 1, and sets the
		// slide-in animation for that transition.
		String push = "http://deals.example/item.html?target=push";
		client.shouldOverrideUrlLoading(web.webView, push);
		Intent next = started();
		assertEquals(push, next.getStringExtra("url"));
		assertEquals("页面", next.getStringExtra("title"));
		assertEquals(1, next.getIntExtra("type", 0));
		assertEquals(R.anim.push_left_in, PageSwitchAnim.enterAnim);
		// Other schemes go to the system as intents. After mailto the page stays open, while the
		// taobao scheme also finishes the screen.
		client.shouldOverrideUrlLoading(web.webView, "mailto:shop@deals.example");
		assertEquals("mailto", started().getData().getScheme());
		assertFalse(web.isFinishing());
		client.shouldOverrideUrlLoading(web.webView, "taobao://item.example/1");
		assertEquals(Intent.ACTION_VIEW, started().getAction());
		assertTrue(web.isFinishing());
	}
}
