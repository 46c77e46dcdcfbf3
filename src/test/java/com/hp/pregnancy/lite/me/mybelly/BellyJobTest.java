/*
 * Drives the belly-photo screen end to end under Robolectric. The test opens the screen from the
 * tab at index 3, adds a photo to the page in view, steps forward one page and adds another, then
 * removes the second photo through the page's menu. addPhoto writes a generated PNG, returns it as
 * the gallery pick, opens the crop activity that the landing activity then starts, and hands the
 * crop result back. choose clicks an item of the latest dialog's list, and page finds the pager
 * child in view. months reads back from the data manager which months hold a stored picture, so
 * each step must finish its idle passes before it is called.
 */
package com.hp.pregnancy.lite.me.mybelly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.me.JobStart;
import com.hp.pregnancy.model.MyBellyImage;
import com.hp.pregnancy.util.ImageCropViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Me → My belly: a photo from the gallery, cropped, for this month and the next; the pages
 * show them; "remove photo" takes one away.
 */
@RunWith(RobolectricTestRunner.class)
public class BellyJobTest {

    @Test
    public void photosForTwoMonths() throws Exception {
        LandingScreenPhoneActivity home = JobStart.home();
        // Both storage permissions are granted on the application before the screen opens, because
        // the gallery and crop steps below read and write a picture file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View me = JobStart.tab(home, 3).getView();
        MyBellyImageContainer belly = (MyBellyImageContainer) JobStart.tap(home, me.findViewById(R.id.me_my_belly));
        ViewPager pager = (ViewPager) belly.getView().findViewById(R.id.mybellyimages_viewPager);
        // The pager index is zero-based, so month is one ahead of it. For example, item 4 gives
        // month 5, and the later checks then expect stored months [5, 6].
        int month = pager.getCurrentItem() + 1;

        addPhoto(home, pager);
        JobStart.click(belly.getView().findViewById(R.id.txt_forward));
        // After the forward arrow, the pager index equals the old index plus one, which is the
        // value already held in month.
        assertEquals(month, pager.getCurrentItem());
        addPhoto(home, pager);
        // The order is the one the data manager returns, and only entries with a non-empty path
        // count; here that is the starting month, then the next.
        assertEquals("[" + month + ", " + (month + 1) + "]", months(home).toString());
        // Once the page has a photo, its add-photo prompt is hidden.
        assertEquals(View.GONE, page(pager).findViewById(R.id.belly_add_photo).getVisibility());

        // "remove photo" on the next month's page
        JobStart.click(page(pager));
        // Item 2 of the page's menu removes the photo, while addPhoto uses item 0 to pick from the
        // gallery.
        choose(2);
        assertEquals("[" + month + "]", months(home).toString());
    }

    /** Taps the page, picks "choose from gallery", returns a picture, crops it and keeps it. */
    private static void addPhoto(LandingScreenPhoneActivity home, ViewPager pager) throws Exception {
        // Each call writes a 60 by 80 magenta PNG to the same file in the app's files directory,
        // overwriting the last one. Its file Uri becomes the gallery result.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "belly.png");
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        JobStart.click(page(pager));
        choose(0);
        // The next activity started for result must be a pick. Its intent is reused below to route
        // the fake result back to the same request.
        ShadowActivity.IntentForResult gallery = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The idle pass lets the landing activity handle the pick, and that handling is what
        // starts the crop activity read on the next line.
        JobStart.idle();
        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ImageCropViewActivity.class.getName(), crop.intent.getComponent().getClassName());
        Activity cropper = JobStart.open(crop.intent);
        // The crop view fills its image view asynchronously, so the test polls with idle passes
        // until a drawable is present; pressing save earlier would find nothing to crop.
        JobSteps.await("the picture to load", () -> {
            JobStart.idle();
            return ((ImageView) cropper.findViewById(R.id.cropImageView)).getDrawable() != null;
        });
        JobStart.click(cropper.findViewById(R.id.btn_save));
        assertTrue(cropper.isFinishing());
        // The cropper's own result code and data are passed back under the crop request's intent,
        // which is how the cropped image reaches storage.
        shadowOf(home).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        JobStart.idle();
    }

    /**
     * Clicks the item at the given position, also used as the id, in the first ListView found in
     * the latest dialog's window, passing no item view. The idle pass lets the click's work run
     * before the caller checks the result.
     */
    private static void choose(int item) {
        Dialog menu = JobSteps.dialog();
        ListView options = findList(menu.getWindow().getDecorView());
        assertNotNull(options);
        options.performItemClick(null, item, item);
        JobStart.idle();
    }

    /**
     * Depth-first search of the view tree that returns the first ListView in child order, or null
     * if there is none; choose then fails on assertNotNull.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page of the month shown. */
    private static View page(ViewPager pager) {
        // A ViewPager's children are not kept in page order, so the page in view is the child
        // whose left edge equals the pager's scroll offset. For example, with scrollX 480, the
        // child at left 480 matches.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() - pager.getScrollX() == 0) {
                return child;
            }
        }
        // If no child lines up, for example while a scroll is still in flight, the first child is
        // used.
        return pager.getChildAt(0);
    }

    private static List<Integer> months(Activity home) {
        List<Integer> months = new ArrayList<>();
        for (Object o : PregnancyAppDataManager.getSingleInstance(home).getAllMyBellyImages()) {
            // A row counts as a photo for its month only if its path array is non-null and
            // non-empty.
            if (((MyBellyImage) o).getPath() != null && ((MyBellyImage) o).getPath().length > 0) {
                months.add(((MyBellyImage) o).getMonth());
            }
        }
        return months;
    }
}
