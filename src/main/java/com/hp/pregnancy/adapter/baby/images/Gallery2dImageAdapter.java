/*
 * Builds the pages of a swipeable image gallery for a ViewPager from one of three fixed 40-entry
 * drawable id arrays, chosen by the gallery number given to the constructor. For each page,
 * instantiateItem first loads the image synchronously through the image loader, blurred when
 * PregnancyAppUtils.shouldShowContent rejects the position. It then inflates a layout and, for
 * locked positions, shows the blurred image under an upgrade panel. Upgrade, maybe-later,
 * whole-page and scan-email taps are forwarded to the Gallery2dEventsListener, each carrying the
 * page position except the scan-email tap.
 */
package com.hp.pregnancy.adapter.baby.images;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.listeners.Gallery2dEventsListener;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.Blur;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * This class is a custom adapter which is used to display 2D gallery images.
 */
public class Gallery2dImageAdapter extends PagerAdapter implements
		PregnancyAppConstants{

	private boolean enabled = true;
	private final ViewPager mPager;
	private final ImageLoader imageLoader;

	private DisplayImageOptions imageOptions;

	/**
	 * Receives every click raised by the pages, together with the page position where the callback
	 * takes one.
	 */
	Gallery2dEventsListener gallery2dEventsListener;

	private Button upgradeViewButton;
	/**
	 * These view fields hold the widgets of the page built most recently. Each instantiateItem
	 * call reassigns them, so once the pager has built neighbouring pages they need not point at
	 * the page on screen.
	 */
	private TextView mMayBeLater, mBlurDescImagesText;
	private RelativeLayout upgradeViewLayout;
	private final Typeface tfLight;

	/**
	 * Used only by getImageAccordingToSelectedWeek to blur images of locked positions.
	 */
	private final Blur mBlur;
	/**
	 * Gallery number that selects both the id array in the constructor and the layout branch in
	 * instantiateItem.
	 */
	private int mVal;
	private Activity mContext;
	
	private String mUpgradeToViewButtonText;

	/**
	 * mContext is assigned before the typeface, the Blur and initStringIds use it, so that
	 * assignment must stay first.
	 */
	public Gallery2dImageAdapter(Activity context, int whichGallery, ViewPager pager,
								 ImageLoader imageLoader, DisplayImageOptions imageOptions, Gallery2dEventsListener gallery2dEventsListener, String iapMessage1, String iapMessage2, String upgradeViewButtonText) {
		this.mContext = context;
		this.mVal = whichGallery;
		this.mPager = pager;
		this.imageLoader = imageLoader;
		this.imageOptions = imageOptions;
		this.gallery2dEventsListener = gallery2dEventsListener;
		this.mIapMessage1 = iapMessage1;
		this.mIapMessage2 = iapMessage2;
		this.mUpgradeToViewButtonText = upgradeViewButtonText;
		// Instance field initializers run before the constructor body whatever their place in the
		// source, so the three arrays below are already filled when this switch reads them. Any
		// number other than 2 or 3 falls back to the first array, so 0 gives mFirstImageIds.
		switch (mVal) {
			case 1:
				mCurrentArray = mFirstImageIds;
				break;
			case 2:
				mCurrentArray = mSecImagesIds;
				break;
			case 3:
				mCurrentArray = mThirdImageIds;
				break;
			default:
				mCurrentArray = mFirstImageIds;
				break;
		}

		tfLight = PregnancyConfiguration.getHelviticaLight(mContext);
		mBlur = new Blur(mContext);
		initStringIds();

	}

	/**
	 * Each id is turned into an image URI by appending it to the image_path_root string. The last
	 * entry equals the value instantiateItem tests, so in gallery 1 only position 39 becomes the
	 * scan-email page.
	 */
	private Integer[] mFirstImageIds = { 2130838078, 2130838079,
			2130838080, 2130838081, 2130838082,
			2130838083, 2130838084, 2130838085,
			2130838086, 2130838087, 2130838088,
			2130838089, 2130838090, 2130838091,
			2130838092, 2130838093, 2130838094,
			2130838095, 2130838096, 2130838097,
			2130838098, 2130838099, 2130838100,
			2130838101, 2130838102, 2130838103,
			2130838104, 2130838105, 2130838106,
			2130838107, 2130838108, 2130838109,
			2130838110, 2130838111, 2130838112,
			2130838113, 2130838114, 2130838115,
			2130838116, 2130838117 };
	
	
	/**
	 * Set once in the constructor. Its length is the page count, and every page position indexes
	 * into it.
	 */
	private Integer[] mCurrentArray;
	
	/**
	 * The two parts are combined by spanBlurredScreenIAPText into the description shown on locked
	 * pages.
	 */
	private String mIapMessage1;
	private String mIapMessage2;

	/**
	 * No entry here equals the value tested in instantiateItem, so every page of gallery 2 takes
	 * the image branch.
	 */
	private Integer[] mSecImagesIds = { 2130838364, 2130838397,
			2130838430, 2130838463, 2130838469,
			2130838472, 2130838475, 2130838478,
			2130838481, 2130838365, 2130838368,
			2130838371, 2130838374, 2130838377,
			2130838380, 2130838383, 2130838386,
			2130838389, 2130838392, 2130838398,
			2130838401, 2130838404, 2130838407,
			2130838410, 2130838413, 2130838416,
			2130838419, 2130838422, 2130838425,
			2130838431, 2130838434, 2130838437,
			2130838440, 2130838443, 2130838446,
			2130838449, 2130838452, 2130838455,
			2130838458, 2130838464 };

	/**
	 * The tested value appears at positions 0, 1, 3, 4 and 39, so these five pages of gallery 3
	 * show the scan-email layout.
	 */
	private Integer[] mThirdImageIds = {
			2130838117,
			2130838117,
			2130838067,
			2130838117,
			2130838117,

			2130838043,
			2130838044,
			2130838045,
			2130838046,
			2130838047,
			2130838048,
			2130838049,
			2130838050,
			2130838051,
			2130838052,
			2130838053,
			2130838054,
			2130838055,
			2130838056,
			2130838057,
			2130838058,
			2130838059,
			2130838060,
			2130838061,
			2130838062,
			2130838063,
			2130838064,
			2130838065,
			2130838066,
			2130838068,
			2130838069,
			2130838070,
			2130838071,
			2130838072,
			2130838073,
			2130838074,
			2130838075,
			2130838076,
			2130838077,
			2130838117 };

	/**
	 * Captions indexed by page position, filled by initStringIds. Only the gallery 1 branch reads
	 * them.
	 */
	private String[] mFirstStringIds;
	private ImageView mTouchImageView;
	private ImageView mImageView;

	/**
	 * Builds the page view for one position, adds it to the container and returns the view itself
	 * as the page key that isViewFromObject compares against.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View itemView = null;
		// The bitmap is loaded before the branch is chosen, so the load and any blur run for
		// scan-email positions as well.
		Bitmap bitmap = getImageAccordingToSelectedWeek(position);
		// Pages holding the last-week image show the scan-email offer instead
		if(mCurrentArray[position] != 2130838117){

			// Gallery 1 uses the first-image layout with a caption under the image.
			if(mVal==1){
				itemView = mContext.getLayoutInflater().inflate(R.layout.gallery_first_image_adapter_layout, null);
				mImageView = (ImageView) itemView.findViewById(R.id.image_view);
				mImageView.setImageBitmap(bitmap);
				upgradeViewLayout = (RelativeLayout)itemView.findViewById(R.id.upgrade_view_layout);

				upgradeViewButton = (Button)itemView.findViewById(R.id.upgrade_button);
				upgradeViewButton.setTypeface(tfLight,Typeface.BOLD);
				upgradeViewButton.setPaintFlags(upgradeViewButton.getPaintFlags()
						| Paint.SUBPIXEL_TEXT_FLAG);
				upgradeViewButton.setText(mUpgradeToViewButtonText);
				mBlurDescImagesText = (TextView)itemView.findViewById(R.id.blur_view_desc_images);
				mBlurDescImagesText.setTypeface(tfLight);
				mBlurDescImagesText.setPaintFlags(mBlurDescImagesText.getPaintFlags()
						| Paint.SUBPIXEL_TEXT_FLAG);
				mBlurDescImagesText.setText(PregnancyAppUtils.spanBlurredScreenIAPText(mIapMessage1, mIapMessage2, mContext.getResources().getColor(R.color.iap_teal_Color)));
				mMayBeLater = (TextView)itemView.findViewById(R.id.maybe_later);
				mMayBeLater.setTypeface(tfLight);
				mMayBeLater.setPaintFlags(mMayBeLater.getPaintFlags()
						| Paint.SUBPIXEL_TEXT_FLAG);
				mMayBeLater.setText(mContext.getString(R.string.str_may_be_later)+" ...");
				// For a locked position, the blurred bitmap goes into the scaledBitmap view, the
				// upgrade panel is shown and the plain image is hidden. Unlocked pages keep the
				// panel as the layout inflates it.
				if(!PregnancyAppUtils.shouldShowContent(position)){
					((ImageView)itemView.findViewById(R.id.scaledBitmap)).setImageBitmap(
							Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true));
					upgradeViewLayout.setVisibility(View.VISIBLE);
					mImageView.setVisibility(View.GONE);
				}
				// The listener captures the final position argument, not a field, so each page
				// reports its own index.
				upgradeViewButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						gallery2dEventsListener.onUpgradeClick(v,position);
					}
				});

				TextView thumbNailTextView = (TextView) itemView.findViewById(R.id.thumb_nail_text);
				// The caption is set only for unlocked positions. Positions whose slot holds an
				// empty string show no text even when unlocked.
				if(PregnancyAppUtils.shouldShowContent(position))
					thumbNailTextView.setText(mFirstStringIds[position]);
				// Widens the caption by layout weight. Position 4 gets weight 10 only on tablets,
				// while position 5 gets weight 12 on every device.
				if(position == 4 && LandingScreenPhoneActivity.isTablet(mContext)){
					LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) thumbNailTextView.getLayoutParams();
					param.weight = 10.0f;
					thumbNailTextView.setLayoutParams(param);
				}
				if(position == 5){
					LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) thumbNailTextView.getLayoutParams();
					param.weight = 12.0f;
					thumbNailTextView.setLayoutParams(param);
				}
			}
			else if(mVal==3){
				// Gallery 3 reuses the first-image layout but hides the caption view entirely.
				itemView = mContext.getLayoutInflater().inflate(R.layout.gallery_first_image_adapter_layout, null);
				mImageView = (ImageView) itemView.findViewById(R.id.image_view);
				mImageView.setImageBitmap(bitmap);
				TextView thumbNailTextView = (TextView) itemView.findViewById(R.id.thumb_nail_text);
				thumbNailTextView.setVisibility(View.GONE);
				upgradeViewLayout = (RelativeLayout)itemView.findViewById(R.id.upgrade_view_layout);

				upgradeViewButton = (Button)itemView.findViewById(R.id.upgrade_button);
				upgradeViewButton.setTypeface(tfLight,Typeface.BOLD);
				upgradeViewButton.setPaintFlags(upgradeViewButton.getPaintFlags()
						| Paint.SUBPIXEL_TEXT_FLAG);
				upgradeViewButton.setText(mUpgradeToViewButtonText);
				mBlurDescImagesText = (TextView)itemView.findViewById(R.id.blur_view_desc_images);
				mBlurDescImagesText.setTypeface(tfLight);
				mBlurDescImagesText.setPaintFlags(mBlurDescImagesText.getPaintFlags()
						| Paint.SUBPIXEL_TEXT_FLAG);
				mBlurDescImagesText.setText(PregnancyAppUtils.spanBlurredScreenIAPText(mIapMessage1, mIapMessage2, mContext.getResources().getColor(R.color.iap_teal_Color)));
				mMayBeLater = (TextView)itemView.findViewById(R.id.maybe_later);
				mMayBeLater.setTypeface(tfLight);
				mMayBeLater.setPaintFlags(mMayBeLater.getPaintFlags()
						| Paint.SUBPIXEL_TEXT_FLAG);
				mMayBeLater.setText(mContext.getString(R.string.str_may_be_later)+" ...");

				if(!PregnancyAppUtils.shouldShowContent(position)){
					((ImageView)itemView.findViewById(R.id.scaledBitmap)).setImageBitmap(
							Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true));

					upgradeViewLayout.setVisibility(View.VISIBLE);
					mImageView.setVisibility(View.GONE);
				}
				upgradeViewButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						gallery2dEventsListener.onUpgradeClick(v,position);
					}
				});

			}
			else if(mVal==2){
				// Gallery 2 uses its own layout. The tag gives each page's image view a
				// per-position key, so position 7 is tagged "TouchImage-7".
				itemView = mContext.getLayoutInflater().inflate(R.layout.gallery_image_adapter_layout, null);
				mTouchImageView = (ImageView) itemView.findViewById(R.id.image_view);
				mTouchImageView.setTag("TouchImage-" + position);
				mTouchImageView.setImageBitmap(bitmap);
				upgradeViewLayout = (RelativeLayout)itemView.findViewById(R.id.upgrade_view_layout);

				upgradeViewButton = (Button)itemView.findViewById(R.id.upgrade_button);
				upgradeViewButton.setTypeface(tfLight,Typeface.BOLD);
				upgradeViewButton.setPaintFlags(upgradeViewButton.getPaintFlags()
						| Paint.SUBPIXEL_TEXT_FLAG);
				upgradeViewButton.setText(mUpgradeToViewButtonText);
				mBlurDescImagesText = (TextView)itemView.findViewById(R.id.blur_view_desc_images);
				mBlurDescImagesText.setTypeface(tfLight);
				mBlurDescImagesText.setPaintFlags(mBlurDescImagesText.getPaintFlags()
						| Paint.SUBPIXEL_TEXT_FLAG);
				mBlurDescImagesText.setText(PregnancyAppUtils.spanBlurredScreenIAPText(mIapMessage1, mIapMessage2, mContext.getResources().getColor(R.color.iap_teal_Color)));
				mMayBeLater = (TextView)itemView.findViewById(R.id.maybe_later);
				mMayBeLater.setTypeface(tfLight);
				mMayBeLater.setPaintFlags(mMayBeLater.getPaintFlags()
						| Paint.SUBPIXEL_TEXT_FLAG);
				mMayBeLater.setText(mContext.getString(R.string.str_may_be_later)+" ...");

				if(!PregnancyAppUtils.shouldShowContent(position)){
					((ImageView)itemView.findViewById(R.id.scaledBitmap)).setImageBitmap(Bitmap.createScaledBitmap(bitmap,
							bitmap.getWidth(), bitmap.getHeight(), true));
					upgradeViewLayout.setVisibility(View.VISIBLE);
					mTouchImageView.setVisibility(View.GONE);
				}
				upgradeViewButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						gallery2dEventsListener.onUpgradeClick(v,position);
					}
				});

			}
			// mMayBeLater was just assigned by whichever of the three gallery branches ran above,
			// so this listener belongs to the current page.
			mMayBeLater.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					gallery2dEventsListener.onMayBeLaterClick(v,position);
				}
			});
		}
		else{

			// Scan-email page: a clickable text plus two logos, with no blur or upgrade panel.
			itemView = mContext.getLayoutInflater().inflate(R.layout.scan_email_layout, null);
			ImageView logo1ImageView = (ImageView) itemView.findViewById(R.id.image_view_1);
			ImageView logo2ImageView = (ImageView) itemView.findViewById(R.id.image_view_2);
			SpannableString spannableString = new SpannableString(mContext.getResources().getString(R.string.scan_email_access_text));
			ClickableSpan clickableSpan = new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					gallery2dEventsListener.onScanEmailClick();
				}
			};
			// The span runs from 0 to the full string length, so a tap anywhere on the text calls
			// onScanEmailClick. The LinkMovementMethod set next is what lets a TextView deliver
			// taps to a ClickableSpan.
			spannableString.setSpan(clickableSpan, 0, mContext.getResources().getString(R.string.scan_email_access_text).length(), 1);
			((TextView)itemView.findViewById(R.id.email_text)).setText(spannableString);
			((TextView)itemView.findViewById(R.id.email_text)).setMovementMethod(LinkMovementMethod.getInstance());
			// Both logos are loaded with displayImage, unlike the synchronous loadImageSync used
			// for gallery images. The first is addressed by the number shown, the second by
			// R.drawable.icon.
			imageLoader.displayImage(mContext.getString(R.string.image_path_root) + 2130838098, logo1ImageView, imageOptions);
			imageLoader.displayImage(mContext.getString(R.string.image_path_root) + R.drawable.icon, logo2ImageView, imageOptions);
		}
		// Applies to both branches: tapping anywhere on the page reports onFullClick with its
		// position.
		itemView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gallery2dEventsListener.onFullClick(v,position);
			}
		});
		// The pager expects instantiateItem to attach the view itself, and destroyItem later
		// removes this same view.
		container.addView(itemView);

		return itemView;
	}

	@Override
	public int getCount() {
		// The same length used for indexing. Each of the three arrays holds 40 entries, so the
		// pager always has 40 pages.
		return mCurrentArray.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the page view as its key.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the view returned by instantiateItem, so casting it and removing it from
		// the container undoes the earlier addView.
		container.removeView((View) object);
	}

	/**
	 * Called from the constructor before any page is built. It fills 40 slots to match the array
	 * lengths. Positions 0–5, 8, 15, 16, 26 and 29 get gallery_image_text_(position+1), so
	 * position 8 gets gallery_image_text_9, and every other slot is empty.
	 */
	void initStringIds() {
		mFirstStringIds = new String[40];
		mFirstStringIds[0] = mContext.getResources().getString(R.string.gallery_image_text_1);

		mFirstStringIds[1] = mContext.getResources().getString(R.string.gallery_image_text_2);
		mFirstStringIds[2] = mContext.getResources().getString(R.string.gallery_image_text_3);
		mFirstStringIds[3] = mContext.getResources().getString(R.string.gallery_image_text_4);
		mFirstStringIds[4] = mContext.getResources().getString(R.string.gallery_image_text_5);
		mFirstStringIds[5] = mContext.getResources().getString(R.string.gallery_image_text_6);
		mFirstStringIds[6] = "";
		mFirstStringIds[7] = "";
		mFirstStringIds[8] = mContext.getResources().getString(R.string.gallery_image_text_9);
		mFirstStringIds[9] = "";
		mFirstStringIds[10] = "";
		mFirstStringIds[11] = "";
		mFirstStringIds[12] = "";
		mFirstStringIds[13] = "";
		mFirstStringIds[14] = "";
		mFirstStringIds[15] = mContext.getResources().getString(R.string.gallery_image_text_16);
		mFirstStringIds[16] = mContext.getResources().getString(R.string.gallery_image_text_17);
		mFirstStringIds[17] = "";
		mFirstStringIds[18] = "";
		mFirstStringIds[19] = "";
		mFirstStringIds[20] = "";
		mFirstStringIds[21] = "";
		mFirstStringIds[22] = "";
		mFirstStringIds[23] = "";
		mFirstStringIds[24] = "";
		mFirstStringIds[25] = "";
		mFirstStringIds[26] = mContext.getResources().getString(R.string.gallery_image_text_27);
		mFirstStringIds[27] = "";
		mFirstStringIds[28] = "";
		mFirstStringIds[29] = mContext.getResources().getString(R.string.gallery_image_text_30);
		mFirstStringIds[30] = "";
		mFirstStringIds[31] = "";
		mFirstStringIds[32] = "";
		mFirstStringIds[33] = "";
		mFirstStringIds[34] = "";
		mFirstStringIds[35] = "";
		mFirstStringIds[36] = "";
		mFirstStringIds[37] = "";
		mFirstStringIds[38] = "";
		mFirstStringIds[39] = "";
	}

	/**
	 * Loads the image for the given position, blurred when its content is locked.
	 *
	 * @return the loaded, possibly blurred, bitmap
	 */
	private Bitmap getImageAccordingToSelectedWeek(final int position) {
		Bitmap bitmap;
		// Unlocked positions get the plain image. Locked positions load the same image and pass it
		// through mBlur before returning.
		if (PregnancyAppUtils.shouldShowContent(position)) {
			bitmap = imageLoader.loadImageSync(mContext.getString(R.string.image_path_root) + mCurrentArray[position]);
		} else {
			// Tablets pass 1.5f as the last blur argument, while phones pass 3.0f. Both pass 3.0f
			// before it.
			if (LandingScreenPhoneActivity.isTablet(mContext)) {
				bitmap = mBlur.blurImage(
						imageLoader.loadImageSync(mContext.getString(R.string.image_path_root) +
								mCurrentArray[position]),
						mContext,
						3.0f,
						1.5f);
			} else {
				bitmap = mBlur.blurImage(imageLoader.loadImageSync(mContext.getString(R.string.image_path_root) + mCurrentArray[position]),
						mContext,
						3.0f,
						3.0f);
			}
		}
		return bitmap;
	}
}
