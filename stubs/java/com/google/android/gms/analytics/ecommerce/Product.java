// Stand-in for Google Play services com.google.android.gms.analytics.ecommerce.Product (a product of an ecommerce hit).
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Product {

    private final Map<String, String> mParams = new HashMap<>();

    public Product setId(String id) {
        mParams.put("id", id);
        return this;
    }

    public Product setName(String name) {
        mParams.put("nm", name);
        return this;
    }

    public Product setPrice(double price) {
        mParams.put("pr", Double.toString(price));
        return this;
    }

    public Product setQuantity(int quantity) {
        mParams.put("qt", Integer.toString(quantity));
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(mParams);
    }
}
