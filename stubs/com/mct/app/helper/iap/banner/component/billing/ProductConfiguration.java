// Stand-in for com.mct.app.helper.iap.banner.component.billing.ProductConfiguration (the maker's billing helper, not available here).
package com.mct.app.helper.iap.banner.component.billing;

/** A product the banner sells. With no plan set, the plan id is the product id. */
public class ProductConfiguration {
    private final String productId;

    private ProductConfiguration(String productId) {
        this.productId = productId;
    }

    public static Builder of(String productId) {
        return new Builder(productId);
    }

    public String getProductId() {
        return productId;
    }

    public String getPlanId() {
        return productId;
    }

    public static class Builder {
        private final String productId;

        private Builder(String productId) {
            this.productId = productId;
        }

        public ProductConfiguration build() {
            return new ProductConfiguration(productId);
        }
    }
}
