/*
 * Feeds a ListView four rows: a fixed banner at position 0 and one row per category built from
 * three parallel arrays, each showing a name, an icon and an item count read from the data manager
 * when the row is bound. DB_KEYS, NAMES and ICONS share one index, and every non-banner position p
 * reads index p - 1, so the three arrays must keep the same length and order.
 */
package com.hp.pregnancy.adapter.more.hospitalbag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.PregnancyConfiguration;

/**
 * The hospital bag categories: row 0 is the documents banner, rows 1 to 3 are mum, partner and
 * baby with the count of their items. The screen opens a category on a row tap.
 */
public class HospitalBagCategoryAdapter extends BaseAdapter {

    /**
     * Category keys passed to the data manager and returned by getItem; their length fixes
     * getCount.
     */
    private static final String[] DB_KEYS = {"mum", "partner", "baby"};
    private static final int[] NAMES = {R.string.mum, R.string.partner, R.string.baby};
    private static final int[] ICONS = {R.drawable.pl_more_hospital_bag_normal, R.drawable.ic_father_placeholder,
            R.drawable.baby_care};

    private Context mContext;
    private LayoutInflater mInflater;
    private PregnancyAppDataManager mPregDataManager;

    public HospitalBagCategoryAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mPregDataManager = PregnancyAppDataManager.getSingleInstance(context);
    }

    @Override
    public int getCount() {
        // One row more than there are categories, for the banner: 3 keys give 4 rows.
        return DB_KEYS.length + 1;
    }

    @Override
    public Object getItem(int position) {
        // The banner has no item, so position 0 gives null; position 2 gives "partner".
        return position == 0 ? null : DB_KEYS[position - 1];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Recycled views are handed back per type, so two types keep a banner view from being
        // bound as a category row, and the reverse.
        return position == 0 ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        // With position 0 disabled, taps on the banner never reach the list's item-click listener.
        return position != 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.hospital_bag_category_banner, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.hospitalBagBannerText)).setText(R.string.documents);
            return convertView;
        }
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.hospital_bag_category_row, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.categoryName);
        name.setText(NAMES[position - 1]);
        name.setTypeface(PregnancyConfiguration.getHelviticaLight(mContext));
        ((ImageView) convertView.findViewById(R.id.categoryIcon)).setImageResource(ICONS[position - 1]);
        TextView count = (TextView) convertView.findViewById(R.id.categoryCount);
        // The count is queried on every bind, so it follows changes without the adapter being
        // rebuilt.
        int items = mPregDataManager.getCountOfHospitalBagForCategory(DB_KEYS[position - 1]);
        count.setText(String.valueOf(items));
        // INVISIBLE rather than GONE keeps the view's space in the layout when the count is 0.
        count.setVisibility(items == 0 ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }
}
