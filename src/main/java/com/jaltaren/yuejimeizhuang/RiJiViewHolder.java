/*
 * Caches a row's cover image, summary and title views in the view's tag so recycled rows rebind
 * without lookups.
 */
package com.jaltaren.yuejimeizhuang;

import android.widget.TextView;

import com.jaltaren.yuejimeizhuang.view.ScaleImageView;

final class RiJiViewHolder {

    /**
     * 图片
     */
    ScaleImageView image;
    /**
     * 内容
     */
    TextView content;
    /**
     * 标题
     */
    TextView title;
    /**
     * Adapter
     */
    final RiJiAdapter adapter;

    RiJiViewHolder(RiJiAdapter rijiAdapter) {
        this.adapter = rijiAdapter;
    }

}
