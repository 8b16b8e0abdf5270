/*
 * Runnable that can run on any thread and posts OpenMainTabRunnable to the welcome activity's UI
 * thread.
 */
package com.jaltaren.yuejimeizhuang;

final class WelcomeUiPoster implements Runnable {

	final WelcomeActivity activity;
	
	WelcomeUiPoster(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.runOnUiThread(new OpenMainTabRunnable(this));
	}

}
