/*
 * Loads one web page named by the "url" and "title" extras, with JavaScript on. The "type" extra
 * picks which controls show, and clicks map the title-bar back button to finish and the bottom-bar
 * icons to WebView back, forward and reload. URL routing, downloads and progress go to
 * WebViewUrlHandler, WebDownloadListener and WebChromeProgressClient.
 */
package com.jaltaren.yuejimeizhuang;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

/**
 * 加载网页
 */
public class WebViewActivity extends Activity implements View.OnClickListener {
	WebView webView; // 网页视图
	ProgressBar progressBar;
	private LinearLayout bottomBar; // 底部操作条
	private ImageView backIcon, forwardIcon, refreshIcon; // 返回，前进，刷新
	String title; // 标题
	private String url; // 链接地址
	private int pageType; // 页类型
	private TextView backButton, titleText;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/** 返回 */
		case R.id.back_btn: {
			this.finish();
			overridePendingTransition(R.anim.main_in, R.anim.out);
		}
			break;
		// The bottom-bar icons act on the WebView's own history, not on the activity stack.
		case R.id.back:
			webView.goBack();
			break;
		case R.id.forward:
			webView.goForward();
			break;
		case R.id.refresh:
			webView.reload();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_activity);
		title = getIntent().getStringExtra("title");
		url = getIntent().getStringExtra("url");
		pageType = getIntent().getIntExtra("type", 0);
		backButton = (TextView) findViewById(R.id.back_btn);
		titleText = (TextView) findViewById(R.id.title);
		webView = (WebView) findViewById(R.id.web);
		bottomBar = (LinearLayout) findViewById(R.id.bottom_operations);
		backIcon = (ImageView) findViewById(R.id.back);
		forwardIcon = (ImageView) findViewById(R.id.forward);
		refreshIcon = (ImageView) findViewById(R.id.refresh);
		progressBar = (ProgressBar) this.findViewById(R.id.refresh_progress);

		// 0 is also the default when no type extra is given and shows both bottom bar and back
		// button; 1 hides only the bar; 2 hides both; any other value keeps the layout's own
		// visibility.
		if (pageType == 0) {
			bottomBar.setVisibility(View.VISIBLE);
			backButton.setVisibility(View.VISIBLE);
		} else if (pageType == 1) {
			bottomBar.setVisibility(View.GONE);
			backButton.setVisibility(View.VISIBLE);
		} else if (pageType == 2) {
			bottomBar.setVisibility(View.GONE);
			backButton.setVisibility(View.GONE);
		}

		backButton.setOnClickListener(this);
		backIcon.setOnClickListener(this);
		forwardIcon.setOnClickListener(this);
		refreshIcon.setOnClickListener(this);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(this.url);
		titleText.setText(this.title);

		// 处理URL路由
		webView.setWebViewClient(new WebViewUrlHandler(this));
		// 下载处理
		webView.setDownloadListener(new WebDownloadListener(this));
		webView.setWebChromeClient(new WebChromeProgressClient(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Repeats from holding back are ignored; back steps through page history first and
		// finishes only when none is left.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				this.finish();
				overridePendingTransition(R.anim.main_in, R.anim.out);
			}
		}
		// False for every key, the handled back key included; super.onKeyDown is never called, so
		// the activity's default back handling is not started from here.
		return false;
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
