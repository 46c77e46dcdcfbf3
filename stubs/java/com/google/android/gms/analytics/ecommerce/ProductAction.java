// Stand-in for Google Play services com.google.android.gms.analytics.ecommerce.ProductAction (the action of an ecommerce hit).
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {

    public static final String ACTION_PURCHASE = "purchase";

    private final Map<String, String> mParams = new HashMap<>();

    public ProductAction(String action) {
        mParams.put("&pa", action);
    }

    public ProductAction setTransactionId(String transactionId) {
        mParams.put("&ti", transactionId);
        return this;
    }

    public ProductAction setTransactionAffiliation(String affiliation) {
        mParams.put("&ta", affiliation);
        return this;
    }

    public ProductAction setTransactionRevenue(double revenue) {
        mParams.put("&tr", Double.toString(revenue));
        return this;
    }

    public ProductAction setTransactionTax(double tax) {
        mParams.put("&tt", Double.toString(tax));
        return this;
    }

    public ProductAction setTransactionShipping(double shipping) {
        mParams.put("&ts", Double.toString(shipping));
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(mParams);
    }
}
