/*
 * init reads the default display's metrics through the given activity's window manager into these
 * public static fields, overwriting whatever an earlier call stored.
 */
package com.jaltaren.yuejimeizhuang.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 记录屏幕参数
 */
public final class AppInitializer {
	/** 屏幕宽度 (px) */
	public static int screenWidth;
	/** 屏幕密度 */
	public static float density;

	public static void init(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		density = metrics.density;
	}
}
