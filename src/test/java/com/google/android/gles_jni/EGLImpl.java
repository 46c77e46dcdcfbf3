// Stand-in (tests only) for the framework's com.google.android.gles_jni.EGLImpl, the EGL10 that EGLContext.getEGL()
// returns. Robolectric loads javax.microedition.khronos.egl uninstrumented, so the real class fails on its native
// initialiser; here every call succeeds without drawing.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Every call succeeds without drawing. The only state is a handle counter, each thread's current
 * binding and the swap count.
 */
public class EGLImpl implements EGL10 {

	// Swaps so far; tests read it through EGLContext.getEGL(), as this class loads outside the sandbox.
	public static volatile int swapCount;

	/**
	 * Handles start at 1 and rise by one for each context or surface created, shared by all
	 * threads.
	 */
	private static long sNextHandle = 1;
	/**
	 * Holds display, draw, read and context in that order, as eglMakeCurrent stored them; null
	 * means nothing is current on this thread.
	 */
	private static final ThreadLocal<Object[]> sCurrent = new ThreadLocal<Object[]>();

	/**
	 * Synchronized, so two threads creating objects at once never get the same handle.
	 */
	private static synchronized long nextHandle() {
		return sNextHandle++;
	}

	public boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig) {
		// Only the first slot is filled, and only when an array with room is given. numConfig
		// always reports one config, so it must not be null.
		if (configs != null && configSize > 0) {
			configs[0] = new EGLConfigImpl(1);
		}
		numConfig[0] = 1;
		return true;
	}

	public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object nativePixmap) {
		return true;
	}

	public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext shareContext, int[] attribList) {
		return new EGLContextImpl(nextHandle());
	}

	public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribList) {
		return new EGLSurfaceImpl(nextHandle());
	}

	public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object nativePixmap, int[] attribList) {
		return new EGLSurfaceImpl(nextHandle());
	}

	public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object nativeWindow, int[] attribList) {
		return new EGLSurfaceImpl(nextHandle());
	}

	public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
		return true;
	}

	public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
		return true;
	}

	public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
		// Every attribute query yields 0.
		value[0] = 0;
		return true;
	}

	public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int configSize, int[] numConfig) {
		// Returns the same single config as eglChooseConfig, without an attribute list.
		return eglChooseConfig(display, null, configs, configSize, numConfig);
	}

	public EGLContext eglGetCurrentContext() {
		Object[] current = sCurrent.get();
		// Index 3 is the context slot of the stored array.
		return current == null ? EGL_NO_CONTEXT : (EGLContext) current[3];
	}

	public EGLDisplay eglGetCurrentDisplay() {
		Object[] current = sCurrent.get();
		return current == null ? EGL_NO_DISPLAY : (EGLDisplay) current[0];
	}

	public EGLSurface eglGetCurrentSurface(int readdraw) {
		Object[] current = sCurrent.get();
		if (current == null) {
			return EGL_NO_SURFACE;
		}
		// EGL_READ picks the read surface at index 2; any other value gives the draw surface at
		// index 1.
		return (EGLSurface) (readdraw == EGL_READ ? current[2] : current[1]);
	}

	public EGLDisplay eglGetDisplay(Object nativeDisplay) {
		// Each call makes a new display object, always with handle 1.
		return new EGLDisplayImpl(1);
	}

	public int eglGetError() {
		return EGL_SUCCESS;
	}

	public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
		// Reports version 1.4, but only when the array has room for both numbers.
		if (majorMinor != null && majorMinor.length >= 2) {
			majorMinor[0] = 1;
			majorMinor[1] = 4;
		}
		return true;
	}

	public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
		// A null context or EGL_NO_CONTEXT clears the binding, so the getters fall back to the
		// EGL_NO_ constants. Any other context stores all four arguments as given.
		sCurrent.set(context == null || context.equals(EGL_NO_CONTEXT) ? null : new Object[] { display, draw, read, context });
		return true;
	}

	public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) {
		value[0] = 0;
		return true;
	}

	public String eglQueryString(EGLDisplay display, int name) {
		return "";
	}

	public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) {
		value[0] = 0;
		return true;
	}

	public boolean eglReleaseThread() {
		// Has the same effect as making no context current on this thread.
		sCurrent.set(null);
		return true;
	}

	public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
		// Counts each swap so tests can see that frames were presented; nothing is drawn.
		swapCount++;
		return true;
	}

	public boolean eglTerminate(EGLDisplay display) {
		return true;
	}

	public boolean eglWaitGL() {
		return true;
	}

	public boolean eglWaitNative(int engine, Object bindTarget) {
		return true;
	}
}
