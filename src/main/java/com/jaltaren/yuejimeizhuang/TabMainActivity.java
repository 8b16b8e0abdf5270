/*
 * Hosts five bottom tabs in a TabHost: RiJiActivity, ZhuanJiActivity, two WebViewActivity pages
 * and DanPingActivity. TabRadioListener switches them when the main_radio group changes. The back
 * key is intercepted to offer exit, minimize or cancel in a dialog, and a one-shot transition from
 * PageSwitchAnim plays on pause.
 */
package com.jaltaren.yuejimeizhuang;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import com.jaltaren.yuejimeizhuang.utils.AppInitializer;
import com.jaltaren.yuejimeizhuang.utils.PageSwitchAnim;

/**
 * 底部操作条
 */
public class TabMainActivity extends TabActivity {
	/**
	 * This class only reads it, so it stays 0 and the 2000 ms test below passes on each press.
	 */
	private long lastBackPressTime = 0;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean ret = false;
		System.out.println("点击了");
		// A back key-down is consumed and returns false without reaching super, so the default
		// back handling never runs; every other event, the back key-up included, goes to super.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			System.out.println("点击了1");
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				dialog.setMessage(R.string.backappmess);
				dialog.setTitle(R.string.warn);
				dialog.setPositiveButton(R.string.sure,
						new ExitDialogConfirmListener(this));
				dialog.setNeutralButton("最小化", new MinimizeListener(this));
				dialog.setNegativeButton(R.string.cancle,
						new DialogDismissListener(this));
				dialog.create().show();
			}
		} else {
			ret = super.dispatchKeyEvent(event);
		}

		return ret;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.tab_main_activity);

		// 统计服务启动
		com.baidu.mobstat.f.a(this, "YOUR_APP_ID");
		AppInitializer.init(this);

		TabHost tabHost = getTabHost();

		TabSpec homeSpec = tabHost
				.newTabSpec("TS_HOME")
				.setIndicator("TS_HOME")
				.setContent(new Intent(this, RiJiActivity.class));

		TabSpec zhuanJiSpec = tabHost
				.newTabSpec("TS_COMMEND")
				.setIndicator("TS_COMMEND")
				.setContent(new Intent(this, ZhuanJiActivity.class));

		// With type 2, WebViewActivity hides both its bottom bar and its back button.
		Intent recommendIntent = new Intent(this, WebViewActivity.class);
		recommendIntent
				.putExtra("url",
						"http://deals.example/api/recommend.php?app_id=YOUR_APP_ID&sche=sampleapp");
		recommendIntent.putExtra("title", "手机推荐");
		recommendIntent.putExtra("type", 2);// 控制浏览器是否需要底部操作条

		TabSpec recommendSpec = tabHost.newTabSpec("TS_SAVE").setIndicator("TS_SAVE")
				.setContent(recommendIntent);

		TabSpec danPingSpec = tabHost
				.newTabSpec("TS_SAVE1")
				.setIndicator("TS_SAVE1")
				.setContent(new Intent(this, DanPingActivity.class));

		Intent notesIntent = new Intent(this, WebViewActivity.class);
		notesIntent
				.putExtra("url",
						"http://deals.example/api/notes.php?app_id=YOUR_APP_ID");
		notesIntent.putExtra("title", "心得");
		notesIntent.putExtra("type", 2);// 控制浏览器是否需要底部操作条

		TabSpec notesSpec = tabHost.newTabSpec("TS_LOGIN")
				.setIndicator("TS_LOGIN").setContent(notesIntent);

		// Add order fixes the tab indexes: 0 home, 1 ZhuanJi, 2 recommend, 3 DanPing, 4 notes.
		tabHost.addTab(homeSpec);
		tabHost.addTab(zhuanJiSpec);
		tabHost.addTab(recommendSpec);
		tabHost.addTab(danPingSpec);
		tabHost.addTab(notesSpec);

		RadioGroup navRadioGroup = (RadioGroup) this
				.findViewById(R.id.main_radio);
		navRadioGroup
				.setOnCheckedChangeListener(new TabRadioListener(this, tabHost));
	}

	@Override
	protected void onPause() {
		// 使用预设的切换动画，随后清除
		if (PageSwitchAnim.enterAnim != 0 && PageSwitchAnim.exitAnim != 0) {
			// Both ids must be non-zero; the override comes before super.onPause, and resetAnim
			// runs right after, so one setting affects one pause.
			super.overridePendingTransition(PageSwitchAnim.enterAnim,
					PageSwitchAnim.exitAnim);
			PageSwitchAnim.resetAnim();
		}

		super.onPause();
	}
}
