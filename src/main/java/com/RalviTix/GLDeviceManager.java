/*
 * Keeps one process-wide EGL display, config and GLES 2 context, which setupDisplay creates and
 * shutDown tears down, after which setupDisplay can build them again. Renderers bind the context
 * to their surface with setupContext and rebind it later with makeContextCurrent, or they borrow
 * it by pairing saveContext with ContextDesc.restore. Memory pressure from the system or the test
 * hook reaches every IMemoryTrimCallback through dispatchTrimMemory, and shutDown tells every
 * IGLContextDestroyedCallback. The instance lock guards the EGL fields and both callback lists.
 */
package com.RalviTix;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Owns the one EGL display, config and GLES 2 context that every renderer shares, and passes
 * system memory trims on to the registered callbacks.
 */
public class GLDeviceManager
{
	/**
	 * These are EGL values that the EGL10 interface does not define, used in the config and
	 * context attribute lists.
	 */
	private static final int EGL_OPENGL_ES2_BIT = 4;
	private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
	private static final String TAG = "GLDeviceManager";

	private static GLDeviceManager sInstance;

	private EGL10 mEGL;
	private EGLDisplay mDisplay;
	private EGLConfig mConfig;
	private EGLContext mContext;
	private EGLSurface mSurface;

	/**
	 * Raw lists that keep callbacks in the order added, with duplicates skipped; both dispatchers
	 * walk copies of them.
	 */
	private final List mMemoryTrimCallbacks = new ArrayList();
	private final List mContextDestroyedCallbacks = new ArrayList();
	/**
	 * Set once, so the component callbacks are registered only by the first setupDisplay, even if
	 * that call then fails or shutDown runs later.
	 */
	private boolean mComponentCallbacksRegistered;

	/**
	 * Told by the test hook to act as if the system were low on memory.
	 */
	public interface LowMemoryListener
	{
		void onLowMemory();
	}

	/**
	 * The EGL state current on one thread, so it can be put back after borrowing the context.
	 */
	public static class ContextDesc
	{
		final EGLDisplay mDisplay;
		final EGLSurface mDrawSurface;
		final EGLSurface mReadSurface;
		final EGLContext mContext;

		ContextDesc(EGLDisplay display, EGLSurface drawSurface, EGLSurface readSurface, EGLContext context)
		{
			mDisplay = display;
			mDrawSurface = drawSurface;
			mReadSurface = readSurface;
			mContext = context;
		}

		public void restore()
		{
			GLDeviceManager manager = GLDeviceManager.getInstance();
			EGL10 egl = manager.getEGL();
			if (egl == null)
			{
				return;
			}
			if (mContext == null || mContext.equals(EGL10.EGL_NO_CONTEXT) || mDisplay == null
					|| mDisplay.equals(EGL10.EGL_NO_DISPLAY))
			{
				// Nothing was current before, so nothing should be now.
				manager.clearCurrentContext();
			}
			else
			{
				egl.eglMakeCurrent(mDisplay, mDrawSurface, mReadSurface, mContext);
			}
		}
	}

	public static synchronized GLDeviceManager getInstance()
	{
		if (sInstance == null)
		{
			sInstance = new GLDeviceManager();
		}
		return sInstance;
	}

	public EGL10 getEGL()
	{
		if (mEGL == null)
		{
			mEGL = (EGL10) EGLContext.getEGL();
		}
		return mEGL;
	}

	public EGLDisplay getDisplay()
	{
		return mDisplay;
	}

	public EGLConfig getConfig()
	{
		return mConfig;
	}

	/**
	 * Creates the display, config and shared context the first time, and again after shutDown.
	 */
	public synchronized void setupDisplay(Context context)
	{
		if (!mComponentCallbacksRegistered)
		{
			// Registered on the application context so that trims keep arriving after the calling
			// screen goes away; onLowMemory is treated as the strongest trim level.
			context.getApplicationContext().registerComponentCallbacks(new ComponentCallbacks2()
			{
				@Override
				public void onTrimMemory(int level)
				{
					dispatchTrimMemory(level);
				}

				@Override
				public void onLowMemory()
				{
					dispatchTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
				}

				@Override
				public void onConfigurationChanged(Configuration newConfig)
				{
				}
			});
			mComponentCallbacksRegistered = true;
		}

		// Once setup has succeeded, later calls stop here and keep the existing context.
		if (mDisplay != null)
		{
			return;
		}

		EGL10 egl = getEGL();
		EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
		// On any failure the fields stay null, so the next call retries from the start.
		if (display == null || display.equals(EGL10.EGL_NO_DISPLAY) || !egl.eglInitialize(display, new int[2]))
		{
			Log.e(TAG, "eglInitialize failed");
			return;
		}

		// Asks for a GLES 2 capable config with 8 bits per color channel, 8 bits of alpha and a
		// 16-bit depth buffer; only the first matching config is taken.
		int[] attributes = {
				EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
				EGL10.EGL_RED_SIZE, 8,
				EGL10.EGL_GREEN_SIZE, 8,
				EGL10.EGL_BLUE_SIZE, 8,
				EGL10.EGL_ALPHA_SIZE, 8,
				EGL10.EGL_DEPTH_SIZE, 16,
				EGL10.EGL_NONE };
		EGLConfig[] configs = new EGLConfig[1];
		int[] configCount = new int[1];
		if (!egl.eglChooseConfig(display, attributes, configs, 1, configCount) || configCount[0] <= 0)
		{
			Log.e(TAG, "eglChooseConfig failed");
			egl.eglTerminate(display);
			return;
		}

		int[] contextAttributes = { EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE };
		EGLContext eglContext = egl.eglCreateContext(display, configs[0], EGL10.EGL_NO_CONTEXT, contextAttributes);
		if (eglContext == null || eglContext.equals(EGL10.EGL_NO_CONTEXT))
		{
			Log.e(TAG, "eglCreateContext failed");
			egl.eglTerminate(display);
			return;
		}

		// The fields are set only after every step has succeeded, so a non-null mDisplay always
		// comes with a config and a context.
		mDisplay = display;
		mConfig = configs[0];
		mContext = eglContext;

		// A listener is registered each time a display is created, so the test hook can trigger
		// the same full trim as onLowMemory.
		AutomatedTestHook.getInstance().registerLowMemoryListener(new LowMemoryListener()
		{
			@Override
			public void onLowMemory()
			{
				dispatchTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
			}
		});
	}

	/**
	 * Makes the shared context current on this thread with the given surface, which then becomes
	 * the surface makeContextCurrent uses.
	 */
	public synchronized boolean setupContext(EGLSurface surface)
	{
		if (AutomatedTestHook.getInstance().doSetupContextFailTest())
		{
			return false;
		}
		if (mContext == null || surface == null)
		{
			return false;
		}
		// Draw and read both use the given surface, and mSurface changes only on success, so after
		// a failed call makeContextCurrent still uses the previous surface.
		if (!getEGL().eglMakeCurrent(mDisplay, surface, surface, mContext))
		{
			Log.e(TAG, "eglMakeCurrent failed");
			return false;
		}
		mSurface = surface;
		return true;
	}

	/**
	 * Rebinds the shared context to the surface stored by setupContext or setSurface, and returns
	 * false when either is missing, for example after shutDown.
	 */
	public synchronized boolean makeContextCurrent()
	{
		if (mContext == null || mSurface == null)
		{
			return false;
		}
		return getEGL().eglMakeCurrent(mDisplay, mSurface, mSurface, mContext);
	}

	public synchronized void clearCurrentContext()
	{
		if (mDisplay != null)
		{
			getEGL().eglMakeCurrent(mDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
		}
	}

	/**
	 * Not synchronized because it only reads what is current on the calling thread, which may be a
	 * context other than the shared one; calling restore on the result puts it back.
	 */
	public ContextDesc saveContext()
	{
		EGL10 egl = getEGL();
		if (egl == null)
		{
			return new ContextDesc(null, null, null, null);
		}
		return new ContextDesc(egl.eglGetCurrentDisplay(), egl.eglGetCurrentSurface(EGL10.EGL_DRAW),
				egl.eglGetCurrentSurface(EGL10.EGL_READ), egl.eglGetCurrentContext());
	}

	public synchronized void setSurface(EGLSurface surface)
	{
		mSurface = surface;
	}

	/**
	 * Drops the context after it was lost: resources are told first, then the context and display
	 * are released so the next setupDisplay starts again.
	 */
	public void shutDown()
	{
		List callbacks;
		synchronized (this)
		{
			// The callbacks run on a copy and outside the lock, so they may add or remove
			// callbacks, and other threads are not blocked while they release their objects.
			callbacks = new ArrayList(mContextDestroyedCallbacks);
		}
		for (int i = 0; i < callbacks.size(); i++)
		{
			((IGLContextDestroyedCallback) callbacks.get(i)).onGLContextDestroyed();
		}

		synchronized (this)
		{
			if (mDisplay != null)
			{
				EGL10 egl = getEGL();
				egl.eglMakeCurrent(mDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
				if (mContext != null)
				{
					egl.eglDestroyContext(mDisplay, mContext);
				}
				egl.eglTerminate(mDisplay);
			}
			// The fields are cleared even when no display existed, so setupDisplay starts again
			// and makeContextCurrent fails until setupContext is called.
			mDisplay = null;
			mConfig = null;
			mContext = null;
			mSurface = null;
		}
	}

	public synchronized void AddMemoryTrimCallback(IMemoryTrimCallback callback)
	{
		if (!mMemoryTrimCallbacks.contains(callback))
		{
			mMemoryTrimCallbacks.add(callback);
		}
	}

	public synchronized void RemoveMemoryTrimCallback(IMemoryTrimCallback callback)
	{
		mMemoryTrimCallbacks.remove(callback);
	}

	public synchronized void AddOnContextDestroyedCallback(IGLContextDestroyedCallback callback)
	{
		if (!mContextDestroyedCallbacks.contains(callback))
		{
			mContextDestroyedCallbacks.add(callback);
		}
	}

	/**
	 * Renderers stop in onPreTrimMemory, so the context is free while resources are trimmed, and
	 * start again in onPostTrimMemory.
	 */
	final void dispatchTrimMemory(int level)
	{
		List callbacks;
		synchronized (this)
		{
			callbacks = new ArrayList(mMemoryTrimCallbacks);
		}
		for (int i = 0; i < callbacks.size(); i++)
		{
			((IMemoryTrimCallback) callbacks.get(i)).onPreTrimMemory();
		}
		// Each pass finishes for every callback before the next pass starts, so no callback trims
		// while another is still rendering.
		for (int i = 0; i < callbacks.size(); i++)
		{
			((IMemoryTrimCallback) callbacks.get(i)).onTrimMemory(level);
		}
		for (int i = 0; i < callbacks.size(); i++)
		{
			((IMemoryTrimCallback) callbacks.get(i)).onPostTrimMemory();
		}
	}
}
