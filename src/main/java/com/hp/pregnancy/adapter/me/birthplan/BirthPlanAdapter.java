/*
 * Fills a list of birth plan topics from two parallel arrays, one of drawable ids and one of
 * strings, both loaded once at construction, with one row per index. Position 0 is the only header
 * row; it is built from its own layout and has its own view type. Positions 1 onward share the
 * item layout. Each row layout holds three alternative sections, and getView shows exactly one of
 * them by position: the first for positions 0 and 1, the second, text only, for position 2, and
 * the third for every later position.
 */
package com.hp.pregnancy.adapter.me.birthplan;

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

public class BirthPlanAdapter extends BaseAdapter {
    private LayoutInflater inflator;
    private String[] mTextArray;
    private Integer[] mImagesArray;
    private Context appContext;
    public BirthPlanAdapter(Context context) {
        super();
        this.appContext = context;
        init();
    }

    /**
     * Both arrays are indexed by the same position and each holds 18 entries. getCount uses the
     * image array's length, so the text array must never be shorter or getView throws
     * ArrayIndexOutOfBoundsException.
     */
    private void init() {
        mImagesArray = new Integer[]{R.drawable.community_new, R.drawable.anesthesia,
                R.drawable.anesthesia, R.drawable.birthplan_icon_3, R.drawable.body_paint, R.drawable.nitrousoxide,
                R.drawable.baby_check, R.drawable.episiotomy, R.drawable.fwb, R.drawable.pressure_status,
                R.drawable.birthplan_icon_10,
                R.drawable.scissors, R.drawable.clamp ,R.drawable.cord, R.drawable.blood_vessel,
                R.drawable.warmer, R.drawable.massage, R.drawable.tshirt};

        // Strings are resolved once here, so a later locale change only shows after a new adapter
        // is built.
        mTextArray = new String[]{
                appContext.getResources().getString(R.string.text_my_birth_plan),
                appContext.getResources().getString(R.string.text_attendant),
                appContext.getResources().getString(R.string.text_have_visitor),
                appContext.getResources().getString(R.string.text_return_work),
                appContext.getResources().getString(R.string.text_eating),
                appContext.getResources().getString(R.string.text_compininause),
                appContext.getResources().getString(R.string.text_bathing),
                appContext.getResources().getString(R.string.text_kangaroo),
                appContext.getResources().getString(R.string.text_monitoring),
                appContext.getResources().getString(R.string.text_pain),
                appContext.getResources().getString(R.string.text_position),
                appContext.getResources().getString(R.string.text_episiotomy),
                appContext.getResources().getString(R.string.text_remove_necklace),
                appContext.getResources().getString(R.string.text_delay),
                appContext.getResources().getString(R.string.text_stem),
                appContext.getResources().getString(R.string.text_check),
                appContext.getResources().getString(R.string.text_baby_massaged),
                appContext.getResources().getString(R.string.text_tell),};
    }


    @Override
    public int getCount() {
        // 18 rows, one per drawable.
        return mImagesArray.length;

    }

    @Override
    public Object getItem(int position) {

        // Rows are not backed by objects; getView reads the arrays by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A ViewHolder keeps references to children views to avoid unneccessary calls
        // to FindViewById() on each row.
        BirthPlanViewHolder birthPlanViewHolder;

        // Only a brand-new row runs the lookups below; their results are kept in the holder stored
        // as the view's tag.
        if (convertView == null) {
            inflator = (LayoutInflater) appContext.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflator.inflate(R.layout.birthplan_item, parent,false);
                    // Only a row created for position 0 gets the header layout. A recycled
                    // convertView keeps its layout, and the view types keep header and item
                    // views apart.
                    if(position == 0){
                        // The header layout is searched with the same ids, so it must contain all
                        // six views and three layouts, or the setTypeface calls below throw a
                        // NullPointerException.
                        convertView = inflator.inflate(R.layout.myplan_header, parent,false);
            }
            birthPlanViewHolder = new BirthPlanViewHolder(this);
            // Loaded once per new row and shared by all three labels.
            Typeface lightFont = PregnancyConfiguration.getHelviticaLight(appContext);
            birthPlanViewHolder.firstText = (TextView) convertView.findViewById(R.id.first_text);
            birthPlanViewHolder.firstText.setTypeface(lightFont);
            birthPlanViewHolder.firstText.setPaintFlags(birthPlanViewHolder.firstText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

            birthPlanViewHolder.secondText = (TextView) convertView.findViewById(R.id.second_text);
            birthPlanViewHolder.secondText.setTypeface(lightFont);
            birthPlanViewHolder.secondText.setPaintFlags(birthPlanViewHolder.secondText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

            birthPlanViewHolder.thirdText = (TextView) convertView.findViewById(R.id.third_text);
            birthPlanViewHolder.thirdText.setTypeface(lightFont);
            birthPlanViewHolder.thirdText.setPaintFlags(birthPlanViewHolder.thirdText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            birthPlanViewHolder.firstImage = (ImageView) convertView.findViewById(R.id.first_image);
            birthPlanViewHolder.secondImage = (ImageView) convertView.findViewById(R.id.second_image);
            birthPlanViewHolder.firstLayout = (RelativeLayout) convertView.findViewById(R.id.first_layout);
            birthPlanViewHolder.secondLayout = (RelativeLayout) convertView.findViewById(R.id.second_layout);
            birthPlanViewHolder.thirdLayout = (RelativeLayout) convertView.findViewById(R.id.third_layout);

            // The else branch depends on this tag always being a BirthPlanViewHolder.
            convertView.setTag( birthPlanViewHolder);
        } else {
            birthPlanViewHolder  = (BirthPlanViewHolder) convertView.getTag();
        }
        // Every branch sets all three visibilities because a recycled row may still show the
        // section from its previous position; for example, a view reused from position 5 for
        // position 2 must hide its third section.
        switch (position) {
            case 0:
            case 1:
                birthPlanViewHolder.firstLayout.setVisibility(View.VISIBLE);
                birthPlanViewHolder.secondLayout.setVisibility(View.GONE);
                birthPlanViewHolder.thirdLayout.setVisibility(View.GONE);
                birthPlanViewHolder.firstText.setText(mTextArray[position]);
                birthPlanViewHolder.firstImage.setImageResource(mImagesArray[position]);
                break;
            // Position 2 sets only secondText; no image is assigned for it.
            case 2:
                birthPlanViewHolder.firstLayout.setVisibility(View.GONE);
                birthPlanViewHolder.secondLayout.setVisibility(View. VISIBLE);
                birthPlanViewHolder.thirdLayout.setVisibility(View.GONE);
                birthPlanViewHolder.secondText.setText(mTextArray[position]);
                break;
            // Positions 3 to 17 show thirdText and set their drawable on secondImage.
            default:
                birthPlanViewHolder.firstLayout.setVisibility(View.GONE);
                birthPlanViewHolder.secondLayout.setVisibility(View.GONE);
                birthPlanViewHolder.thirdLayout.setVisibility(View. VISIBLE);
                birthPlanViewHolder.thirdText.setText(mTextArray[position]);
                birthPlanViewHolder.secondImage.setImageResource(mImagesArray[position]);
                break;
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Must agree with getItemViewType, whose values 0 and 1 fall in the 0 to 1 range that
        // ListView requires.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public void notifyDataSetChanged() {
        // Only delegates to BaseAdapter; the arrays do not change after init, so nothing is
        // reloaded.
        super.notifyDataSetChanged();
    }
}
