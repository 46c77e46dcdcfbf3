/*
 * Drives the purchase gate end to end. BabyJobs provides a home screen at week 20. A billing
 * service object is bound in place of the store so the upgrade screen's helper can finish setup.
 * The first test taps unlock, buys through that service and restores. It expects the app to stay
 * unpaid, the upgrade screen to stay open and the content to stay locked. The second test puts the
 * app into the paid state through BabyJobs and expects unlock to stop opening the upgrade screen.
 * JobSteps.later() separates repeated taps, and tearDown clears shared singletons.
 */
package com.hp.pregnancy.lite.IAP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.android.vending.billing.InAppBillingStore;
import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.baby.BabyJobs;
import com.hp.pregnancy.util.PregnancyAppUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The purchase gate: an unlock button opens the upgrade screen; a purchase through the
 * billing stand-in ends unpaid, restore finds nothing and the content stays locked; the paid
 * state, set by the test's own call, opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeJobTest {

    @After
    public void tearDown() throws Exception {
        JobSteps.reset();
    }

    /**
     * The unlock button is looked up again on each use, from the fragment currently tagged with
     * the Today label.
     */
    static View todayUnlock(LandingScreenPhoneActivity home) {
        Fragment today = home.getSupportFragmentManager().findFragmentByTag(home.getString(R.string.Today_label));
        return today.getView().findViewById(R.id.top_unlock_btn);
    }

    @Test
    public void purchaseThroughTheStoreEndsUnpaidAndContentStaysLocked() throws Exception {
        LandingScreenPhoneActivity home = BabyJobs.home(137);
        // Robolectric answers a bindService for this exact intent (action plus package) with the
        // given service. The upgrade screen's billing helper therefore connects to this object
        // instead of failing to bind.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(IabHelper.BIND_ACTION).setPackage(IabHelper.VENDING_PACKAGE),
                new ComponentName(IabHelper.VENDING_PACKAGE, "InAppBillingService"), new InAppBillingStore());
        todayUnlock(home).performClick();
        JobSteps.idle();
        // started() removes the intent from the queue, so each call returns the next started
        // activity, or null when none is left.
        Intent intent = JobSteps.started(home);
        assertEquals(UpgradeScreen.class.getName(), intent.getComponent().getClassName());
        // The extra records that the upgrade came from the unlock icon.
        assertEquals("Unlock Icon", intent.getStringExtra("IAPSource"));

        ActivityController<UpgradeScreen> upgrade = Robolectric.buildActivity(UpgradeScreen.class, intent).setup();
        // Billing setup completes asynchronously after binding, so the purchase button is not
        // tapped until the helper reports setup done.
        JobSteps.await("the store's answer", () -> upgrade.get().mHelper.isSetupDone());
        upgrade.get().findViewById(R.id.purchaseBtn).performClick();
        JobSteps.idle();
        assertFalse(PregnancyAppUtils.isAppPurchased());
        assertFalse(upgrade.get().isFinishing());
        // The buttons stay visible, which the test takes as the screen still offering purchase
        // after the unpaid result.
        assertEquals(View.VISIBLE, upgrade.get().findViewById(R.id.btnLayout).getVisibility());
        upgrade.get().findViewById(R.id.restoreBtn).performClick();
        assertTrue(JobSteps.dialogTexts().contains(upgrade.get().getString(R.string.restore_text)));
        // Runs the screen through the rest of its lifecycle before returning to the home screen's
        // checks.
        upgrade.pause().stop().destroy();

        assertFalse(PregnancyAppUtils.shouldShowContent(20));
        // Two seconds pass so the second unlock tap is not ignored as too quick after the first.
        JobSteps.later();
        todayUnlock(home).performClick();
        JobSteps.idle();
        assertEquals(UpgradeScreen.class.getName(), JobSteps.started(home).getComponent().getClassName());
    }

    @Test
    public void paidStateOpensTheLockedContent() throws Exception {
        LandingScreenPhoneActivity home = BabyJobs.home(137);
        assertFalse(PregnancyAppUtils.shouldShowContent(20));
        // The paid state is set through BabyJobs, not through the store, so this test does not
        // depend on the billing path.
        BabyJobs.buy(todayUnlock(home));
        assertTrue(PregnancyAppUtils.isAppPurchased());
        assertTrue(PregnancyAppUtils.shouldShowContent(20));
        JobSteps.later();
        todayUnlock(home).performClick();
        JobSteps.idle();
        Intent next = JobSteps.started(home);
        // With the content open, the tap may start nothing (null) or some other screen; only the
        // upgrade screen is ruled out.
        assertTrue(next == null || !UpgradeScreen.class.getName().equals(next.getComponent().getClassName()));
    }
}
