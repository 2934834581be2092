/*
 * Mutable bean for the pay request a game passes in: name, integer price, its own order number and
 * a product id. Nothing is checked, so a zero price or a null id passes through. CallbackProxy
 * keeps one to decide whether a failed pay may be retried through a third party.
 */
package com.rennolia.single.entry;

/**
 * 游戏的支付请求
 */
public class UserPayInfo {
	private String productName; // 商品名称
	private int price; // 价格，单位分
	private String orderNum; // 游戏订单号
	private String fixProductDiyId; // 自定义产品id

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public String getFixProductDiyId() {
		return fixProductDiyId;
	}

	public void setFixProductDiyId(String fixProductDiyId) {
		this.fixProductDiyId = fixProductDiyId;
	}

}
