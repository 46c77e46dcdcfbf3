/*
 * Builds the pages of a ViewPager over the pregnancy months, looking up the user's stored belly
 * photo for each month when its page is made and choosing the layout from mMode. instantiateItem
 * inflates and fills a page, adds it to the container and returns the view itself as the page key,
 * which isViewFromObject and destroyItem rely on.
 */
package com.hp.pregnancy.adapter.me.mybelly;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.listeners.MyBellyImageEventListener;
import com.hp.pregnancy.model.MyBellyImage;

import java.util.ArrayList;

/**
 * Nine pages, one per month (page = month - 1). Mode 1 ("Images") shows the month's illustration
 * with the user's photo inset; mode 2 ("My Belly") shows the user's photo alone. A month without
 * a photo shows the add-photo placeholder. A tap reports the page to the listener.
 */
public class GalleryMyBellyImageAdapter extends PagerAdapter {

    private static final int MONTHS = 9;
    /**
     * Indexed by page position, so entry 0 is month 1; its length must equal MONTHS.
     */
    private static final int[] MONTH_IMAGES = {R.drawable.iac_trimester, R.drawable.iac_trimester2,
            R.drawable.iac_trimester3, R.drawable.iac_trimester4, R.drawable.iac_trimester5,
            R.drawable.iac_trimester6, R.drawable.iac_trimester7, R.drawable.iac_trimester8,
            R.drawable.iac_trimester9};

    private Context mContext;
    private int mMode;
    private ViewPager mPager;
    private MyBellyImageEventListener mListener;
    private LayoutInflater mInflater;
    private PregnancyAppDataManager mPregDataManager;

    public GalleryMyBellyImageAdapter(Context context, int mode, ViewPager pager, MyBellyImageEventListener listener) {
        mContext = context;
        mMode = mode;
        mPager = pager;
        mListener = listener;
        mInflater = LayoutInflater.from(context);
        mPregDataManager = PregnancyAppDataManager.getSingleInstance(context);
    }

    @Override
    public int getCount() {
        return MONTHS;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Every page is rebuilt on notifyDataSetChanged, so a saved or removed photo shows at once.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View page = mInflater.inflate(R.layout.gallery_my_belly_image_item, container, false);
        ImageView mainImage = (ImageView) page.findViewById(R.id.belly_main_image);
        ImageView photoInset = (ImageView) page.findViewById(R.id.belly_photo_inset);
        TextView addPhoto = (TextView) page.findViewById(R.id.belly_add_photo);
        // Pages are 0-based and months are 1-based, so page 0 asks for month 1.
        Bitmap photo = getMonthPhoto(position + 1);

        // Any mode other than 2 takes the illustration branch below.
        if (mMode == 2) {
            photoInset.setVisibility(View.GONE);
            if (photo != null) {
                mainImage.setImageBitmap(photo);
                addPhoto.setVisibility(View.GONE);
            } else {
                mainImage.setImageDrawable(null);
                addPhoto.setVisibility(View.VISIBLE);
            }
        } else {
            mainImage.setImageResource(MONTH_IMAGES[position]);
            if (photo != null) {
                photoInset.setImageBitmap(photo);
                photoInset.setVisibility(View.VISIBLE);
                addPhoto.setVisibility(View.GONE);
            } else {
                photoInset.setVisibility(View.GONE);
                addPhoto.setVisibility(View.VISIBLE);
            }
        }
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the 0-based page, not the month.
                mListener.onImageClick(v, position);
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem returned as the key.
        container.removeView((View) object);
    }

    private Bitmap getMonthPhoto(int month) {
        // All the photos are read and scanned on every page build, and the first one with this
        // month and non-empty bytes wins.
        ArrayList images = mPregDataManager.getAllMyBellyImages();
        if (images == null) {
            return null;
        }
        for (Object o : images) {
            MyBellyImage image = (MyBellyImage) o;
            if (image.getMonth() == month && image.getPath() != null && image.getPath().length > 0) {
                // Decoded down toward 800 pixels to limit the memory each page holds.
                return decodeSampled(image.getPath(), 800);
            }
        }
        return null;
    }

    private static Bitmap decodeSampled(byte[] data, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sample = 1;
        // Doubles the sample while halving again would still leave a side of at least maxSize.
        // Example: 3000x2000 with a maxSize of 800 stops at 2, since 3000/4 = 750 and 2000/4 =
        // 500, so 1500x1000 is decoded.
        while (options.outWidth / (sample * 2) >= maxSize || options.outHeight / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        // A fresh Options clears inJustDecodeBounds for the real decode; bytes that cannot be
        // decoded leave the bounds at -1 and the sample at 1, and the result is null.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
