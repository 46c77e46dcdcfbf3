/*
 * Wraps an OpenGL texture name, where 0 means none is held. freeTexture deletes the GL texture,
 * while shutDown(false) only forgets the handle and leaves the GL object alone.
 */
package com.RalviTix;

public class GLTexture 
{
	protected int mHandle;
	public GLTexture()
	{
		
	}
	public GLTexture(int handle)
	{
		mHandle = handle;
	}
	
	public void shutDown(boolean freeResource)
	{
		if (mHandle > 0)
		{
			if (freeResource)
			{
				HPSharedUtils.deleteTexture(mHandle);
			}
			mHandle = 0;
		}
	}    
	
	@Override 
	protected void finalize() throws Throwable
	{
	  super.finalize();
	  HPSharedUtils.Assert((mHandle == 0), "Texture not freed");
	}
	
	public void freeTexture() 
	{
		if (mHandle > 0)
		{
			HPSharedUtils.deleteTexture(mHandle);
			mHandle = 0;
		}
	}	
	
	public int getHandle()
	{
		return mHandle;
	}

}
