package com.hp.pregnancy.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.dragdrop_utils.ItemTouchHelperViewHolder;

/**
 * Row holder. The drag selection callbacks are left empty, so a drag causes no visual change.
 */
class FavoriteNamesAdapter$FavoriteNamesViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

    /**
     * The icons are hidden at bind time, because this layout is shared with the header.
     */
    ImageView genderIcon,shareIcon;
    TextView tvBabyName;
    RelativeLayout mainRow;
    public FavoriteNamesAdapter$FavoriteNamesViewHolder(FavoriteNamesAdapter adapter, View itemView) {
        super(itemView);
        genderIcon=(ImageView)itemView.findViewById(R.id.gender_img);
        tvBabyName=(TextView)itemView.findViewById(R.id.tv_baby_name);
        tvBabyName.setTypeface(adapter.tfLight);
        tvBabyName.setPaintFlags(tvBabyName.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        shareIcon=(ImageView)itemView.findViewById(R.id.share_fav_name_id);
        mainRow=(RelativeLayout)itemView.findViewById(R.id.item_layout_id);
    }

    @Override
    public void onItemSelected() {

    }

    @Override
    public void onItemClear() {

    }
}
