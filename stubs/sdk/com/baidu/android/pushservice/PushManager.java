package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push service's entry point. There is no push service here: startWork only logs
 * the request it is given.
 */
public class PushManager {

	public static void startWork(Context context, int loginType, String apiKey) {
		Log.i("PushManager", "startWork loginType=" + loginType + " apiKey=" + apiKey);
	}
}
