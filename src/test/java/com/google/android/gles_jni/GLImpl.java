package com.google.android.gles_jni;

/**
 * Test-only stand-in for the framework's native GLImpl, whose class initialiser needs the GL
 * library, which Robolectric does not have. EGLContextImpl creates one per context; nothing
 * calls it.
 */
public class GLImpl {
	public GLImpl() {
	}
}
