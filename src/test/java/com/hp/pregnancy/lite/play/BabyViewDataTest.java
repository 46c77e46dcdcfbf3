/*
 * Parses the portrait and landscape baby view XML files through BabyViewData and checks their
 * global settings, sample values from weeks 1 and 40, and the result of a missing file. It also
 * checks that every image name in every portrait week opens as an asset under OpenGLImages. Weeks
 * are read with 1-based numbers from 1 to getWeekCount().
 */
package com.hp.pregnancy.lite.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;

/**
 * The baby view data files parse into 40 weeks with their globals, and every image they name
 * exists for the renderer to load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BabyViewDataTest {

    @Test
    public void portraitDataHasGlobalsAndFortyWeeks() {
        // A zero delta on the float checks requires the parsed values to match exactly.
        BabyViewData data = new BabyViewData("BabyViewData.xml", RuntimeEnvironment.getApplication());
        assertEquals(40, data.getWeekCount());
        assertEquals(1.0f, data.zoomMin, 0);
        assertEquals(3.0f, data.zoomMax, 0);
        assertEquals(0.5f, data.playSecondsPerWeek, 0);

        BabyViewDataWeek first = data.getWeek(1);
        BabyViewDataWeek last = data.getWeek(40);
        assertEquals("Baby.png", first.babyImage);
        assertEquals(1.0f, first.babyScaleX, 0);
        assertEquals(6.0f, last.babyScaleX, 0);
        assertEquals(16, last.particleCount);
        assertEquals(10.0f, last.midgroundDepth, 0);
        assertTrue(last.foregroundClampLeft);
        assertFalse(last.babyClampLeft);
        // Lens flare elements are indexed 0 to 3, so index 3 is week 40's fourth element.
        assertEquals("Flare2.png", last.getLensFlareElement(3).image);
        assertEquals(1.0f, last.getLensFlareElement(3).offset, 0);
    }

    @Test
    public void landscapeDataSwapsTheForegroundAndAMissingFileGivesNoWeeks() {
        Context context = RuntimeEnvironment.getApplication();
        BabyViewData landscape = new BabyViewData("BabyViewDataLandscape.xml", context);
        assertEquals(40, landscape.getWeekCount());
        // Week 1 of the landscape file is checked for its own foreground scale, 8 by 6.
        assertEquals(8.0f, landscape.getWeek(1).foregroundScaleX, 0);
        assertEquals(6.0f, landscape.getWeek(1).foregroundScaleY, 0);

        // A file name with no matching file yields an empty set of weeks instead of an exception.
        assertEquals(0, new BabyViewData("NoSuchFile.xml", context).getWeekCount());
    }

    @Test
    public void everyNamedImageIsAnAsset() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BabyViewData data = new BabyViewData("BabyViewData.xml", context);
        for (int w = 1; w <= data.getWeekCount(); ++w) {
            BabyViewDataWeek week = data.getWeek(w);
            // Nine names per week: baby, background, foreground, two particle images and four lens
            // flare elements.
            String[] images = { week.babyImage, week.backgroundImage, week.foregroundImage,
                    week.particleImage1, week.particleImage2, week.getLensFlareElement(0).image,
                    week.getLensFlareElement(1).image, week.getLensFlareElement(2).image,
                    week.getLensFlareElement(3).image };
            for (String image : images) {
                // AssetManager.open throws when the asset is missing, so a missing image fails the
                // test at this call.
                InputStream in = context.getAssets().open("OpenGLImages/" + image);
                assertNotNull(in);
                in.close();
            }
        }
    }
}
