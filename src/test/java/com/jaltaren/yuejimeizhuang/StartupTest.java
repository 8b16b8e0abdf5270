/*
 * Launches WelcomeActivity with and without an active network and checks what follows its 1500 ms
 * delay. With a network it shows a toast and finishes into TabMainActivity. Without one it shows a
 * dialog: the positive button opens wireless settings and keeps the screen, and the neutral button
 * finishes it.
 */
package com.jaltaren.yuejimeizhuang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.jaltaren.yuejimeizhuang.utils.AppInitializer;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class StartupTest extends AppTest {

	@Test
	public void startWithNetworkOpensTheTabs() throws Exception {
		// setup() runs the activity through resume, so push start, the content view and the screen
		// width are already in place before any time passes.
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertEquals("美妆", ((TextView) shadowOf(welcome).getContentView()).getText().toString());
		assertTrue(ShadowLog.getLogsForTag("PushManager").get(0).msg.contains("YOUR_API_KEY"));
		assertEquals(320, AppInitializer.screenWidth);
		// No toast before the delay shows that the network check waits for the 1500 ms to pass.
		assertNull(ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals("网络已经打开", ShadowToast.getTextOfLatestToast());
		await(welcome::isFinishing);
		assertEquals(TabMainActivity.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void startWithoutNetworkAsksForSettings() {
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		// A null active network is how the test makes the app see no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
		for (int button : new int[] { android.app.AlertDialog.BUTTON_POSITIVE, android.app.AlertDialog.BUTTON_NEUTRAL }) {
			// Each button gets a fresh activity and dialog, so one click's outcome does not carry
			// into the next.
			ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
			android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("没有可用的网络", shadowOf(dialog).getTitle().toString());
			dialog.getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = started();
			if (button == android.app.AlertDialog.BUTTON_POSITIVE) {
				assertEquals(Settings.ACTION_WIRELESS_SETTINGS, next.getAction());
				assertFalse(controller.get().isFinishing());
			} else {
				// The neutral button starts nothing and finishes the welcome screen.
				assertNull(next);
				assertTrue(controller.get().isFinishing());
			}
		}
	}
}
