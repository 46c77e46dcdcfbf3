/*
 * Lists the user's appointments in a RecyclerView as one heading row at position 0 followed by one
 * row per MyAppointment, so adapter position p maps to list index p-1. Each appointment row shows
 * date, time, name, profession with its first letter capitalised, and a bell when getShowBell
 * returns 1. The heading shows its note only when the list is empty. Tapping an appointment row
 * puts the MyAppointment in a Bundle under "MY_APPOINTMENTS_MODEL" and opens AddAppointmentTabMe
 * as a fragment on tablets or AddAppointmentScreen as an activity on phones. The adapter keeps the
 * caller's list reference, so changes the screen makes to that list appear once it notifies the
 * adapter.
 */
package com.hp.pregnancy.adapter.me.appointments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.me.appointment.AddAppointmentScreen;
import com.hp.pregnancy.lite.me.appointment.MyAppointmentsListScreen;
import com.hp.pregnancy.lite_tab.AddAppointmentTabMe;
import com.hp.pregnancy.model.MyAppointment;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.dragdrop_utils.ItemTouchHelperViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AppointmentListAdapter extends RecyclerView.Adapter implements View.OnClickListener, PregnancyAppConstants {
    /**
     * View type of the single heading row, returned only for position 0.
     */
    private final static int ITEM_HEADING = 1;
    private final static int ITEM_ROW = 2;

    Context appContext;

    /**
     * Untyped list; every element is cast to MyAppointment when bound or clicked.
     */
    private ArrayList myAppointmentDetails;
    private final  MyAppointmentsListScreen appointmentScreen;

    public AppointmentListAdapter(MyAppointmentsListScreen appointmentScreen,ArrayList myAppointmentDetails) {
        this.appContext = appointmentScreen.getActivity();
        this.myAppointmentDetails = myAppointmentDetails;
        this.appointmentScreen = appointmentScreen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The literal 1 is ITEM_HEADING; any other type inflates an appointment row.
      return viewType==1?new AppointmentHeadingHolder(LayoutInflater.from(appContext).inflate(R.layout.appointmentlist_header, parent, false)):new AppointmentListHolder(LayoutInflater.from(appContext).inflate(R.layout.eachrow_appointment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyAppointment myAppointment;
        String appointmentDate ;
        if(getItemViewType(position)==ITEM_ROW)
        {

            // Subtracts one because position 0 is the heading, e.g. position 3 reads list index 2.
            myAppointment = (MyAppointment)myAppointmentDetails.get(position-1);
            AppointmentListHolder entry =(AppointmentListHolder)holder;
            // The tag carries the model to onClick, which reads it back with getTag.
            entry.listItemParent.setTag(myAppointment);
            entry.listItemParent.setOnClickListener(this);

            if(myAppointment.getShowBell()==1)
            {
                entry.bellImg.setVisibility(View.VISIBLE);
            }
            else {
                entry.bellImg.setVisibility(View.INVISIBLE);
            }


            entry.ListRow.setVisibility(View.VISIBLE);

            appointmentDate=myAppointment.getDate();
            // The stored date is a count of seconds that may carry a fractional part; everything
            // from the first dot on is dropped, e.g. "123.45" becomes "123".
            if(appointmentDate.contains("."))
            {
                appointmentDate =appointmentDate.substring(0,appointmentDate.indexOf("."));
            }
            Calendar cal = Calendar.getInstance();
            // Seconds are scaled to milliseconds; a non-numeric string makes Long.parseLong throw
            // NumberFormatException.
            cal.setTimeInMillis(Long.parseLong(appointmentDate) * 1000);

            // Date and time are formatted together with "_" as a separator so the split below
            // yields the date part in dateTime[0] and the time part in dateTime[1].
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy_hh:mm a", Locale.getDefault());
            String appointmentDateTime  = sdf.format(cal.getTime());
            String dateTime[]= appointmentDateTime.split("_");

            SimpleDateFormat sdf_Date = new SimpleDateFormat("dd-MMM-yyyy",Locale.getDefault());
            Date date1 = null;
            try {
                // Re-parsing the date part gives a Calendar whose day, month and year feed
                // ConstructDate; the time of day is discarded here.
                date1 = sdf_Date.parse(dateTime[0]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calDate = Calendar.getInstance();
            calDate.setTime(date1);

            String appointmentDateFormat = "EEE, dd MMM yyyy";
            // Calendar.MONTH is zero-based, e.g. January is passed as 0.
            String formattedDate = PregnancyAppUtils.ConstructDate(calDate.get(Calendar.DAY_OF_MONTH),calDate.get(Calendar.MONTH), calDate.get(Calendar.YEAR), appointmentDateFormat);

            entry.dateText.setText(formattedDate);
            // The time comes from the full millisecond value, not from the split string, and is
            // formatted through ToSytemTimeFormat with the context.
            entry.timeText.setText(PregnancyAppUtils.ToSytemTimeFormat(cal.getTimeInMillis(), appContext));
            entry.nameText.setText(myAppointment.getName());

            String name=myAppointment.getProfession();
            // Capitalises only the first character and keeps the rest, e.g. "dentist" becomes
            // "Dentist"; an empty profession makes charAt(0) throw
            // StringIndexOutOfBoundsException.
            entry.appointmentWithText.setText(Character.toUpperCase(name.charAt(0))+name.substring(1));
        }
        else if(getItemViewType(position)==ITEM_HEADING)
        {
            AppointmentHeadingHolder entry =(AppointmentHeadingHolder)holder;
            // The heading click reaches onClick, but only listItemParent is handled there, so it
            // has no effect.
            entry.myAppointmentsLayout.setOnClickListener(this);
            // With an empty list the heading is the only row, and the note is what the user sees.
            if(myAppointmentDetails.size()==0)
            {
                entry.noteText.setVisibility(View.VISIBLE);
            }
            else
            {
                entry.noteText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {

        // Dispatches on view id; only the appointment row's parent layout is handled.
        switch (view.getId())
        {
            case R.id.listItemParent:

                MyAppointment myAppointments=(MyAppointment)view.getTag();

                Bundle appointmentSelectBundle = new Bundle();
                appointmentSelectBundle.putSerializable("MY_APPOINTMENTS_MODEL", myAppointments);
                // Tablets open the editor as a fragment inside the same screen; phones start a
                // separate activity.
                if(LandingScreenPhoneActivity.isTablet(appContext)) {

                    AddAppointmentTabMe addAppointmentTabMe = new  AddAppointmentTabMe();

                    // Replaces whatever fragment is in R.id.summaryfragment, tagged
                    // "AddAppointmentTag", with the Bundle as its arguments.
                    PregnancyFragment.replaceFragment(appointmentScreen.getFragmentManager(),addAppointmentTabMe, R.id.summaryfragment,appointmentSelectBundle, "AddAppointmentTag");
                }
                else {
                    Intent appointmentsListScreen = new Intent(appContext, AddAppointmentScreen.class);

                    // The whole Bundle is stored as the extra under the same key, so the receiver
                    // reads the Bundle first and then the model from it.
                    appointmentsListScreen.putExtra("MY_APPOINTMENTS_MODEL", appointmentSelectBundle);

                    // The static flag is cleared only on the phone path, before the activity
                    // starts.
                    LandingScreenPhoneActivity.isDbBackupNeeded = false;
                    appContext.startActivity(appointmentsListScreen);
                }

                break;
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields no rows at all, not even the heading; an empty list yields one row,
        // the heading.
        return (myAppointmentDetails == null ? 0 : myAppointmentDetails.size()+1);
    }

    @Override
    public int getItemViewType(int position) {

        return (position==0 ? ITEM_HEADING : ITEM_ROW);
    }

    /**
     * The heading title gets the light typeface and subpixel text rendering when the holder is
     * created, not on each bind.
     */
    class AppointmentHeadingHolder extends RecyclerView.ViewHolder {

        TextView myAppointmentText;
        RelativeLayout myAppointmentsLayout;
        TextView noteText;

        public AppointmentHeadingHolder(View view) {
            super(view);
            myAppointmentText = (TextView) view.findViewById(R.id.text_my_appointment);
            myAppointmentText.setTypeface(PregnancyConfiguration.getHelviticaLight(appContext));
            myAppointmentText.setPaintFlags(myAppointmentText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

            myAppointmentsLayout = (RelativeLayout)view.findViewById(R.id.firsthelayout);
            noteText = (TextView) view.findViewById(R.id.note_text);

        }
    }

    /**
     * The ItemTouchHelperViewHolder callbacks are empty, so selecting or clearing a row through an
     * item touch helper changes nothing visually.
     */
    class AppointmentListHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        TextView dateText;
        TextView nameText;
        TextView timeText;
        TextView appointmentWithText;
        ImageView bellImg;

        TableRow ListRow;
        RelativeLayout listItemParent;


        public AppointmentListHolder(View view) {
            super(view);
            // One typeface is fetched per holder and shared by all four text views, each also
            // given subpixel text rendering.
            Typeface font = PregnancyConfiguration.getHelviticaLight(appContext);

            listItemParent =  (RelativeLayout)view.findViewById(R.id.listItemParent);
            ListRow =  (TableRow)view.findViewById(R.id.ListRow);
            dateText =  (TextView)view.findViewById(R.id.text_date);
            dateText.setTypeface(font);
            dateText.setPaintFlags(dateText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

            nameText = (TextView) view.findViewById(R.id.text_name);
            nameText.setTypeface(font);
            nameText.setPaintFlags(nameText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

            timeText = (TextView) view.findViewById(R.id.text_time);
            timeText.setTypeface(font);
            timeText.setPaintFlags(timeText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

            appointmentWithText = (TextView) view.findViewById(R.id.text_appointment_with);
            appointmentWithText.setTypeface(font);
            appointmentWithText.setPaintFlags(appointmentWithText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

            bellImg = (ImageView) view.findViewById(R.id.bell_img);

        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }
    }
}
