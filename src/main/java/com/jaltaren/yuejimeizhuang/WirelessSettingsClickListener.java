/*
 * Dialog button handler that opens the system wireless settings; it neither cancels the dialog nor
 * finishes the welcome activity.
 */
package com.jaltaren.yuejimeizhuang;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class WirelessSettingsClickListener implements DialogInterface.OnClickListener {

	final WelcomeActivity activity;
	
	WirelessSettingsClickListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		activity.startActivity(intent);	
	}
}
