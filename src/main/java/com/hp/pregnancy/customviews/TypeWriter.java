/*
 * Reveals a stored text one character every CHARACTER_DELAY milliseconds by reposting the same
 * runnable on the Handler created with the view, until the whole text is shown.
 */
package com.hp.pregnancy.customviews;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that types its text out one character at a time.
 */
public class TypeWriter extends TextView {

	/**
	 * Milliseconds between characters; a 10-character text is fully shown after about 600 ms.
	 */
	private static final long CHARACTER_DELAY = 60;

	private CharSequence mText = "";
	private int mIndex;
	private final Handler mHandler = new Handler();

	private final Runnable mCharacterAdder = new Runnable() {
		@Override
		public void run() {
			// The pre-increment adds one character per run: the first run shows only the character
			// at index 0.
			setText(mText.subSequence(0, ++mIndex));
			if (mIndex < mText.length()) {
				mHandler.postDelayed(mCharacterAdder, CHARACTER_DELAY);
			}
		}
	};

	public TypeWriter(Context context) {
		super(context);
	}

	public TypeWriter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TypeWriter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Starts typing text from its first character, dropping any typing still under way.
	 */
	public void animateText(CharSequence text) {
		mText = text == null ? "" : text;
		mIndex = 0;
		setText("");
		// Removing pending runs stops an earlier text from adding its characters alongside the new
		// one.
		mHandler.removeCallbacks(mCharacterAdder);
		if (mText.length() > 0) {
			mHandler.postDelayed(mCharacterAdder, CHARACTER_DELAY);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the chain of reposts so it does not keep running after the view has left the
		// window.
		mHandler.removeCallbacks(mCharacterAdder);
		super.onDetachedFromWindow();
	}
}
