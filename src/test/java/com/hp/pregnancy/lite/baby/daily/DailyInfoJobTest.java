/*
 * Checks the daily information pager on the Baby tab for a free day, a locked day, liking, adding
 * to the to-do list, the purchase and the last day's blog link. A second test shows where the
 * pager and the back button stand when today is the last free day. babyRow opens the screen, and
 * the page helper finds the child fragment for a day after asserting the shared pager is on it.
 * Assertions compare the page texts with what PregnancyAppDataManager returns for the same day.
 */
package com.hp.pregnancy.lite.baby.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.baby.BabyJobs;
import com.hp.pregnancy.lite.baby.weekly.WeeklyInfoContainerScreen;
import com.hp.pregnancy.model.Daily;
import com.hp.pregnancy.model.ToDo;
import com.hp.pregnancy.util.PregnancyAppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Baby → daily info on day 143: the day is locked (past day 98); "maybe later" goes back to day
 * 98, whose texts show and can be liked and added to the to-do list; after the purchase day 143
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyInfoJobTest {

    @Test
    public void freeDayLikedAndAddedToToDoLockedDayOpensAfterPurchase() throws Exception {
        // A due date 137 days ahead makes today day 143, beyond the last free day 98.
        LandingScreenPhoneActivity home = BabyJobs.home(137);
        DailyInfoContainerScreen daily = (DailyInfoContainerScreen) BabyJobs.babyRow(home, R.id.baby_daily_information_rl);
        PregnancyAppDataManager data = PregnancyAppDataManager.getSingleInstance(home);
        assertEquals(home.getString(R.string.lbl_day) + " 143", text(daily.getView(), R.id.daily_week_title));

        // The page helper first asserts the pager is on item 142, that is day 143.
        View locked = page(daily, 143);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.daily_upgrade_view).getVisibility());
        assertEquals(View.GONE, locked.findViewById(R.id.rel_content).getVisibility());

        // Maybe-later moves the pager to day 98, and idle lets that move and the new page's
        // creation run.
        locked.findViewById(R.id.daily_may_be_later).performClick();
        BabyJobs.idle();
        View free = page(daily, 98);
        Daily day98 = data.getDayData(98);
        assertEquals(day98.getText1(), text(free, R.id.daily_title_txt));
        assertEquals(View.VISIBLE, free.findViewById(R.id.rel_content).getVisibility());

        View like = free.findViewById(R.id.cb_like_day);
        // The button is marked pressed before the click, as a user's touch would leave it.
        like.setPressed(true);
        like.performClick();
        // One like is stored for day 98.
        assertEquals(1, data.getDailyLikeArticle(98).getDailyLike());
        free.findViewById(R.id.daily_checkbox).performClick();
        BabyJobs.idle();
        boolean added = false;
        // Every to-do is scanned, and the or-assignment keeps the flag true once a to-do for day
        // 98 with that day's third text is found.
        for (Object todo : data.getAllToDo()) {
            added |= ((ToDo) todo).getDay() == 98 && ((ToDo) todo).getDetail().equals(day98.getText3());
        }
        assertTrue(added);

        BabyJobs.buy(daily.getView().findViewById(R.id.unlock_btn));
        // Item 142 is day 143, now open after the purchase.
        DailyInfoContainerScreen.mPager.setCurrentItem(142);
        BabyJobs.idle();
        View open = page(daily, 143);
        assertEquals(data.getDayData(143).getText1(), text(open, R.id.daily_title_txt));
        assertEquals(View.VISIBLE, open.findViewById(R.id.rel_content).getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.daily_upgrade_view).getVisibility());

        // the last day's blog link is the day's own page
        DailyInfoContainerScreen.mPager.setCurrentItem(293);
        BabyJobs.idle();
        // Item 293 is day 294, and its blog link must be the second blog URL from
        // PregnancyAppUtils followed by 294 and a slash.
        page(daily, 294).findViewById(R.id.daily_blog_layout).performClick();
        BabyJobs.idle();
        Fragment blog = home.getSupportFragmentManager().findFragmentById(R.id.daily_screen_frag);
        assertEquals(PregnancyAppUtils.getDailyBlogUrl().get(1) + "294/", blog.getArguments().getString("Url"));
    }

    @Test
    public void lastFreeDayAndWeekOpenWithoutTheBackButton() throws Exception {
        // A due date 182 days ahead makes today day 98, the last free day, where the back button
        // is hidden.
        LandingScreenPhoneActivity home = BabyJobs.home(182);
        DailyInfoContainerScreen daily = (DailyInfoContainerScreen) BabyJobs.babyRow(home, R.id.baby_daily_information_rl);
        assertEquals(home.getString(R.string.lbl_day) + " 98", text(daily.getView(), R.id.daily_week_title));
        assertEquals(View.GONE, daily.getView().findViewById(R.id.back_btn).getVisibility());
        // The daily screen is popped so the Baby tab is in front before the weekly row is tapped.
        home.getSupportFragmentManager().popBackStackImmediate();
        Fragment weekly = BabyJobs.babyRow(home, R.id.baby_weekly_information_rl);
        // Item 13 is week 14, the week that holds day 98.
        assertEquals(13, WeeklyInfoContainerScreen.mPager.getCurrentItem());
        assertEquals(View.GONE, weekly.getView().findViewById(R.id.back_button).getVisibility());
    }

    /** The view of the pager's page that shows the day. */
    private static View page(DailyInfoContainerScreen daily, int day) {
        // The pager field is static, so the item check uses the class's field, not the fragment
        // instance.
        ViewPager pager = DailyInfoContainerScreen.mPager;
        assertEquals(day - 1, pager.getCurrentItem());
        for (Fragment page : daily.getChildFragmentManager().getFragments()) {
            // Child fragments may be null or not yet have a view, so only a page for that dayNo
            // with a view is returned.
            if (page != null && page.getArguments().getInt("dayNo") == day && page.getView() != null) {
                return page.getView();
            }
        }
        throw new AssertionError("no page for day " + day);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
