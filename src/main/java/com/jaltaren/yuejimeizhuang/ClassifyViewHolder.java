/*
 * Caches the icon and label views of one recycled grid cell, stored as that cell's tag.
 */
package com.jaltaren.yuejimeizhuang;

import android.widget.ImageView;
import android.widget.TextView;

final class ClassifyViewHolder {
    final ClassifyAdapter adapter;	
    ImageView icon;
    TextView label;
    ClassifyViewHolder(ClassifyAdapter adapter) {
    	this.adapter = adapter;
    }
}
