/*
 * Shows the individual kicks of one session in a RecyclerView. Each row gives its kick number, its
 * clock time with seconds, and the elapsed time formatted by the shared utility. Elements of the
 * raw list are cast to KickTodayDao.
 */
package com.hp.pregnancy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hp.pregnancy.dao.KickTodayDao;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.DateTimeUtils;
import com.hp.pregnancy.util.PregnancyAppUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class KicksTodayAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private ArrayList kickTodayDaos;

    public KicksTodayAdapter(Context context, ArrayList kickTodayDaos) {

        LayoutInflater.from(context);
        mContext = context;
        this.kickTodayDaos = kickTodayDaos;
    }

    @Override
    public int getItemCount() {
        return kickTodayDaos.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position) {
        KicksTodayHolder holder = (KicksTodayHolder) holder1;
        KickTodayDao dao = (KickTodayDao) kickTodayDaos.get(position);

        Calendar c = Calendar.getInstance();
        // The kick moment is a seconds string, scaled by 1000 to milliseconds for the Calendar.
        c.setTimeInMillis(Long.parseLong(((KickTodayDao) kickTodayDaos.get(position)).getKickMoment()) * 1000);

        // Numbers run backwards: with 5 kicks the first row shows 5 and the last row shows 1.
        holder.kick.setText((getItemCount() - position) + "");
        holder.timeTxt.setText(DateTimeUtils.getDateTimeFromCalender(c, "hh:mm:ss a"));
        // The elapsed time is an integer string; a non-numeric value throws NumberFormatException.
        holder.elapsedtimeText.setText(PregnancyAppUtils.calculateElapsedTime(Integer.parseInt(dao.getElapsedTime())));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KicksTodayHolder(this, LayoutInflater.from(mContext).inflate(R.layout.kick_today_row_list, parent, false));
    }
}
