/*
 * Holds one outfit entry from the outfit list response: a key for its detail page, a title, a
 * picture URL and size, and goods and love counts, all stored unchecked through accessors.
 */
package com.jaltaren.yuejimeizhuang.a;

/**
 * 搭配数据模型
 */

public final class Outfit {

	/**
	 * Opaque key that the click listener sends as the "param" extra when it opens the detail page.
	 */
	private String param;

	private String title;

	private String picUrl;

	/**
	 * The adapter uses width and height only as a ratio, so their units matter less than keeping
	 * them consistent.
	 */
	private int picWidth;

	private int picHeight;

	private int goodsNum;

	private int loveNum;

	public final String getParam() {
		return param;
	}

	public final void setPicWidth(int picWidth) {
		this.picWidth = picWidth;
	}

	public final void setParam(String param) {
		this.param = param;
	}

	public final String getTitle() {
		return title;
	}

	public final void setPicHeight(int picHeight) {
		this.picHeight = picHeight;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getPicUrl() {
		return picUrl;
	}

	public final void setGoodsNum(int goodsNum) {
		this.goodsNum = goodsNum;
	}

	public final void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public final int getPicWidth() {
		return picWidth;
	}

	public final void setLoveNum(int loveNum) {
		this.loveNum = loveNum;
	}

	public final int getPicHeight() {
		return picHeight;
	}

	public final int getGoodsNum() {
		return goodsNum;
	}

	public final int getLoveNum() {
		return loveNum;
	}
}
