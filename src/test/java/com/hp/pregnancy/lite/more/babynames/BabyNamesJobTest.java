/*
 * Walks the baby-name screens. The first test opens the English list, marks two boys from the top
 * list and one girl, switches to A to Z, and types one name, where a blank entry adds nothing. It
 * then opens the favourites, moves Jack above Oliver, checks the saved order, and swipes one row.
 * The second test taps the list heading and expects no favourite. Both tests read favourites back
 * through BabyNamesDao as "name gender" strings, and top returns whatever fragment is in the
 * container.
 */
package com.hp.pregnancy.lite.more.babynames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hp.pregnancy.dao.BabyNamesDao;
import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.me.JobStart;
import com.hp.pregnancy.model.FavortieBabyName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** More → Baby names → English top and A–Z, boys and girls, favourites, add names, reorder. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BabyNamesJobTest {

    @Test
    public void favouritesFromTheListsAndTyped() throws Exception {
        LandingScreenPhoneActivity home = JobStart.home();
        View more = JobStart.tab(home, 4).getView();
        BabyNamesScreen hub = (BabyNamesScreen) JobStart.tap(home, more.findViewById(R.id.more_babynameLayout));
        ListView languages = (ListView) hub.getView().findViewById(R.id.country_names_list);
        // The English row is found by its text, so the test does not depend on the order of the
        // languages.
        languages.performItemClick(null, JobStart.position(languages, "English names"), 0);
        JobStart.idle();
        CountrySpecificNameScreen english = (CountrySpecificNameScreen) top(home);
        ListView names = (ListView) english.getView().findViewById(R.id.babynamelist);
        // Row 0 is a heading, so the first name is at row 1; the second test shows that tapping
        // row 0 marks nothing.
        assertEquals("1. Oliver", JobSteps.texts(JobStart.row(names, 1)).get(0));

        // two boys from the top list, one girl, then the girls A to Z
        tapName(names, 1);
        tapName(names, 2);
        // The babyboy toggle turns the list to girls, whose first entry is "1. Olivia".
        JobStart.click(english.getView().findViewById(R.id.babyboy));
        assertEquals("1. Olivia", JobSteps.texts(JobStart.row(names, 1)).get(0));
        tapName(names, 1);
        JobStart.click(english.getView().findViewById(R.id.top_or_a_to_z));
        // The A to Z list has no rank prefix, so the first girl reads just "Amelia".
        assertEquals("Amelia", JobSteps.texts(JobStart.row(names, 1)).get(0));

        // typed names: a blank one adds nothing
        Activity add = JobStart.open(home, english.getView().findViewById(R.id.add_name));
        // If the add screen does not open from the country list, the test goes back to the hub and
        // opens it from there.
        if (add == null) {
            home.onBackPressed();
            JobStart.idle();
            add = JobStart.open(home, hub.getView().findViewById(R.id.add_name));
        }
        EditText field = (EditText) add.findViewById(R.id.babyNamesText);
        // The blank entry is confirmed and adds no row, leaving one child for "Theo".
        for (String typed : new String[]{"Theo", "  "}) {
            JobStart.type(add, field, typed);
            field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        assertEquals(1, ((LinearLayout) add.findViewById(R.id.babyNamesLinearLayout)).getChildCount());
        JobStart.click(add.findViewById(R.id.saveButton));
        assertTrue(add.isFinishing());
        JobStart.comeBack(home);

        // The expected order lists the girl first, then the boys in the order they were added,
        // with the typed name stored as a boy.
        assertEquals("[Olivia girl, Oliver boy, Jack boy, Theo boy]", favourites(home).toString());

        // the favourites: headers for girls and boys; Jack dragged above Oliver keeps his place
        while (!(top(home) instanceof BabyNamesScreen)) {
            home.getSupportFragmentManager().popBackStackImmediate();
        }
        languages.performItemClick(null, 0, 0);
        JobStart.idle();
        BabyFavoriteNamesScreen favourites = (BabyFavoriteNamesScreen) top(home);
        RecyclerView rows = (RecyclerView) favourites.getView().findViewById(R.id.favorite_list);
        assertEquals(7, rows.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the list scrolls
        // to row 5 first. Moving row 5 onto row 4 puts Jack above Oliver.
        rows.scrollToPosition(5);
        JobStart.idle();
        assertTrue(favourites.callback.onMove(rows, rows.findViewHolderForAdapterPosition(5), rows.findViewHolderForAdapterPosition(4)));
        JobStart.comeBack(home);
        // The saved order is polled rather than read once after comeBack, since the new order only
        // reaches the DAO during that cycle.
        JobSteps.await("the new order saved", () -> favourites(home).toString().equals("[Olivia girl, Jack boy, Oliver boy, Theo boy]"));

        // a swiped favourite waits for undo before it is deleted
        favourites.callback.onSwiped(rows.findViewHolderForAdapterPosition(2), ItemTouchHelper.LEFT);
        // Five simulated seconds on the main looper pass before the stored favourites are counted.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(4, favourites(home).size());
    }

    @Test
    public void tappingTheListHeadingMarksNoName() throws Exception {
        LandingScreenPhoneActivity home = JobStart.home();
        View more = JobStart.tab(home, 4).getView();
        BabyNamesScreen hub = (BabyNamesScreen) JobStart.tap(home, more.findViewById(R.id.more_babynameLayout));
        ListView languages = (ListView) hub.getView().findViewById(R.id.country_names_list);
        languages.performItemClick(null, JobStart.position(languages, "English names"), 0);
        JobStart.idle();
        ListView names = (ListView) top(home).getView().findViewById(R.id.babynamelist);

        // Tapping row 0, the heading, leaves the list unchanged and stores no favourite.
        tapName(names, 0);
        assertEquals("1. Oliver", JobSteps.texts(JobStart.row(names, 1)).get(0));
        assertEquals(0, favourites(home).size());
    }

    private static Fragment top(LandingScreenPhoneActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void tapName(ListView names, int position) {
        // The row's own view is passed with the click, and the position doubles as the id.
        names.performItemClick(JobStart.row(names, position), position, position);
        JobStart.idle();
    }

    private static List<String> favourites(Activity home) {
        List<String> out = new ArrayList<>();
        for (Object o : new BabyNamesDao(home).getFavoriteNames()) {
            out.add(((FavortieBabyName) o).getName() + " " + ((FavortieBabyName) o).getGender());
        }
        return out;
    }
}
