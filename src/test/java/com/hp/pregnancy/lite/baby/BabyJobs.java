package com.hp.pregnancy.lite.baby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.android.vending.billing.InAppBillingStore;
import com.hp.pregnancy.lite.IAP.IabHelper;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.Duration;
import java.util.Base64;
import java.util.Calendar;
import java.util.Scanner;

/**
 * Reaches the Today, Baby and Play jobs the way a user does (launcher, "skip", a due date, the
 * tabs) and buys the upgrade through the billing stand-in.
 */
public final class BabyJobs {

    public static ActivityController<? extends Activity> homeController;

    private BabyJobs() {
    }

    /** The first run with a due date the given days ahead; returns the tab screen. */
    public static LandingScreenPhoneActivity home(int dueInDays) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        main.setClassName(app, app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name);
        ActivityController<? extends Activity> top = follow(start(main));
        top.get().findViewById(R.id.tv_landing_skip_data).performClick();
        top = follow(top);
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DATE, dueInDays);
        top.get().findViewById(R.id.dDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        top.get().findViewById(R.id.bottomDoneBtn).performClick();
        homeController = follow(top);
        return (LandingScreenPhoneActivity) homeController.get();
    }

    /** Taps a tab (0 Today, 1 Play, 2 Baby) and returns the fragment it shows. */
    public static Fragment tab(LandingScreenPhoneActivity home, int index) {
        LandingScreenPhoneActivity.tabHost.getTabWidget().getChildTabViewAt(index).performClick();
        idle();
        return home.getSupportFragmentManager().findFragmentByTag(LandingScreenPhoneActivity.tabHost.getCurrentTabTag());
    }

    /** Taps a row of the Baby tab and returns the screen it opens. */
    public static Fragment babyRow(LandingScreenPhoneActivity home, int rowId) {
        tab(home, 2).getView().findViewById(rowId).performClick();
        idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps the button of the dialog on top that shows the given text. */
    public static void answer(String text) {
        Button button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        button.performClick();
        idle();
    }

    private static Button find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText()) && view.isShown()) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    /** Starts the activity that the given one started last, if any. */
    public static ActivityController<? extends Activity> started(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /**
     * The store records a signed purchase of the upgrade; the upgrade screen that the app opened
     * restores it, and the home screen comes back.
     */
    public static void buy(Activity from, View unlock) throws Exception {
        String data = "{\"orderId\":\"test.1\",\"packageName\":\"com.hp.pregnancy.lite\",\"productId\":\"hppregnancylite\","
                + "\"purchaseState\":0,\"purchaseToken\":\"token.1\"}";
        InputStream in = BabyJobs.class.getResourceAsStream("/iap_test_private_key.b64");
        byte[] key = Base64.getMimeDecoder().decode(new Scanner(in, "UTF-8").useDelimiter("\\A").next().trim());
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key)));
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        InAppBillingStore.recordPurchase("hppregnancylite", data, Base64.getEncoder().encodeToString(signer.sign()));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(IabHelper.BIND_ACTION).setPackage(IabHelper.VENDING_PACKAGE),
                new ComponentName(IabHelper.VENDING_PACKAGE, "InAppBillingService"), new InAppBillingStore());

        unlock.performClick();
        idle();
        Activity upgrade = started(from).get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            idle();
        }
        upgrade.findViewById(R.id.restoreBtn).performClick();
        idle();
        homeController.pause().stop().restart().start().resume();
        idle();
    }

    public static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        idle();
        return c;
    }

    /** Follows the activities started one after the other; returns the last one. */
    public static ActivityController<? extends Activity> follow(ActivityController<? extends Activity> top) throws Exception {
        for (int i = 0; i < 40; i++) {
            ActivityController<? extends Activity> next = started(top.get());
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                continue;
            }
            top = next;
            i = 0;
        }
        return top;
    }
}
