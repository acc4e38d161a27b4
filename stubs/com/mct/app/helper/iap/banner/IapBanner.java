// Stand-in for com.mct.app.helper.iap.banner.IapBanner (the maker's billing helper, not available here).
package com.mct.app.helper.iap.banner;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.mct.app.helper.iap.banner.component.billing.ProductConfiguration;
import com.mct.app.helper.iap.billing.models.BillingResponse;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A full-screen paywall dialog. The store answers unpaid: a claim only leaves a pending purchase,
 * which completes when a test calls {@link #completePendingPurchase()} (or is declined by
 * {@link #failPendingPurchase}).
 */
public class IapBanner {
    /**
     * Every banner from build() until release(), the way a window holds a shown dialog, so callers
     * may keep only a weak reference.
     */
    private static final Set<IapBanner> LIVE = new LinkedHashSet<>();

    private final IapBannerBuilder config;
    private View root;
    private Dialog dialog;
    private ProductConfiguration pendingPurchase;

    IapBanner(IapBannerBuilder config) {
        this.config = config;
        LIVE.add(this);
    }

    /**
     * Inflates the layout (its root keeps its tag, so a data binding can bind it), wires the
     * buttons, and has the billing fetch the products.
     */
    public void init() {
        root = LayoutInflater.from(config.activity).inflate(config.layoutRes, null, false);
        for (IapBannerBuilder.ClickBinding b : config.clickBindings) {
            root.findViewById(b.viewId).setOnClickListener(v -> {
                if (b.extraListener != null) b.extraListener.onClick(v);
                b.action.accept(this);
            });
        }
        dialog = new Dialog(config.activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialog.setContentView(root);
        dialog.setOnShowListener(d -> {
            if (config.showListener != null) config.showListener.onBanner(this, d);
        });
        dialog.setOnDismissListener(d -> {
            if (config.dismissListener != null) config.dismissListener.onBanner(this, d);
        });
        new Handler(Looper.getMainLooper()).post(() -> {
            if (LIVE.contains(this)) config.billing.fetchProducts(this);
        });
    }

    public View getRoot() {
        return root;
    }

    /** @param cancelable whether Back closes the banner */
    public void show(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /** Closes the banner; the dismiss listener runs once per show, and repeated calls do nothing. */
    public void dismiss() {
        dialog.dismiss();
    }

    public void release() {
        dismiss();
        pendingPurchase = null;
        LIVE.remove(this);
    }

    void purchase(ProductConfiguration configuration) {
        pendingPurchase = configuration;
    }

    /**
     * Test hook: the store approves the oldest live banner's pending purchase.
     *
     * @return false when no purchase is pending
     */
    public static boolean completePendingPurchase() {
        for (IapBanner banner : new ArrayList<>(LIVE)) {
            if (banner.pendingPurchase != null) {
                String productId = banner.pendingPurchase.getProductId();
                banner.pendingPurchase = null;
                banner.config.billing.completePurchase(banner, productId);
                return true;
            }
        }
        return false;
    }

    /**
     * Test hook: the store declines the oldest live banner's pending purchase with an error of
     * this type; the purchase stays unpaid.
     *
     * @return false when no purchase is pending
     */
    public static boolean failPendingPurchase(BillingResponse.ErrorType errorType) {
        for (IapBanner banner : new ArrayList<>(LIVE)) {
            if (banner.pendingPurchase != null) {
                banner.pendingPurchase = null;
                banner.config.billing.failPurchase(banner, new BillingResponse(errorType));
                return true;
            }
        }
        return false;
    }

    public interface OnBannerListener {
        void onBanner(IapBanner banner, DialogInterface dialog);
    }
}
