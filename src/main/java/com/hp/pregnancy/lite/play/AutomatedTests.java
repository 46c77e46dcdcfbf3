/*
 * Implements the app's AutomatedTestHook. The running activity is registered in a static field,
 * and runAppExitTest uses it to push the app to the background and then relaunch it from a worker
 * thread. The test waits until the relaunched activity registers itself again, then shows the baby
 * view screen. The hook's device-loss, surface-fail, context-fail and old-API queries all answer
 * false, and the low-memory methods do nothing.
 */
package com.hp.pregnancy.lite.play;

import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.RalviTix.AutomatedTestHook;
import com.RalviTix.GLDeviceManager.LowMemoryListener;
import com.hp.pregnancy.lite.R;

import java.util.Random;

public class AutomatedTests extends AutomatedTestHook {
	static FragmentActivity mMainActivity;
	/**
	 * runAppExitTest depends on this being called again by the relaunched activity; otherwise its
	 * wait loop never ends.
	 */
	public static void SetMainActivity(FragmentActivity mainActivity) {
		mMainActivity = mainActivity;
	}

	static boolean exitAppTest = false;
	static boolean enableDeviceLossTest = false;
	static boolean enableEGLSurfaceFailTest = false;
	static boolean enableSetupContextFailTest = false;
	static boolean enableLowMemoryTest = false;
	static boolean useOldAPI = false;
	
	static final Random mTestRNG = new Random();

	static private Thread appBackgroundTestThread;
	/**
	 * An interrupt only ends the pause early; it is swallowed and not passed on.
	 */
	final void Sleep(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}
	private void runAppExitTest() {
		appBackgroundTestThread = new Thread() {
			public void run() {
				// Taking a copy and then nulling the field lets the later loop detect when the
				// relaunched activity registers itself.
				final FragmentActivity activity = mMainActivity; 
				mMainActivity = null;
				// Each pause below is random, between 0 and 2999 ms.
				final int maxDelay = 1000 * 3;
				Sleep(mTestRNG.nextInt(maxDelay));
				// moveTaskToBack is posted to the UI thread rather than called from this worker
				// thread.
				activity.runOnUiThread(new Runnable() {
					public void run() {
						activity.moveTaskToBack(true);
					}
				});
				Sleep(mTestRNG.nextInt(maxDelay));
				// The explicit component targets the same activity class, and NEW_TASK is required
				// because the intent is started from the application context.
				Intent intent = new Intent("intent.my.action");
				intent.setComponent(new ComponentName(activity.getPackageName(), activity.getClass()
						.getName()));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.getApplicationContext().startActivity(intent);
				// Polls every 100 ms with no time limit until SetMainActivity stores a new
				// activity.
				while(mMainActivity == null) {
					Sleep(100);
				}
				mMainActivity.runOnUiThread(new Runnable() {
					public void run() {
						FragmentTransaction fragmentTransaction = mMainActivity.getSupportFragmentManager().beginTransaction();
						fragmentTransaction.replace(R.id.screen_container, new BabyViewScreen());
						fragmentTransaction.addToBackStack(null);
						fragmentTransaction.commit();
					}
				});
				
			}
		};
		
		appBackgroundTestThread.start();
	}
	
	/**
	 * Each of these hook queries reports false.
	 */
	@Override
	public boolean doDeviceLostTest() { return false; }
	@Override
	public boolean doEGLSurfaceFailTest() { return false; }
	@Override
	public boolean doSetupContextFailTest() { return false; }
	
	@Override
	public boolean forceOldAPI() { return false; }
	private static LowMemoryListener mLowMemoryListener;

	/**
	 * The low-memory hooks are no-ops here, so the listener field is never assigned.
	 */
	@Override
	public void registerLowMemoryListener(LowMemoryListener lowMemoryListener) {
	}

	@Override
	public void unregisterLowMemoryListener(LowMemoryListener lowMemoryListener) {
	}

	@Override
	public void doLowMemoryTest() {
	}
}
