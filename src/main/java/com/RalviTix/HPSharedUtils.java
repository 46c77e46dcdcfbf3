/*
 * Static helpers used by the GL classes: creating, filling and deleting GL buffer and texture
 * names, clamping and interpolation, a Halton sequence, random floats, a clock in seconds, and an
 * OS version that a test hook can force below JELLY_BEAN. The GL helpers must run on a thread with
 * a current GL context.
 */
package com.RalviTix;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Build;
import android.util.Log;

import java.util.Random;

public class HPSharedUtils {
	
       private static boolean DEBUG;
       
       static Random sRng = new Random();
       
       public static int clamp(int val, int min, int max) {
              return Math.min(max, Math.max(min, val));
       }
       
       public static int generateOpenGLBuffer() {
              int buffer[] = new int[1];
              // The array starts at 0 and GL never hands out 0 as a name, so a 0 result means no
              // buffer was made; callers assert a positive handle.
              GLES20.glGenBuffers(1, buffer , 0);
              return buffer[0];
       }

       public static void deleteBuffer(int bufferId){
              int buffer[] = new int[1];
              buffer[0] = bufferId;
              GLES20.glDeleteBuffers(1, buffer , 0);
       }
       
       public static double getTime() {
              // nanoTime has an arbitrary origin, so only differences between calls mean anything.
              return ((double)System.nanoTime())/(1000.*1000.*1000.);
       }
       
       public static int buildTextureFromBitmap(Bitmap image)
       {
              //	Create Textures
              
              int textureIDs[];
              
              textureIDs = new int[1];
              
              // generate a texture
              HPSharedUtils.CheckGLError();
              GLES20.glGenTextures(1, textureIDs, 0);
              HPSharedUtils.CheckGLError();
              
              // Leaves the new texture bound to GL_TEXTURE_2D on the active unit.
              GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIDs[0]);
              // A non-mipmap minifying filter lets the single level uploaded below form a complete
              // texture.
              GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,
                           GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
              GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,
                           GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);

              
              double startTime = getTime();
              // Load the bitmap into the bound texture.
              GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, image, 0);
              
              double elapsed = getTime() - startTime;
              if (elapsed > 0.5) {
                     Log.w("RM", "Took " + elapsed + " seconds to upload texture ");
              }
              
              HPSharedUtils.CheckGLError();
              return textureIDs[0];
       }
       
       public static void deleteTexture(int texid)
       {
              int textureIDs[];
              
              textureIDs = new int[1];
              textureIDs[0] = texid;
              
              GLES20.glDeleteTextures(1, textureIDs, 0);
       }
              
       final public static float clamp(float val, float min, float max) {
              return Math.min(max, Math.max(min, val));
       }
       
       final public static Vector4 lerp(Vector4 a, Vector4 b, float f) {
              return new Vector4(a.X*(1.f-f) + b.X*f, a.Y*(1.f-f) + b.Y*f,
                                  a.Z*(1.f-f) + b.Z*f, a.W*(1.f-f) + b.W*f);
       }
       
       final public static Vector2 lerp(Vector2 a, Vector2 b, float f) {
              return new Vector2( lerp(a.X, b.X, f), lerp(a.Y, b.Y, f) );
       }
       
       /**
        * An f of 0 gives a and an f of 1 gives b. For example, lerp(2, 6, 0.25) is 1.5 + 1.5 = 3,
        * and an f outside 0 to 1 extrapolates.
        */
       final public static float lerp(float a, float b, float f) {
              return a*(1.f-f) + b*f;
       }
       
       //------------------------------------------------------------------------
       // Provide a Halton sequence. 
       // index 1, base 3 or index 1, base 4, etc
       public static float haltonSequence( int index, int base )
       {
              
              float result = 0;
              float f = 1;
              // Mirrors the digits of index in the given base across the radix point: index 5 in
              // base 2 is 101, giving 0.5 + 0 + 0.125 = 0.625. An index of 0 or less gives 0; base
              // 1 never ends the loop and base 0 throws.
              for( int i=index; i>0; ) {
                     f=f/base;
                     result = result + f*(float)(i%base);
                     i = i/base;            
              }
              return result;
       }
       
       
       public static float randomFloat(float fMin, float fMax){

              float fRandomNum = sRng.nextFloat();
              // nextFloat lies in [0, 1), so the result runs from fMin up to, but not including,
              // fMax.
              return ((fMax - fMin) * fRandomNum) + fMin;
       }
       
       
       public static void Assert( boolean condition, String msg) {
          }
  
    public static void CheckEGLError() {
          }
  
    public static void CheckGLError() {
           }
  
       public static int getOSVersion() {
              AutomatedTestHook testHook = AutomatedTestHook.getInstance();
              // The forced value, ICE_CREAM_SANDWICH_MR1, sends GLView down its listener and
              // fade-in path.
              return testHook.forceOldAPI() ? Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 : Build.VERSION.SDK_INT;
           }

}
