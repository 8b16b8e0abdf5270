package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the statistics SDK's page and session calls. No statistics service is rebuilt:
 * each call only logs what it is given.
 */
public class f {

	/** Starts the statistics session for the given app id. */
	public static void a(Context context, String appId) {
		Log.d("mobstat", "start " + appId);
	}

	/** A page comes to the front. */
	public static void a(Context context) {
		Log.d("mobstat", "resume " + context.getClass().getSimpleName());
	}

	/** A page leaves the front. */
	public static void b(Context context) {
		Log.d("mobstat", "pause " + context.getClass().getSimpleName());
	}
}
