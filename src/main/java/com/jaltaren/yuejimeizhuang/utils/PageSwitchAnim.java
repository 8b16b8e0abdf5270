package com.jaltaren.yuejimeizhuang.utils;

import com.jaltaren.yuejimeizhuang.R;

/**
 * 页面切换动画: a page opened from inside a tab cannot set its own transition, so the opener
 * presets the pair here and TabMainActivity.onPause plays it once.
 */
public final class PageSwitchAnim {
	public static int enterAnim = 0;
	public static int exitAnim = 0;

	/** 预设打开新页面的动画 */
	public static void presetOpen() {
		enterAnim = R.anim.push_left_in;
		exitAnim = R.anim.push_left_out;
	}

	/** 清除预设动画 */
	public static void resetAnim() {
		enterAnim = 0;
		exitAnim = 0;
	}
}
