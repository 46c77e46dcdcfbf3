/*
 * A texture named by a file, which ResourceManager loads lazily: getHandle calls loadTexture while
 * the handle is 0, then stamps the current frame, which getLastUsedFrame exposes.
 */
package com.RalviTix;

public class GLTextureResource extends GLTexture
{
	private String mFileName;
	private int mLastUsedFrame;
	
	public GLTextureResource(String fileName)
	{
		mFileName = fileName;	
	}
	
	public String getFileName()
	{
		return mFileName;
	}
	
	@Override
	public int getHandle()
	{
		ResourceManager rsm = ResourceManager.getInstance();
		
		if (mHandle == 0)
		{
			rsm.loadTexture(this);
		}
		mLastUsedFrame = rsm.getFrameStamp();
		return mHandle;
	}
	
	public int getLastUsedFrame()
	{
		return mLastUsedFrame;
	}
	
	public boolean hasHandle()
	{
		return mHandle > 0;
	}
	
	public boolean isLoaded()
	{
		return mHandle != 0;
	}
	
	public void setHandle(int handle)
	{
		// setHandle expects no handle to be held, so freeTexture or shutDown must come first.
		HPSharedUtils.Assert((mHandle == 0), "Texture not freed");
		mHandle = handle;
	}
	
	public void setLastUsedFrame(int lastUsedFrame)
	{
		mLastUsedFrame = lastUsedFrame;
	}
}
