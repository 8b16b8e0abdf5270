/*
 * Runnable that calls continueStartup on the welcome activity whenever it runs.
 */
package com.jaltaren.yuejimeizhuang;

final class WelcomeDelayTask implements Runnable {

	final WelcomeActivity activity;
	
	WelcomeDelayTask(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.continueStartup();
	}
}
