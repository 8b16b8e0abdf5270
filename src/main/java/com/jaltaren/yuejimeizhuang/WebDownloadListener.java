/*
 * Only the URL reaches the other app; the user agent, content disposition, MIME type and length
 * that the web view reports are dropped, so that app gets nothing but the address.
 */
package com.jaltaren.yuejimeizhuang;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download to another app with ACTION_VIEW.
 */
final class WebDownloadListener implements DownloadListener {

	final WebViewActivity activity;

	WebDownloadListener(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
