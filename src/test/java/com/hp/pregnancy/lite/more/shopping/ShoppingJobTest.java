/*
 * Walks the shopping flow for the "other" category: open it from the category list, move an item
 * between to buy and got it, add items on the add screen, and swipe one away. Item state is
 * checked through the list screen's data manager rather than the views. The tall h2000dp screen
 * keeps the category rows and list items laid out so that they can be fetched as children. The
 * private helpers fetch a list row by position and look up a stored item by its text.
 */
package com.hp.pregnancy.lite.more.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.me.JobStart;
import com.hp.pregnancy.model.Shopping;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** More → Shopping → "other" → to buy / got it, add items (a blank one too), swipe delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ShoppingJobTest {

    @Test
    public void categoryTickAddAndDelete() throws Exception {
        LandingScreenPhoneActivity home = JobStart.home();
        View more = JobStart.tab(home, 4).getView();
        ShoppingCategoryScreen categories = (ShoppingCategoryScreen) JobStart.tap(home, more.findViewById(R.id.more_shoppingLayout));
        ListView lv = (ListView) categories.getView().findViewById(R.id.category_lv);
        // Row 11 of the category list must be "other" before it is clicked. The list screen it
        // opens is read back from the activity's screen container.
        assertEquals(home.getString(R.string.other), ((TextView) row(lv, 11).findViewById(R.id.categoryTxt)).getText().toString());
        lv.performItemClick(row(lv, 11), 11, 11);
        JobStart.idle();
        ShoppingCategoryListScreen list = (ShoppingCategoryListScreen) home.getSupportFragmentManager().findFragmentById(R.id.screen_container);
        assertEquals(home.getString(R.string.other), ((TextView) list.getView().findViewById(R.id.id_heading_text)).getText().toString());
        // The category starts with three items, and later counts are measured from this figure.
        int shipped = list.shoppingDetails.size();
        assertEquals(3, shipped);

        // to buy, then got it, on the first item
        RecyclerView rv = (RecyclerView) list.getView().findViewById(R.id.recycler_view);
        // Adapter position 1 holds the item at index 0 of shoppingDetails, so list index plus one
        // gives the adapter position. The swipe step below uses the same offset.
        JobStart.click(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tabToBuyImg));
        Shopping first = stored(list, ((Shopping) list.shoppingDetails.get(0)).getDetails());
        assertEquals(1, first.getToBuy());
        JobStart.click(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tabGotItImg));
        // Each tick is checked by re-reading the item from the data manager. After got it, to buy
        // must be back to 0 and got it set to 1.
        first = stored(list, first.getDetails());
        assertEquals(0, first.getToBuy());
        assertEquals(1, first.getGotIt());

        // add two items of our own; a blank entry adds nothing
        Activity add = JobStart.open(home, list.getView().findViewById(R.id.id_additem_button));
        EditText field = (EditText) add.findViewById(R.id.shopping_additem_item_enter_id);
        // Two entries are confirmed with the keyboard's done action, the second a single space.
        // Only one row may result, so a blank entry adds nothing.
        for (String typed : new String[]{"Muslin cloths", " "}) {
            JobStart.type(add, field, typed);
            field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        assertEquals(1, ((LinearLayout) add.findViewById(R.id.shopping_additem_main_layout)).getChildCount());
        // "Hooded towel" is left in the field and Save is pressed. The test expects Save to add it
        // too, giving two new items in all.
        JobStart.type(add, field, "Hooded towel");
        JobStart.click(add.findViewById(R.id.shopping_additem_bottom_save_id));
        assertTrue(add.isFinishing());
        JobStart.comeBack(home);
        assertEquals(shipped + 2, list.shoppingDetails.size());
        // Both new items must be stored with to buy set to 1.
        assertEquals(1, stored(list, "Muslin cloths").getToBuy());
        assertEquals(1, stored(list, "Hooded towel").getToBuy());

        // swipe "Muslin cloths" away: once the snackbar is gone, the item is deleted
        String gone = "Muslin cloths";
        // The loop overrides the first estimate with the last index whose text matches, plus one,
        // to get the adapter position of the item.
        int at = list.shoppingDetails.indexOf(stored(list, gone)) + 1;
        for (int i = 0; i < list.shoppingDetails.size(); i++) {
            if (((Shopping) list.shoppingDetails.get(i)).getDetails().equals(gone)) {
                at = i + 1;
            }
        }
        // Scrolling first makes sure a view holder exists at that position before the swipe
        // callback is given it.
        rv.scrollToPosition(at);
        JobStart.idle();
        list.callback.onSwiped(rv.findViewHolderForAdapterPosition(at), ItemTouchHelper.LEFT);
        // Advancing the main looper by five seconds runs the work queued for that span, so the
        // snackbar times out without an undo and the deletion goes through.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(null, stored(list, gone));
        // The expected count is 3 shipped + 2 added − 1 deleted = 4.
        assertEquals(shipped + 1, list.mPregnancyDataManager.getAllShoppingData("other").size());

        // back on the categories (when they show again), "other" counts its items to buy
        home.onBackPressed();
        JobStart.comeBack(home);
        View other = row(lv, 11);
        // The expected count is 1, for "Hooded towel": the first item moved to got it and "Muslin
        // cloths" was deleted.
        assertEquals("1", ((TextView) other.findViewById(R.id.categoryCountTxt)).getText().toString());
    }

    /**
     * Selecting the position scrolls it into view, and idling lets the list lay it out. getChildAt
     * indexes only visible children, so the first visible position is subtracted: position 11 with
     * row 9 at the top is child 2.
     */
    private static View row(ListView lv, int position) {
        lv.setSelection(position);
        JobStart.idle();
        return lv.getChildAt(position - lv.getFirstVisiblePosition());
    }

    /**
     * Scans the "other" category's stored items for an exact text match and returns the first one
     * found. It returns null when there is none, which is how the deletion is confirmed.
     */
    private static Shopping stored(ShoppingCategoryListScreen list, String detail) {
        List<Shopping> all = new ArrayList<>();
        for (Object o : list.mPregnancyDataManager.getAllShoppingData("other")) {
            if (((Shopping) o).getDetails().equals(detail)) {
                return (Shopping) o;
            }
        }
        return null;
    }
}
