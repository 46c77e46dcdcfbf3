/*
 * Uses reflection to tear down SharedRenderThread's singleton and its thread between Robolectric
 * tests.
 */
package com.RalviTix;

import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/**
 * The shared render thread parks inside a Choreographer frame callback while no renderer runs,
 * and Robolectric's reset after a test waits for every live looper, so a test that made a GL
 * view calls this at its end: the thread's looper quits, the thread is let out of its park and
 * ends, and the next renderer starts a fresh thread.
 */
public final class RenderThreadTestSupport
{
	private RenderThreadTestSupport()
	{
	}

	public static void endSharedRenderThread() throws Exception
	{
		// mInstance is static, so get(null) reads it; null means no GL view started the thread, so
		// there is nothing to end.
		Field instanceField = SharedRenderThread.class.getDeclaredField("mInstance");
		instanceField.setAccessible(true);
		SharedRenderThread shared = (SharedRenderThread) instanceField.get(null);
		if (shared == null)
		{
			return;
		}
		Field threadField = SharedRenderThread.class.getDeclaredField("mRenderThread");
		threadField.setAccessible(true);
		Thread thread = (Thread) threadField.get(shared);

		for (Looper looper : ShadowLooper.getAllLoopers())
		{
			if (looper.getThread() == thread)
			{
				// Only the looper owned by the render thread is quit; other loopers are left
				// alone.
				looper.quit();
			}
		}
		synchronized (shared)
		{
			// The flag is reset and waiters are woken under the object's own monitor, so the
			// parked thread can run on into its quit looper and end.
			shared.mStopRequested = false;
			shared.notifyAll();
		}
		// Waits at most ten seconds, then clears the static so the next renderer builds a fresh
		// instance.
		thread.join(10000);
		instanceField.set(null, null);
	}
}
