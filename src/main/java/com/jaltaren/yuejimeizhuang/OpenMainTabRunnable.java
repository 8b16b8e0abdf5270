/*
 * Leaves the welcome screen for TabMainActivity: starts it, finishes the welcome activity, then
 * applies the push-left transition to that switch.
 */
package com.jaltaren.yuejimeizhuang;

import android.content.Intent;

final class OpenMainTabRunnable implements Runnable {
	
	final WelcomeUiPoster poster;

	OpenMainTabRunnable(WelcomeUiPoster poster) {
		this.poster = poster;
	}

	@Override
	public final void run() {
        Intent intent = new Intent ();
        intent.setClass(poster.activity, TabMainActivity.class);
        poster.activity.startActivity(intent);
        poster.activity.finish();
		poster.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
