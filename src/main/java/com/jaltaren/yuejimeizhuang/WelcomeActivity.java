package com.jaltaren.yuejimeizhuang;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.jaltaren.yuejimeizhuang.utils.AppInitializer;
import com.jaltaren.yuejimeizhuang.utils.MetaDataUtil;
import com.umeng.analytics.MobclickAgent;

/**
 *欢迎界面
 */
public class WelcomeActivity extends Activity {
	/**
	 * 检查网络；有网络时继续加载，否则询问是否进行网络设置
	 */
	static boolean checkNetwork(WelcomeActivity activity) {
		// Returns false only when an active network exists but is not available. With no active
		// network it shows the settings dialog and returns true. WelcomeUiPoster starts on its own
		// thread whenever an active network exists.
		ConnectivityManager manager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean available;
		if (manager.getActiveNetworkInfo() != null) {
			available = manager.getActiveNetworkInfo().isAvailable();
			Toast.makeText(activity, "网络已经打开", Toast.LENGTH_LONG).show();
			new Thread(new WelcomeUiPoster(activity)).start();
		} else {
			new AlertDialog.Builder(activity).setTitle("没有可用的网络")
					.setMessage("是否对网络进行设置？")
					.setPositiveButton("是", new WirelessSettingsClickListener(activity))
					.setNeutralButton("否", new ExitDialogClickListener(activity)).show();
			available = true;
		}
		return available;
	}

	/**
	 * 延迟之后继续启动
	 */
	final void continueStartup() {
		checkNetwork(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.aty_welcome);

		boolean bound;
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		// A missing bind_flag reads as "", so push starts on every launch until the flag holds
		// "ok" in any letter case.
		bound = "ok".equalsIgnoreCase(pref
				.getString("bind_flag", ""));
		if (!bound) { // 开启百度推送
			PushManager.startWork(getApplicationContext(),
					0,
					MetaDataUtil.getMetaValue(this, "api_key"));
		}
		// The Handler is created on the main thread, so WelcomeDelayTask runs there 1500 ms after
		// AppInitializer.init.
		AppInitializer.init(this);
		// 延迟
		new Handler().postDelayed(new WelcomeDelayTask(this), 1500);
	}

	@Override
	protected void onPause() {
		System.gc();
		MobclickAgent.onPause(this);
		com.baidu.mobstat.f.b(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		com.baidu.mobstat.f.a(this);
		super.onResume();
	}
}
