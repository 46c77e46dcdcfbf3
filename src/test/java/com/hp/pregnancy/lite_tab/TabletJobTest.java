package com.hp.pregnancy.lite_tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hp.pregnancy.dao.PhoneDao;
import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.baby.BabyJobs;
import com.hp.pregnancy.lite.me.JobStart;
import com.hp.pregnancy.lite.me.todo.ToDoListScreen;
import com.hp.pregnancy.lite.more.contraction.ContractionsScreen;
import com.hp.pregnancy.lite.more.phone.PhoneScreen;
import com.hp.pregnancy.model.MyAppointment;
import com.hp.pregnancy.model.Phone;
import com.hp.pregnancy.model.Question;
import com.hp.pregnancy.model.ToDo;
import com.hp.pregnancy.util.PregnancyAppUtils;

import net.simonvt.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * On a tablet the Baby, Me and More tabs are the two-pane lite_tab hosts; their rows open the
 * feature screens in the pane beside them, and the tablet forms save what is entered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw768dp-w1024dp-h768dp-land")
public class TabletJobTest {

    @Test
    public void tabletTabsOpenTheirScreensAndTheFormsSave() throws Exception {
        LandingScreenPhoneActivity home = BabyJobs.home(137);

        // Baby: the timeline row shows the tablet timeline at this week (20)
        Fragment baby = JobStart.tab(home, 2);
        assertEquals(BabyScreenTab.class, baby.getClass());
        Fragment timeline = pane(baby, R.id.baby_timeline_layout, R.id.content_view_container);
        assertEquals(TimeLineTabScreen.class, timeline.getClass());
        String heading = ((TextView) timeline.getView().findViewById(R.id.timeline_heading)).getText().toString();
        assertTrue(heading, heading.startsWith(home.getString(R.string.week_title) + " 20\n"));
        // the size guide's help is its own page
        Fragment size = pane(baby, R.id.baby_size_layout, R.id.content_view_container);
        JobStart.click(size.getView().findViewById(R.id.guide_screen_top_btn_left));
        assertTrue(shadowOf(home.mMainWebView).getLastLoadedUrl().endsWith("/Info_size_guide.html"));

        // Me: To do → add beside the list; a blank entry adds no row, Save stores the typed one
        Fragment me = JobStart.tab(home, 3);
        assertEquals(MeScreenTab.class, me.getClass());
        ToDoListScreen list = (ToDoListScreen) pane(me, R.id.todoBtnLayout, R.id.meFragmentContainer);
        JobStart.tap(home, list.getView().findViewById(R.id.todo_add_item));
        AddToDoTab add = (AddToDoTab) me.getChildFragmentManager().findFragmentById(R.id.meFragmentContainer);
        EditText field = (EditText) add.getView().findViewById(R.id.other_text);
        JobStart.type(home, field, "   ");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        JobStart.type(home, field, "Call the midwife");
        JobStart.click(add.getView().findViewById(R.id.edit_saveButton));
        List<String> saved = new ArrayList<>();
        for (Object o : JobSteps.data().getAllToDo()) {
            saved.add(((ToDo) o).getDetail());
        }
        assertEquals("[Call the midwife]", saved.toString());
        // the list comes back in the form's place and shows the new entry
        list = (ToDoListScreen) me.getChildFragmentManager().findFragmentById(R.id.meFragmentContainer);
        assertTrue(JobSteps.texts(list.getView()).contains("Call the midwife"));

        // More: Phone numbers → the add dialog; a number without a name is refused, then both save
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

        // More: Contractions, once bought → the analysis opens in the pane beside the timer
        ContractionsScreen timer = (ContractionsScreen) pane(more, R.id.contractionsLayout, R.id.fl_container);
        BabyJobs.buy(timer.getView().findViewById(R.id.contraction_screen_analysis_btn));
        // a contraction of 91 seconds two hours ago: the duration axis reads it in seconds
        long now = System.currentTimeMillis() / 1000;
        JobSteps.data().startCOntraction("" + (now - 7200));
        JobSteps.data().stopContraction("" + (now - 90));
        JobStart.click(timer.getView().findViewById(R.id.contraction_screen_analysis_btn));
        Fragment analysis = more.getChildFragmentManager().findFragmentById(R.id.left_pane_loc);
        assertEquals(ContractionAnalysisTabScreen.class, analysis.getClass());
        assertTrue(JobSteps.texts(analysis.getView()).contains("0:00 min"));
        assertEquals(PregnancyAppUtils.calculateElapsedTime(JobSteps.data().getLastContractionDetails().getDuration()),
                ((TextView) analysis.getView().findViewById(R.id.upper_limit_duration)).getText().toString());
    }

    @Test
    public void tabletAppointmentTakesTheWeightPickedBesideIt() throws Exception {
        LandingScreenPhoneActivity home = BabyJobs.home(137);
        Fragment me = JobStart.tab(home, 3);
        Fragment appointments = pane(me, R.id.appointmentsBtnLayout, R.id.meFragmentContainer);
        JobStart.click(appointments.getView().findViewById(R.id.MyAppointment_layout));
        Fragment list = me.getChildFragmentManager().findFragmentById(R.id.rightFrameLayout);
        JobStart.tap(home, list.getView().findViewById(R.id.iv_add_item));
        AddAppointmentTabMe add = (AddAppointmentTabMe) me.getChildFragmentManager().findFragmentByTag("AddAppointmentTag");

        // no name: refused
        JobStart.tap(home, add.getView().findViewById(R.id.add_apt_save_button));
        assertTrue(JobSteps.dialogTexts().contains(home.getString(R.string.empty_name_dialog)));
        JobSteps.press(home.getString(R.string.ok));

        // the weight row opens the weight screen in the form's place; 150.5 lb is picked there
        JobStart.type(home, (TextView) add.getView().findViewById(R.id.add_my_name_text), "Dr Bloom");
        JobStart.tap(home, add.getView().findViewById(R.id.add_my_weight_text_layout));
        SelectWeightFragment weight = (SelectWeightFragment) me.getChildFragmentManager().findFragmentById(R.id.rightFrameLayout);
        // its help lists the topics, and a tapped topic opens
        JobStart.click(weight.getView().findViewById(R.id.more_tab_pager_info));
        JobSteps.dialog().findViewById(R.id.rl_header_view).performClick();
        ListView topics = (ListView) JobSteps.dialog().findViewById(R.id.list_help);
        topics.performItemClick(null, 0, 0);
        JobSteps.dialog().dismiss();
        JobStart.click(weight.getView().findViewById(R.id.rl_sel_weight_pounds));
        assertEquals(home.getString(R.string.alert_pound), JobSteps.dialogTexts().get(0));
        ((NumberPicker) JobSteps.dialog().findViewById(R.id.weight_picker_wholenumber_np)).setValue(150);
        ((NumberPicker) JobSteps.dialog().findViewById(R.id.weight_picker_one_decimalnumber_np)).setValue(5);
        JobSteps.press(home.getString(R.string.save));
        JobStart.click(weight.getView().findViewById(R.id.btn_appointment_bk_ok));

        // back on the form, with the name kept and the weight shown; Save stores it in kg
        add = (AddAppointmentTabMe) me.getChildFragmentManager().findFragmentById(R.id.rightFrameLayout);
        List<String> shown = JobSteps.texts(add.getView());
        assertTrue(shown.toString(), shown.contains("Dr Bloom") && shown.contains("150.5 " + home.getString(R.string.shr_lbs)));
        JobStart.tap(home, add.getView().findViewById(R.id.add_apt_save_button));
        MyAppointment saved = (MyAppointment) JobSteps.data().getAllMyAppointments().get(0);
        assertEquals("Dr Bloom", saved.getName());
        assertEquals(150.5 / 2.20462, saved.getWeightKg(), 0.01);
        assertTrue(JobSteps.texts(me.getChildFragmentManager().findFragmentById(R.id.rightFrameLayout).getView()).contains("Dr Bloom"));

        // My questions: a question typed earlier opens beside the list with its text
        JobSteps.data().saveNewQuestion(new Question("", "Can I still fly?", "", 0, 0));
        appointments = pane(me, R.id.appointmentsBtnLayout, R.id.meFragmentContainer);
        JobStart.click(appointments.getView().findViewById(R.id.MyQuestions_layout));
        RecyclerView rows = (RecyclerView) me.getChildFragmentManager().findFragmentById(R.id.rightFrameLayout)
                .getView().findViewById(R.id.floating_button_list);
        JobStart.click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.question_row_layout));
        Fragment answer = me.getChildFragmentManager().findFragmentById(R.id.rightView);
        assertEquals("Can I still fly?", ((TextView) answer.getView().findViewById(R.id.heading_text_question_text)).getText().toString());
    }

    /** Taps a row of a tablet host and returns the screen shown in its pane. */
    private static Fragment pane(Fragment host, int rowId, int paneId) {
        JobStart.click(host.getView().findViewById(rowId));
        return host.getChildFragmentManager().findFragmentById(paneId);
    }
}
