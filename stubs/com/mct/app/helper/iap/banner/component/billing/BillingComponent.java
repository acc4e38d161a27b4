// Stand-in for the billing part of com.mct.app.helper.iap.banner (the maker's billing helper, not available
// here); the original's class name is not known, the app only reaches it through bindBilling's lambda.
package com.mct.app.helper.iap.banner.component.billing;

import com.mct.app.helper.iap.banner.IapBanner;
import com.mct.app.helper.iap.billing.BillingConnector;
import com.mct.app.helper.iap.billing.models.BillingResponse;
import com.mct.app.helper.iap.billing.models.ProductInfo;
import com.mct.app.helper.iap.billing.models.PurchaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner's products and billing listeners, served by a local store that answers unpaid: it
 * lists the products with prices, and a purchase completes only through
 * IapBanner.completePendingPurchase() (or is declined through IapBanner.failPendingPurchase()).
 */
public class BillingComponent {
    private final List<ProductConfiguration> subscriptions = new ArrayList<>();
    private final List<BillingEventListeners> listeners = new ArrayList<>();
    private boolean autoAcknowledge;

    public BillingComponent addSubscription(ProductConfiguration configuration) {
        subscriptions.add(configuration);
        return this;
    }

    /** Subscriptions are never consumed, so this changes nothing. */
    public BillingComponent autoConsume() {
        return this;
    }

    public BillingComponent autoAcknowledge() {
        autoAcknowledge = true;
        return this;
    }

    public BillingComponent addBillingEventListener(BillingEventListeners listener) {
        listeners.add(listener);
        return this;
    }

    /** Called by the banner once it is set up: reports every subscription with its price. */
    public void fetchProducts(IapBanner banner) {
        List<ProductInfo> products = new ArrayList<>();
        for (ProductConfiguration c : subscriptions) {
            products.add(new ProductInfo(c.getProductId(), priceOf(c.getProductId()), "USD"));
        }
        for (BillingEventListeners l : listeners) l.onProductsFetched(banner, products);
    }

    /** Called by the banner when the store approves a purchase; acknowledged if auto-acknowledge is on. */
    public void completePurchase(IapBanner banner, String productId) {
        if (!autoAcknowledge) return;
        PurchaseInfo purchase = new PurchaseInfo(productId);
        for (BillingEventListeners l : listeners) l.onPurchaseAcknowledged(banner, purchase);
    }

    /** Called by the banner when the store declines a purchase: reports the error. */
    public void failPurchase(IapBanner banner, BillingResponse response) {
        for (BillingEventListeners l : listeners) l.onBillingError(banner, new BillingConnector(), response);
    }

    /** The local store's prices in USD. */
    private static float priceOf(String productId) {
        switch (productId) {
            case "sub_week":
                return 1.99f;
            case "sub_month":
                return 4.99f;
            default:
                return 0.99f;
        }
    }
}
