/*
 * Opens a tapped article in WebViewActivity, passing its title and a page link built from the
 * article and author ids.
 */
package com.jaltaren.yuejimeizhuang;

import android.content.Intent;

import com.jaltaren.yuejimeizhuang.a.PageConfig;
import com.jaltaren.yuejimeizhuang.utils.PageSwitchAnim;
import com.jaltaren.yuejimeizhuang.view.AdapterItemClickListener;
import com.jaltaren.yuejimeizhuang.view.PLA_AdapterView;

final class WebViewItemClickListener implements AdapterItemClickListener {

    /**
     * Activity
     */
    final RiJiActivity activity;

    /**
     * 构造函数
     *
     * @param rijiActivity Activity
     */
    WebViewItemClickListener(RiJiActivity rijiActivity) {
        this.activity = rijiActivity;
    }

    @Override
    public void onItemClick(PLA_AdapterView parent, int position) {
        PageConfig item = (PageConfig) parent.getItemAtPosition(position);
        Intent intent = new Intent(activity, WebViewActivity.class);
        // Both ids are concatenated unencoded into the query string.
        intent.putExtra("url", "http://zhekou.deals.example/lws/view/zhou_zhuang.php?arid=" +
                item.getArticleId() + "&taid=" + item.getAuthorId());
        intent.putExtra("title",
                item.getTitle());
        // The switch animation is preset before the activity starts.
        PageSwitchAnim.presetOpen();

        // Unlike the product list, no overridePendingTransition follows startActivity here, and no
        // type extra is sent.
        activity.startActivity(intent);
    }

}
