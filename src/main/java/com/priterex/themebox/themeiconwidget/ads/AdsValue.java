package com.priterex.themebox.themeiconwidget.ads;

import com.google.android.gms.ads.AdValue;

/**
 * One paid event of an ad, tagged with the alias of the placement that earned it.
 */
public class AdsValue {
    private final long valueMicros;
    private final String currencyCode;
    private final int precisionType;
    private final String alias;

    public AdsValue(AdValue adValue, String alias) {
        this.valueMicros = adValue.getValueMicros();
        this.currencyCode = adValue.getCurrencyCode();
        this.precisionType = adValue.getPrecisionType();
        this.alias = alias;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getAlias() {
        return alias;
    }
}
