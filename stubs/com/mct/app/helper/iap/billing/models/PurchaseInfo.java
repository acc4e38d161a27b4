// Stand-in for com.mct.app.helper.iap.billing.models.PurchaseInfo (the maker's billing helper, not available here).
package com.mct.app.helper.iap.billing.models;

/** A completed purchase. */
public class PurchaseInfo {
    private final String product;

    public PurchaseInfo(String product) {
        this.product = product;
    }

    public String getProduct() {
        return product;
    }
}
