package com.hp.pregnancy.lite_tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hp.pregnancy.dao.PhoneDao;
import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.me.JobStart;
import com.hp.pregnancy.lite.me.todo.ToDoListScreen;
import com.hp.pregnancy.lite.more.phone.PhoneScreen;
import com.hp.pregnancy.model.Phone;
import com.hp.pregnancy.model.ToDo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * J34: on a tablet the Baby, Me and More tabs are the two-pane lite_tab hosts; their rows open the
 * feature screens beside the list, and the tablet forms (add to-do, the phone dialog) save.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw768dp-w1024dp-h768dp-land")
public class TabletJobTest {

    @Test
    public void tabletTabsOpenTheirScreensAndTheFormsSave() throws Exception {
        LandingScreenPhoneActivity home = JobStart.home();
        assertTrue(LandingScreenPhoneActivity.isTablet(home));

        // Baby: the timeline row shows the tablet timeline at this week (20)
        Fragment baby = JobStart.tab(home, 2);
        assertEquals(BabyScreenTab.class, baby.getClass());
        Fragment timeline = pane(baby, R.id.baby_timeline_layout, R.id.content_view_container);
        assertEquals(TimeLineTabScreen.class, timeline.getClass());
        String heading = text(timeline.getView(), R.id.timeline_heading);
        assertTrue(heading, heading.startsWith(home.getString(R.string.week_title) + " 20\n"));

        // Me: To do → add beside the list: a typed item and a blank one; Save stores the typed one
        Fragment me = JobStart.tab(home, 3);
        assertEquals(MeScreenTab.class, me.getClass());
        ToDoListScreen list = (ToDoListScreen) pane(me, R.id.todoBtnLayout, R.id.meFragmentContainer);
        JobStart.tap(home, list.getView().findViewById(R.id.todo_add_item));
        AddToDoTab add = (AddToDoTab) me.getChildFragmentManager().findFragmentById(R.id.new_exercise_content_layout);
        EditText field = (EditText) add.getView().findViewById(R.id.other_text);
        JobStart.type(home, field, "   ");
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        JobStart.type(home, field, "Call the midwife");
        JobStart.click(add.getView().findViewById(R.id.edit_saveButton));
        assertEquals(null, me.getChildFragmentManager().findFragmentById(R.id.new_exercise_content_layout));
        List<String> saved = new ArrayList<>();
        for (Object o : JobSteps.data().getAllToDo()) {
            saved.add(((ToDo) o).getDetail());
        }
        assertEquals("[Call the midwife]", saved.toString());
        list = (ToDoListScreen) pane(me, R.id.todoBtnLayout, R.id.meFragmentContainer);
        assertTrue(JobSteps.texts(list.getView()).contains("Call the midwife"));

        // More: Phone numbers → the add dialog; no name is refused, then a name and number save
        Fragment more = JobStart.tab(home, 4);
        assertEquals(MoreScreenTab.class, more.getClass());
        PhoneScreen phones = (PhoneScreen) pane(more, R.id.phoneLayout, R.id.fl_container);
        JobStart.tap(home, phones.getView().findViewById(R.id.phone_screen_add));
        Dialog form = JobSteps.dialog();
        ((TextView) form.findViewById(R.id.number_txt_val)).setText("555 0101");
        JobStart.click(form.findViewById(R.id.save_caps));
        assertTrue(JobSteps.dialogTexts().contains(home.getString(R.string.phone_allert_message_Enter_valid_name)));
        JobSteps.press(home.getString(R.string.OK_caps));
        ((TextView) form.findViewById(R.id.name_txt_val)).setText("Midwife Mary");
        JobStart.click(form.findViewById(R.id.save_caps));
        Phone stored = (Phone) new PhoneDao(home).getPhoneNumberList().get(0);
        assertEquals("Midwife Mary 555 0101", stored.getName() + " " + stored.getNumber());
        assertTrue(JobSteps.texts(phones.getView()).contains("555 0101"));
    }


    @Test
    public void probeAppointment() throws Exception {
        LandingScreenPhoneActivity home = JobStart.home();
        Fragment me = JobStart.tab(home, 3);
        Fragment appt = pane(me, R.id.appointmentsBtnLayout, R.id.meFragmentContainer);
        System.out.println("PROBE appt " + appt);
        JobStart.click(appt.getView().findViewById(R.id.MyAppointment_layout));
        Fragment list = me.getChildFragmentManager().findFragmentById(R.id.rightFrameLayout);
        System.out.println("PROBE list " + list);
        JobStart.tap(home, list.getView().findViewById(R.id.iv_add_item));
        AddAppointmentTabMe add = (AddAppointmentTabMe) me.getChildFragmentManager().findFragmentByTag("AddAppointmentTag");
        System.out.println("PROBE add " + add);
        JobStart.type(home, (TextView) add.getView().findViewById(R.id.add_my_name_text), "Dr Bloom");
        JobStart.tap(home, add.getView().findViewById(R.id.add_my_weight_text_layout));
        SelectWeightFragment weight = (SelectWeightFragment) me.getChildFragmentManager().findFragmentByTag("Select Weight");
        System.out.println("PROBE weight " + weight + " " + JobSteps.texts(weight.getView()));
        JobStart.click(weight.getView().findViewById(R.id.btn_appointment_bk_ok));
        add = (AddAppointmentTabMe) me.getChildFragmentManager().findFragmentByTag("AddAppointmentTag");
        System.out.println("PROBE back " + JobSteps.texts(add.getView()));
        JobStart.tap(home, add.getView().findViewById(R.id.add_apt_save_button));
        System.out.println("PROBE saved " + JobSteps.data().getAllMyAppointments() + " " + me.getChildFragmentManager().getFragments());
        System.out.println("PROBE " + me.getChildFragmentManager().getFragments());
    }
    /** Taps a row of a tablet host and returns the screen shown in its pane. */
    private static Fragment pane(Fragment host, int rowId, int paneId) {
        JobStart.click(host.getView().findViewById(rowId));
        return host.getChildFragmentManager().findFragmentById(paneId);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
