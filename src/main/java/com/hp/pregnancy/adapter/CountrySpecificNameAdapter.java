/*
 * Provides ListView rows for BabyName entries, each showing a name and a favourite star. The name
 * shown is getName1 when the stored LOCALE preference starts with "ru" and the adapter's language
 * is Russian, and getName otherwise. Favourites get a coloured star and text by gender, while
 * non-favourites get the plain star and the default option colour. Views are recycled through a
 * ViewHolder kept in the view tag.
 */
package com.hp.pregnancy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.BabyName;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.ArrayList;

/**
 * This class handles the views of country specific names.
 *
 */

public class CountrySpecificNameAdapter extends BaseAdapter implements PregnancyAppConstants {

    private Context context;
    /**
     * The "English" default is always overwritten by the constructor argument. That argument must
     * be non-null whenever the LOCALE preference starts with "ru", because only then is
     * equalsIgnoreCase called on it.
     */
    private String language = "English";

    private ArrayList nameList;
	private Typeface tfLight;
	private LayoutInflater layoutInflater;
	private PregnancyAppSharedPrefs mAppPrefs;

    public CountrySpecificNameAdapter(Context context, ArrayList goodNameList, String name) {
        language = name;
        this.context = context;
        nameList = goodNameList;
        this.layoutInflater = LayoutInflater.from(context);
        this.tfLight = PregnancyConfiguration.getHelviticaLight(context);
		this.mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(context);
    }

    @Override
    public int getCount() {
        return nameList.size();
    }

    @Override
    public Object getItem(int position) {
        return nameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            view = this.layoutInflater.inflate(R.layout.name_country_cell_item, null);
            holder.textView = (TextView) view.findViewById(R.id.name_country_text_view);
            holder.imageView = (ImageView) view.findViewById(R.id.favorite_icon);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
		}
		// The LOCALE preference is read again on every getView call, defaulting to "en_US".
		// Because of the short-circuit &&, the language check runs only for Russian locales.
		if (mAppPrefs.getAppPrefs().getString("LOCALE", "en_US").startsWith("ru") &&
				language.equalsIgnoreCase("Russian")) {
			holder.textView.setText(String.format("%s", ((BabyName) nameList.get(position)).getName1()));
		} else {
			holder.textView.setText(String.format("%s", ((BabyName) nameList.get(position)).getName()));
        }

        if (((BabyName) nameList.get(position)).isFavorite()) {
            // Gender is compared case-insensitively with "boy", which gets a teal star and text.
            // Any other value gets pink. A null gender on a favourite throws NullPointerException.
            if (((BabyName) nameList.get(position)).getGender().equalsIgnoreCase("boy")) {
                holder.imageView.setImageResource(R.drawable.favorite_i_pressed);
                holder.textView.setTextColor(Color.parseColor("#49B8C7"));
            } else {
                holder.imageView.setImageResource(R.drawable.star_pink_light);
                holder.textView.setTextColor(Color.parseColor("#FF8EB9"));
            }

        } else {
            // Non-favourites reset both the icon and the text colour, so a recycled favourite row
            // does not keep its star colouring.
            holder.imageView.setImageResource(R.drawable.favorite_i);
            holder.textView.setTextColor(context.getResources().getColor(R.color.question_option_text_selected));
        }


        // The typeface and subpixel flag are reapplied on every bind, whether or not the view was
        // recycled.
        holder.textView.setTypeface(this.tfLight);
        holder.textView.setPaintFlags(holder.textView.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);
        return view;
    }

    class ViewHolder {
        TextView textView;
        ImageView imageView;
    }
}
