/*
 * Drives the push receiver with broadcasts built from the receiver base class's action and extra
 * constants. It checks that every callback starts the tab screen as a new task, and that a
 * successful bind stores "ok" under bind_flag in the default preferences. Only a successful unbind
 * clears that flag. WelcomeActivity skips starting push work while the flag is "ok" and starts it
 * again once the flag is cleared.
 */
package com.jaltaren.yuejimeizhuang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class PushTest extends AppTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * The broadcast is sent, then the main looper is idled so the receiver has run before the
	 * check. Starting an activity from outside an Activity needs FLAG_ACTIVITY_NEW_TASK on
	 * Android, so the flag is asserted too.
	 */
	private void assertOpensTabs(Intent broadcast) {
		app.sendBroadcast(broadcast);
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = started();
		assertEquals(TabMainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	/**
	 * The base class routes ACTION_RECEIVE by EXTRA_METHOD and reads EXTRA_ERROR_CODE with
	 * getIntExtra, so the code must be put as an int.
	 */
	private static Intent result(String method, int errorCode) {
		return new Intent(FrontiaPushMessageReceiver.ACTION_RECEIVE).putExtra(FrontiaPushMessageReceiver.EXTRA_METHOD, method)
				.putExtra(FrontiaPushMessageReceiver.EXTRA_ERROR_CODE, errorCode);
	}

	/**
	 * The log is cleared first so that only this launch's lines count. The PushManager stub logs
	 * once per startWork call.
	 */
	private boolean welcomeStartsPush() {
		ShadowLog.clear();
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		return !ShadowLog.getLogsForTag("PushManager").isEmpty();
	}

	private String bindFlag() {
		return PreferenceManager.getDefaultSharedPreferences(app).getString("bind_flag", null);
	}

	@Test
	public void pushCallbacksKeepTheBindFlagAndOpenTheTabs() {
		assertOpensTabs(result(FrontiaPushMessageReceiver.METHOD_BIND, 0));
		assertEquals("ok", bindFlag());
		// With bind_flag set to "ok", the welcome screen does not call startWork.
		assertFalse(welcomeStartsPush());
		// Malformed JSON in the custom content must still end in opening the tabs.
		assertOpensTabs(new Intent(FrontiaPushMessageReceiver.ACTION_MESSAGE)
				.putExtra(FrontiaPushMessageReceiver.EXTRA_CUSTOM_CONTENT, "{bad json"));
		assertOpensTabs(new Intent(FrontiaPushMessageReceiver.ACTION_NOTIFICATION_CLICK)
				.putExtra(FrontiaPushMessageReceiver.EXTRA_CUSTOM_CONTENT, "{\"mykey\":\"v\"}"));
		// A failed unbind (error code 1) leaves the stored flag as it was.
		assertOpensTabs(result(FrontiaPushMessageReceiver.METHOD_UNBIND, 1));
		assertEquals("ok", bindFlag());
		// Error code 0 counts as success and clears the flag, so the next launch starts push work
		// again.
		assertOpensTabs(result(FrontiaPushMessageReceiver.METHOD_UNBIND, 0));
		assertNotEquals("ok", bindFlag());
		assertTrue(welcomeStartsPush());
	}
}
