/*
 * Binds a list of kick-counting sessions to RecyclerView rows and opens a session's detail screen
 * when a row is tapped. Items are cast to KickDao, and rows are created as KickHistoryListHolder.
 * The adapter itself is every row's click listener and finds the session through the position
 * stored in the row's tag. Durations and kick counts come from the shared data manager, looked up
 * by session id at bind time. The running-counter flag comes from the shared preferences.
 */
package com.hp.pregnancy.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dao.KickDao;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.baby.kickcounter.KickHistoryScreen;
import com.hp.pregnancy.lite.baby.kickcounter.KickTodayScreen;
import com.hp.pregnancy.util.DateTimeUtils;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class KickHistorySessionAdapter extends RecyclerView.Adapter implements PregnancyAppConstants, View.OnClickListener {

    private final KickHistoryScreen kickHistoryScreen;
    public Context mContext;
    private final PregnancyAppSharedPrefs mAppPrefs;
    private PregnancyAppDataManager mDataManager;
    /**
     * Raw list whose elements must be KickDao; any other element type fails with
     * ClassCastException in bind or click.
     */
    private ArrayList kickHistory;

    public KickHistorySessionAdapter(KickHistoryScreen kickHistoryScreen, ArrayList kickHistory) {
        this.kickHistoryScreen = kickHistoryScreen;
        mContext = kickHistoryScreen.getActivity();
        this.kickHistory = kickHistory;
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(mContext);
        mDataManager = PregnancyAppDataManager.getSingleInstance(mContext);
    }

    @Override
    public int getItemCount() {
        return kickHistory.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {
        KickHistoryListHolder holder = (KickHistoryListHolder) holder1;

        final KickDao kickDataDao = (KickDao) kickHistory.get(position);
        Calendar c = Calendar.getInstance();
        // The start time is stored as a seconds string, so "60" becomes 60000 milliseconds here.
        c.setTimeInMillis(Long.parseLong((kickDataDao.getStartTime())) * 1000);

        // The tag carries the position to onClick. It is reset on every bind, so a recycled row
        // points at its new item.
        holder.view.setTag(position);
        holder.view.setOnClickListener(this);
        // Sessions started today show the Today label plus a clock time; older sessions use the
        // utility's default format.
        if (PregnancyAppUtils.isDayToday(Long.parseLong((kickDataDao.getStartTime())) * 1000)) {
            holder.dateTxt.setText(mContext.getResources().getString(R.string.today) + "    " + (DateTimeUtils.getDateTimeFromCalender(c, "hh:mm a")));
        } else {
            holder.dateTxt.setText((DateTimeUtils.getDateTimeFromCalender(c, null)));
        }

        // A duration of -1 while the counter is flagged as started marks the live session, which
        // shows the continues text instead of a time.
        if (mAppPrefs.getAppPrefs().getBoolean("is_kick_counter_started", false) && kickDataDao.getDuration() == -1)
            holder.durationTxt.setText(mContext.getResources().getString(R.string.continues));
        else if (PregnancyAppUtils.calculateElapsedTime(kickDataDao.getDuration()).equals("00:00")) {
            holder.durationTxt.setText(PregnancyAppUtils.calculateElapsedTime(mDataManager.getKickCounterDuration(kickDataDao.getId())));
        } else holder.durationTxt.setText(PregnancyAppUtils.calculateElapsedTime(kickDataDao.getDuration()));

        int count = mDataManager.getKickTodayHistoryCount(kickDataDao.getId());
        holder.resultText.setText(count + "");
        if (count == 10) {
            holder.kickImg.setVisibility(View.INVISIBLE);
        } else {
            holder.kickImg.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        KickDao kickDatadao = (KickDao) kickHistory.get(position);

        Bundle args = new Bundle();
        args.putInt("id", kickDatadao.getId());
        args.putString("dt", kickDatadao.getStartTime());

        // Phone and tablet load the same KickTodayScreen into different containers. It receives
        // the session id under "id" and the start time under "dt".
        if (LandingScreenPhoneActivity.isTablet(mContext)) {
            PregnancyFragment.replaceFragment(kickHistoryScreen.getFragmentManager(), new KickTodayScreen(), R.id.tab_kick_counter_detais_content_frame, args, null);
        } else {
            PregnancyFragment.replaceFragment(kickHistoryScreen.getFragmentManager(), new KickTodayScreen(), R.id.kick_counter_detais_content_frame, args, null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KickHistoryListHolder(this, LayoutInflater.from(mContext).inflate(R.layout.kick_history_row_list, parent, false));
    }


}
