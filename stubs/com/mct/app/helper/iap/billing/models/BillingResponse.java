// Stand-in for com.mct.app.helper.iap.billing.models.BillingResponse (the maker's billing helper, not available here).
package com.mct.app.helper.iap.billing.models;

/** A billing failure. */
public class BillingResponse {
    private final ErrorType errorType;

    public BillingResponse(ErrorType errorType) {
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public enum ErrorType {
        ACKNOWLEDGE_WARNING, ERROR, SERVICE_UNAVAILABLE, BILLING_UNAVAILABLE
    }
}
