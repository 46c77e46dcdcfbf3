package com.RalviTix;

/**
 * Will be notified when GL context is lost
 * 
 */
public interface IGLContextDestroyedCallback
{
	/**
	 * Notifies subscribers that the GL context was destroyed
	 */
	public void onGLContextDestroyed();

}
