package com.jaltaren.yuejimeizhuang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jaltaren.yuejimeizhuang.a.PageConfig;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in its host, Robolectric, as Android runs it: MyApplication, the manifest's
 * launcher activity, its 1500 ms delay, then the screen it opens, with the feed stand-in serving.
 * Prints what the main screen shows. Run: mvn test -Dtest=StartApp
 */
public class StartApp extends AppTest {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity welcome = Robolectric.buildActivity(launcher, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		await(welcome::isFinishing);
		Intent next = started();
		TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class, next).setup().get();
		RiJiActivity tab = (RiJiActivity) main.getCurrentActivity();
		await(() -> tab.adapter.getCount() > 0);
		StringBuilder screen = new StringBuilder("\n== " + main.getClass().getSimpleName() + ", open tab: "
				+ ((TextView) tab.findViewById(R.id.textTitle)).getText() + "\n");
		for (int i = 0; i < tab.adapter.getCount(); i++) {
			PageConfig row = (PageConfig) tab.adapter.getItem(i);
			screen.append(String.format("%2d. %s | %s (%dx%d)%n", i + 1, row.getTitle(), row.getSummary(), row.getWidth(), row.getHeight()));
		}
		System.err.println(screen);
	}
}
