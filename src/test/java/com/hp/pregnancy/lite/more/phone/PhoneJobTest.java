/*
 * Drives the phone-number screen of the More tab under Robolectric, checking the form's rules, the
 * contact import and the call button. The first test saves a name with no number; the second saves
 * a number with no name, then each with both. The nested Contacts provider supplies all contact
 * data, and it is registered only after the typed entry has been saved. Both tests check what was
 * stored by reading the rows back through PhoneDao, not through the screen.
 */
package com.hp.pregnancy.lite.more.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hp.pregnancy.dao.PhoneDao;
import com.hp.pregnancy.lite.ImportContactActivity;
import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.me.JobStart;
import com.hp.pregnancy.model.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** More → Phone numbers → add (an empty name first), import from contacts, call. */
@RunWith(RobolectricTestRunner.class)
public class PhoneJobTest {

    /** The device's contacts: two people, one with a number. */
    public static class Contacts extends ContentProvider {
        /**
         * Returning true tells the framework the provider loaded, so queries routed to it are
         * answered.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Queries on the contacts table get a fixed two-row cursor with id, display name and
            // has-number columns. Any other URI is treated as a phone-number lookup.
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                c.addRow(new Object[]{"1", "Midwife Mary", "1"});
                c.addRow(new Object[]{"2", "No Number", "0"});
                return c;
            }
            // The lookup is keyed on the first selection argument, taken as the contact id. Only
            // id "1" gets a number, so "No Number" (id "2") yields an empty cursor.
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            if ("1".equals(args[0])) {
                c.addRow(new Object[]{"555 0101"});
            }
            return c;
        }

        /**
         * The test only ever queries this provider, so type, insert, delete and update answer with
         * null or zero.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aNumberIsNeeded() throws Exception {
        // Tab index 4 is the More tab, and its doctor row opens the phone list that the add button
        // sits on.
        LandingScreenPhoneActivity home = JobStart.home();
        View more = JobStart.tab(home, 4).getView();
        PhoneScreen phones = (PhoneScreen) JobStart.tap(home, more.findViewById(R.id.more_doctorLayout));
        Activity add = JobStart.open(home, phones.getView().findViewById(R.id.phone_screen_add));
        JobStart.type(add, (TextView) add.findViewById(R.id.nameval), "Dr Hope");
        JobStart.click(add.findViewById(R.id.savebtn));
        // A name with no number must raise the enter-number dialog, leave the form open and store
        // nothing. PhoneDao reporting zero rows confirms that nothing was saved.
        assertTrue(JobSteps.dialogTexts().contains(add.getString(R.string.phone_enter_number)));
        assertTrue(!add.isFinishing());
        assertEquals(0, new PhoneDao(home).getPhoneNumberList().size());
    }

    @Test
    public void addImportAndCall() throws Exception {
        LandingScreenPhoneActivity home = JobStart.home();
        View more = JobStart.tab(home, 4).getView();
        PhoneScreen phones = (PhoneScreen) JobStart.tap(home, more.findViewById(R.id.more_doctorLayout));

        // typed: an empty name is refused, then a name and a number are saved
        Activity add = JobStart.open(home, phones.getView().findViewById(R.id.phone_screen_add));
        // Only the number is typed here, so the first Save must stop at the missing name.
        JobStart.type(add, (TextView) add.findViewById(R.id.numberval), "0123 456");
        JobStart.click(add.findViewById(R.id.savebtn));
        // Appending the dialog texts to the message shows what was on screen if the expected
        // prompt is missing.
        assertTrue(JobSteps.dialogTexts() + "", JobSteps.dialogTexts().contains(add.getString(R.string.phone_enter_name)));
        // The prompt is dismissed with its OK button so that the same form can be filled in and
        // saved again.
        JobSteps.press(add.getString(R.string.phone_ok));
        JobStart.type(add, (TextView) add.findViewById(R.id.nameval), "Dr Hope");
        JobStart.click(add.findViewById(R.id.savebtn));
        assertTrue(add.isFinishing());
        JobStart.comeBack(home);

        // imported: the contact list shows the contact with a number; picking it fills the form
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.CALL_PHONE);
        add = JobStart.open(home, phones.getView().findViewById(R.id.phone_screen_add));
        ImportContactActivity contacts = (ImportContactActivity) JobStart.open(add, add.findViewById(R.id.importRl));
        ListView list = (ListView) contacts.findViewById(R.id.lvPhoneContactsImport);
        // Position 1 is the entry the test expects to be Midwife Mary, as the name check on the
        // refilled form shows.
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(1), 1, 1);
        // Picking a contact starts a new add form carrying the contact's details and finishes the
        // contact list. The form is then opened from that captured intent.
        Intent filled = shadowOf(contacts).getNextStartedActivity();
        assertTrue(contacts.isFinishing());
        add = JobStart.open(filled);
        assertEquals("Midwife Mary", ((TextView) add.findViewById(R.id.nameval)).getText().toString());
        JobStart.type(add, (TextView) add.findViewById(R.id.nameval), "Midwife Mary");
        JobStart.click(add.findViewById(R.id.savebtn));
        JobStart.comeBack(home);

        // Joining name and number into one string lets each saved pair be checked whatever order
        // the DAO returns them in.
        List<String> names = new ArrayList<>();
        for (Object phone : new PhoneDao(home).getPhoneNumberList()) {
            names.add(((Phone) phone).getName() + " " + ((Phone) phone).getNumber());
        }
        assertTrue(names.toString(), names.contains("Dr Hope 0123 456") && names.contains("Midwife Mary 555 0101"));
        RecyclerView rows = (RecyclerView) phones.getView().findViewById(R.id.phone_recycler_view);
        // Both saved entries must also appear as rows in the list screen's RecyclerView.
        assertEquals(2, rows.getAdapter().getItemCount());

        // call: the number's call button asks, and "call" dials it
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        String name = ((TextView) first.findViewById(R.id.phn_name)).getText().toString();
        JobStart.click(first.findViewById(R.id.phone_img));
        // Idling lets the confirmation dialog appear before its call button is pressed.
        JobStart.idle();
        JobSteps.press(home.getString(R.string.call_caps));
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Example: if row 0 shows "Dr Hope", the dial intent must carry "tel:0123 456". Otherwise
        // it is Midwife Mary's "tel:555 0101".
        assertEquals(name.startsWith("Dr") ? "tel:0123 456" : "tel:555 0101", call.getData().toString());
    }
}
