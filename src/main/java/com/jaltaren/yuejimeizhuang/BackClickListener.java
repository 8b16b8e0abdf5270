/*
 * Closes RiJiActivity when its back control is clicked and replaces the default exit transition
 * with a custom pair of animations.
 */
package com.jaltaren.yuejimeizhuang;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	/**
	 * Activity
	 */
	final RiJiActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param rijiActivity
	 *            Activity
	 */
	BackClickListener(RiJiActivity rijiActivity) {
		this.activity = rijiActivity;
	}

	/**
	 * finish comes first because Android applies overridePendingTransition only when it is called
	 * right after finish.
	 */
	@Override
	public void onClick(View v) {
		// Activity销毁
		activity.finish();
		// 切换动画
		activity.overridePendingTransition(R.anim.main_in, R.anim.out);
	}

}
