// Stand-in for com.mct.app.helper.iap.billing.BillingConnector (the maker's billing helper, not available here).
package com.mct.app.helper.iap.billing;

/** The connection to the store; opaque to the app. */
public class BillingConnector {
}
