/*
 * Dialog button handler that cancels the dialog and then finishes the welcome activity.
 */
package com.jaltaren.yuejimeizhuang;

import android.content.DialogInterface;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {
	final WelcomeActivity activity;
	
	ExitDialogClickListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.finish();
	}
}
