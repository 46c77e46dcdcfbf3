package com.RalviTix;

// Fades the view in step by step
 class GLView$2 implements Runnable {
     final GLView view;

     GLView$2(GLView view) {
          this.view = view;
     }

     public void run() {
          float alpha = this.view.getAlpha() + 0.05f;
          this.view.setAlpha( alpha );

          if ( alpha < 1.0f ) {
               this.view.mHandler.postDelayed(
                        this.view.mFadeInRunnable, 16 );
          } else {
               this.view.mFadeInRunnable = null;
          }
     }
}
