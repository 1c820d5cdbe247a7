/** Stand-in for the vendor's product info (not the real SDK): a price text and a description. */
package com.huawei.hms.iap.entity;

public class ProductInfo {
    private final String price;
    private final String productDesc;

    public ProductInfo(String price, String productDesc) {
        this.price = price;
        this.productDesc = productDesc;
    }

    public String getPrice() {
        return price;
    }

    public String getProductDesc() {
        return productDesc;
    }
}
