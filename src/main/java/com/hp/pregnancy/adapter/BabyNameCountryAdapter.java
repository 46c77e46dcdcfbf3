/*
 * Supplies ListView rows from the langArray strings, each row showing a name and an image. Row 0
 * is styled as a header with a fixed status icon, header colours and background. Every other row
 * shows flagId[position] with option colours. Row count and items come only from the string array.
 * Views are recycled through a ViewHolder kept in the view tag.
 */
package com.hp.pregnancy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.ArrayList;

/**
 * This class provides views for language list
 *
 *
 */
public class BabyNameCountryAdapter extends BaseAdapter {
   private Context context;
   private Typeface tfLight = null;
   private String[] mCountryNamesArray;
   /**
    * Because this field is static, every instance shares it, and each constructor call replaces it
    * for all of them.
    */
   private static Integer[] counryFlagDrawable = {};
   private ArrayList countryLanguageNameList;
   private LayoutInflater layoutInflater;

	public BabyNameCountryAdapter(final Context context,
                                 ArrayList languagesArrayList,String[] langArray,Integer[] flagId) {
      this.context = context;
      this.countryLanguageNameList = languagesArrayList;
      this.layoutInflater = LayoutInflater.from(context);
      this.tfLight = PregnancyConfiguration.getHelviticaLight(context);
      this.mCountryNamesArray = langArray;
      BabyNameCountryAdapter.counryFlagDrawable = flagId;
   }

   @Override
   public int getCount() {
      // The count follows langArray, so flagId needs an entry at every index from 1 up to that
      // length minus one. Index 0 is never read because row 0 uses a fixed icon.
      return mCountryNamesArray.length;
   }

   @Override
   public Object getItem(int position) {
      return mCountryNamesArray[position];
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      final BabyNameCountryAdapter.ViewHolder holder;
      // A new view is inflated with no parent only when there is no recycled view. The holder is
      // stored in the tag so later calls skip the findViewById lookups.
      if (convertView == null) {
         holder = new BabyNameCountryAdapter.ViewHolder();
         view = this.layoutInflater.inflate(R.layout.question_list_item_dynamic, null);
         holder.textView = (TextView) view.findViewById(R.id.question);
         holder.relativeLayout = (RelativeLayout) view.findViewById(R.id.question_list_item_parent_layout);
         holder.imageView = (ImageView) view.findViewById(R.id.item_status_img);
         view.setTag(holder);
      } else {
         holder = (BabyNameCountryAdapter.ViewHolder) view.getTag();
      }
      // Both branches set text colour, image and background, because a recycled view keeps the
      // styling of whatever row it last showed.
      if (position == 0) {
         holder.textView.setText(mCountryNamesArray[position]);
         holder.textView.setTextColor(context.getResources().getColor(R.color.global_line_color));
         holder.imageView.setImageResource(R.drawable.pregnancy_global_status_yellow);
         view.setBackgroundColor(context.getResources().getColor(R.color.global_screen_background_color));
      } else {
         holder.textView.setTextColor(context.getResources().getColor(R.color.question_option_text_selected));
         holder.textView.setText(mCountryNamesArray[position]);
         holder.imageView.setImageResource(counryFlagDrawable[position]);
         view.setBackgroundColor(context.getResources().getColor(R.color.question_option_background));
      }
      // The typeface and subpixel flag are reapplied on every bind, for header and normal rows
      // alike.
      holder.textView.setTypeface(this.tfLight);
      holder.textView.setPaintFlags(holder.textView.getPaintFlags()
                  | Paint.SUBPIXEL_TEXT_FLAG);
      return view;
   }

   class ViewHolder {
      TextView textView;
      ImageView imageView;
      RelativeLayout relativeLayout;
   }
}
