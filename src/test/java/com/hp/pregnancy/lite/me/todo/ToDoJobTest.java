package com.hp.pregnancy.lite.me.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.me.JobStart;
import com.hp.pregnancy.model.ToDo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Me → To do → add (a suggestion, typed items, a blank one), tick, reorder, swipe delete with undo. */
@RunWith(RobolectricTestRunner.class)
public class ToDoJobTest {

    @Test
    public void addTickReorderAndSwipeDeleteWithUndo() throws Exception {
        LandingScreenPhoneActivity home = JobStart.home();
        View me = JobStart.tab(home, 3).getView();
        ToDoListScreen list = (ToDoListScreen) JobStart.tap(home, me.findViewById(R.id.me_todo));
        assertEquals(View.VISIBLE, list.centerText.getVisibility());

        AddToDoScreen add = (AddToDoScreen) JobStart.open(home, list.getView().findViewById(R.id.todo_add_item));
        ExpandableListView weeks = (ExpandableListView) add.findViewById(R.id.weekly_data_elist_view);
        View suggestion = null;
        for (int i = 0; suggestion == null && i < weeks.getChildCount(); i++) {
            suggestion = weeks.getChildAt(i).findViewById(R.id.txtItem) == null ? null : weeks.getChildAt(i);
        }
        String suggested = ((TextView) suggestion.findViewById(R.id.txtItem)).getText().toString();
        suggestion.findViewById(R.id.toDoChildLayout).performClick();
        EditText field = (EditText) add.findViewById(R.id.event_name_label);
        // The blank entry is confirmed too, and it adds no row, so only "Buy vitamins" counts
        // toward the single row.
        for (String typed : new String[]{"Buy vitamins", "   "}) {
            JobStart.type(add, field, typed);
            field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        LinearLayout rows = (LinearLayout) add.findViewById(R.id.list_layout_linear);
        assertEquals(1, rows.getChildCount());
        // a tap on a row asks; cancel keeps it
        JobStart.click(rows.getChildAt(0));
        JobSteps.press(add.getString(R.string.cancel));
        assertEquals(1, rows.getChildCount());
        // "Call the midwife" is typed but never confirmed with done, and saving still stores it,
        // which makes three items in all.
        JobStart.type(add, field, "Call the midwife");
        add.findViewById(R.id.btn_save).performClick();
        assertTrue(add.isFinishing());

        JobStart.comeBack(home);
        assertEquals(View.GONE, list.centerText.getVisibility());
        assertEquals(3, list.toDoDetails.size());
        List<String> saved = new ArrayList<>();
        for (Object o : PregnancyAppDataManager.getSingleInstance(home).getAllToDo()) {
            saved.add(((ToDo) o).getDetail());
        }
        assertTrue(saved.toString(), saved.contains(suggested) && saved.contains("Buy vitamins") && saved.contains("Call the midwife"));
        assertEquals(((ToDo) list.toDoDetails.get(0)).getDetail(), text(list, 1));

        // tick the first item: stored as complete
        rowAt(list, 1).performClick();
        JobStart.idle();
        ToDo first = (ToDo) list.toDoDetails.get(0);
        assertEquals(1, first.getCompleted());
        assertEquals(1, stored(home, first.getDetail()).getCompleted());

        // drag the first item below the second: the order is saved when the screen pauses
        RecyclerView rv = list.mToDoListRecyclerView;
        // Moving adapter row 1 onto row 2 swaps list indexes 0 and 1. comeBack then takes the
        // screen through pause and resume, so the ticked item is expected at index 1.
        list.callback.onMove(rv, rv.findViewHolderForAdapterPosition(1), rv.findViewHolderForAdapterPosition(2));
        JobStart.comeBack(home);
        assertEquals(first.getDetail(), ((ToDo) list.toDoDetails.get(1)).getDetail());

        // swipe the first away and undo: it is back, in the list and in the database
        String swiped = ((ToDo) list.toDoDetails.get(0)).getDetail();
        list.callback.onSwiped(rv.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        JobStart.idle();
        assertEquals(2, list.toDoDetails.size());
        snackbarAction(list).performClick();
        JobStart.idle();
        assertEquals(3, list.toDoDetails.size());
        assertEquals(3, PregnancyAppDataManager.getSingleInstance(home).getAllToDo().size());

        // swipe it away again and let the snackbar go: it is deleted
        list.callback.onSwiped(rv.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        JobStart.idle();
        // Five simulated seconds on the main looper let the snackbar time out, and only then is
        // the row deleted from the database.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(2, PregnancyAppDataManager.getSingleInstance(home).getAllToDo().size());
        assertEquals(null, stored(home, swiped));
    }

    private static View rowAt(ToDoListScreen list, int position) {
        return list.mToDoListRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.relative_container);
    }

    private static View snackbarAction(ToDoListScreen list) {
        return list.getActivity().findViewById(R.id.snackbar_action);
    }

    /**
     * Returns the first stored item whose detail equals the text, or null. A stored item with a
     * null detail would throw here.
     */
    private static ToDo stored(Activity home, String detail) {
        for (Object o : PregnancyAppDataManager.getSingleInstance(home).getAllToDo()) {
            if (((ToDo) o).getDetail().equals(detail)) {
                return (ToDo) o;
            }
        }
        return null;
    }

    private static String text(ToDoListScreen list, int position) {
        View row = list.mToDoListRecyclerView.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.dayTitle)).getText().toString();
    }
}
