package com.jaltaren.yuejimeizhuang;

import android.content.Intent;

/**
 * Replaces the welcome screen with the main tab screen.
 */
final class OpenMainTabRunnable implements Runnable {
	
	final WelcomeUiPoster outer;

	OpenMainTabRunnable(WelcomeUiPoster outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
        Intent intent = new Intent ();
        intent.setClass(outer.activity, TabMainActivity.class);
        outer.activity.startActivity(intent);
        // finish() keeps the welcome screen off the back stack. The override after it sets the
        // slide animation for this switch.
        outer.activity.finish();
		outer.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
