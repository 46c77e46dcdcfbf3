/*
 * Shows a month-by-month pager of belly photos with two display modes and lets the user add, clear
 * or export each month's photo. The fragment inflates its layout and builds the pager in initUI,
 * opening on the month derived from the stored due date. Tapping a page opens a chooser that leads
 * to the gallery or camera; each path ends in a crop activity whose bytes are saved for the month
 * in monthNumber. The request codes 1, 2, 333 and 12 link the outgoing intents to the branches of
 * onActivityResult. The mode (mCurrentView) and the pending camera URI are saved with the instance
 * state and read back in onCreate.
 */
package com.hp.pregnancy.lite.me.mybelly;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aress.permission.handler.PermissionResultListener;
import com.hp.pregnancy.adapter.me.mybelly.GalleryMyBellyImageAdapter;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.listeners.MyBellyImageEventListener;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.MyBellyImage;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.ImageCropViewActivity;
import com.hp.pregnancy.util.ImageUtils;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.iap_utils.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class MyBellyImageContainer extends PregnancyFragment implements
		PregnancyAppConstants, OnClickListener, OnItemClickListener,
		OnPageChangeListener, MyBellyImageEventListener {

	GalleryMyBellyImageAdapter imageAdapter;
	PregnancyAppDataManager mPregDataManager;
	String fileName;
	/**
	 * One-based month of the page on screen. onPageSelected keeps it in step with the pager, and
	 * every save writes the photo to this month.
	 */
	int monthNumber;
	private View mMainView;
	private Typeface tfLight;
	/**
	 * Pager mode handed to every new adapter: 1 for the images tab, where export is hidden, and 2
	 * for the other tab, where export is shown.
	 */
	private int mCurrentView = 1;
	/**
	 * Static, so the URI from the camera launch is still set when request 1 returns.
	 * onSaveInstanceState also stores it under "param2" so it survives recreation.
	 */
	static Uri mCapturedImageURI;
	private ImageView mInfoBtn;
	private RelativeLayout topLayout;
	private WebView mMainWebView;
	private ImageView progressDialog;
	private ArrayList lstInfo;
	private ListView helpListView;
	private TextView mMonthText;
	private TextView mNext;
	private Button mImages;
	private Button mMyBelly;
	private ViewPager mPager;
	private PregnancyAppSharedPrefs mAppPrefs;
	private byte[] imageArray;
	private String picturePath;
	private String encodedImageString;
	/**
	 * Rows read from the data manager. exportImages reloads them so the export includes photos
	 * added since the view was built.
	 */
	private ArrayList bellyImageDetails;
	private Button exportAll;
	/**
	 * Collects the file URIs of one export, then is replaced by an empty list once they have been
	 * added to the share intent.
	 */
	private ArrayList fileUris;
	private Bitmap selectedBitmapImage;

	private void initUI() {
		bellyImageDetails = new ArrayList();
		bellyImageDetails = mPregDataManager.getAllMyBellyImages();
		topLayout = (RelativeLayout) mMainView
				.findViewById(R.id.base_relative_layout);
		tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
		mInfoBtn = (ImageView) mMainView
				.findViewById(R.id.option_menu_id_bellyImages);
		mInfoBtn.setOnClickListener(this);

		mMonthText = (TextView) mMainView
				.findViewById(R.id.mybellyimages_month_textview);
		mMonthText.setTypeface(tfLight);
		mMonthText.setPaintFlags(mMonthText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mNext = (TextView) mMainView.findViewById(R.id.txt_forward);
		mNext.setTypeface(tfLight);
		mNext.setPaintFlags(mNext.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mNext.setOnClickListener(this);

		exportAll = (Button) mMainView
				.findViewById(R.id.export_option_menu_id_bellyImages);
		exportAll.setTypeface(tfLight);
		exportAll.setPaintFlags(exportAll.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		exportAll.setVisibility(View.INVISIBLE);
		exportAll.setOnClickListener(this);

		// The current time in seconds is only a fallback, used when a due date is flagged as set
		// but no "DueDate" value is stored.
		String mDueDate = "" + (System.currentTimeMillis() / 1000);
		if (mAppPrefs.getAppPrefs().getString("isDueDate", "")
				.equals("Yes")) {
			mDueDate = ""
					+ mAppPrefs.getAppPrefs().getString("DueDate", mDueDate);
			monthNumber = PregnancyAppUtils.pastMonths(mDueDate);
		} else {
			monthNumber = 1;
		}
		// pastMonths can return 0, which would give page index -1 below, so month 1 is used
		// instead.
		if (monthNumber == 0) {
			monthNumber = 1;
		}
		// The month label is otherwise written by onPageSelected. For month 1, setCurrentItem(0)
		// does not change the page, so no selection callback fires and the label has to be set
		// here.
		if (monthNumber == 1) {
			mMonthText.setText(getResources().getString(R.string.month) + " "
					+ "1");
		}

		mImages = (Button) mMainView
				.findViewById(R.id.mybellyimages_top_left_image);
		mImages.setTypeface(tfLight, Typeface.BOLD);
		mImages.setPaintFlags(mImages.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mImages.setOnClickListener(this);

		mMyBelly = (Button) mMainView
				.findViewById(R.id.mybellyimages_export_all);
		mMyBelly.setTypeface(tfLight, Typeface.BOLD);
		mMyBelly.setPaintFlags(mMyBelly.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mMyBelly.setOnClickListener(this);

		mPager = (ViewPager) mMainView
				.findViewById(R.id.mybellyimages_viewPager);
		// the pager always starts on the images tab
		imageAdapter = new GalleryMyBellyImageAdapter(getActivity(),
				1, mPager, this);
		mPager.setAdapter(imageAdapter);
		mPager.setPageMargin(0);
		mPager.setOnPageChangeListener(this);
		// The listener is attached before the page is moved, so moving to a later month fires
		// onPageSelected and sets the label. For example, month 4 opens index 3.
		mPager.setCurrentItem(monthNumber - 1);

	}

	/**
	 * On tablets, help is shown inside the host activity. The host's web view and spinner are
	 * copied into fields before the help page loads.
	 */
	private void showHelpPopUp() {
		((PregnancyActivity) getActivity()).showHelpPopUp(mPregDataManager,
				topLayout, mInfoBtn, this);
		mMainWebView = ((PregnancyActivity) getActivity()).mMainWebView;
		progressDialog = ((PregnancyActivity) getActivity()).progressDialog;
		startWebView("Info_belly.html");
	}

	/**
	 * Builds the photo chooser as a list inside the shared alert dialog. The click handler acts on
	 * the month in monthNumber when the row is tapped.
	 */
	private void showPopUp() {
		String[] menuItem = getResources().getStringArray(R.array.camera_menu);
		ArrayAdapter myadapter = new ArrayAdapter(getActivity(),
				R.layout.listitem, menuItem);
		ListView listView = new ListView(getActivity());
		listView.setLayoutParams(new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		listView.setAdapter(myadapter);
		AlertDialogStub.getAlertDialog(getActivity(), getResources()
				.getString(R.string.select), listView, null, null);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView parent, View itemView,
									int position, long id) {
				switch (position) {
					case 0:
						callGallery();
						break;
					case 1:
						callCamera();
						break;
					case 2:
						// Saving null as the month's photo refreshes the pager only when the save
						// reports success.
						if (mPregDataManager.saveMonthPhoto(monthNumber, null)) {
							imageAdapter.notifyDataSetChanged();
						}
						AlertDialogStub.dismiss();
						// falls through
					case 3:
						AlertDialogStub.dismiss();
						break;
					default:
						break;
				}
			}
		});
		AlertDialogStub.show();

	}

	/**
	 * Loads a help page from the folder for the device locale. For example, "Info_belly.html" is
	 * appended to the path that getFolderAccordingToDeviceLocale returns.
	 */
	private void startWebView(final String fName) {
		String url = PregnancyAppUtils.getFolderAccordingToDeviceLocale()
				+ fName;
		final PregnancyActivity hostActivity = (PregnancyActivity) getActivity();
		((PregnancyActivity) getActivity()).mMainWebView
				.setWebViewClient(new WebViewClient() {
					// The spinner turns while a page is loading and is hidden when loading ends.
					public void onPageFinished(WebView view, String url) {
						hostActivity.progressDialog.clearAnimation();
						hostActivity.progressDialog.setVisibility(View.GONE);
					}

					public void onPageStarted(WebView view, String url,
											  Bitmap favicon) {
						((PregnancyActivity) getActivity()).progressDialog
								.startAnimation(((PregnancyActivity) getActivity())
										.getRotateAnimation());
						((PregnancyActivity) getActivity()).progressDialog
								.setVisibility(View.VISIBLE);
					}

					// Links open in this same web view instead of leaving the app.
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						view.loadUrl(url);

						return true;
					}
				});

		((PregnancyActivity) getActivity()).mMainWebView.getSettings()
				.setJavaScriptEnabled(true);

		((PregnancyActivity) getActivity()).mMainWebView.loadUrl(url);
	}

	/**
	 * Asks for storage and camera permission before launching the camera. With no host activity,
	 * it only closes the chooser.
	 */
	void callCamera() {
		if (getActivity() == null) {
			AlertDialogStub.dismiss();
		} else {
			((LandingScreenPhoneActivity) getActivity())
					.requestListOfPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
							"android.permission.CAMERA"}, 2, new PermissionResultListener() {
						@Override
						public void onAllPermissionsGranted(int requestCode,
															String[] permissions, int[] grantResults) {
							fileName = "temp.jpg";
							// Creates an empty media store entry first, so the camera writes its
							// picture to a known URI that onActivityResult can find under request
							// 1.
							ContentValues values = new ContentValues();
							values.put(MediaStore.Images.Media.TITLE, fileName);
							mCapturedImageURI = getActivity()
									.getContentResolver()
									.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
											values);
							System.out.println(("Image URI::" + mCapturedImageURI
									.toString()));
							Intent intent = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);
							intent.putExtra(MediaStore.EXTRA_OUTPUT,
									mCapturedImageURI);
							// This flag is cleared before each launch of an outside activity in
							// this fragment.
							LandingScreenPhoneActivity.isDbBackupNeeded = false;
							// On tablets, the request starts from the parent fragment, so the
							// result goes to that fragment's onActivityResult and not to this one.
							if (LandingScreenPhoneActivity
									.isTablet(getActivity())) {
								getParentFragment()
										.startActivityForResult(
												intent,
												1);
							} else {
								startActivityForResult(
										intent,
										1);
							}
							AlertDialogStub.dismiss();
						}

						@Override
						public void onPermissionDenied(int requestCode,
													   String[] permissions, int[] grantResults) {
							// Shows two denial strings, the "permission was denied" text and the
							// "permission denied" text.
							PregnancyAppUtils.displayCustomPermissionMessage(getActivity(), new String[]{getActivity().getResources().getString(R.string.permission_was_denied), getActivity().getResources().getString(R.string.permission_denied)}, "fragment");

						}
					});
			// The chooser is closed right after the permission request, whatever the user answers.
			AlertDialogStub.dismiss();
		}
	}

	/**
	 * Asks for read-storage permission, then opens the system image picker with request code 2.
	 * The tablet routing is the same as in callCamera.
	 */
	void callGallery() {
		((LandingScreenPhoneActivity) getActivity())
				.requestReadStoragePermission(1, new PermissionResultListener() {
					@Override
					public void onAllPermissionsGranted(int requestCode,
														String[] permissions, int[] grantResults) {
						Intent i = new Intent(Intent.ACTION_PICK,
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						i.setFlags(67108864);
						LandingScreenPhoneActivity.isDbBackupNeeded = false;
						// the picked image comes back through onActivityResult
						if (LandingScreenPhoneActivity.isTablet(getActivity())) {
							getParentFragment()
									.startActivityForResult(
											i,
											2);
						} else {
							startActivityForResult(
									i,
									2);
						}
						AlertDialogStub.dismiss();
					}

					@Override
					public void onPermissionDenied(int requestCode,
												   String[] permissions, int[] grantResults) {
						PregnancyAppUtils.displayCustomPermissionMessage(getActivity(), new String[]{getActivity().getResources().getString(R.string.permission_was_denied)}, "fragment");
					}
				});
		AlertDialogStub.dismiss();
	}

	/**
	 * Writes every stored month photo to the app's external cache and shares all of them in one
	 * send intent. Months with no stored bytes are skipped.
	 */
	public void exportImages() {
		try {
			bellyImageDetails = mPregDataManager.getAllMyBellyImages();

			Bitmap myBitmap = null;
			byte[] myDBImage;
			FileOutputStream out = null;
			File file = null;
			fileUris = new ArrayList(0);
			StringBuilder plaintext = new StringBuilder();

			for (int i = 0; i < bellyImageDetails.size(); i++) {
				if (((MyBellyImage) bellyImageDetails.get(i)).getPath() != null) {
					myDBImage = ((MyBellyImage) bellyImageDetails.get(i))
							.getPath();
					myBitmap = BitmapFactory.decodeByteArray(myDBImage, 0,
							myDBImage.length);

					// Each file is named with the localized month word followed by the month
					// number, so each month gets its own file and a new export overwrites the old
					// one.
					String path = PregnancyAppDelegate
							.getExternalCacheDirectory()
							+ "/temp/"
							+ getResources().getString(R.string.month)
							+ ((MyBellyImage) bellyImageDetails.get(i))
							.getMonth() + ".jpg";
					ImageUtils
							.createDirectory(PregnancyAppDelegate.getExternalCacheDirectory() + "/temp");
					file = new File(path);
					out = new FileOutputStream(file);
					// Each photo is saved as a JPEG at quality 80, whatever format its stored
					// bytes were in.
					myBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
					out.close();
					out.flush();
					// The file is made readable to all apps because the receiving app opens it
					// through a plain file URI.
					file.setReadable(true, false);
					Uri uri = Uri.fromFile(file);
					fileUris.add(uri);
				}
			}

			Intent intent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
			intent.setType("text/plain");
			// The intent is limited to a single package, so only that app can receive it.
			intent.setPackage("com.google.android.gm");

			StringBuilder subjectBuilder = new StringBuilder();
			subjectBuilder.append(getResources().getString(
					R.string.announce_life_events_top_text));
			intent.putExtra(Intent.EXTRA_SUBJECT, subjectBuilder.toString());
			ArrayList<String> textList = new ArrayList<String>();
			textList.add(plaintext.toString());
			intent.putExtra(Intent.EXTRA_TEXT, textList);
			intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);

			fileUris = new ArrayList(0);
			startActivityForResult(intent,
					12);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A cancelled result never reaches any branch. Camera (1) and gallery (2) results are both
	 * sent to the cropper in portrait mode, and the crop result (333) is saved for the current
	 * month.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == FragmentActivity.RESULT_CANCELED) {
			// nothing to do when cancelled
		} else if (requestCode == 1
				&& resultCode == FragmentActivity.RESULT_OK
				&& mCapturedImageURI != null) {
			Intent cropIntent = new Intent(getActivity(),
					ImageCropViewActivity.class);
			Bundle b = new Bundle();
			// The captured image URI is passed as a string, because the cropper reads the "img"
			// extra with getString.
			b.putString("img", "" + mCapturedImageURI);
			b.putString("cropMode", "portrait");
			cropIntent.putExtras(b);
			startActivityForResult(cropIntent,
					333);
		} else if (requestCode == 2
				&& resultCode == FragmentActivity.RESULT_OK && data != null) {
			fileName = "month.jpg";
			Intent cropIntent = new Intent(getActivity(),
					ImageCropViewActivity.class);
			Bundle b = new Bundle();
			b.putString("img", "" + data.getData());
			b.putString("cropMode", "portrait");
			cropIntent.putExtras(b);
			startActivityForResult(cropIntent,
					333);
		} else if (requestCode == 333) {
			// The cropper returns its image as a byte array under "imageByteArray", and those
			// bytes are what gets stored.
			Bundle extras = data.getExtras();
			if (extras != null) {
				picturePath = extras.getString("picturePath");
				imageArray = extras.getByteArray("imageByteArray");
				encodedImageString = Base64.encode(imageArray);
				selectedBitmapImage = BitmapFactory.decodeByteArray(imageArray,
						0, imageArray.length);
				// The pager is refreshed and the analytics event sent only when the save succeeds.
				if (mPregDataManager.saveMonthPhoto(monthNumber, imageArray)) {
					imageAdapter.notifyDataSetChanged();
					AnalyticsManager.sendEvent("My Belly", "Added Photo");
				}
			}

		}

	}

	/**
	 * Dispatches clicks by comparing the view with the stored widgets. Tapping the tab that is
	 * already active does nothing.
	 */
	@Override
	public void onClick(View v) {
		if (v == mImages) {
			if (mCurrentView != 1) {
				exportAll.setVisibility(View.INVISIBLE);
				mImages.setBackgroundResource(R.drawable.top_left_img_bg_hover);
				mImages.setTextColor(Color.WHITE);
				mMyBelly.setBackgroundResource(R.drawable.export_all_bg_hover);
				mMyBelly.setTextColor(Color.parseColor("#5DCBDA"));
				mCurrentView = 1;
				// The pager gets a new adapter built for the new mode. The same month page stays
				// selected, and the page listener is attached again.
				imageAdapter = new GalleryMyBellyImageAdapter(getActivity(),
						mCurrentView, mPager, this);
				mPager.setAdapter(imageAdapter);
				mPager.setPageMargin(0);
				mPager.setCurrentItem(monthNumber - 1);
				mPager.setOnPageChangeListener(this);

			}
		} else if (v == mMyBelly) {
			if (mCurrentView != 2) {
				exportAll.setVisibility(View.VISIBLE);
				mMyBelly.setBackgroundResource(R.drawable.export_all_bg);
				mMyBelly.setTextColor(Color.WHITE);
				mImages.setBackgroundResource(R.drawable.top_left_img_bg);
				mImages.setTextColor(Color.parseColor("#5DCBDA"));
				mCurrentView = 2;
				// Memory is collected before the second-mode adapter is built.
				System.gc();
				imageAdapter = new GalleryMyBellyImageAdapter(getActivity(),
						mCurrentView, mPager, this);
				mPager.setAdapter(imageAdapter);
				mPager.setPageMargin(0);
				mPager.setCurrentItem(monthNumber - 1);
				mPager.setOnPageChangeListener(this);
			}
		} else if (v == mNext) {
			// Goes to the next month, since index monthNumber is one page past the current one.
			// For example, month 3 moves to index 3, which is month 4. From month 9 onward it
			// wraps to the first page.
			if (monthNumber <= 8)
				mPager.setCurrentItem(monthNumber, false);
			else
				mPager.setCurrentItem(0, false);
		} else if (v == exportAll) {
			((LandingScreenPhoneActivity) getActivity())
					.requestListOfPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1, new PermissionResultListener() {

						@Override
						public void onAllPermissionsGranted(int requestCode, String[] permissions, int[] grantResults) {
							exportImages();
						}


						@Override
						public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {

						}
					});
		} else if (v == mInfoBtn) {
			// Tablets show help in the host's popup. Phones open a separate help screen with the
			// same page.
			if (LandingScreenPhoneActivity.isTablet(getActivity())) {
				showHelpPopUp();
			} else {
				Bundle args = new Bundle();
				args.putString("filename", "Info_belly.html");
				Intent intent = new Intent(getActivity(), HelpViewScreen.class);
				intent.putExtras(args);
				LandingScreenPhoneActivity.isDbBackupNeeded = false;
				getActivity().startActivity(intent);
			}
		}
	}

	/**
	 * Reads back the saved mode and camera URI. The adapter built here uses the mPager field as it
	 * is at this point, and initUI builds a new adapter once the view exists.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null) {
			if (savedInstanceState.getString("param2") != null)
				mCapturedImageURI = Uri.parse(savedInstanceState
						.getString("param2"));
			mCurrentView = savedInstanceState.getInt("param1");
			mPregDataManager = PregnancyAppDataManager
					.getSingleInstance(getActivity());

			if (imageAdapter == null) {
				imageAdapter = new GalleryMyBellyImageAdapter(getActivity(),
						mCurrentView, mPager, this);
			}

		}
	}

	/**
	 * The preferences and data manager are fetched before initUI, because initUI reads both.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		mMainView = inflater.inflate(R.layout.my_belly_images_container, container,
				false);
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
		mPregDataManager = PregnancyAppDataManager
				.getSingleInstance(getActivity());
		initUI();
		return mMainView;
	}

	@Override
	public void onImageClick(View v, int position) {
		showPopUp();
	}

	/**
	 * Handles a tap in the host's help list. It reads the file name from the host's list, drops
	 * the local references, asks the host to rebuild its help view, and then loads the chosen
	 * page.
	 */
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		String fileName = ((PregnancyActivity) getActivity()).lstInfo
				.get(position).getFileName();
		mMainWebView = null;
		progressDialog = null;
		helpListView = null;
		lstInfo = null;
		((PregnancyActivity) getActivity()).initHelpView(this);
		startWebView(fileName);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
							   int positionOffsetPixels) {

	}

	/**
	 * Converts the zero-based page index into the one-based month. For example, page 5 becomes
	 * month 6, which later saves and exports use.
	 */
	@Override
	public void onPageSelected(int position) {
		mMonthText.setText(getResources().getString(R.string.month) + " "
				+ (position + 1));
		monthNumber = position + 1;
	}

	@Override
	public void onResume() {
		super.onResume();
		AnalyticsManager.setScreen("My Belly");
	}

	/**
	 * Keys "param1" and "param2" must match the keys that onCreate reads back.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("param1", mCurrentView);
		if (mCapturedImageURI != null) {
			outState.putString("param2", mCapturedImageURI.toString());
		}
	}

	/**
	 * Reapplies the look and adapter of the current mode. Unlike onClick it runs even when the
	 * mode has not changed. Any value other than 1 is treated as mode 2.
	 */
	public void selectTab() {
		if (this.mCurrentView == 1) {
			exportAll.setVisibility(View.INVISIBLE);
			mImages.setBackgroundResource(R.drawable.top_left_img_bg_hover);
			mImages.setTextColor(Color.WHITE);
			mMyBelly.setBackgroundResource(R.drawable.export_all_bg_hover);
			mMyBelly.setTextColor(Color.parseColor("#5DCBDA"));
			mCurrentView = 1;
			imageAdapter = new GalleryMyBellyImageAdapter(getActivity(),
					mCurrentView, mPager, this);
			mPager.setAdapter(imageAdapter);
			mPager.setPageMargin(0);
			mPager.setCurrentItem(monthNumber - 1);
			mPager.setOnPageChangeListener(this);

		} else {
			exportAll.setVisibility(View.VISIBLE);
			mMyBelly.setBackgroundResource(R.drawable.export_all_bg);
			mMyBelly.setTextColor(Color.WHITE);
			mImages.setBackgroundResource(R.drawable.top_left_img_bg);
			mImages.setTextColor(Color.parseColor("#5DCBDA"));
			mCurrentView = 2;
			System.gc();
			imageAdapter = new GalleryMyBellyImageAdapter(getActivity(),
					mCurrentView, mPager, this);
			mPager.setAdapter(imageAdapter);
			mPager.setPageMargin(0);
			mPager.setCurrentItem(monthNumber - 1);
			mPager.setOnPageChangeListener(this);
		}
	}

}
