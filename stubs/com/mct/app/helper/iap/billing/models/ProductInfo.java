// Stand-in for com.mct.app.helper.iap.billing.models.ProductInfo (the maker's billing helper, not available here).
package com.mct.app.helper.iap.billing.models;

/** A product as the store lists it. */
public class ProductInfo {
    private final String product;
    private final float price;
    private final String currency;

    public ProductInfo(String product, float price, String currency) {
        this.product = product;
        this.price = price;
        this.currency = currency;
    }

    public String getProduct() {
        return product;
    }

    public float getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }
}
