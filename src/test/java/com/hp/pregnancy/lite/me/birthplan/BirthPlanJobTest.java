/*
 * Tests the birth plan under Me, starting from BabyJobs.home(137) rather than JobStart.home. While
 * unpaid, a row tap starts UpgradeScreen. After BabyJobs.buy, row 3 opens the wish list and row 2
 * opens my birth plan, both as fragments in landing_fragment_container. Wishes are ticked in the
 * list or typed on a separate add activity, and each test checks that they show in my birth plan.
 * The first test also checks that the export tap starts an ACTION_SEND intent whose text holds the
 * wishes.
 */
package com.hp.pregnancy.lite.me.birthplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hp.pregnancy.lite.IAP.UpgradeScreen;
import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.baby.BabyJobs;
import com.hp.pregnancy.lite.me.JobStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Me → Birth plan: unpaid, "my birth plan" and the wishes open the upgrade; after it two
 * wishes are ticked and one typed (a blank one adds nothing); my birth plan lists them; export mails them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BirthPlanJobTest {

    @Test
    public void lockedThenWishesAndMyPlan() throws Exception {
        LandingScreenPhoneActivity home = BabyJobs.home(137);
        View me = JobStart.tab(home, 3).getView();
        BirthPlanListScreen plan = (BirthPlanListScreen) JobStart.tap(home, me.findViewById(R.id.me_birth_plan));
        RecyclerView rows = (RecyclerView) plan.getView().findViewById(R.id.birth_plan_recyclewr_view);

        // While unpaid, row 2 starts an activity instead of changing the fragment;
        // JobSteps.started reads that intent.
        JobStart.click(rows.findViewHolderForAdapterPosition(2).itemView);
        Intent upgrade = JobSteps.started(home);
        assertEquals(UpgradeScreen.class.getName(), upgrade.getComponent().getClassName());
        BabyJobs.buy(rows.findViewHolderForAdapterPosition(3).itemView);

        // After buy, the same row 3 puts the wish list into landing_fragment_container.
        JobStart.click(rows.findViewHolderForAdapterPosition(3).itemView);
        BirthPlanWishListScreen wishes = (BirthPlanWishListScreen) home.getSupportFragmentManager().findFragmentById(R.id.landing_fragment_container);
        ListView list = (ListView) wishes.getView().findViewById(R.id.genericList);
        // The first texts of rows 0 and 1 are kept so that my birth plan and the mail body can be
        // checked for them. row is called again before each tick because scrolling can rebind
        // views.
        String first = JobSteps.texts(JobStart.row(list, 0)).get(0);
        String second = JobSteps.texts(JobStart.row(list, 1)).get(0);
        JobStart.click(JobStart.row(list, 0).findViewById(R.id.itemCheckButton));
        JobStart.click(JobStart.row(list, 1).findViewById(R.id.itemCheckButton));

        Activity add = JobStart.open(home, wishes.getView().findViewById(R.id.addButton));
        EditText field = (EditText) add.findViewById(R.id.wish_item_text);
        // Each entry is confirmed with the Done editor action; the blank entry " " adds no row, so
        // the layout ends with one child.
        for (String typed : new String[]{"Dim lights please", " "}) {
            JobStart.type(add, field, typed);
            field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        assertEquals(1, ((LinearLayout) add.findViewById(R.id.wish_linear_layout)).getChildCount());
        JobStart.click(add.findViewById(R.id.mDone));
        assertTrue(add.isFinishing());
        // BabyJobs.comeBack is used here, not JobStart.comeBack.
        BabyJobs.comeBack();
        assertTrue(JobStart.rows(list).toString(), JobStart.rows(list).toString().contains("Dim lights please"));

        // Popping the wish list returns to the birth plan list, where row 2 now opens my birth
        // plan.
        home.getSupportFragmentManager().popBackStackImmediate();
        JobStart.idle();
        JobStart.click(rows.findViewHolderForAdapterPosition(2).itemView);
        MyBirthPlanScreen mine = (MyBirthPlanScreen) home.getSupportFragmentManager().findFragmentById(R.id.landing_fragment_container);
        RecyclerView chosen = (RecyclerView) mine.getView().findViewById(R.id.my_birth_plan_recyclerview);
        String shown = JobSteps.texts(chosen).toString();
        assertTrue(shown, shown.contains(first) && shown.contains(second));

        // firstLayout of the first row starts the mail intent, which is read from the
        // application's shadow; its text extra must hold both ticked wishes.
        JobStart.click(chosen.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.firstLayout));
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        String body = String.valueOf(mail.getCharSequenceExtra(Intent.EXTRA_TEXT));
        assertTrue(body, body.contains(first) && body.contains(second));
    }

    @Test
    public void wishAddedFromMyPlanIsListed() throws Exception {
        LandingScreenPhoneActivity home = BabyJobs.home(137);
        View me = JobStart.tab(home, 3).getView();
        BirthPlanListScreen plan = (BirthPlanListScreen) JobStart.tap(home, me.findViewById(R.id.me_birth_plan));
        RecyclerView rows = (RecyclerView) plan.getView().findViewById(R.id.birth_plan_recyclewr_view);
        BabyJobs.buy(rows.findViewHolderForAdapterPosition(3).itemView);
        JobStart.click(rows.findViewHolderForAdapterPosition(3).itemView);
        BirthPlanWishListScreen wishes = (BirthPlanWishListScreen) home.getSupportFragmentManager().findFragmentById(R.id.landing_fragment_container);
        // Ticks one wish so that my birth plan has an entry before its own add button is used.
        JobStart.click(JobStart.row((ListView) wishes.getView().findViewById(R.id.genericList), 0).findViewById(R.id.itemCheckButton));
        home.getSupportFragmentManager().popBackStackImmediate();
        JobStart.idle();

        JobStart.click(rows.findViewHolderForAdapterPosition(2).itemView);
        MyBirthPlanScreen mine = (MyBirthPlanScreen) home.getSupportFragmentManager().findFragmentById(R.id.landing_fragment_container);
        // Here the add activity is opened from my birth plan's add_btn rather than from the wish
        // list.
        Activity add = JobStart.open(home, mine.getView().findViewById(R.id.add_btn));
        EditText field = (EditText) add.findViewById(R.id.wish_item_text);
        JobStart.type(add, field, "Warm water birth");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        JobStart.click(add.findViewById(R.id.mDone));
        assertTrue(add.isFinishing());
        BabyJobs.comeBack();
        // Looked up again after comeBack, from the same my-birth-plan fragment.
        RecyclerView chosen = (RecyclerView) mine.getView().findViewById(R.id.my_birth_plan_recyclerview);
        String shown = JobSteps.texts(chosen).toString();
        assertTrue(shown, shown.contains("Warm water birth"));
    }
}
