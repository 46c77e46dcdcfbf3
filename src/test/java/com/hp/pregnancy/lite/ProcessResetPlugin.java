/*
 * Hooks into Robolectric's setup of each test environment. If Parse is already initialised, it
 * drops the event queue and destroys Parse; it then resets JobSteps.
 */
package com.hp.pregnancy.lite;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric runs every test in one process and creates the application anew for each. What a
 * new process would start without (Parse's initialisation, the data manager and preference
 * singletons) is cleared before each test's application starts.
 */
public class ProcessResetPlugin implements TestEnvironmentLifecyclePlugin {

	@Override
	public void onSetupApplicationState() {
		try {
			// The Parse members are reached by reflection, with access forced on each one.
			Class<?> parse = Class.forName("com.parse.Parse");
			Method isInitialized = parse.getDeclaredMethod("isInitialized");
			isInitialized.setAccessible(true);
			// Runs only after an earlier test initialised Parse; on the first test nothing is
			// destroyed.
			if ((Boolean) isInitialized.invoke(null)) {
				// The command cache's onDestroy fails without a connectivity notifier, which it
				// has only with the network-state permission granted; the queue is dropped instead.
				Field queue = parse.getDeclaredField("eventuallyQueue");
				queue.setAccessible(true);
				queue.set(null, null);
				Method destroy = parse.getDeclaredMethod("destroy");
				destroy.setAccessible(true);
				destroy.invoke(null);
			}
			JobSteps.reset();
		} catch (Exception e) {
			// Any reflection failure aborts setup rather than letting a test run on leftover
			// state.
			throw new IllegalStateException(e);
		}
	}
}
