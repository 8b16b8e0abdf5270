package com.jaltaren.yuejimeizhuang.a;

/**
 * Plain value holder with no checks: each getter returns what its setter stored, or null until
 * set.
 */
public final class ProductInfo {

	private String skuCode;

	private String productName;

	private String imageUrl;

	private String description;

	/**
	 * Price is kept as display text; nothing here parses it as a number.
	 */
	private String priceText;

	private String brandName;

	public final String getSkuCode() {
		return skuCode;
	}

	public final void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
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

	public final String getDescription() {
		return description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getPriceText() {
		return priceText;
	}

	public final void setPriceText(String priceText) {
		this.priceText = priceText;
	}

	public final String getBrandName() {
		return brandName;
	}

	public final void setBrandName(String brandName) {
		this.brandName = brandName;
	}

}
