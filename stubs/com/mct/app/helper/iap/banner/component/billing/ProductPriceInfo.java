// Stand-in for com.mct.app.helper.iap.banner.component.billing.ProductPriceInfo (the maker's billing helper, not available here).
package com.mct.app.helper.iap.banner.component.billing;

import com.mct.app.helper.iap.billing.models.ProductInfo;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/** The price of a configured product. */
public class ProductPriceInfo {
    public final float priceAmount;
    private final String realPrice;

    private ProductPriceInfo(float priceAmount, String realPrice) {
        this.priceAmount = priceAmount;
        this.realPrice = realPrice;
    }

    public static ProductPriceInfo fromProductInfo(ProductConfiguration configuration, ProductInfo productInfo) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(Currency.getInstance(productInfo.getCurrency()));
        return new ProductPriceInfo(productInfo.getPrice(), format.format(productInfo.getPrice()));
    }

    /** The formatted price, e.g. "$4.99". */
    public String getRealPrice() {
        return realPrice;
    }
}
