package com.jaltaren.yuejimeizhuang;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jaltaren.yuejimeizhuang.utils.PageSwitchAnim;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import feed.FeedServer;

/**
 * Host side of the tests and the start: the feed stand-in, reached through the JVM proxy
 * setting, and waits for the app's background loads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	private static String feedPort;

	@BeforeClass
	public static void startFeed() throws Exception {
		if (feedPort == null) {
			feedPort = String.valueOf(new FeedServer(Paths.get("stubs/feed/feed.tsv")).start(0));
			System.setProperty("http.proxyHost", "127.0.0.1");
		}
		System.setProperty("http.proxyPort", feedPort);
	}

	/** Serves another data file until the test ends. */
	static void useFeed(String data) throws Exception {
		System.setProperty("http.proxyPort", String.valueOf(new FeedServer(Paths.get(data)).start(0)));
	}

	@After
	public void resetStatics() {
		System.setProperty("http.proxyPort", feedPort);
		ImageLoader.getInstance().destroy();
		PageSwitchAnim.resetAnim();
	}

	/** Runs the main looper until the condition holds, for 10 s at most. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Lets the main looper's clock run on so that a layout pass runs. */
	static void frame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** A finger drag over the view by dy pixels: positive pulls down. */
	static void pull(View view, float dy) {
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the action with the loads it starts held back, and returns them to run. */
	static List<Runnable> holdLoads(Runnable action) {
		List<Runnable> held = new ArrayList<>();
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		try {
			action.run();
		} finally {
			ShadowPausedAsyncTask.overrideExecutor(null);
		}
		return held;
	}

	static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
