/*
 * Decides how WebViewActivity handles each link and always returns true, so the WebView never
 * loads a link on its own. Web links marked target=push or target=present open in a new
 * WebViewActivity with the same title and type 1. Other web links load in the current view.
 */
package com.jaltaren.yuejimeizhuang;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaltaren.yuejimeizhuang.utils.PageSwitchAnim;

final class WebViewUrlHandler extends WebViewClient {

	final WebViewActivity activity;
	
	WebViewUrlHandler(WebViewActivity activity) {
		super();
		this.activity = activity;
	}

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        System.out.println("URL=" + url);
        Uri uri = Uri.parse(url);
        if (uri.getScheme().equals("http") || uri.getScheme().equals("https")) {
            if (url.contains("target=push") || url.contains("target=present")) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", activity.title);
                intent.putExtra("type", 1);
                PageSwitchAnim.presetOpen();
                activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                view.loadUrl(url);
            }
        } else {
            // Non-web schemes are handed to other apps
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // If the viewer cannot start, for example because no app handles the scheme, the error
            // is swallowed and the page stays as it is.
            try {
                activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				// For the taobao schemes, the view is cleared and this screen finishes once the
				// other app has been asked to open the link.
				if (uri.getScheme().equals("taobao") || uri.getScheme().equals("itaobao")) {
                    activity.webView.clearAnimation();
                    activity.webView.clearView();
		            activity.finish(); 
                }
            } catch (Exception e) {
            	
            }
        }
    	return true;
    	
    }
}
