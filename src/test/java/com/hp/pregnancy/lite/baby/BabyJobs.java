package com.hp.pregnancy.lite.baby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.android.vending.billing.InAppBillingStore;
import com.hp.pregnancy.lite.IAP.IabHelper;
import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.Duration;
import java.util.Base64;
import java.util.Scanner;

/**
 * Reaches the Today, Baby and Play jobs the way a user does (the first run done with a due date,
 * the launcher, the tabs) and buys the upgrade through the billing stand-in.
 */
public final class BabyJobs {

    private static ActivityController<? extends Activity> home;

    private BabyJobs() {
    }

    /** The app started after a first run with a due date the given days ahead; returns the tabs. */
    public static LandingScreenPhoneActivity home(int dueInDays) throws Exception {
        JobSteps.reset();
        InAppBillingStore.clearPurchases();
        JobSteps.firstRunDone(dueInDays);
        home = JobSteps.launch();
        return (LandingScreenPhoneActivity) home.get();
    }

    /** Taps a tab (0 Today, 1 Play, 2 Baby) and returns the fragment it shows. */
    public static Fragment tab(LandingScreenPhoneActivity home, int index) {
        LandingScreenPhoneActivity.tabHost.getTabWidget().getChildTabViewAt(index).performClick();
        JobSteps.later();
        return home.getSupportFragmentManager().findFragmentByTag(LandingScreenPhoneActivity.tabHost.getCurrentTabTag());
    }

    /** Taps a row of the Baby tab and returns the screen it opens. */
    public static Fragment babyRow(LandingScreenPhoneActivity home, int rowId) {
        tab(home, 2).getView().findViewById(rowId).performClick();
        JobSteps.later();
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The tabs screen comes back after a screen it started finished. */
    public static void comeBack() {
        home.pause().stop().restart().start().resume();
        idle();
    }

    /** Lets a moment of app time pass (timers, posted work). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    /**
     * The store records a signed purchase of the upgrade; the tap opens the app's upgrade screen,
     * whose "restore" takes the purchase from the store; then the tabs screen comes back.
     */
    public static void buy(View unlock) throws Exception {
        String data = "{\"orderId\":\"test.1\",\"packageName\":\"com.hp.pregnancy.lite\",\"productId\":\"hppregnancylite\","
                + "\"purchaseState\":0,\"purchaseToken\":\"token.1\"}";
        String key = new Scanner(BabyJobs.class.getResourceAsStream("/iap_test_private_key.b64"), "UTF-8")
                .useDelimiter("\\A").next();
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(key.trim()))));
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        InAppBillingStore.recordPurchase("hppregnancylite", data, Base64.getEncoder().encodeToString(signer.sign()));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(IabHelper.BIND_ACTION).setPackage(IabHelper.VENDING_PACKAGE),
                new ComponentName(IabHelper.VENDING_PACKAGE, "InAppBillingService"), new InAppBillingStore());

        unlock.performClick();
        JobSteps.idle();
        Intent intent = JobSteps.started(home.get());
        ActivityController<? extends Activity> upgrade = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            JobSteps.idle();
        }
        upgrade.get().findViewById(R.id.restoreBtn).performClick();
        JobSteps.idle();
        if (!upgrade.get().isFinishing()) {
            throw new AssertionError("the upgrade screen did not take the purchase");
        }
        upgrade.pause().stop().destroy();
        home.pause().stop().restart().start().resume();
        idle();
    }
}
