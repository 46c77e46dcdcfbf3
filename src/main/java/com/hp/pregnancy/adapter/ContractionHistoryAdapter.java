/*
 * Shows contraction records in a RecyclerView, one row per ContractionDao. Each row gives the
 * start date and time, the duration and the interval. The start time is stored as a string of
 * seconds since the epoch and is turned into milliseconds for a Calendar before formatting.
 * Duration and interval are both formatted by PregnancyAppUtils.calculateElapsedTime.
 */
package com.hp.pregnancy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hp.pregnancy.dao.ContractionDao;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.more.contraction.ContractionHistoryScreen;
import com.hp.pregnancy.util.DateTimeUtils;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.dragdrop_utils.ItemTouchHelperViewHolder;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * This view helper provides the views for contraction history screen.
 *
 *
 */
public class ContractionHistoryAdapter extends RecyclerView.Adapter {
   final Context mContext;
   private final ArrayList mContractionList;

   public ContractionHistoryAdapter(ContractionHistoryScreen contractionHistoryScreen, ArrayList contractionList) {
      // The context is taken from the screen's activity once, at construction. It is then used
      // both for inflation and for loading the typeface in each holder.
      this.mContext = contractionHistoryScreen.getActivity();
      this.mContractionList = contractionList;
   }


   @Override
   public int getItemCount() {
      return mContractionList.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // This cast holds because onCreateViewHolder only ever returns ContractionListHolder.
      ContractionListHolder contractionListHolder=(ContractionListHolder)holder;
      Calendar cal = Calendar.getInstance();
      ContractionDao contractionDao = (ContractionDao) mContractionList.get(position);
      // Seconds are scaled to milliseconds, e.g. "1500000000" becomes 1500000000000L. An empty or
      // non-numeric start time makes Long.parseLong throw NumberFormatException.
      cal.setTimeInMillis(Long.parseLong(contractionDao.getStartTime()) * 1000L);
      contractionListHolder.dateTxt.
                  setText(DateTimeUtils.getDateTimeFromCalender(cal,null));
      contractionListHolder.durationTxt.setText(PregnancyAppUtils.calculateElapsedTime(contractionDao.getDuration()));
      contractionListHolder.resultText.setText(PregnancyAppUtils.calculateElapsedTime(contractionDao.getInterval()));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      final LayoutInflater inflater = LayoutInflater.from(mContext);
      final View view = inflater.inflate(R.layout.contraction_history_item, parent, false);
      return new ContractionListHolder(view);
   }

   /**
    * Looks up the three text views and applies the light typeface and subpixel flag once per
    * holder. The drag-and-drop callbacks are left empty.
    */
   class ContractionListHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
      TextView dateTxt, durationTxt, resultText;

      public ContractionListHolder(View view) {
         super(view);
         final Typeface tfLight = PregnancyConfiguration.getHelviticaLight(ContractionHistoryAdapter.this.mContext);
         dateTxt = (TextView) view.findViewById(R.id.contraction_item_date);
         dateTxt.setTypeface(tfLight);
         dateTxt.setPaintFlags(dateTxt.getPaintFlags() |Paint.SUBPIXEL_TEXT_FLAG);
         durationTxt = (TextView) view.findViewById(R.id.contraction_item_duration);
         durationTxt.setTypeface(tfLight);
         durationTxt.setPaintFlags(durationTxt.getPaintFlags() |Paint.SUBPIXEL_TEXT_FLAG);
         resultText = (TextView) view.findViewById(R.id.contraction_item_result);
         resultText.setTypeface(tfLight);
         resultText.setPaintFlags(resultText.getPaintFlags() |Paint.SUBPIXEL_TEXT_FLAG);
      }

      @Override
      public void onItemSelected() {
         //Tracking for drag and drop.
      }

      @Override
      public void onItemClear() {
         //Tracking for drag and drop.
      }
   }



}
