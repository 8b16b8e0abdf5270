/*
 * Holds a product row's image, title, current price, original price and discount views so a
 * recycled row can be rebound without lookups.
 */
package com.jaltaren.yuejimeizhuang;

import android.widget.TextView;

import com.jaltaren.yuejimeizhuang.view.ScaleImageView;

final class DanPingViewHolder {

    /**
     * 图片 imageView
     */
    ScaleImageView image;
    /**
     * 标题 TextView
     */
    TextView title;

    TextView nowPrice;

    TextView originPrice;

    TextView discount;
    /**
     * list adapter
     */
    final DanPingAdapter adapter;

    DanPingViewHolder(DanPingAdapter danPingAdapter) {
        this.adapter = danPingAdapter;
    }

}
