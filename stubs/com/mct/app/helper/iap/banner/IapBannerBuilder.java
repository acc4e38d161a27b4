// Stand-in for com.mct.app.helper.iap.banner.IapBannerBuilder (the maker's billing helper, not available here).
package com.mct.app.helper.iap.banner;

import android.app.Activity;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.mct.app.helper.iap.banner.component.billing.BillingComponent;
import com.mct.app.helper.iap.banner.component.billing.ProductConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

/** Builds a full-screen paywall from a layout: dismiss and claim buttons, billing, listeners. */
public class IapBannerBuilder {
    final Activity activity;
    final int layoutRes;
    final List<ClickBinding> clickBindings = new ArrayList<>();
    final BillingComponent billing = new BillingComponent();
    IapBanner.OnBannerListener dismissListener;
    IapBanner.OnBannerListener showListener;

    public IapBannerBuilder(Activity activity, @LayoutRes int layoutRes) {
        this.activity = activity;
        this.layoutRes = layoutRes;
    }

    public BarBinding bindStatusBar() {
        return new BarBinding(this);
    }

    public BarBinding bindNavigationBar() {
        return new BarBinding(this);
    }

    /** A click on the view dismisses the banner. */
    public ClickBinding bindDismiss(@IdRes int viewId) {
        return new ClickBinding(this, viewId, IapBanner::dismiss);
    }

    /** A click on the view starts a purchase of the configuration the supplier gives at that moment. */
    public ClickBinding bindClaim(@IdRes int viewId, Supplier<ProductConfiguration> configuration) {
        return new ClickBinding(this, viewId, banner -> banner.purchase(configuration.get()));
    }

    public IapBannerBuilder bindBilling(Activity activity, Consumer<BillingComponent> setup) {
        setup.accept(billing);
        return this;
    }

    public IapBannerBuilder setOnBannerDismissListener(IapBanner.OnBannerListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public IapBannerBuilder setOnBannerShowListener(IapBanner.OnBannerListener listener) {
        this.showListener = listener;
        return this;
    }

    public IapBanner build() {
        return new IapBanner(this);
    }

    /** Status or navigation bar look. The stand-in does not restyle the system bars. */
    public static class BarBinding {
        private final IapBannerBuilder builder;

        BarBinding(IapBannerBuilder builder) {
            this.builder = builder;
        }

        public BarBinding appearance(boolean light) {
            return this;
        }

        public BarBinding hide() {
            return this;
        }

        public IapBannerBuilder and() {
            return builder;
        }
    }

    /** A view whose click runs an optional extra listener, then the bound action. */
    public static class ClickBinding {
        private final IapBannerBuilder builder;
        final int viewId;
        final Consumer<IapBanner> action;
        View.OnClickListener extraListener;

        ClickBinding(IapBannerBuilder builder, int viewId, Consumer<IapBanner> action) {
            this.builder = builder;
            this.viewId = viewId;
            this.action = action;
        }

        public ClickBinding setClickListener(View.OnClickListener listener) {
            this.extraListener = listener;
            return this;
        }

        public IapBannerBuilder and() {
            builder.clickBindings.add(this);
            return builder;
        }
    }
}
