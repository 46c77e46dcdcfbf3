/*
 * Opens the weekly images pager on the Baby tab at week 20 and checks which pages show their image
 * and which show the upgrade panel. It checks before and after BabyJobs.buy and after paging back
 * to week 14. assertLocked finds a page through its image's tag and compares the image's
 * visibility with the upgrade layout's.
 */
package com.hp.pregnancy.lite.baby.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.hp.pregnancy.customviews.TouchImageView;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.baby.BabyJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Baby → images in week 20: the week's image is locked behind the upgrade; paging to week 14 shows
 * its zoomable image; after the purchase week 20's image shows.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyImagesJobTest {

    @Test
    public void freeWeeksShowZoomableImagesLockedWeeksOpenAfterPurchase() throws Exception {
        LandingScreenPhoneActivity home = BabyJobs.home(137);
        WeeklyImagesContainerScreen images = (WeeklyImagesContainerScreen) BabyJobs.babyRow(home, R.id.baby_images_rl);
        ViewPager pager = (ViewPager) images.getView().findViewById(R.id.pager);
        // The pager is zero-based, so item 19 is week 20, the current week.
        assertEquals(19, pager.getCurrentItem());
        assertLocked(pager, 19, true);

        // Item 13 is week 14, which shows its image without the purchase.
        pager.setCurrentItem(13);
        BabyJobs.idle();
        assertLocked(pager, 13, false);

        BabyJobs.buy(images.getView().findViewById(R.id.unlock_btn));
        // The pager is read again from the view after the tabs came back from the purchase, and it
        // must still be on item 19.
        pager = (ViewPager) images.getView().findViewById(R.id.pager);
        assertEquals(19, pager.getCurrentItem());
        assertLocked(pager, 19, false);
    }

    private static void assertLocked(ViewPager pager, int position, boolean locked) {
        // Each image carries the tag TouchImage- plus its position, and its parent view is the
        // page holding the upgrade layout. Locked means the image is gone and the upgrade layout
        // visible; unlocked is the reverse.
        View image = pager.findViewWithTag("TouchImage-" + position);
        assertTrue(image instanceof TouchImageView);
        View page = (View) image.getParent();
        assertEquals(locked ? View.GONE : View.VISIBLE, image.getVisibility());
        assertEquals(locked ? View.VISIBLE : View.GONE, page.findViewById(R.id.upgrade_view_layout).getVisibility());
    }
}
