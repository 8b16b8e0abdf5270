/*
 * Shows the page's progress bar while the WebView loads and hides it once the page is far enough
 * along.
 */
package com.jaltaren.yuejimeizhuang;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebChromeProgressClient extends WebChromeClient {

    /**
     * Activity
     */
    final WebViewActivity activity;

    /**
     * 构造函数
     *
     * @param webViewActivity
     */
    WebChromeProgressClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // 若完成进度小于100%，则显示加载进度条
        if (newProgress < 100) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }

        // 若完成进度不小于60%，则隐藏加载进度条
        if (newProgress >= 60) {
            // From 60 to 99 both checks run, so the bar is shown and then hidden at once. At 40 it
            // stays shown, and at 100 only this branch runs.
            activity.progressBar.setVisibility(View.GONE);
        }
        super.onProgressChanged(view, newProgress);
    }

}
