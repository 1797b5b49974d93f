// Stand-in for the app's cart line entity: a sku and how many of it to add, with the name and price shown.
package com.weltetia.common.entity.cart;

import java.io.Serializable;

public class CartSkuSummary implements Serializable {

    public String skuId;
    public int num = 1;
    public String showName;
    public String showPrice;

    public CartSkuSummary() {
    }

    public CartSkuSummary(String skuId, int num) {
        this.skuId = skuId;
        this.num = num;
    }
}
