package com.RalviTix;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLSurface;

/* Class that handles rendering for OpengGlViews.  It handles state saving and surface switching so that the Renderer can be paused when
 * not visible and the shared graphics context state can be made valid.
 * 
 */
public abstract class Renderer implements IMemoryTrimCallback
{

	//Setup a graphics context that is valid for rendering
	public boolean setupForRendering(SurfaceTexture inTexture)
	{
		boolean setupValid = true;
			
		EGLSurface surface = null;
		// Setup runs only once until shutDownForRendering clears the flag, so repeated calls
		// return true without touching EGL.
		if(!mSetupForRendering)
		{
			Log.i(RENDERER_TAG, "setupForRenderingAndRenderFirstFrame");
			mDeviceManager.setupDisplay(mContext);
			if(mEGLSurface == null)
			{
				//Create EGL surface for 'this' based on a window surface bound to the current OpenGl view.
				if(AutomatedTestHook.getInstance().doEGLSurfaceFailTest())
					return false;

				surface = mDeviceManager.getEGL().eglCreateWindowSurface(mDeviceManager.getDisplay(),
						mDeviceManager.getConfig(), inTexture, null);
				
				// A failed create leaves no surface stored, so the next call tries again from
				// scratch.
				if(surface == null || surface.equals(EGL10.EGL_NO_SURFACE))
				{
					mEGLSurface = null;
					return false;
				}
					
				mEGLSurface = surface;	
			}
			
			//set rendering context to bound surface
			GLDeviceManager.ContextDesc threadContext = mDeviceManager.saveContext();
			// The caller's context is saved first and restored after, so setup leaves the calling
			// thread's current context as it was, whether or not setup succeeded.
			if(mDeviceManager.setupContext(mEGLSurface))
			{
				customSetupForRendering();			
			}		
			else
			{
				setupValid = false;
			}
			threadContext.restore();
			
			if(setupValid)
			{
				// The renderer joins the trim callbacks only after a good setup, so
				// onPreTrimMemory never stops a renderer that was never set up.
				mDeviceManager.AddMemoryTrimCallback(this);
				mSetupForRendering = true;
			}
		}
		return setupValid;
	}
	
	public void shutDownForRendering()
	{
		if(mSetupForRendering)
		{
			Log.i(RENDERER_TAG,"shutDownForRendering");			
			mDeviceManager.RemoveMemoryTrimCallback(this);
			
			GLDeviceManager.ContextDesc threadContext = mDeviceManager.saveContext();
			// Shutdown goes on even if the context can't be made current; the subclass is told
			// through contextCurrent whether GL calls are valid.
			boolean contextCurrent = mDeviceManager.makeContextCurrent(); 
			//this can fail if we are not in a valid state to render at the moment (e.g. glLost, temporary)
			
			customShutDownForRendering(contextCurrent);
			// The surface is destroyed before the context is cleared and the thread's old context
			// restored.
			destroySurface();
			mDeviceManager.clearCurrentContext();
			threadContext.restore();
			mSetupForRendering = false;
		}
	}
	
	/* true when the renderer is running the render thread */
	public boolean isRendering()
	{
		return mRendering;
	}
	
	/* true when the renderer is setup to render with OpenGl */
	public boolean isSetupForRendering()
	{
		return mSetupForRendering;
	}
	
	/* Dispatch render and animate methods for a given frame.  Called by the shared render thread.
	 * Returns false if the device was lost and the frame was not drawn. */
	public boolean doFrame()
	{
		boolean frameTriggered = false;
		// Holding the renderer lock for the whole frame keeps the frame from interleaving with
		// other synchronized work on this renderer.
		synchronized (this)
		{
			HPSharedUtils.Assert(mSetupForRendering, "Should be setup for rendering at this point!");
			
			if(AutomatedTestHook.getInstance().doDeviceLostTest())
			{
				onRenderThreadDeviceLost();
				return frameTriggered;
			}
			
			//Set this context to be the current open gl context on this thread.
			if(!mDeviceManager.makeContextCurrent())
			{
				//The device context can be lost, in which case it is no longer valid.
				onRenderThreadDeviceLost();
				// Each failure path returns false, which makes SharedRenderThread drop this
				// renderer from its list.
				return frameTriggered;
			}
			
			//advance animation state
			doAnimate();
			
			//draw the frame
			customDrawFrame();

			//Might fail during normal device lost too.  
			if(!mDeviceManager.getEGL().eglSwapBuffers(mDeviceManager.getDisplay(), mEGLSurface))
			{
				Log.e(RENDERER_TAG,"Swap failed");
				onRenderThreadDeviceLost();
				return frameTriggered;
			}
			
			HPSharedUtils.CheckEGLError();
			// A frame counts as drawn only once the swap has succeeded.
			frameTriggered = true;
		}
		return frameTriggered;
	}

	/* Used to render on the main thread.  It is thread safe but does change the 
	 * context of the calling thread.  This should have minimal effect
	 * on the render thread state though. ALL CONTEXT STATES ARE RESTORED*/
	public void renderOnMainThread()
	{
		GLDeviceManager.ContextDesc desc = mDeviceManager.saveContext();
		
		// If the context can't be made current, nothing is drawn and the saved context is not
		// restored, since it was never changed.
		if(mDeviceManager.makeContextCurrent())
		{
			customDrawFrame();
			mDeviceManager.getEGL().eglSwapBuffers(mDeviceManager.getDisplay(), mEGLSurface);
			GLES20.glFlush();
			mDeviceManager.clearCurrentContext();
			desc.restore();
		}
	}
	
	public Renderer(GLView view, Context context)
	{

		mSetupForRendering = false;
		mDeviceManager = GLDeviceManager.getInstance();
		mGLView = view;
		mContext = context;
		mRenderThread = SharedRenderThread.getInstance();
	}
	
	/* Destroys the EGL surface used by this renderer */
	public void destroySurface(){
		mDeviceManager.setSurface(null);
		if(mEGLSurface != null && mDeviceManager.getDisplay() != null)
		{
			// The surface is destroyed only while a display exists; with no display the reference
			// is kept.
			HPSharedUtils.Assert(mDeviceManager.getEGL().eglDestroySurface(mDeviceManager.getDisplay(), mEGLSurface), "Failed to Destroy surface");
			mEGLSurface = null;
		}
	}
	
	/* Adds this renderer to the shared render thread, which then calls doFrame() every frame */
	public void startRendering()
	{
		if(!mRendering)
		{
			HPSharedUtils.Assert(mSetupForRendering, "Must be setup for rendering");
			Log.i(RENDERER_TAG,"Starting Render Thread ");
					
			// The flag is set before the renderer is added, so doFrame and the device-lost path
			// see mRendering as true.
			mRendering = true;
			mRenderThread.addRenderer(this);
		}
	}
	
	/* Stops the render thread from rendering.  The thread can be restarted after by calling startRendering */
	public void stopRendering()
	{
		if(mRendering)
		{
			HPSharedUtils.Assert(mSetupForRendering, "Should be setup for rendering at this point!");
			double start = HPSharedUtils.getTime();
			Log.i(RENDERER_TAG,"Stoping Render Thread");
			// removeRenderer waits for the render thread to pause, so the logged time includes
			// that wait.
			mRenderThread.removeRenderer(this);
			mRendering = false;			
			double end = HPSharedUtils.getTime();			
			double diff = end - start;				
			Log.i(RENDERER_TAG,"Stoped render thread. Took " + diff + " seconds");
		}
	}
			
	/* Override this to receive the pixel bounds of the render surface */
	protected abstract void setPixelBounds(int width, int height);

    /** Override this to do any rendering on the render thread.*/ 
    protected abstract void customDrawFrame();
    
    /** Override this to do any new setup ineeded on rendering the first time.*/ 
    protected abstract void customSetupForRendering();
    
    /** Override this to do any clean up when shutting down.*/ 
    protected abstract void customShutDownForRendering(boolean contextValid);
	
    private void onRenderThreadDeviceLost()
    {
    	// should work whether or not the context is valid
    	Log.w(RENDERER_TAG, "Device lost");
		HPSharedUtils.Assert(mRendering, "Should be rendering at this point!");
		HPSharedUtils.Assert(mSetupForRendering, "Should be setup for rendering at this point!");
		mDeviceManager.clearCurrentContext();
		// Order matters: the context is cleared, renderer state is torn down, and only then is the
		// shared device shut down; the view is then asked to start again.
		shutDownForRendering();
		mDeviceManager.shutDown();
		mRendering = false;
		mGLView.postStartRendering();
    }
    
	private void doAnimate()
	{
		double currentTime = HPSharedUtils.getTime();
		float delta = (float) (currentTime - mLastAnimateTime);
		// The step is clamped to 0 to 0.1 s, so after a 2 s stall animate gets 0.1, and a
		// backwards clock step gives 0.
		delta = HPSharedUtils.clamp(delta, 0.f, 0.1f);
		mLastAnimateTime = currentTime;
		animate(delta);
	}
	
	/** Override this to update any state before the draw call for a render pass is called.  
	 * This is called on the render thread.  
	 * @param deltaTime: The time since the last call to this method, clamped to 0.1 seconds.  THIS IS NOT THE DELTA TIME SINCE THE LAST RENDER FRAME
	 */
	protected abstract void animate(float deltaTime);
    
    private volatile boolean mRendering;
    private EGLSurface mEGLSurface;
    private GLDeviceManager mDeviceManager;
    private Context mContext;
    private final SharedRenderThread mRenderThread;
    private GLView mGLView;
    private double mLastAnimateTime;
    private boolean mSetupForRendering;
    private boolean mStopedRenderingWhileTrimingMemory;
    
    public void onPreTrimMemory()
    {
    	if(mRendering)
    	{
    		// The flag records that rendering was stopped here, so onPostTrimMemory restarts only
    		// what it stopped.
    		mStopedRenderingWhileTrimingMemory = true;
    		stopRendering();
    	}
    	
    }
	public void onPostTrimMemory()
	{ 
		if(mStopedRenderingWhileTrimingMemory)
		{
			// Restart only if setup survived the trim; a device loss during the trim may have shut
			// it down.
			if(mSetupForRendering)
			{
				startRendering();
			}	
			mStopedRenderingWhileTrimingMemory = false;
		}		
	}
	public void onTrimMemory(int level){}
    private static final String RENDERER_TAG = "Renderer";
}
