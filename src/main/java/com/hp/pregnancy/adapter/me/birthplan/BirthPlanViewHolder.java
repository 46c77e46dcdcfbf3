/*
 * Caches the child views of one birth plan row, so BirthPlanAdapter can rebind a recycled row
 * without searching its view tree again.
 */
package com.hp.pregnancy.adapter.me.birthplan;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class BirthPlanViewHolder{
    TextView firstText;
    TextView secondText;
    TextView thirdText;
    ImageView firstImage,secondImage;

    RelativeLayout firstLayout;
    RelativeLayout secondLayout;
    RelativeLayout thirdLayout;

    final BirthPlanAdapter adapter;

    BirthPlanViewHolder(BirthPlanAdapter adapter) {
        this.adapter = adapter;
    }
}
