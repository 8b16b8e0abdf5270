package com.jaltaren.yuejimeizhuang;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host-side support, not app code: empty shadows that hand TabActivity and TabHost back to the
 * real framework, so that Robolectric starts the tabs' child activities as Android does.
 */
@SuppressWarnings("deprecation")
public final class RealTabShadows {
	@Implements(TabActivity.class) public static class RealTabActivity extends RealActivityGroup {}
	@Implements(ActivityGroup.class) public static class RealActivityGroup extends ShadowActivity {}
	@Implements(TabHost.class) public static class RealTabHost extends ShadowViewGroup {}
	@Implements(TabHost.TabSpec.class) public static class RealTabSpec {}
	@Implements(value = android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority.class, isInAndroidSdk = false)
	public static class NoSdkSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context c, Intent i) { return false; }
	}
}
