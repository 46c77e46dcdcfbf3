/*
 * Hands out GLVertexBuffers of one shape and grows the pool until it holds twice the buffers used
 * per frame, then cycles through it. StartFrame must begin each frame. Example: three buffers per
 * frame settles at six, with alternate frames taking 0 to 2 and 3 to 5.
 */
package com.RalviTix;

import java.util.ArrayList;
import java.util.List;

public class GLVertexBufferPool 
{
	List mPool;
	int mUsedThisFrame;
	int mNextFreeBuffer;
	
	int mVertexCount;
	int mVertexSize;
	
	public GLVertexBufferPool(int vertexCount, int vertexSize)
	{
		mPool = new ArrayList();
		mVertexSize = vertexSize;
		mVertexCount = vertexCount;
		
		mNextFreeBuffer = 0;
		mUsedThisFrame = 0;
	}
	
	public void StartFrame()
	{
		mUsedThisFrame = 0;
	}
	
	public GLVertexBuffer GetBuffer()
	{
		if ((mUsedThisFrame+1)*2 > mPool.size())
		{
			GLVertexBuffer b = new GLVertexBuffer(mVertexCount, mVertexSize);
			mPool.add(b);
			mUsedThisFrame++;
			mNextFreeBuffer = 0;
			return b;
		}
		else
		{
			GLVertexBuffer b = (GLVertexBuffer) mPool.get(mNextFreeBuffer++);
			if (mNextFreeBuffer == mPool.size())
			{
				mNextFreeBuffer = 0;
			}
			mUsedThisFrame++;
			return b;
		}		
	}
}
