/*
 * Backs a RecyclerView that lists favourite baby names under gender section headers, with one
 * fixed share row placed ahead of them. The list handed in from BabyFavoriteNamesScreen holds
 * FavortieBabyName entries, and any entry whose name matches the boy or girl title string is drawn
 * as a header rather than a name. getItemViewType picks one of three view types,
 * onCreateViewHolder inflates a holder for that type, and onBindViewHolder fills it. Taps on the
 * share row or on a header's share icon go back to the screen's shareFavoriteNamesData.
 */
package com.hp.pregnancy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.more.babynames.BabyFavoriteNamesScreen;
import com.hp.pregnancy.model.FavortieBabyName;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.dragdrop_utils.ItemTouchHelperViewHolder;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;

public class FavoriteNamesAdapter extends RecyclerView.Adapter implements View.OnClickListener, PregnancyAppConstants {

    private final Context mContext;
    final Typeface tfLight;
    private final BabyFavoriteNamesScreen babyFavoriteNamesScreen;
    private final PregnancyAppDataManager mPregDataManager;
    private final PregnancyAppSharedPrefs mAppPrefs;
    /**
     * The caller's list object is stored as is, so changes the caller makes later show up on the
     * next bind. Row positions are shifted by one against it because position 0 is the share row.
     */
    private final ArrayList mFavoritesNamesList;
    /**
     * Each view-type code is returned by getItemViewType and then switched on in both
     * onCreateViewHolder and onBindViewHolder, so the three constants must stay distinct.
     */
    private static final int ITEM_TYPE_SHARE = 1;
    private static final int ITEM_TYPE_HEADER = 2;
    private static final int ITEM_TYPE_ROW = 3;

    public FavoriteNamesAdapter(BabyFavoriteNamesScreen babyFavoriteNamesScreen, ArrayList mFavoritesNamesList) {
        this.babyFavoriteNamesScreen = babyFavoriteNamesScreen;
        mContext = this.babyFavoriteNamesScreen.getActivity();
        mAppPrefs=PregnancyAppSharedPrefs.getSingleInstance(mContext);
        mPregDataManager = PregnancyAppDataManager.getSingleInstance(mContext);
        this.mFavoritesNamesList = mFavoritesNamesList;
        tfLight = PregnancyConfiguration.getHelviticaLight(mContext);
    }


    @Override
    public int getItemCount() {
        // The extra item is the share row at position 0. For example, three list entries give a
        // count of 4, and position 2 binds list index 1.
        return mFavoritesNamesList.size()+1;

    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 has no list entry behind it, so every branch after this one reads index
        // position-1.
        if(position==0){
            return ITEM_TYPE_SHARE;
        }else {
            // A header is marked only by its name text: it is compared case-insensitively with the
            // localized boy and girl title strings. A real name that happened to equal one of
            // those titles would also be drawn as a header.
            if(((FavortieBabyName)mFavoritesNamesList.get(position-1)).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.boy_name))||
                    ((FavortieBabyName)mFavoritesNamesList.get(position-1)).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.girl_name))){
                return ITEM_TYPE_HEADER;
            }else{
                return ITEM_TYPE_ROW;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type is worked out again from the position, so the cast below matches the holder
        // that onCreateViewHolder built for that same type.
        switch (getItemViewType(position)) {
            case ITEM_TYPE_SHARE:
                ExportToEmailHolder exportToEmailHolder= ((ExportToEmailHolder)holder);
                exportToEmailHolder.exportLayout.setOnClickListener(this);
                exportToEmailHolder.exportLayout.setVisibility(View.GONE);
                break;
            case ITEM_TYPE_HEADER:
                HeaderViewHolder headerViewHolder=(HeaderViewHolder)holder;
                // Only a gender equal to "boy", ignoring case, gets the boy icon. Any other value
                // falls through to the girl icon.
                if (((FavortieBabyName)mFavoritesNamesList.get(position-1)).getGender().equalsIgnoreCase("boy")){
                    headerViewHolder.genderIcon.setImageResource(R.drawable.calcboyicon);
                }else{
                    headerViewHolder.genderIcon.setImageResource(R.drawable.calcgirlicon);
                }
                headerViewHolder.tvHeaderText.setText(((FavortieBabyName)mFavoritesNamesList.get(position-1)).getName());
                headerViewHolder.tvHeaderText.setTextColor(Color.parseColor("#4b4b4b"));
                // Headers and name rows share one layout, so a recycled view may arrive with these
                // icons hidden by a name row. They have to be shown again here.
                headerViewHolder.genderIcon.setVisibility(View.VISIBLE);
                headerViewHolder.shareIcon.setVisibility(View.VISIBLE);
                headerViewHolder.shareIcon.setOnClickListener(this);
                // The off-white background is what sets a header apart from the white name rows.
                headerViewHolder.mainRow.setBackgroundColor(mContext.getResources().getColor(R.color.offerwhite));
                break;
            case ITEM_TYPE_ROW:
                FavoriteNamesViewHolder favoriteNamesViewHolder=((FavoriteNamesViewHolder)holder);
                FavortieBabyName favortieBabyName=((FavortieBabyName)mFavoritesNamesList.get(position-1));
                String name;
                // Only "girl", ignoring case, gets the pink styling. Every other gender value is
                // treated as boy below.
                if (favortieBabyName.getGender().equalsIgnoreCase("girl")){
                    favoriteNamesViewHolder.tvBabyName.setTextColor(Color.parseColor("#FF8EB9"));
                    // If the saved LOCALE preference (default "en_US") starts with "ru", the
                    // stored name is looked up through the data manager under its gender.
                    // Otherwise the name is shown as stored.
                    if(mAppPrefs.getAppPrefs().getString("LOCALE","en_US").startsWith("ru"))
                        name = mPregDataManager.getNameInRussian(favortieBabyName.getName(), "girl");
                    else
                        name = favortieBabyName.getName();
                }else{
                    favoriteNamesViewHolder.tvBabyName.setTextColor(Color.parseColor("#49B8C7"));
                    if(mAppPrefs.getAppPrefs().getString("LOCALE","en_US").startsWith("ru"))
                        name = mPregDataManager.getNameInRussian(favortieBabyName.getName(), "boy");
                    else
                        name = favortieBabyName.getName();
                }
                // WordUtils.capitalize upper-cases the first letter of each whitespace-separated
                // word, so "mary ann" is shown as "Mary Ann".
                favoriteNamesViewHolder.tvBabyName.setText(WordUtils.capitalize(name));
                // Name rows hide the gender and share icons and reset to white, undoing whatever a
                // header left on a recycled view.
                favoriteNamesViewHolder.genderIcon.setVisibility(View.GONE);
                favoriteNamesViewHolder.shareIcon.setVisibility(View.GONE);
                favoriteNamesViewHolder.mainRow.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The share row's layout and a header's share icon both lead to the same share action.
        // Other view ids are ignored.
        switch (v.getId()){
            case R.id.exportLayout:
            case R.id.share_fav_name_id:
                babyFavoriteNamesScreen.shareFavoriteNamesData();
                break;
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // If viewType is not one of the three codes, no case matches and null is returned.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case ITEM_TYPE_SHARE:
                holder = new ExportToEmailHolder(this, inflater.inflate(R.layout.share_fav_names_layout, parent, false));
                break;
            case ITEM_TYPE_HEADER:
                // Headers inflate the same item layout as name rows and differ only in their
                // holder class and in how they are bound.
                holder = new HeaderViewHolder(this, inflater.inflate(R.layout.favorite_baby_names_list_item, parent, false));
                break;
            case ITEM_TYPE_ROW:
                holder = new FavoriteNamesViewHolder(this, inflater.inflate(R.layout.favorite_baby_names_list_item, parent, false));
                break;
        }
        return holder;

    }

    /**
     * Holds the share row's layout and label. The light typeface is set once here, at creation,
     * and not on every bind.
     */
    static class ExportToEmailHolder extends RecyclerView.ViewHolder {
        public RelativeLayout exportLayout;
        private final TextView mExportText;

        public ExportToEmailHolder(FavoriteNamesAdapter adapter, View itemView) {
            super(itemView);
            exportLayout =(RelativeLayout)itemView.findViewById(R.id.exportLayout);
            mExportText = (TextView) itemView.findViewById(R.id.exporttext);
            mExportText.setTypeface(adapter.tfLight);
            // OR-ing the flag in keeps the paint flags the TextView already has.
            mExportText.setPaintFlags(mExportText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        }
    }

    /**
     * Holder for an ordinary name row, looked up from the shared item layout.
     */
    static class FavoriteNamesViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        ImageView genderIcon,shareIcon;
        TextView tvBabyName;
        RelativeLayout mainRow;
        public FavoriteNamesViewHolder(FavoriteNamesAdapter adapter, View itemView) {
            super(itemView);
            genderIcon=(ImageView)itemView.findViewById(R.id.gender_img);
            tvBabyName=(TextView)itemView.findViewById(R.id.tv_baby_name);
            tvBabyName.setTypeface(adapter.tfLight);
            tvBabyName.setPaintFlags(tvBabyName.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            shareIcon=(ImageView)itemView.findViewById(R.id.share_fav_name_id);
            mainRow=(RelativeLayout)itemView.findViewById(R.id.item_layout_id);
        }

        /**
         * The drag-state callbacks from ItemTouchHelperViewHolder leave the row unchanged.
         */
        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {

        }
    }

    /**
     * Header holder built from the same view ids as the name row. Only its binding differs.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder{

        ImageView genderIcon,shareIcon;
        TextView tvHeaderText;
        RelativeLayout mainRow;
        public HeaderViewHolder(FavoriteNamesAdapter adapter, View itemView) {
            super(itemView);
            genderIcon=(ImageView)itemView.findViewById(R.id.gender_img);
            tvHeaderText=(TextView)itemView.findViewById(R.id.tv_baby_name);
            tvHeaderText.setTypeface(adapter.tfLight);
            tvHeaderText.setPaintFlags(tvHeaderText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            shareIcon=(ImageView)itemView.findViewById(R.id.share_fav_name_id);
            mainRow=(RelativeLayout)itemView.findViewById(R.id.item_layout_id);
        }
    }
}
