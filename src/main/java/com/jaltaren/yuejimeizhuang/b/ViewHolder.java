/*
 * Caches a list cell's image and text views so OutfitAdapter can refill recycled rows without
 * looking them up again.
 */
package com.jaltaren.yuejimeizhuang.b;

import android.widget.TextView;

import com.jaltaren.yuejimeizhuang.view.ScaleImageView;

/**
 * List的视图包装器
 */

final class ViewHolder {

	final OutfitAdapter adapter;

	ScaleImageView image;

	TextView title;

	TextView goodsNum;

	TextView loveNum;

	ViewHolder(final OutfitAdapter adapter) {

		this.adapter = adapter;
	}
}
