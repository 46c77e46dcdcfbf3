package com.parse;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric creates the application anew for every test in one process; Parse keeps its
 * initialisation in static state, so it is reset before each test's application starts.
 */
public class ParseResetPlugin implements TestEnvironmentLifecyclePlugin {

	@Override
	public void onSetupApplicationState() {
		if (Parse.isInitialized()) {
			// The command cache's onDestroy fails without a connectivity notifier, which it has
			// only with the network-state permission granted; the queue is dropped instead.
			Parse.eventuallyQueue = null;
			Parse.destroy();
		}
	}
}
