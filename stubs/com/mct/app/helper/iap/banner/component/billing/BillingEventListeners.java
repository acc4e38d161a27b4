// Stand-in for com.mct.app.helper.iap.banner.component.billing.BillingEventListeners (the maker's billing helper, not available here).
package com.mct.app.helper.iap.banner.component.billing;

import com.mct.app.helper.iap.banner.IapBanner;
import com.mct.app.helper.iap.billing.BillingConnector;
import com.mct.app.helper.iap.billing.models.BillingResponse;
import com.mct.app.helper.iap.billing.models.ProductInfo;
import com.mct.app.helper.iap.billing.models.PurchaseInfo;

import java.util.List;

/** Billing events of a banner; override what you need. */
public interface BillingEventListeners {
    default void onProductsFetched(IapBanner banner, List<ProductInfo> productDetails) {
    }

    default void onPurchaseAcknowledged(IapBanner banner, PurchaseInfo purchase) {
    }

    default void onBillingError(IapBanner banner, BillingConnector billingConnector, BillingResponse response) {
    }
}
