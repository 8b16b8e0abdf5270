/*
 * Opens WebViewActivity for a tapped product. It passes the product name as the title, a type of 1
 * and a link carrying the item id, then plays a push-left animation.
 */
package com.jaltaren.yuejimeizhuang;

import android.content.Intent;

import com.jaltaren.yuejimeizhuang.a.ProductInfo;
import com.jaltaren.yuejimeizhuang.view.AdapterItemClickListener;
import com.jaltaren.yuejimeizhuang.view.PLA_AdapterView;

final class DanPingListItemClickListener implements AdapterItemClickListener {

    /**
     * Activity
     */
    final DanPingListActivity activity;

    /**
     * 构造函数
     *
     * @param danPingListActivity
     */
    DanPingListItemClickListener(DanPingListActivity danPingListActivity) {
        this.activity = danPingListActivity;
    }

    @Override
    public void onItemClick(PLA_AdapterView parent, int position) {
        // 获取点击项
        ProductInfo item = (ProductInfo) parent.getItemAtPosition(position);
        // 新建意图
        Intent intent = new Intent(activity,
                WebViewActivity.class);
        // 传递参数
        intent.putExtra("title", item.getProductName());
        // Type 1 is sent only from here. The article clicks in RiJiActivity send no type extra.
        intent.putExtra("type", 1);
        // The item id is appended unencoded as the final query parameter.
        intent.putExtra("url","http://cloud.mall.example/goto/item.php?app_id=YOUR_APP_ID&sche=meilirijixxm&app_channel=Android&id="+item.getItemId());

        // 开启Activity
        activity.startActivity(intent);
        // 切换动画
        activity.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }

}
