/*
 * Static facade that forwards app analytics to a Google Analytics tracker and a Facebook
 * app-events logger. initalize must run first, because it creates the tracker, logger and alert
 * manager held in static fields, and the sending methods dereference them. The public sendEvent
 * overloads and the single-provider helpers all funnel into sendEventWithValue, which builds one
 * hit per enabled provider. Purchases and screen views build their own hits. setScreen remembers
 * the last screen sent so repeats are dropped, and saveScreen and restoreScreen capture and replay
 * it.
 */
package com.hp.pregnancy.analytics;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.hp.pregnancy.lite.IAP.Purchase;
import com.hp.pregnancy.lite.IAP.SkuDetails;
import com.hp.pregnancy.lite.R;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

public class AnalyticsManager {

	//*************************************************************************************************************
	// Change this value to disable/enable the whole analytics feature
	//*************************************************************************************************************
	private static final boolean SEND_EVENTS = true;	

	
	//*************************************************************************************************************
	// Configuration for what providers should we send the events to.
	//*************************************************************************************************************
	private static final String GOOGLE_ANALYTICS_KEY = "UA-00000000-1";

	
	//*************************************************************************************************************
	// Configuration for debugging analytics
	//*************************************************************************************************************
	private static boolean SHOW_EVENT_DIALOG;

	
	//*************************************************************************************************************
	// STOP HERE !! Making any modifications below this line could affect the current
	// 				tracking in the live App !! STOP HERE !!
	//*************************************************************************************************************
	private static Tracker mGoogleTracker;
	/**
	 * Set by initalize and shared by every static method; they stay null until then, so a send or
	 * log call made before initialization throws NullPointerException.
	 */
	private static AppEventsLogger mFacebookLogger;
	private static AnalyticsAlertViewManager mAlertViewManager;

	/**
	 * Combined name plus labels of the last screen sent, compared case-insensitively in setScreen
	 * to drop repeats; because it starts empty, a call whose combined name is empty is never sent.
	 */
	private static String _currentScreen = "";
	/**
	 * Raw parts of the last screen actually sent, kept separately so saveScreen can hand them back
	 * to setScreen; they stay null until the first screen is sent.
	 */
	private static String mCurrentScreenName;
	private static String mCurrentScreenLabel1;
	private static String mCurrentScreenLabel2;

	public static void addLogMessage(String type, String message)
	{
		// Needs initalize to have run with SEND_EVENTS on, since the alert manager is created only
		// there.
		mAlertViewManager.addAlert(type, message);
	}

	/*
	 * restore the saved screen name
	 */
	public static void restoreScreen(AnalyticsManagerSavedScreen savedScreen)
	{
		// Replays the saved parts through setScreen, so restoring the screen that is still current
		// sends nothing, and a snapshot taken before any screen was sent replays as "Undefined".
		setScreen(savedScreen.screen, savedScreen.label1, savedScreen.label2);
	}

	/*
	 * save the screen name
	 */
	public static AnalyticsManagerSavedScreen saveScreen()
	{
		// Copies the current name and labels into a new holder, so a later setScreen does not
		// alter this snapshot.
		AnalyticsManagerSavedScreen savedScreen = new AnalyticsManagerSavedScreen();

		savedScreen.screen = mCurrentScreenName;
		savedScreen.label1 = mCurrentScreenLabel1;
		savedScreen.label2 = mCurrentScreenLabel2;

		return savedScreen;
	}

	/**
	 * Initialize analytics manger for the first time (should be called once on a per application basis)
	 * @param ctx the context used to set up the trackers
	 */
	public static void initalize(Context ctx) {

		// When SEND_EVENTS is false nothing is created here, so the tracker, logger and alert
		// manager stay null.
		if (SEND_EVENTS) {
			//*************************************************************************************************************
			// Initialize Google Analytics
			//*************************************************************************************************************
			mGoogleTracker = GoogleAnalytics.getInstance(ctx).newTracker(GOOGLE_ANALYTICS_KEY);
			
			mAlertViewManager = new AnalyticsAlertViewManager(ctx);


			//*************************************************************************************************************
			// Initialize Facebook Analytics
			//*************************************************************************************************************
			mFacebookLogger = AppEventsLogger.newLogger(ctx);
			
			//*************************************************************************************************************
			// Show alerts if test account is being used.
			//*************************************************************************************************************
			if (GOOGLE_ANALYTICS_KEY.equals("UA-00000000-2")) {
				AnalyticsManager.addLogMessage("Warning", "Using Test GA Account");
			}
			// The Facebook app id comes from string resources, so a build carrying the placeholder
			// id raises a warning alert.
			String facebookKey = ctx.getString(R.string.facebook_app_id);
			
			if (facebookKey.equals("TEST_FACEBOOK_APP_ID")) {
				AnalyticsManager.addLogMessage("Warning", "Using Test Facebook Account");
			}
		}
	}

	/**
	 * Send event to Facebook and Google
	 */
	public static void sendEvent(String category, String action) {
		// Value 1 with both providers enabled; the overloads below differ only in which optional
		// fields they pass.
		sendEventWithValue(category, action, null, null, null, 1, true, true);
	}

	/**
	 * Send event to Facebook and Google
	 */
	public static void sendEvent(String category, String action, String label) {
		sendEventWithValue(category, action, label, null, null, 1, true, true);
	}

	public static void sendEvent(String category, String action, String label, String data) {

		sendEventWithValue(category, action, label, data, null, 1, true, true);

	}

	public static void sendEvent(String category, String action, String label, Map<String, String> types) {

		sendEventWithValue(category, action, label, null, types, 1, true, true);

	}

	/**
	 * Sends one event to each enabled provider. label, data and value reach both providers, while
	 * types reaches only Facebook. value is truncated to a long for Google but kept as a Double
	 * for Facebook, so 2.7 arrives as 2 and 2.7.
	 */
	private static void sendEventWithValue(String category, String action, String label, String data, Map<String, String> types, float value, boolean googleFlag, boolean facebookFlag ) {

		if (!SEND_EVENTS) {
			return;
		}

		//*************************************************************************************************************
		// Send the event to Google Analytics
		//*************************************************************************************************************

		HitBuilders.EventBuilder eventBuilder = null;
		
		// Facebook has no category field, so the category is joined onto the action: category
		// "Menu" and action "Open" give "Menu Open", and a null category leaves just the action.
		String eventName = action;
		if (category != null) {
			eventName = category + " " + action;
		}

		if (googleFlag) {
			// A null category is left off the Google hit rather than set as null.
			if (category != null) {
				eventBuilder = new HitBuilders.EventBuilder()
				.setCategory(category)
				.setAction(action)
				.setLabel(label)
				.setValue((long)value);

			} else {
				eventBuilder = new HitBuilders.EventBuilder()
				.setAction(action)
				.setLabel(label)
				.setValue((long)value);
			}
		}

		// eventBuilder is non-null exactly when googleFlag is set, so this same check guards the
		// dereference below.
		if (googleFlag) {

			if (data!= null) {
				// data goes to custom dimension 2, the same slot setScreen uses for its second
				// label.
				eventBuilder.setCustomDimension(2, data);
			}

			mGoogleTracker.send(eventBuilder.build());
		}

		if (facebookFlag) {
		
			// With no optional fields the event is logged with a null parameter bundle instead of
			// an empty one.
			if (label == null && data == null && types == null) {
				//Send the event to Facebook Analytics
				mFacebookLogger.logEvent(eventName, new Double(value), null);
			} else {
				
				Bundle parameters = new Bundle();
				
				if (label != null) {
					parameters.putString("Label", label);
				}
				
				if (data != null) {
					parameters.putString("Label2", data);
				}
				
				// Keys from types are put after Label and Label2, so a key with either name
				// overwrites them.
				if (types != null) {
					for (String key : types.keySet()) {
						parameters.putString(key, types.get(key));
					}
				}
				
				mFacebookLogger.logEvent(eventName, new Double(value), parameters);
				
			}
						
		}
	}



	
	public static void sendFacebookEvent(String eventName, Map<String, String> types) {
		// A null category and disabled Google give a Facebook-only event named exactly eventName.
		sendEventWithValue(null, eventName, null, null, types, 1, false, true);
	}
	
	public static void sendGoogleEvent(String category, String action, String label) {
		sendEventWithValue(category, action, label, null, null, 1, true, false);
	}

	/**
	 * Flattens each SKU field into a string parameter, with the micros amount as a decimal string,
	 * and sends them to Facebook only; skuDetails must not be null.
	 */
	public static void sendSkuDebugInfo(SkuDetails skuDetails, String eventName) {
		Map<String, String> types = new HashMap<String, String>();

		types.put("Sku Type", skuDetails.getType());
		types.put("Sku", skuDetails.getSku());
		types.put("Sku Description", skuDetails.getDescription());
		types.put("Sku Price", skuDetails.getPrice());
		types.put("Sku CurrencyCode", skuDetails.getPriceCurrencyCode());
		types.put("Sku Title", skuDetails.getTitle());
		types.put("Sku PriceAmountMicros", String.valueOf(skuDetails.getPriceAmountMicros()));

		sendFacebookEvent(eventName, types);

	}

	/**
	 * Reports a completed purchase as a Google ecommerce event and a Facebook purchase, after
	 * first sending the SKU details as a Facebook debug event.
	 */
	public static void sendIAPTranaction(Purchase purchase, SkuDetails skuDetails, String screenName, Map<String, String> extras) {

		if (!SEND_EVENTS) {
			return;
		}

		sendSkuDebugInfo(skuDetails, "Debug Purchase");
		
		// Store prices are in micros, so 1990000 becomes 1.99.
		double price = skuDetails.getPriceAmountMicros() / 1000000.0;
		String orderID = "452145";
		
		String productSKU = "HPPregnancyLite";

		// Send the event to Google Analytics
		mGoogleTracker.set("&cu",skuDetails.getPriceCurrencyCode());

		// The currency code was set on the tracker itself, so it also applies to later hits from
		// it; the product is one unit at the full price, which is also the revenue, with no tax or
		// shipping.
		Product product = new Product()
		.setId(productSKU)
		.setName(productSKU)
		.setPrice(price)
		.setQuantity(1);

		ProductAction action = new ProductAction(ProductAction.ACTION_PURCHASE)
		.setTransactionId(orderID)
		.setTransactionAffiliation("In-app Store")
		.setTransactionRevenue(price)
		.setTransactionTax(0.0)
		.setTransactionShipping(0.0);

		HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
		.setCategory("IAP")
		.setAction("Purchase")
		.addProduct(product)
		.setProductAction(action);

		if (screenName != null) {
			// The screen name fills custom dimension 1, the slot setScreen uses for its first
			// label.
			builder.setCustomDimension(1, screenName);
		}

		Tracker t = mGoogleTracker;
		t.send(builder.build());

		//Send the event to Facebook Analytics

		Bundle parameters = new Bundle();
		
		parameters.putString("Source", screenName);
		
		if (extras != null) {
			
			for (String key : extras.keySet()) {
				parameters.putString(key, extras.get(key));
			}
			
		}
		
		// Currency.getInstance throws IllegalArgumentException for a code that is not a known
		// currency, which would abort the Facebook half after the Google hit was already sent.
		mFacebookLogger.logPurchase(BigDecimal.valueOf(price), Currency.getInstance(skuDetails.getPriceCurrencyCode()), parameters);
	}

	/**
	 * Track screen
	 */
	public static void setScreen(String screenName) {
		setScreen(screenName, null, null);
	}

	public static void setScreen(String screenName, String data) {
		setScreen(screenName, data, null);
	}

	/**
	 * Sends a screen view to both providers only when the combined name differs from the last one
	 * sent.
	 */
	public static void setScreen(String screenName, String data1, String data2) {

		if (!SEND_EVENTS) {
			return;
		}
		
		if (screenName == null) {
			// The null name is replaced before joining, so setScreen(null) reports "Undefined".
			screenName = "Undefined";
		}

		// Combined key for de-duplication: "Home", "Week 5", null gives "Home Week 5", so a second
		// identical call, or one differing only in letter case, sends nothing.
		String realScreenName = screenName;

		if (data1 != null) {
			realScreenName += " " + data1;
		}

		if (data2 != null) {
			realScreenName += " " + data2;
		}
		
		if (!_currentScreen.equalsIgnoreCase(realScreenName)) {
			_currentScreen = realScreenName;

			/*** Send screen change event to Google Analytics ***/
			mGoogleTracker.setScreenName(screenName);
			// The screen name set on the tracker just above persists, so later event hits also
			// carry it; labels go to custom dimensions 1 and 2.
			HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
			
			if (data1 != null) {
				builder.setCustomDimension(1, data1);
			}
			
			if (data2 != null) {
				builder.setCustomDimension(2, data2);
			}
			
			mGoogleTracker.send(builder.build());

			/*** Send screen change event to Facebook Analytics ***/
			final String eventName = "Viewed " + screenName;
			
			// Facebook gets "Viewed " plus the bare screen name, with the labels as parameters
			// only when present.
			if (data1 == null && data2 == null) {
				mFacebookLogger.logEvent(eventName,new Double(1));
			} else {
				
				Bundle parameters = new Bundle();

				if (data1 != null) {
					parameters.putString("Label", data1);
				}
				
				if (data2 != null) {
					parameters.putString("Label2", data2);
				}
				
				mFacebookLogger.logEvent(eventName, new Double(1), parameters);
			}
			
			// Updated only when a view was sent, so saveScreen returns the last screen reported.
			mCurrentScreenName = screenName;
			mCurrentScreenLabel1 = data1;
			mCurrentScreenLabel2 = data2;
			
		}
	}
}
