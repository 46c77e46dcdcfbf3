/*
 * Lists two apps, each row showing an icon, a heading and a description, plus one button that
 * shares the app through a send intent and one that opens its store link. Every per-app array is
 * parallel and indexed by row position, so each must have as many entries as the icon array that
 * sets the count. Texts are loaded once by the constructors. The row layout and the separator rule
 * depend on whether the adapter was built for the more screen. The first row can carry a badge
 * when the app is not purchased and the due-date check passes.
 */
package com.hp.pregnancy.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class OtherAppsByUsAdapter extends BaseAdapter implements PregnancyAppConstants {

    private final ImageLoader imageLoader;
    private final DisplayImageOptions imageOptions;
    Context mContext;
    private LayoutInflater inflator;
    private Integer[] mImageArray;
    private String[] mHeadingTextArray;
    private String[] mDescTextArray;
    private String[] mDescTextArrayTab;
    private String[] mDescTextArrayPhone;
    /**
     * Store links indexed by position; the store button opens them and the shared message embeds
     * them.
     */
    String[] mAppLinkArray = {"https://ad.apps.fm/6ELbniVJ4xWkrhcGmOfIRq5px440Px0vtrw1ww5B54wBR7PKSem5Hg5YuQpeApDHkm6QbEx0MWZ-O_WSDCCsW5yr0vwu-FA9weIUaFNCflR9f-z2FKhtEefG8znmI5uU",
            "https://ad.apps.fm/llyp_ykQMZsSv8zZyitxR65px440Px0vtrw1ww5B54x4fECQQ90VSVsRnYiyqgya2bikPr5ftMgMzFOKfjLVh-leUlc7AOL4QpCxNs29v4TZSA3Lo2U61dW0R1ANhAoP"};
    private String[] mEmailTextArray, mHeadingEmailTextArray;

    /**
     * Selects the row layout and turns on the separator rule in getView; only the second
     * constructor sets it.
     */
    private boolean mFromMore = false;
    private PregnancyAppSharedPrefs mAppPrefs;

    public OtherAppsByUsAdapter(Context context) {

        mContext = context;
        imageLoader = ((PregnancyAppDelegate) mContext.getApplicationContext()).getImageLoader();
        imageOptions = ((PregnancyAppDelegate) mContext.getApplicationContext()).getImageOptions();
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(mContext);

        initAdapterViews();
    }

    /**
     * A null fromMore fails when it is unboxed into the boolean field.
     */
    public OtherAppsByUsAdapter(Context context, Boolean fromMore) {

        mFromMore = fromMore;
        mContext = context;
        imageLoader = ((PregnancyAppDelegate) mContext.getApplicationContext()).getImageLoader();
        imageOptions = ((PregnancyAppDelegate) mContext.getApplicationContext()).getImageOptions();
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(mContext);
        initAdapterViews();
    }

    private void initAdapterViews() {
        mImageArray = new Integer[]{R.drawable.small_icon_baby_mm, R.drawable.small_icon_mpw};
        mHeadingTextArray = new String[]{mContext.getResources().getString(R.string.app_name_month), mContext.getResources().getString(R.string.app_name_week)};
        mDescTextArrayPhone = new String[]{mContext.getResources().getString(R.string.there), mContext.getResources().getString(R.string.it_will)};
        mDescTextArrayTab = new String[]{mContext.getResources().getString(R.string.there), mContext.getResources().getString(R.string.it_will_tablet)};
        // second entry is the week-by-week app's own heading as the e-mail subject
        mHeadingEmailTextArray = new String[]{mContext.getString(R.string.month_by_month_header), mContext.getString(R.string.app_name_week)};
        mEmailTextArray = new String[]{mContext.getResources().getString(R.string.month_by_month), mContext.getResources().getString(R.string.you_can)};
        // Tablets get their own second description; the first entry is the same on both.
        if (LandingScreenPhoneActivity.isTablet(mContext)) {
            mDescTextArray = mDescTextArrayTab;
        } else {
            mDescTextArray = mDescTextArrayPhone;
        }
    }

    @Override
    public int getCount() {
        // The count comes from the icon array, so it is 2, and the other arrays must have at least
        // that many entries.
        return mImageArray.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the drawable resource id, not a view or a text.
        return mImageArray[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final OtherAppsViewHolder holder;
        // New views are inflated and tagged with their holder; recycled views reuse the tagged
        // holder. Every row, new or recycled, is then bound for its position below.
        if (convertView == null) {
            // The inflater is fetched only when a new row is needed, and it is kept in the field.
            inflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (mFromMore) {
                convertView = inflator.inflate(R.layout.other_apps_by_us_layout_for_moore, null);
            } else {
                convertView = inflator.inflate(R.layout.other_apps_by_us_layout, null);
            }
            holder = new OtherAppsViewHolder(this);
            holder.appHeadingText = (TextView) convertView.findViewById(R.id.app_heading_text);
            holder.appDescText = (TextView) convertView.findViewById(R.id.app_desc_text);
            holder.appIcon = (ImageView) convertView.findViewById(R.id.app_name_icon);
            convertView.setTag(holder);
        } else {
            holder = (OtherAppsViewHolder) convertView.getTag();
        }
            holder.appHeadingText.setText(mHeadingTextArray[position]);
            holder.appDescText.setText(mDescTextArray[position]);

            holder.separator = convertView.findViewById(R.id.seprator_in_more);
            // The image URL is the url_prefix_free string with the drawable's integer id appended.
            imageLoader.displayImage(mContext.getString(R.string.url_prefix_free) +
                            mImageArray[position], holder.appIcon,
                    imageOptions);
            holder.tellFriendsBtn = (ImageView) convertView.findViewById(R.id.tell_friends_btn);
            holder.appStoreBtn = (ImageView) convertView.findViewById(R.id.app_on_market_btn);
            holder.appHeadingText.setText(mHeadingTextArray[position]);
            imageLoader.displayImage(mContext.getString(R.string.url_prefix_free) +
                            mImageArray[position], holder.appIcon,
                    imageOptions);


            // Listeners are reattached on every bind and capture this call's final position, so a
            // recycled row acts on the app it now shows.
            holder.tellFriendsBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    shareData(position);

                }
            });

            holder.appStoreBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent appSearchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mAppLinkArray[position]));
                    mContext.startActivity(appSearchIntent);
                }
            });
            // In the more layout only the first row shows its separator; in the other layout the
            // lookup result is never used.
            if (mFromMore)
                holder.separator.setVisibility(position != 0 ? View.GONE : View.VISIBLE);
            if (position == 0 && !PregnancyAppUtils.isAppPurchased()) {
                // With no stored due date, the default is the current time in milliseconds as a
                // string. A result over 252 adds the badge with argument 2.
                if (PregnancyAppUtils.pastWeeksDays("" + mAppPrefs.getAppPrefs().getString("DueDate",
                        "" + System.currentTimeMillis())) > 252) {
                    PregnancyAppUtils.showBadge(mContext, holder.appIcon, 2);
                }
            }

        return convertView;
    }

    public void shareData(int pos) {

        Intent sharingIntent = null;
        try {
            StringBuilder sb = new StringBuilder();

            sb.append(mEmailTextArray[pos]);

            // For position 1 the body is the you_can text, then two HTML line breaks, then an
            // anchor whose href is the second store link.
            sb.append("<br/><br/>").append("<a href=").append("\"").append(mAppLinkArray[pos])
                    .append("\">http://www.vendor-apps.example/our-apps/</a>");

            sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mHeadingEmailTextArray[pos]);
            // Html.fromHtml turns the markup into styled text, which is sent as plain text along
            // with the subject from mHeadingEmailTextArray.
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(sb.toString()));
            mContext.startActivity(sharingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
