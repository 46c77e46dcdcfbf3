/*
 * Advances the fragment's pager by one page, wrapping to page 0 after page 3, then reposts itself
 * to run again five seconds later.
 */
package com.hp.pregnancy.lite.more.settings;

public class AutoScrollTask implements Runnable {

	final OtherAppsByUsScreen fragment;
	public AutoScrollTask(OtherAppsByUsScreen otherAppsByUsScreen) {
		this.fragment = otherAppsByUsScreen;
	}

	@Override
	public void run() {
		int newcurrent = fragment.mPager.getCurrentItem() + 1;
		if (newcurrent >= 4)
			newcurrent = 0;
		fragment.mPager.setCurrentItem(newcurrent);
		fragment.mHandler.postDelayed(this,5000);
	}
	
	
}
