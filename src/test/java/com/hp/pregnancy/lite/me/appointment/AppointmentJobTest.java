/*
 * Tests the appointment and question screens under Me, both through taps and by opening an edit
 * screen directly. Calendars stands in for the device calendar: it is registered under the
 * calendar authority and records event inserts and deletes in a static list, so a test can check
 * what a save wrote. Each test then checks both PregnancyAppDataManager's stored rows and that
 * list. The first test adds two appointments, picks and types questions, and answers one. The
 * second saves a pick while no view holds focus. The third re-saves a synced appointment next to a
 * second event of the same title.
 */
package com.hp.pregnancy.lite.me.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.me.JobStart;
import com.hp.pregnancy.lite.me.appointment.questions.MyQuestionsScreen;
import com.hp.pregnancy.model.MyAppointment;
import com.hp.pregnancy.model.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Me → Appointments: an appointment (a nameless one is refused) saved with its device
 * calendar event; then questions picked from the list and typed, and an answer to one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AppointmentJobTest {

    /** The device calendar: one calendar; the events written are kept. */
    public static class Calendars extends ContentProvider {
        /**
         * Static, so it is shared by every provider instance and every test; tests that read it
         * clear it first. Events keep the order in which they were inserted.
         */
        static final List<ContentValues> EVENTS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query answers with the same single calendar, id 7, whatever the uri or
            // selection. The first test's check for calendar id 7 shows that the app took the id
            // from this row.
            MatrixCursor c = new MatrixCursor(new String[]{CalendarContract.Calendars._ID, "calendar_displayName"});
            c.addRow(new Object[]{7L, "Mine"});
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only inserts into the events table are recorded. The returned id is the list size
            // after the insert, so the first event gets 1 and the second gets 2; other tables get
            // the current count.
            if (uri.equals(CalendarContract.Events.CONTENT_URI)) {
                EVENTS.add(values);
            }
            return ContentUris.withAppendedId(uri, EVENTS.size());
        }

        /** Removes the events of the title and, when the selection names it, of the start. */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // args[0] is matched to the title. When the selection mentions DTSTART, args[1] must
            // also equal the start read as a string (a stored Long reads back as its decimal
            // text). The loop runs backwards so that removals skip nothing. Example: two events
            // share a title and differ in start; a delete by title and start removes one and
            // returns 1, while a delete by title alone removes both and returns 2.
            int before = EVENTS.size();
            for (int i = EVENTS.size() - 1; i >= 0; i--) {
                if (args[0].equals(EVENTS.get(i).getAsString(CalendarContract.Events.TITLE))
                        && (!selection.contains(CalendarContract.Events.DTSTART)
                        || args[1].equals(EVENTS.get(i).getAsString(CalendarContract.Events.DTSTART)))) {
                    EVENTS.remove(i);
                }
            }
            return before - EVENTS.size();
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void appointmentWithCalendarEventThenQuestionsAndAnswer() throws Exception {
        // Cleared before anything runs, since the list outlives earlier tests.
        Calendars.EVENTS.clear();
        LandingScreenPhoneActivity home = JobStart.home();
        // The provider and both calendar permissions are set up before any Me screen opens, so the
        // calendar calls made on save reach Calendars.
        Robolectric.setupContentProvider(Calendars.class, CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
        PregnancyAppDataManager data = PregnancyAppDataManager.getSingleInstance(home);
        // Tab 3 is Me.
        View me = JobStart.tab(home, 3).getView();
        AppointmentScreen menu = (AppointmentScreen) JobStart.tap(home, me.findViewById(R.id.me_appointments));

        MyAppointmentsListScreen list = (MyAppointmentsListScreen) JobStart.tap(home, menu.getView().findViewById(R.id.MyAppointment_layout));
        for (String name : new String[]{"Scan at 20 weeks", "Midwife visit"}) {
            // open returns null when the tap showed a dialog instead of starting the add screen.
            Activity add = JobStart.open(home, list.getView().findViewById(R.id.iv_add_item));
            if (add == null) {
                // the disclaimer comes first once an appointment is stored
                assertTrue(JobSteps.dialogTexts().contains(home.getString(R.string.disclaimer_message)));
                JobSteps.press(home.getString(R.string.ok));
                add = JobStart.open(home, list.getView().findViewById(R.id.iv_add_item));
            }
            // Saving with an empty name shows the error dialog and leaves the screen open.
            JobStart.click(add.findViewById(R.id.save_btn));
            assertTrue(JobSteps.dialogTexts().contains(home.getString(R.string.name_cannot_empty)));
            JobSteps.press(home.getString(R.string.OK));
            JobStart.type(add, (EditText) add.findViewById(R.id.nametext), name);
            if (name.equals("Midwife visit")) {
                // the profession picker carries its own title; a row recycled to show the pick keeps it
                JobStart.click(add.findViewById(R.id.proftext_outer));
                assertEquals(home.getString(R.string.profession), JobSteps.dialogTexts().get(0));
                // The radio button's grandparent is the picker's ListView; row 1 is the choice
                // that shows as "Midwife".
                ListView rows = (ListView) JobSteps.dialog().findViewById(R.id.dialog_radio_button).getParent().getParent();
                JobStart.click(rows.getChildAt(1).findViewById(R.id.dialog_radio_button));
                // Binds position 1 into row 0's view, as scrolling would, and drops the result;
                // the check below reads only the add screen's field.
                rows.getAdapter().getView(1, rows.getChildAt(0), rows);
                JobSteps.press(home.getString(R.string.done));
                assertEquals("Midwife", ((TextView) add.findViewById(R.id.proftext)).getText().toString());
            }
            // Turns sync on, so saving inserts a calendar event; both appointments are synced,
            // which gives two events.
            JobStart.click(add.findViewById(R.id.syncSwitch));
            JobStart.click(add.findViewById(R.id.save_btn));
            // isFinishing shows that the save closed the add screen. comeBack then gives home the
            // pause, stop, restart and resume it would get after a sub-screen.
            assertTrue(add.isFinishing());
            JobStart.comeBack(home);
        }
        List<String> saved = new ArrayList<>();
        for (Object o : data.getAllMyAppointments()) {
            saved.add(((MyAppointment) o).getName());
        }
        assertTrue(saved.toString(), saved.contains("Scan at 20 weeks") && saved.contains("Midwife visit"));
        // Events keep the save order, so index 1 belongs to the second appointment, with calendar
        // id 7 from the fake query.
        assertEquals(2, Calendars.EVENTS.size());
        assertEquals("Midwife visit", Calendars.EVENTS.get(1).getAsString(CalendarContract.Events.TITLE));
        assertEquals(7L, (long) Calendars.EVENTS.get(1).getAsLong(CalendarContract.Events.CALENDAR_ID));

        // questions: two from the list and one typed; then an answer to the typed one
        home.getSupportFragmentManager().popBackStackImmediate();
        JobStart.click(menu.getView().findViewById(R.id.MyQuestions_layout));
        // The questions screen sits in meFrameLayout, not in container.
        MyQuestionsScreen questions = (MyQuestionsScreen) home.getSupportFragmentManager().findFragmentById(R.id.meFrameLayout);
        Activity pick = JobStart.open(home, questions.getView().findViewById(R.id.btn_add_medication));
        ExpandableListView groups = (ExpandableListView) pick.findViewById(R.id.list);
        // Expanding group 1 and idling lays out its child rows; only rows with a questionText view
        // are taken, and at least two are needed.
        groups.expandGroup(1);
        JobStart.idle();
        List<View> shown = new ArrayList<>();
        for (int i = 0; i < groups.getChildCount(); i++) {
            if (groups.getChildAt(i).findViewById(R.id.questionText) != null) {
                shown.add(groups.getChildAt(i));
            }
        }
        JobStart.click(shown.get(0));
        JobStart.click(shown.get(1));
        // Group 0 holds the row with the newQuestionText field; the loop stops at the first row
        // that has it.
        groups.expandGroup(0);
        JobStart.idle();
        EditText typed = null;
        for (int i = 0; typed == null && i < groups.getChildCount(); i++) {
            typed = (EditText) groups.getChildAt(i).findViewById(R.id.newQuestionText);
        }
        JobStart.type(pick, typed, "Can I still fly?");
        JobStart.click(pick.findViewById(R.id.my_lookup_done));
        assertTrue(pick.isFinishing());
        JobStart.comeBack(home);
        List<String> mine = new ArrayList<>();
        for (Object o : data.getMyQuestions()) {
            mine.add(((Question) o).getQuestionText());
        }
        // Two picked questions and one typed question make three.
        assertEquals(mine.toString(), 3, mine.size());
        assertTrue(mine.toString(), mine.contains("Can I still fly?"));

        RecyclerView rows = (RecyclerView) questions.getView().findViewById(R.id.floating_button_list);
        // The row at adapter position 1. Its question text is kept to match both the answer screen
        // and the stored answer.
        View first = rows.findViewHolderForAdapterPosition(1).itemView;
        String asked = ((TextView) first.findViewById(R.id.question_text)).getText().toString();
        Activity answer = JobStart.open(home, first.findViewById(R.id.question_row_layout));
        assertEquals(asked, ((TextView) answer.findViewById(R.id.detail_view_question_text)).getText().toString());
        JobStart.type(answer, (EditText) answer.findViewById(R.id.detail_view_question_answer_text), "Ask at the next scan");
        JobStart.click(answer.findViewById(R.id.save_btn));
        assertTrue(answer.isFinishing());
        String answered = null;
        // The loop does not break, so with duplicate texts the last match's answer is the one
        // checked.
        for (Object o : data.getMyQuestions()) {
            if (((Question) o).getQuestionText().equals(asked)) {
                answered = ((Question) o).getAnswerText();
            }
        }
        assertEquals("Ask at the next scan", answered);
    }

    @Test
    public void questionsPickedAndSavedWithNoFocusedView() throws Exception {
        LandingScreenPhoneActivity home = JobStart.home();
        View me = JobStart.tab(home, 3).getView();
        AppointmentScreen menu = (AppointmentScreen) JobStart.tap(home, me.findViewById(R.id.me_appointments));
        JobStart.click(menu.getView().findViewById(R.id.MyQuestions_layout));
        MyQuestionsScreen questions = (MyQuestionsScreen) home.getSupportFragmentManager().findFragmentById(R.id.meFrameLayout);
        Activity pick = JobStart.open(home, questions.getView().findViewById(R.id.btn_add_medication));
        ExpandableListView groups = (ExpandableListView) pick.findViewById(R.id.list);
        groups.expandGroup(1);
        JobStart.idle();
        for (int i = 0; i < groups.getChildCount(); i++) {
            if (groups.getChildAt(i).findViewById(R.id.questionText) != null) {
                JobStart.click(groups.getChildAt(i));
                break;
            }
        }
        // a tap on a row or a button gives no view the focus (touch mode)
        shadowOf(pick).setCurrentFocus(null);
        // Even with no focused view, Done must save the single pick as one question. This test
        // sets up no calendar provider.
        JobStart.click(pick.findViewById(R.id.my_lookup_done));
        assertTrue(pick.isFinishing());
        assertEquals(1, PregnancyAppDataManager.getSingleInstance(home).getMyQuestions().size());
    }

    @Test
    public void savingASyncedAppointmentKeepsOtherCalendarEventsOfItsTitle() throws Exception {
        Calendars.EVENTS.clear();
        LandingScreenPhoneActivity home = JobStart.home();
        Robolectric.setupContentProvider(Calendars.class, CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
        PregnancyAppDataManager data = PregnancyAppDataManager.getSingleInstance(home);
        data.addAppointment(new MyAppointment(0, "Midwife visit", "", "2030-03-05_10:30", 0, 0, 0, 0.0, "", true, 0));
        MyAppointment stored = (MyAppointment) data.getAllMyAppointments().get(0);
        // The stored date reads back as seconds; multiplying by 1000 gives the milliseconds that
        // DTSTART uses.
        long start = Long.parseLong(stored.getDate()) * 1000;
        // the appointment's own event, and the user's own event of the same title a week later
        for (long at : new long[]{start, start + 7 * 86400000L}) {
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.TITLE, "Midwife visit");
            event.put(CalendarContract.Events.DTSTART, at);
            Calendars.EVENTS.add(event);
        }
        // The appointment goes in a Bundle under MY_APPOINTMENTS_MODEL, and that Bundle is put in
        // the intent under the same key.
        Bundle model = new Bundle();
        model.putSerializable("MY_APPOINTMENTS_MODEL", stored);
        Activity edit = JobStart.open(new Intent(home, AddAppointmentScreen.class).putExtra("MY_APPOINTMENTS_MODEL", model));
        JobStart.click(edit.findViewById(R.id.save_btn));
        assertTrue(edit.isFinishing());
        // Saving deletes by title and start, so only the appointment's own event goes; the user's
        // event a week later remains at index 0, and the new event with the same start is appended
        // at index 1.
        assertEquals(2, Calendars.EVENTS.size());
        assertEquals(start + 7 * 86400000L, (long) Calendars.EVENTS.get(0).getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(start, (long) Calendars.EVENTS.get(1).getAsLong(CalendarContract.Events.DTSTART));
    }
}
