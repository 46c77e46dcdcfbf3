package com.hp.pregnancy.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.lite.R;

/**
 * Header holder. It binds the same layout ids as the row holder, and the two differ only in how
 * they are bound.
 */
class FavoriteNamesAdapter$HeaderViewHolder extends RecyclerView.ViewHolder{

    ImageView genderIcon,shareIcon;
    TextView tvHeaderText;
    RelativeLayout mainRow;
    public FavoriteNamesAdapter$HeaderViewHolder(FavoriteNamesAdapter adapter, View itemView) {
        super(itemView);
        genderIcon=(ImageView)itemView.findViewById(R.id.gender_img);
        tvHeaderText=(TextView)itemView.findViewById(R.id.tv_baby_name);
        tvHeaderText.setTypeface(adapter.tfLight);
        tvHeaderText.setPaintFlags(tvHeaderText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        shareIcon=(ImageView)itemView.findViewById(R.id.share_fav_name_id);
        mainRow=(RelativeLayout)itemView.findViewById(R.id.item_layout_id);
    }
}
