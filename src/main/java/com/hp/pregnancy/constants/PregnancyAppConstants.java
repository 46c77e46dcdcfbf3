package com.hp.pregnancy.constants;

/**
 * Constants shared by the classes that implement this interface.
 */
public interface PregnancyAppConstants {

	/** Taps closer together than this many milliseconds are ignored. */
	int CONST_LAST_CLICK_TIME = 1000;

	/** Shorter debounce window, in milliseconds, for toggle buttons. */
	int CONST_LAST_CLICK_TIME_MINI = 500;
}
