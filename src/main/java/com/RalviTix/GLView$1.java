package com.RalviTix;

import android.util.Log;

 /**
  * Deferred start: the field is cleared before restarting so a new failure can post again.
  */
 class GLView$1 implements Runnable {
     final GLView view;

     GLView$1(GLView view) {
          this.view = view;
     }

     public void run() {
          view.mStartRenderingDeferredRunnable = null;
          Log.i( "GLView", "Perform Deferred Rendering" );
          this.view.startRendering();
     }
}
