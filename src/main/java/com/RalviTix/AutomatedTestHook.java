/*
 * Lets a test build make the engine act as if GL setup or memory failed: the engine reads the
 * shared instance and asks each method, and this default answers no and ignores every listener.
 */
package com.RalviTix;

/**
 * Hooks the engine asks whether to simulate failures. The default instance simulates nothing; a
 * test build installs a subclass with setInstance.
 */
public class AutomatedTestHook
{
	/**
	 * Volatile so that a hook set on one thread is seen by the engine's other threads.
	 */
	private static volatile AutomatedTestHook sInstance;

	public static AutomatedTestHook getInstance()
	{
		// The engine asks before any screen has installed a hook, so a no-op one is made on demand.
		if (sInstance == null)
		{
			sInstance = new AutomatedTestHook();
		}
		return sInstance;
	}

	public static void setInstance(AutomatedTestHook hook)
	{
		sInstance = hook;
	}

	public boolean doDeviceLostTest()
	{
		return false;
	}

	public boolean doEGLSurfaceFailTest()
	{
		return false;
	}

	public boolean doSetupContextFailTest()
	{
		return false;
	}

	public boolean forceOldAPI()
	{
		return false;
	}

	public void registerLowMemoryListener(GLDeviceManager.LowMemoryListener lowMemoryListener)
	{
	}

	public void unregisterLowMemoryListener(GLDeviceManager.LowMemoryListener lowMemoryListener)
	{
	}

	public void doLowMemoryTest()
	{
	}
}
