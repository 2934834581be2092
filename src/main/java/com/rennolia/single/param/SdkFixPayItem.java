/*
 * Plain bean for one billing point: custom product id, billing code and price. The fields are
 * unchecked and may be null, and toString prints all three, with a null printed as null.
 */
package com.rennolia.single.param;

/**
 * 计费点信息
 */
public class SdkFixPayItem {
	private String diyId; // 自定义产品id
	private String productCode; // 计费码
	/**
	 * Held as a String, unlike the int price in UserPayInfo, so comparing the two needs a parse.
	 */
	private String price; // 价格，单位分

	public String getDiyId() {
		return diyId;
	}

	public void setDiyId(String diyId) {
		this.diyId = diyId;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	@Override
	public String toString() {
		return "SdkFixPayItem [diyId=" + diyId + ", productCode=" + productCode
				+ ", price=" + price + "]";
	}

}
