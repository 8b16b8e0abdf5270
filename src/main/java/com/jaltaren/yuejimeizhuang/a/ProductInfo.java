/*
 * Holds one product's id, name, image URL, two price texts and a discount, all as plain strings
 * set and read through accessors with no validation or conversion.
 */
package com.jaltaren.yuejimeizhuang.a;

public final class ProductInfo {

	private String itemId;

	private String productName;

	private String imageUrl;

	/**
	 * Both prices and the discount stay strings, so any parsing, currency formatting or arithmetic
	 * has to happen in the code that reads them.
	 */
	private String priceWithRate;

	private String priceText;

	private String discount;

	public final String getItemId() {
		return itemId;
	}

	public final void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public final String getProductName() {
		return productName;
	}

	public final void setProductName(String productName) {
		this.productName = productName;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final String getPriceWithRate() {
		return priceWithRate;
	}

	public final void setPriceWithRate(String priceWithRate) {
		this.priceWithRate = priceWithRate;
	}

	public final String getPriceText() {
		return priceText;
	}

	public final void setPriceText(String priceText) {
		this.priceText = priceText;
	}

	public final String getDiscount() {
		return discount;
	}

	public final void setDiscount(String discount) {
		this.discount = discount;
	}

}
