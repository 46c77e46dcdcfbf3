/*
 * Walks the weekly development pager on the Baby tab with today in week 20. It covers the locked
 * week and maybe-later to week 14, week 14's texts, its note and a gallery photo, including a
 * refused non-picture. After BabyJobs.buy it checks week 20, the rate-us mark and the image shared
 * to a social app. pickFromGallery and list drive the option dialogs and the pick result, and page
 * finds a week's fragment once the shared pager is on it. Stored values are read back from
 * PregnancyAppDataManager.
 */
package com.hp.pregnancy.lite.baby.weekly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.baby.BabyJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Baby → weekly development in week 20: the week is locked; "maybe later" goes back to week 14,
 * whose texts show, and which keeps a note typed in and a photo picked from the gallery; after the
 * purchase week 20 shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeeklyInfoJobTest {

    @Test
    public void freeWeekKeepsNoteAndGalleryPhotoLockedWeekOpensAfterPurchase() throws Exception {
        // A due date 137 days ahead makes today week 20, a locked week.
        LandingScreenPhoneActivity home = BabyJobs.home(137);
        WeeklyInfoContainerScreen weekly = (WeeklyInfoContainerScreen) BabyJobs.babyRow(home, R.id.baby_weekly_information_rl);
        PregnancyAppDataManager data = PregnancyAppDataManager.getSingleInstance(home);

        View locked = page(weekly, 20);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.weekly_upgrade_view).getVisibility());
        // Maybe-later moves the pager to week 14, and idle lets the move and the new page's
        // creation run.
        locked.findViewById(R.id.weekly_may_be_later).performClick();
        BabyJobs.idle();
        View free = page(weekly, 14);
        assertEquals(View.GONE, free.findViewById(R.id.weekly_upgrade_view).getVisibility());
        assertEquals(data.getWeekData(14).getTitle1(), ((TextView) free.findViewById(R.id.weekTitle1)).getText().toString());
        // the length and weight figures carry their unit ("3.4 in"); no unit label repeats it
        assertEquals(data.getWeightLengthData(98).getLength_us(), ((TextView) free.findViewById(R.id.actualLength)).getText().toString());
        // The two unit labels joined must be empty, so neither shows any text.
        assertEquals("", ((TextView) free.findViewById(R.id.lengthUnit)).getText().toString()
                + ((TextView) free.findViewById(R.id.weightUnit)).getText());

        ((EditText) free.findViewById(R.id.notesEditText)).setText("First kicks felt");
        // Setting the text alone is enough for the note to be stored for week 14.
        assertEquals("First kicks felt", data.getWeekNote(14).getmNote());

        // The gallery answers with a picture file the user picked.
        File picture = new File(home.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            // A 40 by 30 PNG written to the cache directory serves as the picked picture.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Reading external storage is granted so the gallery path runs through to the pick.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A file that is no picture is refused with a message; the picture is kept.
        File notPicture = new File(home.getCacheDir(), "notes.txt");
        try (OutputStream out = new FileOutputStream(notPicture)) {
            out.write("no image".getBytes("UTF-8"));
        }
        pickFromGallery(home, free, Uri.fromFile(notPicture));
        // The refused file leaves no photo stored and shows the photoNotLoaded message, which OK
        // dismisses.
        assertEquals(null, data.getWeekNote(14).getmPhoto());
        assertTrue(JobSteps.dialogTexts().contains(home.getString(R.string.photoNotLoaded)));
        JobSteps.press(home.getString(R.string.ok));
        pickFromGallery(home, free, Uri.fromFile(picture));
        // The picture is stored as bytes and shown in the page's photo view.
        assertTrue(data.getWeekNote(14).getmPhoto().length > 0);
        assertNotNull(((ImageView) free.findViewById(R.id.photo)).getDrawable());

        BabyJobs.buy(weekly.getView().findViewById(R.id.unlock_btn));
        // Item 19 is week 20, open now the upgrade is bought.
        WeeklyInfoContainerScreen.mPager.setCurrentItem(19);
        BabyJobs.idle();
        View open = page(weekly, 20);
        assertEquals(View.GONE, open.findViewById(R.id.weekly_upgrade_view).getVisibility());
        assertEquals(data.getWeekData(20).getTitle1(), ((TextView) open.findViewById(R.id.weekTitle1)).getText().toString());

        // week 20 asks for a rating at the info tap; week 25, within seven days, does not
        assertEquals(20, JobSteps.prefs().getInt("RATEUS_WEEKNO", 0));
        // The info tap and the move to week 25 (item 24) must clear RATEUS_WEEKNO from 20 to 0.
        weekly.getView().findViewById(R.id.info_btn).performClick();
        BabyJobs.idle();
        WeeklyInfoContainerScreen.mPager.setCurrentItem(24);
        BabyJobs.idle();
        assertEquals(0, JobSteps.prefs().getInt("RATEUS_WEEKNO", 0));

        // the week's image shared on Facebook carries the length and weight shown, with their units
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Installing a package of that name lets the app find the share target; writing external
        // storage is granted for the image it builds.
        shadowOf(home.getPackageManager()).installPackage(facebook);
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View shown = page(weekly, 25);
        shown.findViewById(R.id.shareweeklyinfo).performClick();
        ListView options = list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Item 1 of the share dialog's list is chosen, and the image screen then placed in
        // R.id.container must hold the length and weight texts of week 25's page.
        options.performItemClick(options.getChildAt(1), 1, 1);
        BabyJobs.idle();
        List<String> image = JobSteps.texts(home.getSupportFragmentManager().findFragmentById(R.id.container).getView());
        assertTrue(image.toString(), image.contains(((TextView) shown.findViewById(R.id.actualLength)).getText().toString()));
        assertTrue(image.toString(), image.contains(((TextView) shown.findViewById(R.id.actualWeight)).getText().toString()));
    }

    /**
     * Taps add-photo, picks option 0, and requires the started intent to be ACTION_PICK. It then
     * answers RESULT_OK with the given URI, and idle lets the result be handled.
     */
    private static void pickFromGallery(Activity home, View page, Uri picked) {
        page.findViewById(R.id.addPhototBtn).performClick();
        ListView options = list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        options.performItemClick(options.getChildAt(0), 0, 0);
        BabyJobs.idle();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        BabyJobs.idle();
    }

    /**
     * Depth-first search for the first ListView under the view; the loop condition also stops at
     * views that are not groups, and null means none was found.
     */
    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view of the pager's page that shows the week. */
    private static View page(WeeklyInfoContainerScreen weekly, int week) {
        // The pager field is static; the page helper asserts it is on week minus one before
        // searching child fragments for that weekNo with a view.
        assertEquals(week - 1, WeeklyInfoContainerScreen.mPager.getCurrentItem());
        for (Fragment page : weekly.getChildFragmentManager().getFragments()) {
            if (page != null && page.getArguments().getInt("weekNo") == week && page.getView() != null) {
                return page.getView();
            }
        }
        throw new AssertionError("no page for week " + week);
    }
}
