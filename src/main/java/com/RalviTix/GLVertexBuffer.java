/*
 * Owns one GL array buffer. The (vertexCount, vertexSize) constructor keeps a float array mirror
 * for dynamic data, which callers edit through getFloatArray and send with upload. The float[]
 * constructor sends its data once as static and keeps no mirror.
 */
package com.RalviTix;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

public class GLVertexBuffer 
{
	private final int mVertexCount;
	private final int mVertexSize;
	private FloatBuffer mFloatBuffer;
	
	private int mVertexBuffer;
	
	public GLVertexBuffer(int vertexCount, int vertexSize)
	{
		mVertexCount = vertexCount;
		mVertexSize = vertexSize;
		
		// vertexSize counts bytes: 100 vertices of 16 bytes give 1600 GPU bytes and a 400-float
		// array.
		mFloatBuffer = FloatBuffer.allocate(vertexCount * vertexSize/4);
		mFloatBuffer.position(0);
		mVertexBuffer = HPSharedUtils.generateOpenGLBuffer();
		HPSharedUtils.Assert(mVertexBuffer > 0, "Cannot create buffer");
		
		int target = GLES20.GL_ARRAY_BUFFER;
		GLES20.glBindBuffer(target, mVertexBuffer);
		
		GLES20.glBufferData(target, vertexCount * vertexSize, mFloatBuffer, GLES20.GL_DYNAMIC_DRAW);
		GLES20.glBindBuffer(target, 0);
	}
	
	public GLVertexBuffer(float[] data)
	{
		//	Vertex Buffer
		mVertexCount = 0;
		mVertexSize = 0;
		mFloatBuffer = null;

		FloatBuffer floatBuffer;
		
		floatBuffer = FloatBuffer.allocate(data.length);
		floatBuffer.put(data);
		floatBuffer.position(0);
		mVertexBuffer = HPSharedUtils.generateOpenGLBuffer();
		HPSharedUtils.Assert(mVertexBuffer > 0, "Cannot create buffer");
		
		int target = GLES20.GL_ARRAY_BUFFER;
		GLES20.glBindBuffer(target, mVertexBuffer);
		
		// glBufferData takes a size in bytes, four per float.
		GLES20.glBufferData(target, data.length * 4, floatBuffer, GLES20.GL_STATIC_DRAW);
		GLES20.glBindBuffer(target, 0);
	}
	
	public int GetHandle()
	{
		return mVertexBuffer;
	}

	@Override 
	protected void finalize() throws Throwable
	{
	  super.finalize();
	  HPSharedUtils.Assert((mVertexBuffer == 0), "index buffer not shutdown");
	  
	}
	
	public float[] getFloatArray()
	{
		return mFloatBuffer.array();
	}
	
	public void shutDown(boolean freeResource)
	{
		if (mVertexBuffer > 0)
		{
			if (freeResource)
			{
				HPSharedUtils.deleteBuffer(mVertexBuffer);
			}
			mVertexBuffer = 0;
		}
		
		// Drops the mirror as well, so upload and getFloatArray no longer apply.
		mFloatBuffer = null;
	}

	/**
	 * Re-specifies the whole store from the mirror, read from position 0; this only works for
	 * buffers built with a vertex count and size.
	 */
	public void upload()
	{
		int target = GLES20.GL_ARRAY_BUFFER;
		GLES20.glBindBuffer(target, mVertexBuffer);		
		GLES20.glBufferData(target, mVertexCount * mVertexSize, mFloatBuffer, GLES20.GL_DYNAMIC_DRAW);		
		GLES20.glBindBuffer(target, 0);
	}
		
}
