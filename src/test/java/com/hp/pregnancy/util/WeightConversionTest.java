/*
 * Checks the weight conversions of PregnancyAppUtils while the default locale is German, which
 * writes ',' as its decimal separator, so every result must still come out with '.'. The finally
 * block puts the saved locale back even when an assert fails. st holds the app's stone label, read
 * in setUp, which kgToStones and lbsToStones put between the two numbers.
 */
package com.hp.pregnancy.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.hp.pregnancy.lite.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

/**
 * Kilograms, pounds and stones: rounded text with a '.' separator whatever the locale.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeightConversionTest {

    private String st;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        PregnancyAppUtils.setmAppContext(app);
        st = app.getString(R.string.st);
    }

    @Test
    public void convertsBetweenKilogramsPoundsAndStones() {
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // 70 × 2.20462 = 154.32, shown to one decimal place.
            assertEquals("154.3", PregnancyAppUtils.kgToLbs("70"));
            assertEquals("70.0", PregnancyAppUtils.lbsToKg("154.3"));
            // A comma in the input is accepted: 143,0 lb is 143 × 0.45359 = 64.86 kg, shown as
            // 64.9.
            assertEquals("64.9", PregnancyAppUtils.lbsToKg("143,0"));
            assertEquals(70.0, Double.parseDouble(PregnancyAppUtils.lbsToKgConversionWithoutRound(
                    PregnancyAppUtils.kgToLbsWithoutRound("70"))), 1e-9);

            // 143 lb = 10 × 14 + 3, so the result is 10 stones and 3 pounds.
            assertEquals("10 " + st + " 3", PregnancyAppUtils.lbsToStones("143"));
            assertEquals("143.0", PregnancyAppUtils.stonesToLbs("10", 3));
            // 70 kg = 154.32 lb = 11 st 0 lb.
            assertEquals("11 " + st + " 0", PregnancyAppUtils.kgToStones("70"));
            // Going back, 11 st 0 gives 154.0 rather than 154.3, because the 0.32 lb dropped when
            // converting to stones is lost.
            assertEquals("154.0", PregnancyAppUtils.stonesToLbs("11", 0));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
