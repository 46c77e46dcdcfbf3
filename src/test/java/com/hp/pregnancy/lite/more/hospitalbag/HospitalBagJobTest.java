/*
 * Checks the hospital bag. While unpaid, a category opens the upgrade screen. After buying, the
 * "mum" list is opened and its first item is marked to take. Two items are added, with a blank
 * entry adding no row, and one of them is deleted with a long press. The second test checks that
 * sharing lists only items marked to take, grouped under their category names, or a no-items
 * message when there are none. The helpers read the "mum" rows from the data manager and find the
 * list fragment in content_frame, which is a different container from the one the other screens
 * use.
 */
package com.hp.pregnancy.lite.more.hospitalbag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.IAP.UpgradeScreen;
import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.baby.BabyJobs;
import com.hp.pregnancy.lite.me.JobStart;
import com.hp.pregnancy.model.HospitalBag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** More → hospital bag: locked until bought; then tick items to take, add two (an empty one first), delete one. */
@RunWith(RobolectricTestRunner.class)
public class HospitalBagJobTest {

    @Test
    public void categoriesOpenAfterPurchaseThenTickAddAndDelete() throws Exception {
        LandingScreenPhoneActivity home = BabyJobs.home(137);
        PregnancyAppDataManager data = PregnancyAppDataManager.getSingleInstance(home);
        HospitalBagCategoryScreen bag = (HospitalBagCategoryScreen) JobStart.tap(home,
                JobStart.tab(home, 4).getView().findViewById(R.id.more_hospitalbagLayout));
        ListView categories = (ListView) bag.getView().findViewById(R.id.hospitalBagListView);
        // The category list has four entries; index 1 is "mum", judging by the checks that follow.
        assertEquals(4, categories.getAdapter().getCount());

        // unpaid: a category opens the upgrade screen, not its list
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        JobStart.idle();
        assertEquals(UpgradeScreen.class.getName(), JobSteps.started(home).getComponent().getClassName());
        // No list fragment is in content_frame, and list returns null from the cast.
        assertEquals(null, list(home));
        BabyJobs.buy(bag.getView().findViewById(R.id.unlockBtn));

        // bought: "mum" opens its items; a tap marks the first one to take
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        JobStart.idle();
        HospitalBagCategoryListScreen mum = list(home);
        ListView items = (ListView) mum.getView().findViewById(R.id.upper_part_listview);
        int before = data.getAllHospitalBagData("mum").size();
        assertTrue(before >= 2);
        // The adapter has one more row than there are stored items, so data index i is adapter row
        // i + 1; row 1 is the first stored item.
        assertEquals(before + 1, items.getAdapter().getCount());
        String first = ((HospitalBag) data.getAllHospitalBagData("mum").get(0)).getDetail();
        items.performItemClick(items.getChildAt(1), 1, 1);
        assertEquals(1, item(data, first).getToTake());
        // The category count counts items marked to take, so one tick gives 1.
        assertEquals(1, data.getCountOfHospitalBagForCategory("mum"));

        // add: an empty entry adds no row; two typed ones are saved under "mum"
        focus(home);
        Activity add = JobStart.open(home, mum.getView().findViewById(R.id.add_item_iv));
        EditText field = (EditText) add.findViewById(R.id.newitem);
        LinearLayout rows = (LinearLayout) add.findViewById(R.id.hospitalBagListLayout);
        JobStart.type(add, field, "  ");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(0, rows.getChildCount());
        JobStart.type(add, field, "Ear plugs");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // "Lip balm" is typed but not confirmed, and saving still stores it, giving before + 2
        // stored items.
        JobStart.type(add, field, "Lip balm");
        JobStart.click(add.findViewById(R.id.btnSave));
        assertTrue(add.isFinishing());
        BabyJobs.comeBack();
        assertEquals(before + 2, data.getAllHospitalBagData("mum").size());
        // Items added here are stored as marked to take.
        assertEquals(1, item(data, "Ear plugs").getToTake());
        assertEquals(before + 3, items.getAdapter().getCount());
        // The adapter grows by two to before + 3 rows, and "Lip balm" is the last row, at before +
        // 2.
        assertEquals("Lip balm", ((HospitalBag) items.getAdapter().getItem(before + 2)).getDetail());

        // delete: a long press on an added item asks, and "delete" removes it
        int plugs = details(data).indexOf("Ear plugs") + 1;
        items.getOnItemLongClickListener().onItemLongClick(items, null, plugs, plugs);
        JobStart.idle();
        JobSteps.press(home.getString(R.string.str_alert_delete));
        assertFalse(details(data).contains("Ear plugs"));
        // After the delete, the adapter is back to before + 2 rows.
        assertEquals(before + 2, items.getAdapter().getCount());
    }

    @Test
    public void shareListsOnlyItemsToTakeUnderTheirCategory() throws Exception {
        LandingScreenPhoneActivity home = JobStart.home();
        PregnancyAppDataManager data = PregnancyAppDataManager.getSingleInstance(home);
        HospitalBagCategoryScreen bag = (HospitalBagCategoryScreen) JobStart.tap(home,
                JobStart.tab(home, 4).getView().findViewById(R.id.more_hospitalbagLayout));
        View share = bag.getView().findViewById(R.id.share_button);

        JobStart.click(share);
        Intent mail = JobSteps.started(home);
        assertEquals(home.getString(R.string.email_app_hospital_share_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // With nothing marked, the message body ends with the no-items string.
        assertTrue(text(mail).endsWith(home.getString(R.string.no_toTake_items_available)));

        // The third stored "mum" and "baby" items are saved again with 1 in the fourth argument,
        // the field the earlier test reads as getToTake. The "partner" item is added with 0 there
        // and does not appear in the expected body.
        HospitalBag gown = (HospitalBag) data.getAllHospitalBagData("mum").get(2);
        HospitalBag hat = (HospitalBag) data.getAllHospitalBagData("baby").get(2);
        data.saveHospitalBagList(new HospitalBag("mum", gown.getDetail(), gown.getKey(), 1, 0));
        data.saveHospitalBagList(new HospitalBag("baby", hat.getDetail(), hat.getKey(), 1, 0));
        data.addItemHospitalBagList(new HospitalBag("partner", "Pillow", 0, 0, 1));
        JobStart.click(share);
        // Expected body: the app name, then each category heading followed by "- " and the item,
        // with a blank line between categories.
        assertEquals(home.getString(R.string.app_name) + "\nMum\n- " + gown.getDetail() + "\n\nBaby\n- " + hat.getDetail(),
                text(JobSteps.started(home)));
    }

    static String text(Intent mail) {
        // The body is trimmed, so leading or trailing newlines do not affect the comparisons.
        return mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().trim();
    }

    /** As on a device, the window gives its first focusable view the focus (the screen's taps read it). */
    static void focus(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Focus is requested downward from the decor only when nothing already holds it. The
        // shadow's current focus is then set to whatever the search found, which may be null.
        if (decor.findFocus() == null) {
            decor.requestFocus(View.FOCUS_DOWN);
        }
        shadowOf(activity).setCurrentFocus(decor.findFocus());
    }

    static HospitalBagCategoryListScreen list(LandingScreenPhoneActivity home) {
        // Returns null when content_frame holds nothing, and throws ClassCastException if it holds
        // another fragment type.
        return (HospitalBagCategoryListScreen) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    static List<String> details(PregnancyAppDataManager data) {
        List<String> details = new ArrayList<>();
        for (Object item : data.getAllHospitalBagData("mum")) {
            details.add(((HospitalBag) item).getDetail());
        }
        return details;
    }

    /**
     * Fails with a message listing every "mum" detail when the text is missing, instead of
     * returning null.
     */
    static HospitalBag item(PregnancyAppDataManager data, String detail) {
        for (Object item : data.getAllHospitalBagData("mum")) {
            if (((HospitalBag) item).getDetail().equals(detail)) {
                return (HospitalBag) item;
            }
        }
        throw new AssertionError("no item " + detail + " in " + details(data));
    }
}
