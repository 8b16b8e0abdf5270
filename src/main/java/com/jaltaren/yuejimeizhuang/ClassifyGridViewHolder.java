/*
 * Caches one grid cell's image and title views so a recycled cell skips the findViewById lookups.
 */
package com.jaltaren.yuejimeizhuang;

import android.widget.ImageView;
import android.widget.TextView;

final class ClassifyGridViewHolder {

    /**
     * 图片
     */
    ImageView image;
    /**
     * 标题
     */
    TextView title;
    final ClassifyGridAdapter adapter;

    ClassifyGridViewHolder(ClassifyGridAdapter classAdapter) {
        this.adapter = classAdapter;
    }

}
