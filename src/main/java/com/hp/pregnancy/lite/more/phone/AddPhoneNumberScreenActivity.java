/*
 * Shows a form for adding or editing one phone contact, made of a name, a profession picked from a
 * lowercase list, and a number. onCreate keeps the intent extras and initUI binds the views, fills
 * them from those extras and sets this activity as click listener for the tappable views. onClick
 * then acts on whichever view was tapped. Saving checks that name and number are non-empty, stores
 * them with the extras key through PregnancyAppDataManager, raises PhoneScreen.isAddOperationDone
 * and finishes. Tapping the import row asks for contacts permission before opening
 * ImportContactActivity.
 */
package com.hp.pregnancy.lite.more.phone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aress.permission.handler.PermissionResultListener;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.ImportContactActivity;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;

public class AddPhoneNumberScreenActivity extends PregnancyActivity implements View.OnClickListener {

	private TextView headerText;
	private EditText nameVal;
	private TextView numberVal, nameText, professionText, numberText;
	TextView professionVal;
	private TextView	titleText;
	private Button cancelBtn;
	private Button saveBtn;
	private InputMethodManager imm;
	private RelativeLayout importLayout;

	/**
	 * Extras of the launching intent; null when none were sent, and read only by initUI.
	 */
	private Bundle bundle;
	/**
	 * Taken from the "pk" extra, or empty when extras exist without it; it stays null when there
	 * are no extras at all, and is passed to addPhoneNumber as it is.
	 */
	private String key;

	private PregnancyAppDataManager mPregnancyAppDataManager;
	/**
	 * Lowercased in place by initUI, so the default value and the picker both show lowercase
	 * entries.
	 */
	String[] professionArray;
	Context mContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_phone_number_screen);
		// Must be set before initUI, which reads bundle to prefill the fields.
		bundle = getIntent().getExtras();
		initUI();
	}

	private void initUI() {
		Typeface light = PregnancyConfiguration.getHelviticaLight(this);
		mContext = this;
		mPregnancyAppDataManager = PregnancyAppDataManager
				.getSingleInstance(this);

		importLayout = (RelativeLayout) findViewById(R.id.importRl);
		importLayout.setOnClickListener(this);

		// Index 0 of this array is the default profession, so the array must be non-empty or the
		// setText below throws ArrayIndexOutOfBoundsException.
		professionArray = getResources().getStringArray(
				2131230727);
		// An entry "Doctor" becomes "doctor", both in the field and in the picker list.
		for (int i = 0; i < professionArray.length; i++) {
			professionArray[i] = professionArray[i].toLowerCase();

		}

		titleText = (TextView) findViewById(R.id.phoneheaderlable);
		titleText.setTypeface(light);
		titleText
				.setPaintFlags(titleText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		nameText = (TextView) findViewById(R.id.nametext);
		nameText.setTypeface(light);
		nameText
				.setPaintFlags(nameText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		nameText.setOnClickListener(this);

		professionText = (TextView) findViewById(R.id.professiontext);
		professionText.setTypeface(light);
		professionText
				.setPaintFlags(professionText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		professionText.setOnClickListener(this);

		numberText = (TextView) findViewById(R.id.numbertext);
		numberText.setTypeface(light);
		numberText
				.setPaintFlags(numberText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		numberText.setOnClickListener(this);

		nameVal = (EditText) findViewById(R.id.nameval);
		nameVal.setTypeface(light);
		nameVal
				.setPaintFlags(nameVal.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		professionVal = (TextView) findViewById(R.id.professionval);
		// This default is replaced when extras are present.
		professionVal.setText(professionArray[0]);
		professionVal.setTypeface(light);
		professionVal
				.setPaintFlags(professionVal.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		professionVal.setOnClickListener(this);

		numberVal = (TextView) findViewById(R.id.numberval);
		numberVal.setTypeface(light);
		numberVal
				.setPaintFlags(numberVal.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		// Missing extras fall back per field: empty name and number, and professionArray[0] for
		// profession.
		if (bundle != null) {
			key = bundle.getString("pk", "");
			nameVal.setText(bundle.getString("name", ""));
			professionVal.setText(bundle.getString("profession",
					professionArray[0]));
			numberVal.setText(bundle.getString("number", ""));
		}

		headerText = (TextView) findViewById(R.id.mainheaderlable);
		headerText.setTypeface(light);
		headerText
				.setPaintFlags(headerText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		cancelBtn = (Button) findViewById(R.id.cancelval);
		cancelBtn.setTypeface(light);
		cancelBtn
				.setPaintFlags(cancelBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		cancelBtn.setOnClickListener(this);

		saveBtn = (Button) findViewById(R.id.savebtn);
		saveBtn.setTypeface(light);
		saveBtn
				.setPaintFlags(saveBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		saveBtn.setOnClickListener(this);

	}

	/**
	 * Builds a one-button dialog whose title is the phone_add_success string and whose body is the
	 * given text; OK only dismisses it. Both validation messages use it.
	 */
	private void showAlertMessage(String string) {
		AlertDialogStub.getAlertDialog(this, getResources().getString(R.string.phone_add_success), string,
				getResources().getString(R.string.phone_ok), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AlertDialogStub.dismiss();
					}
				});
		AlertDialogStub.show();
	}

	/**
	 * The adapter wraps professionArray itself, so the clicked position indexes that array
	 * directly, e.g. position 2 writes professionArray[2] into the field.
	 */
	private void showAvailableProfessionTypeList() {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, professionArray);
		final ListView profesionListView = new ListView(this);

		profesionListView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		profesionListView.setAdapter(adapter);

		// The dialog is built with no title or buttons, only the list, and is closed by an item
		// click.
		AlertDialogStub.getAlertDialog(this, null, profesionListView, null, null);
		profesionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
									long id) {
				professionVal.setText(professionArray[position]);
				AlertDialogStub.dismiss();
			}
		});
		AlertDialogStub.show();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onClick(View v) {
		// Runs on every click, including those on the layout and the buttons.
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

		// Leaves without saving, hiding the keyboard for the name field's window first.
		if (v == cancelBtn) {
				imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(nameVal.getWindowToken(), 0);
			finish();
		} else if (v == nameText) {
			nameVal.requestFocus();
			imm.showSoftInput(nameVal, InputMethodManager.SHOW_IMPLICIT);
		} else if (v == numberText) {
			numberVal.requestFocus();
			imm.showSoftInput(numberVal, InputMethodManager.SHOW_IMPLICIT);
		} else if (v == professionVal || v == professionText) {
			showAvailableProfessionTypeList();
		} else if (v == saveBtn) {
				// This local manager shadows the imm field inside this branch only.
				final InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(nameVal.getWindowToken(), 0);

			// Name and number are trimmed, so whitespace-only input counts as empty; the
			// profession is not trimmed.
			String name = nameVal.getText().toString().trim();
			String profession = professionVal.getText().toString();
			String number = numberVal.getText().toString().trim();
			// The name is checked first, so when both are empty only the name message appears and
			// nothing is saved.
			if (name.isEmpty()) {
				showAlertMessage(getResources().getString(R.string.phone_enter_name));
			} else if (number.isEmpty()) {
				showAlertMessage(getResources().getString(R.string.phone_enter_number));
			} else {
				mPregnancyAppDataManager
						.addPhoneNumber(key, name, profession, number);
				// The static flag is set before finish so PhoneScreen can see that an add
				// happened.
				PhoneScreen.isAddOperationDone = true;
				finish();
			}

		}

		else if (v == importLayout) {

			// Request code 7. On grant it clears LandingScreenPhoneActivity.isDbBackupNeeded
			// before starting the import; on denial it shows a permission message built from the
			// importRequestForContacts string.
			requestReadContactsPermission(7,
					new PermissionResultListener() {
						@Override
						public void onAllPermissionsGranted(int requestCode,
								String[] permissions, int[] grantResults) {
							Intent i = new Intent(
									AddPhoneNumberScreenActivity.this,
									ImportContactActivity.class);
							LandingScreenPhoneActivity.isDbBackupNeeded = false;
							startActivity(i);
						}

						@Override
						public void onPermissionDenied(int requestCode,
								String[] permissions, int[] grantResults) {
							PregnancyAppUtils
									.displayCustomPermissionMessage(
											mContext,
											new String[] {
													mContext.getResources()
															.getString(
																	R.string.importRequestForContacts) },
											"activity");
						}
					});

		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports the "Phone" screen to analytics each time the activity resumes, including on
		// return from the import screen.
		AnalyticsManager.setScreen("Phone");
	}
}
