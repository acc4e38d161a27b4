/*
 * Builds and drives a full-screen subscription paywall with a weekly plan and a monthly plan, on
 * top of an IapBanner. The constructor wires the close, claim and billing bindings, then inits the
 * banner and binds its layout. show, dismiss and release act on the banner only while isRelease()
 * is false. Fetched product details fill priceInfos, and setSelect and setProductItem turn that
 * into price labels and stored prices. An acknowledged purchase marks the user premium, logs the
 * price of selectedConfiguration and recreates the activity once; dismissing the banner releases
 * it and then calls the caller's dismiss listener.
 */
package com.priterex.themebox.themeiconwidget.presentation.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.databinding.LayoutDialogPremiumBinding;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.LogEventUtil;
import com.priterex.themebox.themeiconwidget.utils.Prefs;
import com.mct.app.helper.iap.banner.IapBanner;
import com.mct.app.helper.iap.banner.IapBannerBuilder;
import com.mct.app.helper.iap.banner.component.billing.BillingEventListeners;
import com.mct.app.helper.iap.banner.component.billing.ProductConfiguration;
import com.mct.app.helper.iap.banner.component.billing.ProductPriceInfo;
import com.mct.app.helper.iap.billing.BillingConnector;
import com.mct.app.helper.iap.billing.models.BillingResponse;
import com.mct.app.helper.iap.billing.models.ProductInfo;
import com.mct.app.helper.iap.billing.models.PurchaseInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class DialogPremium {
    private final ProductConfiguration weeklyConfiguration;
    private final ProductConfiguration monthlyConfiguration;
    /**
     * Last plan chosen, either by a claim button or by setSelect. setPremium reads it to decide
     * which price to log, and it stays null until one of those runs.
     */
    private ProductConfiguration selectedConfiguration;
    /**
     * Price details keyed by product id ("sub_week", "sub_month"). They are rebuilt on each
     * product fetch and stay empty until the first one, so updateBtnSub does nothing before then.
     */
    private final Map<String, ProductPriceInfo> priceInfos = new HashMap<>();
    private final Activity activity;
    /**
     * Recreates the host activity after a purchase. It is nulled after its first run and on
     * release, so it fires at most once.
     */
    private Runnable recreate;
    /**
     * Amounts copied from priceInfos by setProductItem. They stay 0 until prices are fetched, and
     * they are the values logged as the purchase amount.
     */
    private float monthlyPrice, weeklyPrice;
    /**
     * isRelease() treats a nulled field or a cleared reference as released, and the public actions
     * check it before touching the banner.
     */
    private WeakReference<IapBanner> paywall;
    private LayoutDialogPremiumBinding paywallBinding;
    private DialogInterface.OnDismissListener onDismissListener;
    private final String placement;

    public DialogPremium(Activity paywallActivity, String placement) {
        activity = paywallActivity;
        this.placement = placement;
        weeklyConfiguration = ProductConfiguration.of("sub_week").build();
        monthlyConfiguration = ProductConfiguration.of("sub_month").build();
        this.recreate = () -> {
            if (activity != null) activity.recreate();
        };
        this.paywall = new WeakReference<>(
                new IapBannerBuilder(paywallActivity, R.layout.layout_dialog_premium)
                        .bindStatusBar()
                        .appearance(false)
                        .and()
                        .bindNavigationBar()
                        .appearance(true)
                        .hide()
                        .and()
                        .bindDismiss(R.id.ic_close)
                        .setClickListener(view -> {
                        })
                        .and()
                        .bindClaim(R.id.btn_get_premium, () -> {
                            // The main button and the monthly item both select the monthly plan.
                            // The lambda records the choice in selectedConfiguration and also
                            // returns it to the banner.
                            LogEventUtil.logIapClick(this.placement, "sub_month");
                            return selectedConfiguration = monthlyConfiguration;
                        })
                        .and()
                        .bindClaim(R.id.premium_week, () -> {
                            LogEventUtil.logIapClick(this.placement, "sub_week");
                            return selectedConfiguration = weeklyConfiguration;
                        })
                        .and()
                        .bindClaim(R.id.premium_month, () -> {
                            LogEventUtil.logIapClick(this.placement, "sub_month");
                            return selectedConfiguration = monthlyConfiguration;
                        })
                        .setClickListener(view -> {
                        })
                        .and()
                        .bindBilling(paywallActivity, component -> component
                                .addSubscription(weeklyConfiguration)
                                .addSubscription(monthlyConfiguration)
                                .autoConsume()
                                .autoAcknowledge()
                                .addBillingEventListener(getBillingListener(Arrays.asList(weeklyConfiguration, monthlyConfiguration))))
                        .setOnBannerDismissListener((banner, di) -> {
                            // Release runs before the caller's listener. After that, a later
                            // show() on this instance returns early.
                            release();
                            if (onDismissListener != null) onDismissListener.onDismiss(di);
                        })
                        .setOnBannerShowListener((banner, di) -> LogEventUtil.logIapShow(this.placement))
                        .build()
        );
        // init runs before the root view is bound. The binding gives access to the price labels
        // and the privacy link.
        this.paywall.get().init();
        paywallBinding = LayoutDialogPremiumBinding.bind(this.paywall.get().getRoot());
        paywallBinding.privacy.setOnClickListener(view -> openTermPolicy());

    }

    public static DialogPremium create(Activity activity, String placement) {
        return new DialogPremium(activity, placement);
    }

    private void openTermPolicy() {
        final String PRIVACY_URL = "https://docs.example/privacy-policy";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(PRIVACY_URL));
        // NEW_TASK is set because the intent is started from the application instance rather than
        // an activity. The resolveActivity check shows a toast instead of starting when no app can
        // open the page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(App.getInstance().getPackageManager()) != null) {
            App.getInstance().startActivity(intent);
        } else {
            Helper.makeToast(R.string.open_policy_failed);
        }
    }

    private BillingEventListeners getBillingListener(List<ProductConfiguration> configurations) {
        return new BillingEventListeners() {
            // Ids of every product returned by the last fetch. An acknowledged purchase only
            // grants premium when its product is in this list.
            final List<String> productIds = new ArrayList<>();

            @Override
            public void onProductsFetched(IapBanner banner, List<ProductInfo> productDetails) {
                priceInfos.clear();
                productIds.clear();
                productIds.addAll(productDetails.stream().map(ProductInfo::getProduct).collect(Collectors.toList()));
                for (int i = 0; i < configurations.size(); i++) {
                    ProductConfiguration configuration = configurations.get(i);
                    productDetails.stream()
                            .filter(productInfo -> Objects.equals(productInfo.getProduct(), configuration.getProductId()))
                            .findFirst()
                            .ifPresent(productInfo -> {
                                // Once the paywall is released, no prices are stored, so a late
                                // fetch leaves the map untouched.
                                if (isRelease()) return;
                                ProductPriceInfo productPriceInfo = ProductPriceInfo.fromProductInfo(configuration, productInfo);
                                priceInfos.put(productInfo.getProduct(), productPriceInfo);
                            });
                }

                // Runs weekly, then monthly, so both labels get filled and monthly ends up
                // selected. For example, with both products fetched, weeklyPrice and monthlyPrice
                // are both set and selectedConfiguration ends as monthlyConfiguration.
                setSelect(0);
                setSelect(1);
            }

            @Override
            public void onPurchaseAcknowledged(IapBanner banner, PurchaseInfo purchase) {
                if (productIds.contains(purchase.getProduct())) {
                    setPremium();
                }
            }

            @Override
            public void onBillingError(IapBanner banner, BillingConnector billingConnector, BillingResponse response) {
                // Error types not listed here show no toast.
                switch (response.getErrorType()) {
                    case ACKNOWLEDGE_WARNING:
                        Helper.makeToast(R.string.toast_buy_err1);
                        break;
                    case ERROR:
                        Helper.makeToast(R.string.toast_buy_err3);
                        break;
                    case SERVICE_UNAVAILABLE:
                    case BILLING_UNAVAILABLE:
                        Helper.makeToast(R.string.toast_buy_err2);
                        break;
                }
            }

            private void setPremium() {
                Helper.makeToast(R.string.premium_activated);
                AdsManager.setPremium(true);
                LogEventUtil.updateIsIapUser(true);
                LogEventUtil.addIapCount();
                // With no selection, premium is still granted but no purchase value is logged. The
                // plan id is compared without regard to case against the two plan names.
                if (selectedConfiguration != null) {
                    if (selectedConfiguration.getPlanId().equalsIgnoreCase("sub_month")) {
                        LogEventUtil.addIapLtv(monthlyPrice);
                        LogEventUtil.logIapPurchase(placement, "sub_month", monthlyPrice, Prefs.getString("UP_CURRENCY", "none"));
                    } else if (selectedConfiguration.getPlanId().equalsIgnoreCase("sub_week")) {
                        LogEventUtil.addIapLtv(weeklyPrice);
                        LogEventUtil.logIapPurchase(placement, "sub_week", weeklyPrice, Prefs.getString("UP_CURRENCY", "none"));
                    }
                }
                // The callback is cleared after the first premium grant, so repeated
                // acknowledgements do not recreate the activity again.
                if (recreate != null) {
                    recreate.run();
                    recreate = null;
                }
            }
        };
    }

    /**
     * Positions other than 0 and 1 leave the selection unchanged but still reach updateBtnSub,
     * which ignores them.
     */
    public void setSelect(int pos) {
        switch (pos) {
            case 0:
                selectedConfiguration = weeklyConfiguration;
                break;
            case 1:
                selectedConfiguration = monthlyConfiguration;
                break;
        }

        updateBtnSub(pos);
    }

    private void updateBtnSub(int pos) {
        // Before any product fetch there are no prices, so the labels keep their layout text.
        if (priceInfos.isEmpty()) return;
        switch (pos) {
            case 0:
                setProductItem("sub_week");
                break;
            case 1:
                setProductItem("sub_month");
        }
    }

    /**
     * productId is the key into priceInfos. A missing entry leaves both the label and the stored
     * price unchanged.
     */
    private void setProductItem(String productId) {
        ProductPriceInfo productPriceInfo = priceInfos.get(productId);
        if (productPriceInfo != null) {
            switch (productId) {
                case "sub_week":
                    weeklyPrice = productPriceInfo.priceAmount;
                    // The label is the formatted price followed by the localized per-week suffix;
                    // the monthly branch does the same with the per-month suffix.
                    paywallBinding.tvPriceWeek.setText(productPriceInfo.getRealPrice() + activity.getString(R.string.per_week));
                    break;
                case "sub_month":
                    monthlyPrice = productPriceInfo.priceAmount;
                    paywallBinding.tvPriceMonth.setText(productPriceInfo.getRealPrice() + activity.getString(R.string.per_month));
                    break;
            }
        }
    }

    public DialogPremium setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public void show() {
        if (isRelease()) return;
        paywall.get().show(true);
    }

    public void dismiss() {
        if (isRelease()) return;
        paywall.get().dismiss();
    }

    public boolean isRelease() {
        return paywall == null || paywall.get() == null;
    }

    /**
     * recreate is cleared first and outside the guard, so no purchase acknowledged after release
     * can recreate the activity. The binding is dropped, and the banner is dismissed and released
     * before the reference is cleared; after that, show and dismiss return early.
     */
    public void release() {
        this.recreate = null;
        if (!isRelease()) {
            paywallBinding = null;
            paywall.get().dismiss();
            paywall.get().release();
            paywall.clear();
            paywall = null;
        }
    }

    /**
     * Null until a claim button or setSelect has run.
     */
    public ProductConfiguration selectedConfiguration() {
        return selectedConfiguration;
    }
}
