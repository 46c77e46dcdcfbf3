/*
 * Runs under German locale qualifiers. The test opens the baby tab, clicks its timeline entry, and
 * drives the timeline activity it starts for a result. It clicks an item there and passes the
 * result back to the tabs screen. The screen must then show the sponsor product fragment with
 * "Timeline" as its source.
 */
package com.hp.pregnancy.lite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.hp.pregnancy.lite.baby.BabyJobs;
import com.hp.pregnancy.lite.baby.timeline.TimelineScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * On a German device, where the sponsor promotion runs: the sponsor tile of the timeline leads
 * to the sponsor's product pages, whose link is the remote-config default address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE")
public class SponsorJobTest {

    @After
    public void tearDown() throws Exception {
        JobSteps.reset();
    }

    @Test
    public void timelineSponsorTileOpensTheProductPages() throws Exception {
        LandingScreenPhoneActivity home = BabyJobs.home(137);
        // Tab index 2's fragment holds the timeline entry.
        BabyJobs.tab(home, 2).getView().findViewById(R.id.baby_timeline_rl).performClick();
        JobSteps.later();
        // The timeline is started for a result, so its intent is taken from the next activity
        // started for a result and kept for the reply.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(TimelineScreen.class.getName(), request.getComponent().getClassName());

        ActivityController<TimelineScreen> timeline = Robolectric.buildActivity(TimelineScreen.class, request).setup();
        RecyclerView list = findRecycler(timeline.get().getWindow().getDecorView());
        list.scrollToPosition(12);
        list.measure(0, 0);
        // measure and a tall layout of 1080 × 20000 give the list real bounds; without a layout,
        // findViewHolderForAdapterPosition would find no holder for position 12.
        list.layout(0, 0, 1080, 20000);
        JobSteps.idle();
        // The image of the item at adapter position 12 is the one clicked.
        list.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.timeline_list_item_img).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(timeline.get()).getResultCode());
        // The timeline's result is handed back to the tabs screen by hand, paired with the
        // original request intent.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(timeline.get()).getResultIntent());
        JobSteps.later();

        Fragment sponsor = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(SponsorshipProductScreenFragment.class, sponsor.getClass());
        assertEquals("Timeline", sponsor.getArguments().getString("AnalyticsSource"));
    }

    /**
     * A depth-first search that returns the first RecyclerView met, or null when the tree has
     * none.
     */
    static RecyclerView findRecycler(android.view.View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
