/*
 * Lets a user ask for a password reset e-mail. onCreate inflates the layout, and initUI binds the
 * views and listeners. A tap on the bottom reset button hides the keyboard and checks the typed
 * address; a valid address leads to a confirmation dialog. Confirming calls
 * giveParseCallToResetPassword, which shows a blocking progress dialog and asks Parse in the
 * background. The Parse callback goes to onSuccessEmailSent or onFailureInEmailSending; each
 * dismisses that shared dialog and shows an alert, and closing the success alert opens
 * LoginScreenActivity.
 */
package com.hp.pregnancy.lite;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.customviews.ProgressDialog;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.RequestPasswordResetCallback;

public class RecoverPassowrdActivity extends PregnancyActivity implements OnClickListener
{
	private TextView mHeadingText;
	private Button bottomResetBtn;
	private EditText userEmail;
	private TextView headerText;
  	private Button topResetBtn;
	private ImageView mBackBtn;
	/**
	 * Created anew on each reset request and read by both completion handlers, which dismiss it
	 * only if it exists and is still showing.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Assigned in initUI and used by onClick to hide the keyboard, so initUI must run before any
	 * click is handled.
	 */
	private InputMethodManager mgr=null;
	
	/**
	 * Make a parse call.
	 */
	final void giveParseCallToResetPassword()
	{
		final PregnancyAppDelegate appDelegate = (PregnancyAppDelegate) getApplicationContext();
		// With no network, no progress dialog is created and no request is sent; only the network
		// alert appears.
		if(PregnancyAppDelegate.isNetworkAvailable(RecoverPassowrdActivity.this))
		{
			progressDialog = new ProgressDialog(RecoverPassowrdActivity.this);
			progressDialog.setMessage(getString(R.string.ProgressPleaseWaitMessage));
			// Not cancelable, so the screen stays blocked until the Parse callback dismisses it.
			progressDialog.setCancelable(false);
			progressDialog.show();
			// Sends the field's current text, which onClick has already checked is non-empty and
			// matches the e-mail pattern. The callback gets a null exception on success; otherwise
			// the exception's message goes into the failure alert.
			ParseUser.requestPasswordResetInBackground(userEmail.getText().toString(), new RequestPasswordResetCallback()
			  {
			  public void done(ParseException e) {
			    if (e == null) {
			    	onSuccessEmailSent();
				  } else {
				    onFailureInEmailSending(e.getMessage());
				  }
				}
				});
		}
		else
		{
			PregnancyAppUtils.showNetworkAlertDialog(RecoverPassowrdActivity.this);
		}
	}
	
	private void initUI()
	{
		Typeface helviticaLight = PregnancyConfiguration.getHelviticaLight(this);
		mHeadingText = (TextView)findViewById(R.id.heading_txt);
		mHeadingText.setTypeface(helviticaLight);
		// OR-ing in SUBPIXEL_TEXT_FLAG keeps every paint flag already set on the view.
		mHeadingText.setPaintFlags(mHeadingText.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
		
		userEmail = (EditText) findViewById(R.id.incomingUserEmail);
		userEmail.setTypeface(helviticaLight);
		userEmail.setPaintFlags(userEmail.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
		
		bottomResetBtn = (Button)findViewById(R.id.bottomResetBtn);
		bottomResetBtn.setOnClickListener(this);
		bottomResetBtn.setTypeface(helviticaLight);
		bottomResetBtn.setPaintFlags(bottomResetBtn.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
	
		mBackBtn = (ImageView)findViewById(R.id.title_back_btn);
		mBackBtn.setOnClickListener(this);
		
		mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	@SuppressLint("InlinedApi")
	final void onFailureInEmailSending(String message)
	{
		if(progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
		showPasswordResetFailureAlertMessages(message);
	}
	@SuppressLint("InlinedApi")
	final void onSuccessEmailSent()
	{
		if(progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
		showAlertMessages(getString(R.string.PasswordResetSuccessful));
		
	}
	private void showAlertMessages(final String message)
	{
		AlertDialogStub.getAlertDialog(RecoverPassowrdActivity.this, getResources().getString(R.string.MenuResetPasswordActionBarText), message, getResources().getString(R.string.AlertActionBarOkText), new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				AlertDialogStub.dismiss();
				// The message text decides what happens. Only the success string leads on to the
				// login screen, so the empty and invalid e-mail alerts, which share this dialog,
				// just close.
				if(message.equals(getResources().getString(R.string.PasswordResetSuccessful)))
				{
					Intent intent = new Intent(RecoverPassowrdActivity.this, LoginScreenActivity.class);
					startActivity(intent);
				}
			}
		});
		AlertDialogStub.show();
	}
	private void showPasswordResetFailureAlertMessages(final String message)
	{
		AlertDialogStub.getAlertDialog(RecoverPassowrdActivity.this, getString(R.string.ErrorInResettingPassword), message, getString(R.string.AlertActionBarDismissText), new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				AlertDialogStub.dismiss();
			}
		});
		AlertDialogStub.show();
	}
	
	private void showPreResetAlertMessages()
	{
		// Yes dismisses the dialog and starts the reset request; Cancel only dismisses it.
		AlertDialogStub.getAlertDialog(RecoverPassowrdActivity.this, getResources().getString(R.string.MenuResetPasswordActionBarText), getResources().getString(R.string.ConfirmPasswordResetMessage), getResources().getString(R.string.AlertActionBarYesText), new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				AlertDialogStub.dismiss();
				giveParseCallToResetPassword();
			}
		}, getResources().getString(R.string.AlertActionBarCancelText), new OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{
				AlertDialogStub.dismiss();
			}
		},Boolean.FALSE);
		AlertDialogStub.show();
	}
	@Override
	public void onBackPressed() 
	{
		// Finishes without starting another screen, like the title bar back button.
		finish();
	}
	@Override
	public void onClick(View view)
	{
		
		if(view == bottomResetBtn)
		{
			// The keyboard is hidden before any of the three alerts below is shown.
			mgr.hideSoftInputFromWindow(userEmail.getWindowToken(), 0);
			// An empty field gets its own message. Otherwise Patterns.EMAIL_ADDRESS decides: plain
			// text with no @, such as a name, gets EmailIsNotValid, and a match goes on to
			// confirmation.
			if(userEmail.getText().toString().isEmpty())
			{
				showAlertMessages(getString(R.string.ResetEmailIsEmpty));
			}
			else if(Patterns.EMAIL_ADDRESS.matcher(userEmail.getText().toString()).matches())
			{
				showPreResetAlertMessages();
			}
			else
			{
				showAlertMessages(getString(R.string.EmailIsNotValid));
			}
		}
		else if(view == mBackBtn)
		{
			finish();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_password_screen);
		initUI();

	}
	@Override
	protected void onResume()
	{
		super.onResume();
		// Reports this screen to analytics each time it comes to the foreground.
		AnalyticsManager.setScreen("Reset Password");
	}
}
