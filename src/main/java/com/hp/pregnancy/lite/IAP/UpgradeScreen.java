/*
 * Premium purchase screen. onCreate reads the extras, fills the texts from remote config and
 * starts IabHelper setup; only a successful setup runs queryInventory, which keeps the inventory
 * and product details and adds the store price to the purchase button. The purchase button
 * launches the billing flow, whose result comes back through onActivityResult into
 * onPurchaseFinished, and the restore button reads the inventory already queried. Both paths end
 * in recordPurchase, which sets the local and Parse purchased flags, reports analytics and
 * finishes. onDestroy nulls mHelper, and every async callback checks it, so results that arrive
 * after destroy are ignored.
 */
package com.hp.pregnancy.lite.IAP;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hp.pregnancy.RemoteConfig.RemoteConfig;
import com.hp.pregnancy.RemoteConfig.RemoteConfigKeys;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

/**
 * The premium pitch. Buys the one in-app product through IabHelper, or restores it when the
 * store already has it, and then records the purchase.
 * Extras: "IAPSource" (analytics source) and "calling-activity" (picks the message).
 */
public class UpgradeScreen extends PregnancyActivity {

    /** The one in-app product that unlocks the premium content. */
    static final String SKU_PREMIUM = "hppregnancylite";
    /**
     * Request code passed to launchPurchaseFlow; onActivityResult offers every result to mHelper
     * first.
     */
    static final int RC_REQUEST = 10001;

    /**
     * mSkuDetails and mInventory stay null until queryInventory succeeds; restore and the
     * transaction analytics check them for null.
     */
    IabHelper mHelper;
    SkuDetails mSkuDetails;
    Inventory mInventory;
    /**
     * The empty defaults mean analytics and initUI never see null when the extras are missing.
     */
    private String mIAPSource = "";
    private String mCallingActivity = "";
    private String mIapMessage1, mIapMessage2, mIapButtonMessage;
    private Button mPurchaseBtn;
    private Button mRestoreBtn;
    private View mCloseBtn;
    private TextView mAlreadyPurchasedText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_screen);
        if (getIntent().getExtras() != null) {
            // A missing or unknown value matches no branch in initUI, so the generic message is
            // used.
            mIAPSource = getIntent().getExtras().getString("IAPSource", "");
            mCallingActivity = getIntent().getExtras().getString("calling-activity", "");
        }
        initUI();

        // The helper is created after initUI, so the purchase button already exists when the
        // inventory callback sets its price text.
        mHelper = new IabHelper(this, getString(R.string.billing_public_key));
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                // A null mHelper means the activity was destroyed before setup finished. If setup
                // fails, mInventory stays null, so Restore shows the not-found dialog.
                if (result.isSuccess() && mHelper != null) {
                    queryInventory();
                }
            }
        });
    }

    private void initUI() {
        // These defaults apply unless a known calling screen picks its own key and string; for
        // example "kickcounter" reads IAPMessage1KickCounter and falls back to
        // kick_counter_screen_upgrade_text.
        String messageKey = RemoteConfigKeys.IAPMessage1;
        int messageDefault = R.string.upgrade_premium_text_description;
        if ("birthplan".equals(mCallingActivity)) {
            messageKey = RemoteConfigKeys.IAPMessage1BirthPlan;
            messageDefault = R.string.birth_plan_screen_upgrade_text;
        } else if ("kickcounter".equals(mCallingActivity)) {
            messageKey = RemoteConfigKeys.IAPMessage1KickCounter;
            messageDefault = R.string.kick_counter_screen_upgrade_text;
        } else if ("contraction".equals(mCallingActivity)) {
            messageKey = RemoteConfigKeys.IAPMessage1Contractions;
            messageDefault = R.string.contraction_screen_upgrade_text;
        } else if ("hospitalbag".equals(mCallingActivity)) {
            messageKey = RemoteConfigKeys.IAPMessage1HospitalBag;
            messageDefault = R.string.hospital_screen_upgrade_text;
        } else if ("images".equals(mCallingActivity)) {
            messageKey = RemoteConfigKeys.IAPMessage1Images;
            messageDefault = R.string.scan_images_upgrade_text;
        } else if ("play".equals(mCallingActivity)) {
            messageKey = RemoteConfigKeys.IAPMessage1Play;
            messageDefault = R.string.play_upgrade_premium_text_description;
        }
        // The resource string is passed as the fallback for each remote key; the three chosen
        // texts are also sent with the transaction analytics.
        mIapMessage1 = RemoteConfig.getStringParam(messageKey, getString(messageDefault));
        mIapMessage2 = RemoteConfig.getStringParam(RemoteConfigKeys.IAPMessage2, getString(R.string.iap_message_2));
        mIapButtonMessage = RemoteConfig.getStringParam(RemoteConfigKeys.IAPButtonMessage, getString(R.string.purchase_btn_text));

        ((TextView) findViewById(R.id.iaptexts2)).setText(mIapMessage1);
        ((TextView) findViewById(R.id.iaptexts3)).setText(mIapMessage2);
        TextView taxText = (TextView) findViewById(R.id.iapTaxText);
        // The tax note applies to Russian prices only, and only when switched on remotely.
        if (RemoteConfig.getBooleanParam(RemoteConfigKeys.IAPAddRussianTax, false)
                && "ru".equals(Locale.getDefault().getLanguage())) {
            taxText.setVisibility(View.VISIBLE);
        } else {
            taxText.setVisibility(View.GONE);
        }

        mPurchaseBtn = (Button) findViewById(R.id.purchaseBtn);
        mPurchaseBtn.setText(mIapButtonMessage);
        // The activity is the listener for all three buttons; onClick tells them apart by
        // identity.
        mPurchaseBtn.setOnClickListener(this);
        mRestoreBtn = (Button) findViewById(R.id.restoreBtn);
        mRestoreBtn.setOnClickListener(this);
        mCloseBtn = findViewById(R.id.upgrade_close_btn);
        mCloseBtn.setOnClickListener(this);
        mAlreadyPurchasedText = (TextView) findViewById(R.id.alreadyPurchasedTexts);
        // Runs once at creation, so the purchased state is not refreshed while the screen stays
        // open.
        updatePurchasedState();
    }

    private void updatePurchasedState() {
        boolean purchased = PregnancyAppUtils.isAppPurchased();
        mAlreadyPurchasedText.setVisibility(purchased ? View.VISIBLE : View.GONE);
        // Hiding btnLayout removes both the purchase and restore buttons for users who already
        // bought.
        findViewById(R.id.btnLayout).setVisibility(purchased ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported on every resume, with the source given in the extras.
        AnalyticsManager.setScreen("IAP", mIAPSource);
    }

    final void queryInventory() {
        List<String> skus = new ArrayList<String>();
        skus.add(SKU_PREMIUM);
        try {
            // true asks for product details as well as owned purchases; the details are read below
            // with getSkuDetails.
            mHelper.queryInventoryAsync(true, skus, new IabHelper.QueryInventoryFinishedListener() {
                @Override
                public void onQueryInventoryFinished(IabResult result, Inventory inv) {
                    // Failures are dropped silently: the button keeps its text without a price,
                    // and Restore finds no inventory.
                    if (mHelper == null || result.isFailure() || inv == null) {
                        return;
                    }
                    mInventory = inv;
                    mSkuDetails = inv.getSkuDetails(SKU_PREMIUM);
                    if (mSkuDetails != null) {
                        AnalyticsManager.sendSkuDebugInfo(mSkuDetails, "Debug Got Sku Details");
                        if (mSkuDetails.getPrice() != null && mSkuDetails.getPrice().length() > 0) {
                            // The label and price are joined with a space, for example "Upgrade"
                            // and "2.99" give "Upgrade 2.99"; an empty price leaves the label
                            // alone.
                            mPurchaseBtn.setText(mIapButtonMessage + " " + mSkuDetails.getPrice());
                        }
                    }
                }
            });
        } catch (IllegalStateException e) {
            // An IllegalStateException from the helper is only logged, and the screen stays usable
            // without a price.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mCloseBtn) {
            finish();
        } else if (v == mPurchaseBtn) {
            // Setup may still be running or may have failed; in either case no flow is launched
            // and the error alert is shown.
            if (mHelper == null || !mHelper.isSetupDone()) {
                showErrorAlert();
                return;
            }
            try {
                mHelper.launchPurchaseFlow(this, SKU_PREMIUM, RC_REQUEST, new IabHelper.OnIabPurchaseFinishedListener() {
                    @Override
                    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                        onPurchaseFinished(result, purchase);
                    }
                });
            } catch (IllegalStateException e) {
                e.printStackTrace();
                showErrorAlert();
            }
        } else if (v == mRestoreBtn) {
            // Restore relies on the inventory queried at start and makes no new query.
            if (mInventory != null && mInventory.hasPurchase(SKU_PREMIUM)) {
                AnalyticsManager.sendEvent("IAP", "Restore", mIAPSource);
                // false: a restore records the purchase without purchase analytics; only the
                // Restore event above is sent.
                recordPurchase(mInventory.getPurchase(SKU_PREMIUM), false);
            } else {
                AlertDialogStub.getAlertDialog(this, getString(R.string.restorebtnText), getString(R.string.restore_text),
                        getString(R.string.ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AlertDialogStub.dismiss();
                            }
                        });
                AlertDialogStub.show();
            }
        }
    }

    final void onPurchaseFinished(IabResult result, Purchase purchase) {
        if (mHelper == null) {
            return;
        }
        // Success needs a purchase for SKU_PREMIUM. An already-owned response only refreshes
        // mInventory through queryInventory, which lets Restore find the purchase; nothing is
        // recorded in that branch.
        if (result.isSuccess() && purchase != null && SKU_PREMIUM.equals(purchase.getSku())) {
            recordPurchase(purchase, true);
        } else if (result.getResponse() == IabHelper.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED) {
            // The store already has it: take it from the inventory, whose signatures were checked.
            queryInventory();
        } else if (result.getResponse() != IabHelper.IABHELPER_USER_CANCELLED
                && result.getResponse() != IabHelper.BILLING_RESPONSE_RESULT_USER_CANCELED) {
            // Both cancel codes, the helper's own and the store's, end silently. Any other failure
            // is reported with its response code, for example source "Weekly" and code 6 give the
            // label "Weekly 6".
            AnalyticsManager.sendEvent("IAP", "Purchase Failed", mIAPSource + " " + result.getResponse());
            showErrorAlert();
        }
    }

    /**
     * Stores the purchase on the device and on the Parse user, reports it and closes.
     */
    final void recordPurchase(Purchase purchase, boolean isNewPurchase) {
        // Written before the Parse save, which runs in the background and is not waited for; with
        // no signed-in user only this local flag is set.
        PregnancyAppUtils.writeToPref("isAppPurchased", "true");
        ParseUser user = ParseUser.getCurrentUser();
        if (user != null) {
            user.put("isAppPurchased", true);
            user.saveInBackground();
        }
        // Full transaction analytics need mSkuDetails for the price data; without it, a new
        // purchase gets only a plain Purchase event.
        if (isNewPurchase && mSkuDetails != null) {
            Map<String, String> extras = new HashMap<String, String>();
            extras.put("IAPButtonMessage", mIapButtonMessage);
            extras.put("IAPMessage1", mIapMessage1);
            extras.put("IAPMessage2", mIapMessage2);
            // Catching here means an analytics failure cannot stop the finish below.
            try {
                AnalyticsManager.sendIAPTranaction(purchase, mSkuDetails, mIAPSource, extras);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isNewPurchase) {
            AnalyticsManager.sendEvent("IAP", "Purchase", mIAPSource);
        }
        // Every recorded purchase or restore closes the screen.
        finish();
    }

    private void showErrorAlert() {
        AlertDialogStub.getAlertDialog(this, getString(R.string.app_name), getString(R.string.iap_error_msg),
                getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialogStub.dismiss();
                    }
                });
        AlertDialogStub.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // mHelper gets the first claim on each result. The superclass gets only results the helper
        // does not handle, and all results once mHelper is null.
        if (mHelper == null || !mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHelper != null) {
            // Nulling mHelper after dispose is the signal that the pending callbacks check.
            mHelper.dispose();
            mHelper = null;
        }
    }
}
