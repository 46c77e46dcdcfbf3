// Stand-in (tests only) for the framework's com.google.android.gles_jni.GLImpl, whose class initialiser needs the native
// GL library that Robolectric lacks. EGLContextImpl makes one per context; nothing calls it.
package com.google.android.gles_jni;

/**
 * A class with no members beyond a constructor; creating one has no side effects.
 */
public class GLImpl {
	public GLImpl() {
	}
}
