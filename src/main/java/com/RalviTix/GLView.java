/*
 * Drives a Renderer against a TextureView's SurfaceTexture; SetRenderer must be called before
 * startRendering or detach. On API 16 and later, startRendering creates and installs its own
 * SurfaceTexture. Older versions, or an old API forced through getOSVersion, wait for
 * onSurfaceTextureAvailable and fade the view in. A failed Renderer.setupForRendering posts one
 * deferred retry on mHandler, and detaching or losing the surface stops the renderer and shuts it
 * down.
 */
package com.RalviTix;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;
import android.view.TextureView.SurfaceTextureListener;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

public abstract class GLView extends TextureView implements SurfaceTextureListener
{
    private Renderer mRenderer;
    private SurfaceTexture mSurfaceTexture;
 
    /**
     * Bound to the constructing thread's Looper; it is also the lock guarding both runnable
     * fields.
     */
    Handler mHandler;
 
    /**
     * Non-null while a deferred start is queued, which blocks queuing a second one.
     */
    Runnable mStartRenderingDeferredRunnable;
    Runnable mFadeInRunnable;
    private static final int ALPHA_UPDATE_DURATION = 16;
    private boolean mFallbackSurfaceSetupPath;
 
    public GLView(Context context, AttributeSet attrs) {
           super(context, attrs);
 
           // Older API levels use a setup path based on setSurfaceTextureListener
           mHandler = new Handler();
           // TextureView.setSurfaceTexture, used by setupSurface, exists only from API 16, so
           // older versions rely on the listener.
           if (HPSharedUtils.getOSVersion()<android.os.Build.VERSION_CODES.JELLY_BEAN) {
                  mFallbackSurfaceSetupPath = true;
           }
    }
 
    private void setupSurface() {
           HPSharedUtils.Assert(HPSharedUtils.getOSVersion() >= android.os.Build.VERSION_CODES.JELLY_BEAN, "Invalid API Version");
 
           if (mSurfaceTexture == null) {
                  // With an EGL context current, a texture name is generated and the
                  // SurfaceTexture is then detached from that context; without one, the
                  // constructor taking no texture name is used.
                  if (((EGL10)EGLContext.getEGL()).eglGetCurrentContext().equals(EGL10.EGL_NO_CONTEXT)) {
                         // No valid context
                         mSurfaceTexture = new SurfaceTexture(true);
                  } else {
                         int texture[] = new int[1];
                         HPSharedUtils.CheckGLError();
                         GLES20.glGenTextures(1, texture, 0);
 
                         mSurfaceTexture = new SurfaceTexture(texture[0]);
 
                         mSurfaceTexture.detachFromGLContext();
                  }
 
                  mSurfaceTexture.setDefaultBufferSize(getWidth(), getHeight());
 
                  setSurfaceTexture(mSurfaceTexture);
                  // The listener lets onSurfaceTextureDestroyed tear the renderer down later.
                  this.setSurfaceTextureListener(this);
           }
    }
 
    protected void SetRenderer(Renderer r)
    {
           mRenderer = r;
    }
 
    @Override
    public void onDetachedFromWindow() {
           // Ensure that rendering won't be scheduled to the main thread later on
           synchronized(mHandler) {
                  if (mFadeInRunnable != null) {
                         mHandler.removeCallbacks(mFadeInRunnable);
                  }
                  if (mStartRenderingDeferredRunnable != null) {
                         mHandler.removeCallbacks(mStartRenderingDeferredRunnable);
                  }
           }
 
           // Cleared first so that no later surface callback repeats the shutdown below.
           setSurfaceTextureListener(null);
           mRenderer.stopRendering();
           mRenderer.shutDownForRendering();
           super.onDetachedFromWindow();
    }
 
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
           Log.i("Renderer", "onSurfaceTextureAvailable");
 
           mSurfaceTexture = surface;
           // Reached on the fallback path once the TextureView's surface exists, and follows the
           // same setup-or-retry sequence as startRendering.
           if (!mRenderer.setupForRendering(mSurfaceTexture)) {
                  // Setup failed, try again later
                  postStartRendering();
           } else {
                  // Call initial rendering sync on main thread
                  mRenderer.renderOnMainThread();
                  mRenderer.startRendering();
           }
    }
 
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
           Log.i("Renderer", "onSurfaceTextureDestroyed");
 
           mRenderer.stopRendering();
           mRenderer.shutDownForRendering();
           mRenderer.destroySurface();
           mSurfaceTexture = null;
           // Returning true lets the TextureView release the SurfaceTexture, and the null field
           // makes the next startRendering obtain a new one.
           return true;
    }
 
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }
 
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
 
    public void postStartRendering()
    {
           synchronized(mHandler) {
                  Log.i("GLView", "Post Deferred Rendering");
                  if (mStartRenderingDeferredRunnable == null) {
                         mStartRenderingDeferredRunnable = new DeferredStartRunnable(this);
                         mHandler.post(mStartRenderingDeferredRunnable);
                  }
           }
    }
 
    public void startRendering()
    {
           if (!mRenderer.isRendering()) {
                  if (mFallbackSurfaceSetupPath && mFadeInRunnable == null) {
                         // The fallback path starts transparent, and FadeInRunnable raises alpha
                         // back to 1.
                         setAlpha(0);
                         mFadeInRunnable = new FadeInRunnable(this);
                         mHandler.postDelayed(mFadeInRunnable, ALPHA_UPDATE_DURATION);
                  }
 
                  if (mSurfaceTexture == null) {
                         int w = getWidth();
                         int h = getHeight();
                         mRenderer.setPixelBounds(w, h);
 
                         if (mFallbackSurfaceSetupPath) {
                                // The SurfaceTexture is only available once onSurfaceTextureAvailable is called,
                                // so register for that callback
                                setSurfaceTextureListener(this);
                                 // Rendering resumes in onSurfaceTextureAvailable.
                                 return;
                         }
                         setupSurface();
                  }
 
                  // False means setup could not happen yet. The retry runs on a later handler turn
                  // and repeats until setup succeeds or stopRendering cancels it.
                  if (!mRenderer.setupForRendering(mSurfaceTexture)) {
                         // Setup failed, try again later
                         postStartRendering();
                  } else {
                         // Call initial rendering sync on main thread
                         mRenderer.renderOnMainThread();
 
                         mRenderer.startRendering();
                  }
           }
    }
 
    public void stopRendering()
    {
           synchronized(mHandler) {
                  if (mStartRenderingDeferredRunnable != null) {
                         // Nulling the field lets a later postStartRendering queue again; a
                         // running fade is left alone.
                         mHandler.removeCallbacks(mStartRenderingDeferredRunnable);
                         mStartRenderingDeferredRunnable = null;
                  }
           }
           mRenderer.stopRendering();
    }

    private static class DeferredStartRunnable implements Runnable {
        final GLView view;

        DeferredStartRunnable(GLView view) {
             this.view = view;
        }

        public void run() {
             // Cleared first so startRendering can post a fresh retry if setup fails.
             view.mStartRenderingDeferredRunnable = null;
             Log.i( "GLView", "Perform Deferred Rendering" );
             this.view.startRendering();
        }
    }

    // Fades the view in step by step
    private static class FadeInRunnable implements Runnable {
        final GLView view;

        FadeInRunnable(GLView view) {
             this.view = view;
        }

        public void run() {
             // Steps of 0.05 every 16 ms reach full opacity in about 20 steps, roughly a third of
             // a second.
             float alpha = this.view.getAlpha() + 0.05f;
             this.view.setAlpha( alpha );

             if ( alpha < 1.0f ) {
                  this.view.mHandler.postDelayed(
                           this.view.mFadeInRunnable, ALPHA_UPDATE_DURATION );
             } else {
                  this.view.mFadeInRunnable = null;
             }
        }
    }
}
