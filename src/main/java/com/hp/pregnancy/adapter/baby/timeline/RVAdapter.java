/*
 * Shows a RecyclerView of timeline images, one row per entry of a drawable-id array, with the
 * row's image picked by its position. The constructor selects the array and reads an image loader
 * and options from the application object. onBindViewHolder sets the image and, at positions 12
 * and 13 when a promotion check passes, swaps in another drawable and a click listener that closes
 * the hosting TimelineScreen with RESULT_OK. getItemViewType returns the position, so each row has
 * its own view type and a holder bound at one position is only reused for that same position.
 */
package com.hp.pregnancy.adapter.baby.timeline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.baby.timeline.TimelineScreen;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class RVAdapter
        extends RecyclerView.Adapter<RVAdapter.TimeLineViewHolder> {

    private Rect centerRect;
    /**
     * Used by the row click handler, which casts it to TimelineScreen, so the adapter must be
     * built with that activity for the click to work.
     */
    Context mContext;

    // Drawable resource ids, one per timeline position
    private int[] arrayImgCurrent = {2130838313, 2130838313
            , 2130838313, 2130838313, 2130838260, 2130838261
            , 2130838262, 2130838263, 2130838264, 2130838265
            , 2130838266, 2130838267, 2130838268, 2130838271,
            2130838274, 2130838275, 2130838276, 2130838278,
            2130838279, 2130838280, 2130838281,
            2130838282, 2130838283, 2130838284, 2130838285,
            2130838286, 2130838287, 2130838288, 2130838289
            , 2130838290, 2130838292, 2130838293, 2130838294
            , 2130838295, 2130838296, 2130838297, 2130838298
            , 2130838299, 2130838300, 2130838301, 2130838302
            , 2130838303, 2130838304, 2130838305, 2130838306
            , 2130838307, 2130838308, 2130838314, 2130838314};

    /**
     * Has the same 49 entries as arrayImgCurrent except at index 3.
     */
    private int[] arrayImgCompleted = {2130838313, 2130838313
            , 2130838313, 2130838259, 2130838260, 2130838261
            , 2130838262, 2130838263, 2130838264, 2130838265
            , 2130838266, 2130838267, 2130838268, 2130838271,
            2130838274, 2130838275, 2130838276, 2130838278,
            2130838279, 2130838280, 2130838281,
            2130838282, 2130838283, 2130838284, 2130838285,
            2130838286, 2130838287, 2130838288, 2130838289
            , 2130838290, 2130838292, 2130838293, 2130838294
            , 2130838295, 2130838296, 2130838297, 2130838298
            , 2130838299, 2130838300, 2130838301, 2130838302
            , 2130838303, 2130838304, 2130838305, 2130838306
            , 2130838307, 2130838308, 2130838314, 2130838314};

    /**
     * The array actually displayed: its length is the item count and each adapter position indexes
     * it directly.
     */
    private int[] arrayImg ;

    private final DisplayImageOptions imageOptions;
    private final ImageLoader imageLoader;

    /**
     * Either branch assigns arrayImgCurrent, so completed_weeks does not change which images are
     * shown.
     */
    public RVAdapter(Context context, int completed_weeks) {

        mContext = context;
        if (completed_weeks == 0) {
            arrayImg = arrayImgCurrent;
        } else {
            arrayImg = arrayImgCurrent;
        }
        // Both casts require the application class to be PregnancyAppDelegate; any other
        // application object throws ClassCastException here.
        imageLoader = ((PregnancyAppDelegate)context.getApplicationContext()).getImageLoader();
        imageOptions = ((PregnancyAppDelegate)context.getApplicationContext()).getImageOptions();
    }

    @Override
    public TimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only to supply layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_timeline_list_item, parent, false);
        return new TimeLineViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TimeLineViewHolder holder, int position) {

        // The base image is set first; positions 12 and 13 may overwrite it just below.
        holder.timeLinePhoto.setImageResource(arrayImg[position]);

        // The replacement image and the click listener apply only when the promotion check in
        // PregnancyAppUtils returns true; otherwise the row keeps the array image and gets no
        // listener here.
        if ((position == 12 || position == 13) && PregnancyAppUtils.isFemibionPromotionActive()) {
            holder.timeLinePhoto.setImageResource((position == 12) ? R.drawable.second_trisector_femibionadd_2x : R.drawable.third_trisector_femibonadd_2x);
            holder.timeLinePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    // An empty Intent is returned, so the caller learns only that RESULT_OK was
                    // set.
                    Intent intent = new Intent();
                    ((TimelineScreen)mContext).setResult(Activity.RESULT_OK, intent);
                    ((TimelineScreen)mContext).finish();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // 49 with the current array.
        return arrayImg.length;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {


        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Only timeLinePhoto is written by this adapter; the other views are looked up but not set
     * here.
     */
    public class TimeLineViewHolder extends RecyclerView.ViewHolder {
        ImageView timeLinePhoto;
        ImageView timeLinePhoto1;
        ImageView timeLinePhoto2;
        View cv;

        TimeLineViewHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.timeline_list_item_rl);
            timeLinePhoto = (ImageView) itemView.findViewById(R.id.timeline_list_item_img);
            timeLinePhoto1 = (ImageView) itemView.findViewById(R.id.timeline_list_item_img_1);
            timeLinePhoto2 = (ImageView) itemView.findViewById(R.id.timeline_list_item_img_2);
        }
    }

}
