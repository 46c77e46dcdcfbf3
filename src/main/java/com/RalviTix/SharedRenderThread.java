/*
 * Runs one background thread that calls doFrame on each registered Renderer in turn, once per
 * Choreographer frame on OS version 16 and up or in a tight loop below that. Renderers are added
 * and removed only while the thread is parked: pauseThread and processThreadPausing hand off on
 * this object's monitor through mStopRequested and mRunning, and resumeThread releases the thread.
 * A renderer whose doFrame returns false is dropped, and when none remain the thread parks itself.
 */
package com.RalviTix;

import android.os.Looper;
import android.view.Choreographer;

import java.util.ArrayList;
import java.util.List;

/* Class that allows efficient rendering to a single open gl context for multiple render surfaces
 * 
 */
public class SharedRenderThread
{
	public SharedRenderThread()
	{
		mRenderers = new ArrayList();
	}

	public static SharedRenderThread getInstance()
	{
		if (mInstance == null)
		{			
			mInstance = new SharedRenderThread();
			mInstance.start();
		}
		
		return mInstance;
	}
	
	/**
	 * Caller must hold this object's monitor, since wait() requires it; blocks until the render
	 * thread reports mRunning false, or returns at once if it has already parked itself.
	 */
	private void pauseThread()
	{
		if(mRunning)
		{	
			mStopRequested = true;
			while (mRunning)
			{
				try
				{
					wait();
				}
				catch (InterruptedException e)
				{

				}
			}
		}
	}
		
	private void resumeThread()
	{
		if(!mRunning)
		{
			mRunning = true;
			mStopRequested = false;
			notify();
		}
	}
	
	private Thread mRenderThread;

	/**
	 * Runs at the start of each frame: on a stop request it releases the GL context, reports
	 * not-running and waits until resumeThread clears the request.
	 */
	final void processThreadPausing()
	{
		synchronized (this)
		{
			if (mStopRequested)
			{
				GLDeviceManager.getInstance().clearCurrentContext();
				
				while (mStopRequested)
				{
					mRunning = false;
					notify();
					try
					{
						wait();
					}
					catch (InterruptedException e)
					{

					}
				}
			}
		}
	}

	final void dispatchCallbacks()
	{
		for (int i = 0; i < mRenderers.size(); i++)
		{
			Renderer renderer = (Renderer) mRenderers.get(i);		
			
			boolean rendered = renderer.doFrame();

			if (!rendered)
			{
				synchronized (this)
				{
					mRenderers.remove(i);
					// Steps the index back so the renderer shifted into slot i is not skipped.
					i--;
					if(mRenderers.size() == 0)
					{
						mStopRequested = true;
					}
				}
			}
		}
	}

	final void threadProcAPI15()
	{
		while (true)
		{
			
			processThreadPausing();

			dispatchCallbacks();
		}
	}

	final void threadProcAPI16()
	{
		// Frames are driven by the Choreographer on this thread's looper.
		Looper.prepare();
		final Choreographer instance = Choreographer.getInstance();
		if (HPSharedUtils.getOSVersion() > 15)
		{
			mFrameCallbackListener = new Choreographer.FrameCallback()
			{

				@Override
				public void doFrame(long arg0)
				{				

					processThreadPausing();

					dispatchCallbacks();

					instance.postFrameCallback(mFrameCallbackListener);
				}
			};
		}

		instance.postFrameCallback(mFrameCallbackListener);
		Looper.loop();
	}

	private void start()
	{

		synchronized (this)
		{
			mRenderThread = new Thread()
			{
				@Override
				public void run()
				{
					if (HPSharedUtils.getOSVersion() >= 16)
					{
						threadProcAPI16();
					}
					else
					{
						threadProcAPI15();
					}
				}
			};

			mRenderThread.start();
			// Parks the new thread right away, so it idles until the first addRenderer resumes it.
			pauseThread();
		}
	}

	public void addRenderer(Renderer renderer)
	{
		synchronized (this)
		{
			if (mRenderers.contains(renderer) == false)
			{	
				pauseThread();
				mRenderers.add(renderer);
				resumeThread();
			}
		}
	}

	public void removeRenderer(Renderer renderer)
	{
		synchronized (this)
		{
			if (mRenderers.contains(renderer))
			{			
				pauseThread();
				mRenderers.remove(renderer);
				// Leaves the thread parked once the last renderer is gone.
				if(mRenderers.size() > 0)
				{
					resumeThread();
				}
			}
		}
	}

	volatile boolean mRunning = true;
	volatile boolean mStopRequested = false;

	Choreographer.FrameCallback mFrameCallbackListener;
	List mRenderers;
	private static SharedRenderThread mInstance;
}
