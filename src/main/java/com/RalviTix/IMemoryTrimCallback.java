package com.RalviTix;

/**
 * Gets calls before, during and after memory is trimmed, with the system trim level passed during.
 */
public interface IMemoryTrimCallback 
{
	/**
	 * Called just before memory is trimmed
	 */
	public void onPreTrimMemory();
	/**
	 * Called when memory needs to be freed 
	 * @param level trim level
	 */
	public void onTrimMemory(int level);
	/**
	 * Called after memory was trimmed
	 */
	public void onPostTrimMemory();
}
