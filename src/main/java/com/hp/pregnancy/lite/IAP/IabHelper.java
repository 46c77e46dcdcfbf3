/*
 * Wraps the in-app billing service in a helper that must be set up before use and disposed when
 * done. startSetup binds the service and marks the helper ready once in-app support is confirmed.
 * launchPurchaseFlow then opens the store's buy screen, and handleActivityResult turns the
 * returned intent into a checked Purchase. queryInventory pages through owned purchases and
 * fetches product details into an Inventory. Only one async operation may run at a time, guarded
 * by flagStartAsync and flagEndAsync, and setup and query callbacks are posted to the main thread
 * and dropped once the helper is disposed.
 */
package com.hp.pregnancy.lite.IAP;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender.SendIntentException;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * In-app billing (API 3) helper: binds the billing service, queries products and purchases, runs
 * the purchase flow and checks each purchase's signature against the app's public key.
 */
public class IabHelper {
    /**
     * Response codes reported by the billing service itself; code 2 has no constant here, but
     * getResponseDesc still describes it.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
    public static final int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    /**
     * Helper-side codes sit at or below this base, which keeps them apart from service codes and
     * lets getResponseDesc index its second table by distance from the base.
     */
    public static final int IABHELPER_ERROR_BASE = -1000;
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    public static final int IABHELPER_MISSING_TOKEN = -1007;
    public static final int IABHELPER_UNKNOWN_ERROR = -1008;

    /**
     * Bundle and intent extra keys used to read the service's replies and to send the product id
     * list.
     */
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String RESPONSE_GET_SKU_DETAILS_LIST = "DETAILS_LIST";
    public static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
    public static final String RESPONSE_INAPP_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";
    public static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    public static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
    public static final String INAPP_CONTINUATION_TOKEN = "INAPP_CONTINUATION_TOKEN";
    public static final String GET_SKU_DETAILS_ITEM_LIST = "ITEM_ID_LIST";

    public static final String ITEM_TYPE_INAPP = "inapp";

    /** The intent the billing service answers, and the store package that hosts it. */
    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String VENDING_PACKAGE = "com.android.vending";

    private static final String TAG = "IabHelper";

    /**
     * mSetupDone is set only after a successful support check and mDisposed is never cleared once
     * set; mAsyncInProgress and mAsyncOperation record the one async operation in progress.
     */
    boolean mSetupDone = false;
    boolean mDisposed = false;
    boolean mAsyncInProgress = false;
    String mAsyncOperation = "";

    Context mContext;
    /**
     * Null until the service connects, and cleared again on disconnect or dispose.
     */
    IInAppBillingService mService;
    ServiceConnection mServiceConn;
    /**
     * Request code, listener and item type of the pending purchase, stored by launchPurchaseFlow
     * and read by handleActivityResult.
     */
    int mRequestCode;
    String mPurchasingItemType;
    /**
     * Base64 public key that every purchase signature is checked against.
     */
    String mSignatureBase64;
    OnIabPurchaseFinishedListener mPurchaseListener;
    /**
     * Main-thread handler through which setup and inventory callbacks are delivered.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public IabHelper(Context ctx, String base64PublicKey) {
        // Keeps the application context rather than the given one, so the helper does not hold a
        // reference to a caller's activity.
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    /**
     * Binds the billing service and checks that in-app products are supported. The listener is
     * always called once, on the main thread.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        // Throws if disposed or already set up; a failed setup leaves mSetupDone false.
        checkNotDisposed();
        if (mSetupDone) {
            throw new IllegalStateException("IAB helper is already set up.");
        }
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // A connection that arrives after dispose is ignored, and the listener is not
                // called.
                if (mDisposed) {
                    return;
                }
                // asInterface turns the binder into the billing interface; a null binder leads to
                // the unavailable result below.
                mService = service == null ? null : IInAppBillingService.Stub.asInterface(service);
                if (mService == null) {
                    notifySetup(listener, new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                            "Billing service unavailable on device."));
                    return;
                }
                try {
                    // Asks whether API version 3 supports in-app items for this package; any
                    // non-zero code is passed to the listener and setup stays incomplete.
                    int response = mService.isBillingSupported(3, mContext.getPackageName(), ITEM_TYPE_INAPP);
                    if (response != BILLING_RESPONSE_RESULT_OK) {
                        notifySetup(listener, new IabResult(response, "Error checking for billing v3 support."));
                        return;
                    }
                    mSetupDone = true;
                    notifySetup(listener, new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
                } catch (RemoteException e) {
                    notifySetup(listener, new IabResult(IABHELPER_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing."));
                }
            }
        };

        // Setting the package makes the intent explicit, which bindService requires on newer
        // Android versions.
        Intent serviceIntent = new Intent(BIND_ACTION);
        serviceIntent.setPackage(VENDING_PACKAGE);
        boolean bound = false;
        try {
            // bindService may return false or throw when the store is absent; both cases end in
            // the unavailable result below.
            bound = mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.e(TAG, "bindService failed: " + e);
        }
        if (!bound) {
            // Clearing the connection keeps dispose from unbinding a service that was never bound.
            mServiceConn = null;
            notifySetup(listener, new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
        }
    }

    /**
     * Always posts rather than calling directly, so the listener runs on the main thread and never
     * inside startSetup itself; a dispose between posting and running suppresses the call.
     */
    private void notifySetup(final OnIabSetupFinishedListener listener, final IabResult result) {
        if (listener == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mDisposed) {
                    listener.onIabSetupFinished(result);
                }
            }
        });
    }

    /**
     * Unbinds the service. The helper cannot be used afterwards.
     */
    public void dispose() {
        mSetupDone = false;
        if (mServiceConn != null && mContext != null) {
            try {
                // A failed unbind is only logged, so dispose always completes and marks the helper
                // disposed.
                mContext.unbindService(mServiceConn);
            } catch (Exception e) {
                Log.e(TAG, "unbindService failed: " + e);
            }
        }
        mDisposed = true;
        mContext = null;
        mServiceConn = null;
        mService = null;
        // With the listener cleared, a late handleActivityResult returns false instead of reaching
        // the disposed check.
        mPurchaseListener = null;
    }

    private void checkNotDisposed() {
        if (mDisposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    void checkSetupDone(String operation) {
        // Throws IllegalStateException naming the operation when setup has not succeeded.
        if (!mSetupDone) {
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    public boolean isSetupDone() {
        return mSetupDone;
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        // Uses an empty string as the extra data sent with the buy request.
        launchPurchaseFlow(act, sku, requestCode, listener, "");
    }

    /**
     * Asks the service for the buy intent of the product and starts it; the result comes back
     * through handleActivityResult.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
        checkNotDisposed();
        checkSetupDone("launchPurchaseFlow");
        // Claims the async slot before any service call; every failure path here releases it, and
        // on success handleActivityResult releases it after the buy screen returns.
        flagStartAsync("launchPurchaseFlow");
        IabResult result;
        try {
            // The service replies with a bundle holding a response code and, on success, a
            // PendingIntent under BUY_INTENT.
            Bundle buyIntentBundle = mService.getBuyIntent(3, mContext.getPackageName(), sku, ITEM_TYPE_INAPP, extraData);
            int response = getResponseCodeFromBundle(buyIntentBundle);
            PendingIntent pendingIntent = buyIntentBundle == null ? null
                    : (PendingIntent) buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
            if (response != BILLING_RESPONSE_RESULT_OK || pendingIntent == null) {
                flagEndAsync();
                // An OK code without an intent is reported as IABHELPER_BAD_RESPONSE, so the
                // listener never sees success here.
                result = new IabResult(response != BILLING_RESPONSE_RESULT_OK ? response : IABHELPER_BAD_RESPONSE,
                        "Unable to buy item");
                if (listener != null) {
                    // Failures from launchPurchaseFlow reach the listener synchronously on the
                    // calling thread, unlike setup and query results.
                    listener.onIabPurchaseFinished(result, null);
                }
                return;
            }
            // These are stored before the intent starts, so that handleActivityResult can match
            // the returning request code and reach the listener.
            mRequestCode = requestCode;
            mPurchaseListener = listener;
            mPurchasingItemType = ITEM_TYPE_INAPP;
            // Passes an empty fill-in intent and zero flags; the store's screen returns through
            // the activity's onActivityResult with this request code.
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (SendIntentException e) {
            flagEndAsync();
            result = new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent.");
            if (listener != null) {
                listener.onIabPurchaseFinished(result, null);
            }
        } catch (RemoteException e) {
            flagEndAsync();
            result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow");
            if (listener != null) {
                listener.onIabPurchaseFinished(result, null);
            }
        }
    }

    /**
     * Must be called from the activity's onActivityResult. Returns true when the result belonged
     * to the purchase flow.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, or no pending purchase, leave all state untouched, so the activity
        // can pass every result through here.
        if (requestCode != mRequestCode || mPurchaseListener == null) {
            return false;
        }
        checkNotDisposed();
        checkSetupDone("handleActivityResult");
        // The purchase flow ends here whatever the outcome, which frees the async slot. The
        // listener is cleared before it is called, so a repeated result is ignored.
        flagEndAsync();
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        mPurchaseListener = null;

        if (data == null) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result"), null);
            return true;
        }
        // Missing extras count as an empty bundle, which reads as OK, so the outcome then depends
        // on resultCode and the two data strings.
        int responseCode = getResponseCodeFromIntent(data);
        String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
        String dataSignature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);

        if (resultCode == Activity.RESULT_OK && responseCode == BILLING_RESPONSE_RESULT_OK) {
            if (purchaseData == null || dataSignature == null) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_ERROR, "IAB returned null purchaseData or dataSignature"), null);
                return true;
            }
            Purchase purchase;
            try {
                // Parsing comes before verification, so the failure callback can name the sku.
                purchase = new Purchase(mPurchasingItemType, purchaseData, dataSignature);
            } catch (JSONException e) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
                return true;
            }
            // On a bad signature the parsed purchase is still passed along with
            // IABHELPER_VERIFICATION_FAILED, so listeners must check the result and not only
            // whether a purchase is present.
            if (!Security.verifyPurchase(mSignatureBase64, purchaseData, dataSignature)) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_VERIFICATION_FAILED,
                        "Signature verification failed for sku " + purchase.getSku()), purchase);
                return true;
            }
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
        } else if (resultCode == Activity.RESULT_OK) {
            // The activity finished normally but the service reported a failure, and that code is
            // forwarded unchanged.
            listener.onIabPurchaseFinished(new IabResult(responseCode, "Problem purchashing item."), null);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        } else {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response."), null);
        }
        return true;
    }

    /**
     * Owned purchases (signature checked) and, when asked, the details of the given products.
     */
    public Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) throws IabException {
        // Blocks on service calls. A non-OK code from either step becomes an IabException carrying
        // that code, and remote or JSON failures become IABHELPER_REMOTE_EXCEPTION or
        // IABHELPER_BAD_RESPONSE with the cause attached.
        checkNotDisposed();
        checkSetupDone("queryInventory");
        try {
            Inventory inv = new Inventory();
            int r = queryPurchases(inv);
            if (r != BILLING_RESPONSE_RESULT_OK) {
                throw new IabException(r, "Error refreshing inventory (querying owned items).");
            }
            // Details are fetched only after purchases, because querySkuDetails starts from the
            // owned skus already in inv.
            if (querySkuDetails) {
                r = querySkuDetails(inv, moreSkus);
                if (r != BILLING_RESPONSE_RESULT_OK) {
                    throw new IabException(r, "Error refreshing inventory (querying prices of items).");
                }
            }
            return inv;
        } catch (RemoteException e) {
            throw new IabException(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.", e);
        } catch (JSONException e) {
            throw new IabException(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.", e);
        }
    }

    /**
     * Runs queryInventory on a worker thread and reports on the main thread.
     */
    public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreSkus,
                                    final QueryInventoryFinishedListener listener) {
        checkNotDisposed();
        checkSetupDone("queryInventory");
        // The slot is taken on the calling thread, so a second overlapping call fails at once; the
        // worker releases it after the query ends, whether or not it succeeded.
        flagStartAsync("refresh inventory");
        new Thread(new Runnable() {
            public void run() {
                IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
                Inventory inv = null;
                try {
                    inv = queryInventory(querySkuDetails, moreSkus);
                } catch (IabException ex) {
                    result = ex.getResult();
                } catch (IllegalStateException ex) {
                    // Turns a disposal or lost setup during the run into IABHELPER_UNKNOWN_ERROR
                    // instead of an uncaught exception on the worker.
                    result = new IabResult(IABHELPER_UNKNOWN_ERROR, ex.getMessage());
                }
                flagEndAsync();
                final IabResult result_f = result;
                final Inventory inv_f = inv;
                // Disposal is checked before posting and again on the main thread, since dispose
                // may run between the two.
                if (!mDisposed && listener != null) {
                    mHandler.post(new Runnable() {
                        public void run() {
                            if (!mDisposed) {
                                listener.onQueryInventoryFinished(result_f, inv_f);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        // Fetches owned purchases and their details, with no extra product ids.
        queryInventoryAsync(true, null, listener);
    }

    /**
     * Returns a response code rather than throwing for failures the service reports;
     * queryInventory converts that code into an exception.
     */
    int queryPurchases(Inventory inv) throws JSONException, RemoteException {
        String continueToken = null;
        // Pages through owned items: each reply may carry a continuation token, which is passed
        // into the next request until it comes back null or empty.
        do {
            Bundle ownedItems = mService.getPurchases(3, mContext.getPackageName(), ITEM_TYPE_INAPP, continueToken);
            // A null bundle yields IABHELPER_BAD_RESPONSE here, so the containsKey checks below
            // never see null.
            int response = getResponseCodeFromBundle(ownedItems);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                return response;
            }
            // All three lists must be present; the item list is only checked and not read, because
            // each purchase's sku comes from its JSON.
            if (!ownedItems.containsKey(RESPONSE_INAPP_ITEM_LIST)
                    || !ownedItems.containsKey(RESPONSE_INAPP_PURCHASE_DATA_LIST)
                    || !ownedItems.containsKey(RESPONSE_INAPP_SIGNATURE_LIST)) {
                return IABHELPER_BAD_RESPONSE;
            }
            ArrayList<String> purchaseDataList = ownedItems.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
            ArrayList<String> signatureList = ownedItems.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);
            // Data and signature lists are paired by index.
            for (int i = 0; i < purchaseDataList.size(); ++i) {
                String purchaseData = purchaseDataList.get(i);
                String signature = signatureList.get(i);
                // Purchases whose signature does not match are ignored.
                if (Security.verifyPurchase(mSignatureBase64, purchaseData, signature)) {
                    inv.addPurchase(new Purchase(ITEM_TYPE_INAPP, purchaseData, signature));
                } else {
                    Log.w(TAG, "Purchase signature verification FAILED.");
                }
            }
            continueToken = ownedItems.getString(INAPP_CONTINUATION_TOKEN);
        } while (continueToken != null && continueToken.length() > 0);
        return BILLING_RESPONSE_RESULT_OK;
    }

    int querySkuDetails(Inventory inv, List<String> moreSkus) throws RemoteException, JSONException {
        // Builds the id list from the owned skus plus moreSkus, skipping duplicates; for example,
        // owned [a] with moreSkus [a, b] asks for [a, b].
        ArrayList<String> skuList = new ArrayList<String>(inv.getAllOwnedSkus());
        if (moreSkus != null) {
            for (String sku : moreSkus) {
                if (!skuList.contains(sku)) {
                    skuList.add(sku);
                }
            }
        }
        // With no ids to ask about, the service is not called and the inventory keeps no details.
        if (skuList.size() == 0) {
            return BILLING_RESPONSE_RESULT_OK;
        }
        Bundle querySkus = new Bundle();
        querySkus.putStringArrayList(GET_SKU_DETAILS_ITEM_LIST, skuList);
        Bundle skuDetails = mService.getSkuDetails(3, mContext.getPackageName(), ITEM_TYPE_INAPP, querySkus);
        // A reply without the details list returns its own code, or IABHELPER_BAD_RESPONSE when
        // that code was OK or absent.
        if (skuDetails == null || !skuDetails.containsKey(RESPONSE_GET_SKU_DETAILS_LIST)) {
            int response = getResponseCodeFromBundle(skuDetails);
            return response != BILLING_RESPONSE_RESULT_OK ? response : IABHELPER_BAD_RESPONSE;
        }
        ArrayList<String> responseList = skuDetails.getStringArrayList(RESPONSE_GET_SKU_DETAILS_LIST);
        for (String thisResponse : responseList) {
            inv.addSkuDetails(new SkuDetails(ITEM_TYPE_INAPP, thisResponse));
        }
        return BILLING_RESPONSE_RESULT_OK;
    }

    /**
     * A missing code counts as OK. Integer and Long values are read, with Long narrowed to int,
     * and any other type or a null bundle gives IABHELPER_BAD_RESPONSE.
     */
    int getResponseCodeFromBundle(Bundle b) {
        if (b == null) {
            return IABHELPER_BAD_RESPONSE;
        }
        Object o = b.get(RESPONSE_CODE);
        if (o == null) {
            return BILLING_RESPONSE_RESULT_OK;
        } else if (o instanceof Integer) {
            return ((Integer) o).intValue();
        } else if (o instanceof Long) {
            return (int) ((Long) o).longValue();
        }
        return IABHELPER_BAD_RESPONSE;
    }

    int getResponseCodeFromIntent(Intent i) {
        return getResponseCodeFromBundle(i.getExtras() == null ? new Bundle() : i.getExtras());
    }

    /**
     * Synchronized with flagEndAsync because the worker thread in queryInventoryAsync ends
     * operations that were started on the caller's thread.
     */
    synchronized void flagStartAsync(String operation) {
        if (mAsyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation(" + mAsyncOperation + ") is in progress.");
        }
        mAsyncOperation = operation;
        mAsyncInProgress = true;
    }

    synchronized void flagEndAsync() {
        // Calling this with nothing in progress just resets the flags.
        mAsyncOperation = "";
        mAsyncInProgress = false;
    }

    public static String getResponseDesc(int code) {
        // Builds both lookup tables on each call and indexes them directly, so the order of each
        // table must follow its codes.
        String[] iabMsgs = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/"
                + "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
        String[] iabhelperMsgs = ("0:OK/-1001:Remote exception during initialization/-1002:Bad response received/"
                + "-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/"
                + "-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error").split("/");
        // Helper codes are indexed by their distance from the base: -1002 gives index 2,
        // "-1002:Bad response received". The base -1000 itself maps to the "0:OK" slot, and codes
        // below -1008 get the unknown helper text.
        if (code <= IABHELPER_ERROR_BASE) {
            int index = IABHELPER_ERROR_BASE - code;
            if (index >= 0 && index < iabhelperMsgs.length) {
                return iabhelperMsgs[index];
            }
            return String.valueOf(code) + ":Unknown IAB Helper Error";
        } else if (code < 0 || code >= iabMsgs.length) {
            return String.valueOf(code) + ":Unknown";
        }
        return iabMsgs[code];
    }
}
