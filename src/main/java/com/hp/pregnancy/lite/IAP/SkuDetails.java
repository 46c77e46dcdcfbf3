/*
 * Parses one product listing JSON string into fields that the getters return. optString and
 * optLong give an empty string or 0 for a missing key, so only malformed JSON throws. The raw JSON
 * is kept for toString.
 */
package com.hp.pregnancy.lite.IAP;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Store listing of one product (title, description, price), as returned by the billing service.
 */
public class SkuDetails {
    /**
     * The item type comes from the caller, while mType is read from the JSON "type" key; the two
     * are stored separately and need not agree.
     */
    String mItemType;
    String mSku;
    String mType;
    String mPrice;
    /**
     * Price in millionths of the currency unit, for example 2990000 for 2.99; it is 0 when the key
     * is absent.
     */
    long mPriceAmountMicros;
    String mPriceCurrencyCode;
    String mTitle;
    String mDescription;
    String mJson;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        // The one-argument form always records the in-app item type.
        this(IabHelper.ITEM_TYPE_INAPP, jsonSkuDetails);
    }

    public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
        mItemType = itemType;
        mJson = jsonSkuDetails;
        JSONObject o = new JSONObject(mJson);
        mSku = o.optString("productId");
        mType = o.optString("type");
        mPrice = o.optString("price");
        mPriceAmountMicros = o.optLong("price_amount_micros");
        mPriceCurrencyCode = o.optString("price_currency_code");
        mTitle = o.optString("title");
        mDescription = o.optString("description");
    }

    public String getSku() {
        return mSku;
    }

    public String getType() {
        return mType;
    }

    public String getPrice() {
        return mPrice;
    }

    public long getPriceAmountMicros() {
        return mPriceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return mPriceCurrencyCode;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    @Override
    public String toString() {
        return "SkuDetails:" + mJson;
    }
}
