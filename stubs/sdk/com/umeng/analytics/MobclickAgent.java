package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's page calls. No analytics service is rebuilt: each call only
 * logs the page it is given.
 */
public class MobclickAgent {

	public static void onResume(Context context) {
		Log.d("MobclickAgent", "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.d("MobclickAgent", "onPause " + context.getClass().getSimpleName());
	}
}
