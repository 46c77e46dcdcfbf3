/*
 * Broadcast receiver that posts a pregnancy-week notification each time it is triggered. It reads
 * the user's name and relationship from local preferences or from the current Parse user. It then
 * computes the week from the stored due date and fetches the message text from the data manager.
 * The result is shown as an expandable notification that opens LandingScreenPhoneActivity, and it
 * records in preferences that a notification is present.
 */
package com.hp.pregnancy.lite;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.parse.ParseUser;

public class TimeAlarm extends BroadcastReceiver implements PregnancyAppConstants {

	 

	 private static Long MILLISECS_PER_DAY =  (long) (86400);
	 private static Long MILLISECS_PER_MIN =(long)60 ;
	 
		 /**
		  * Evaluates to 180, which is 3 × 60.
		  */
		 private static long delay = 3 * MILLISECS_PER_MIN ;
	    private Context context;
	    private PregnancyAppDataManager mPregDataManager;
	    private PregnancyAppSharedPrefs mAppPrefs ;

	    @Override
	    public void onReceive(Context context, Intent intent) {
	    	// Both singletons are fetched from the receiving context on every broadcast, so these
	    	// fields are set only once onReceive has run.
	    	mPregDataManager = PregnancyAppDataManager.getSingleInstance(context);
	    	mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(context);
	    // commit writes synchronously, so NotificationPresent = 1 is stored before the
	    // notification is built.
	    mAppPrefs.getAppPrefs().edit().putInt("NotificationPresent",
	    		1).commit();

	    	// In the login-type-4 branch this default is replaced even when the preference is
	    	// missing, in that case by an empty string.
	    	String mRelationship = context.getResources().getString(
	    			R.string.relation_unknown);
	    	String mBabyName = "";
	    	// login type 4: no account, user details come from local preferences
	    	if(mAppPrefs.getAppPrefs().getInt("LoginType", 4)==4){
	    		mBabyName = mAppPrefs.getAppPrefs().getString("First Name",	"");
	    		mRelationship = mAppPrefs.getAppPrefs().getString(
	    				"Relation with baby", "");
	 
	    	}
	    	else{
	    
	    	
	    	// Without a current Parse user, the relation_unknown default and the empty name are
	    	// kept.
	    	if (ParseUser.getCurrentUser() != null) {
	    		mRelationship = PregnancyAppUtils.updateUserRelation(ParseUser
	    				.getCurrentUser());
	    		// firstName is copied only when non-null, so mBabyName stays empty rather than
	    		// becoming null.
	    		if (ParseUser.getCurrentUser().getString("firstName") != null) {
	    			mBabyName = ParseUser.getCurrentUser().getString(
	    					"firstName");
	    		}
	    	}
	    	}
	    	 
	 
	    	// Current time in whole seconds as text, used as the due-date fallback; for example,
	    	// 5,999 ms gives "5".
	    	String nowTimeFormat = System.currentTimeMillis() / 1000 + "";

	    	int mWeeks = 1;
	    	
	    	// The week is computed only when isDueDate is exactly "Yes"; otherwise mWeeks stays 1.
	    	if (mAppPrefs.getAppPrefs().getString("isDueDate", "").equals("Yes"))
			mWeeks = PregnancyAppUtils.pastWeeks("" + mAppPrefs.getAppPrefs()
					.getString("DueDate", nowTimeFormat));

	    	// A result of 0 is raised to 1 so the title does not show week 0; any other value is
	    	// kept as returned.
	    	if (mWeeks == 0)
			mWeeks = 1;
	    	
	    	
	    String mData = mPregDataManager.getAllNotificationData(mRelationship,
	    	mBabyName, mWeeks);
	    // An empty message is replaced with "Set due date" so the notification never has blank
	    // text.
	    if (mData.length() == 0) {
	    mData = "Set due date";
	    }
	     
	    PendingIntent contentIntent;
	    // The title is the localized week_intent_title, a space, and the week number; for week 12
	    // it gives "<title> 12".
	    String title = context.getString(R.string.week_intent_title) + " "
	    + mWeeks;
	    NotificationManager notificationManager = (NotificationManager) context
	    .getSystemService(Context.NOTIFICATION_SERVICE);
	    Intent intent1 = new Intent(context, LandingScreenPhoneActivity.class);
	     
	    // SINGLE_TOP reuses the landing activity if it is already on top instead of stacking
	    // another copy.
	    intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	    // FLAG_UPDATE_CURRENT with request code 0 updates any existing matching pending intent
	    // rather than creating a new one.
	    contentIntent = PendingIntent.getActivity(context, 0, intent1,
	    PendingIntent.FLAG_UPDATE_CURRENT);
	    // The builder uses the application delegate's context rather than the receiver's.
	    // BigTextStyle lets the full message show when expanded, and auto-cancel removes the
	    // notification once it is tapped.
	    NotificationCompat.Builder builder= new NotificationCompat.Builder(
	    			PregnancyAppDelegate.getInstance())
	    	.setSmallIcon(R.drawable.ic_notification)
	    	.setTicker(title)
	    	.setWhen(System.currentTimeMillis())
	    	.setAutoCancel(true)
	    	.setContentTitle(title)
	    	.setStyle(new NotificationCompat.BigTextStyle().bigText(mData))
	    	.setContentIntent(contentIntent)
	    	.setSound(
	    			RingtoneManager
	    			.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
	    			.setLargeIcon(
	    					BitmapFactory.decodeResource(PregnancyAppDelegate
	    		    			.getInstance().getResources(),
	    		    			R.drawable.app_icon_notification_custom_sender))
	    			.setContentText(mData);
	    	
	    	Notification mNotification = builder.build(); 
	    // The fixed id 1 makes each new alarm replace the previous notification instead of adding
	    // another.
	    notificationManager.notify(1, mNotification);
	 
	    }

	}
