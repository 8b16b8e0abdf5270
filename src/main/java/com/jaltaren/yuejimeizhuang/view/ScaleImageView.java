package com.jaltaren.yuejimeizhuang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按比例缩放的图片: takes the width it is given and a height in the ratio of the image's
 * width and height.
 */
public class ScaleImageView extends ImageView {
	private int imageWidth;
	private int imageHeight;

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageWidth(int width) {
		imageWidth = width;
	}

	public void setImageHeight(int height) {
		imageHeight = height;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (imageWidth <= 0 || imageHeight <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int width = MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(width, (int) ((long) width * imageHeight / imageWidth));
	}
}
