/*
 * Holds the results of one inventory query in two maps keyed by product id: product details and
 * verified purchases. IabHelper fills them through the package-private add methods, and callers
 * read them by id or drop a purchase with erasePurchase.
 */
package com.hp.pregnancy.lite.IAP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Products and purchases known after an inventory query.
 */
public class Inventory {
    /**
     * Each entry is keyed by its own sku, so a second entry with the same id replaces the first.
     */
    Map<String, SkuDetails> mSkuMap = new HashMap<String, SkuDetails>();
    Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

    Inventory() {
    }

    public SkuDetails getSkuDetails(String sku) {
        return mSkuMap.get(sku);
    }

    public Purchase getPurchase(String sku) {
        return mPurchaseMap.get(sku);
    }

    public boolean hasPurchase(String sku) {
        return mPurchaseMap.containsKey(sku);
    }

    public boolean hasDetails(String sku) {
        return mSkuMap.containsKey(sku);
    }

    public void erasePurchase(String sku) {
        mPurchaseMap.remove(sku);
    }

    List<String> getAllOwnedSkus() {
        // Returns a fresh list that the caller may change; its order follows the hash map and is
        // not fixed.
        return new ArrayList<String>(mPurchaseMap.keySet());
    }

    List<Purchase> getAllPurchases() {
        return new ArrayList<Purchase>(mPurchaseMap.values());
    }

    void addSkuDetails(SkuDetails d) {
        mSkuMap.put(d.getSku(), d);
    }

    void addPurchase(Purchase p) {
        mPurchaseMap.put(p.getSku(), p);
    }
}
