/*
 * Holds app-wide static state (current user, a countdown timer, a screen flag, a country name)
 * next to helpers that load bundled typefaces and decode photos at reduced size.
 * calculateInSampleSize and decodeFile each pick a power-of-two sample factor, but by different
 * rules. decodeFile takes only the measured width and height from the options it is given, builds
 * its own options for the real decode and then turns the bitmap upright from its EXIF orientation.
 */
package com.hp.pregnancy.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.os.CountDownTimer;
import android.util.Log;

import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.parse.ParseUser;

public class PregnancyConfiguration implements PregnancyAppConstants{

	public int actualCurrentWeek;
	public static ParseUser mCurrentUser;
	public static CountDownTimer timer;
	public static boolean isContractionOrKickCounterScreenDisplayed=false;
	public static String countryName="";
	
	/**
	 * Each call creates a new Typeface from the asset; nothing is cached between calls.
	 */
	public static Typeface getGothamBook(Context context){
		    return Typeface.createFromAsset(context.getAssets(), "GothamBook.ttf");
	}
	public static Typeface getGothamMedium(Context context){
		    return Typeface.createFromAsset(context.getAssets(), "GothamMedium.ttf");
	}
	public static Typeface getHelviticaRegular(Context context){
		    return Typeface.createFromAsset(context.getAssets(), "HelveticaNeueLight.ttf");
	}
	public static Typeface getHelviticaLight(Context context){
		    return Typeface.createFromAsset(context.getAssets(), "HelveticaNeueLight.ttf");
	}
	public static Typeface getHelviticaMedium(Context context){
		    return Typeface.createFromAsset(context.getAssets(), "HelveticaNeueMedium.ttf");
	}	
	public static Typeface getHelveticaNeue(Context context){
	    	return Typeface.createFromAsset(context.getAssets(), "HelveticaNeue.ttf");
	}
	
	/**
	 * options must already hold outWidth and outHeight, e.g. from a bounds-only decode. For
	 * 3000x2000 with 500x500 requested, the halves are 1500 and 1000: factor 1 passes, factor 2
	 * gives 750 and 500, and 500 is not above 500, so 2 is returned. An image already within
	 * bounds gives 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
	    final int height = options.outHeight;
	    final int width = options.outWidth;
	    int inSampleSize = 1;

	    if (height > reqHeight || width > reqWidth) {

	        final int halfHeight = height / 2;
	        final int halfWidth = width / 2;
	        
	        while ((halfHeight / inSampleSize) > reqHeight
	                && (halfWidth / inSampleSize) > reqWidth) {
	            inSampleSize *= 2;
	        }
	    }

	    return inSampleSize;
	}
	
	/**
	 * Returns null for a null path, otherwise the sampled and rotated bitmap, or whatever was
	 * decoded before an exception.
	 */
	public static Bitmap decodeFile(String filePath, BitmapFactory.Options o2) {

        if (filePath == null)
            return null;

        Bitmap b = null;

        try {

            // halve the sample size while both dimensions stay at least REQUIRED_SIZE
            int REQUIRED_SIZE = 400;
            // For 3000x2000: 1500x1000 gives scale 2, 750x500 gives scale 4, then 375 is below 400
            // and the loop stops, so scale is 4.
            int width_tmp = o2.outWidth, height_tmp = o2.outHeight;
            int scale = 1;

            // Without a measured width the scale stays 1 and the image is decoded at full size.
            if (o2.outWidth > 0) {

                while (true) {
                    if (width_tmp / 2 < REQUIRED_SIZE || height_tmp / 2 < REQUIRED_SIZE) {
                        break;
                    }
                    width_tmp /= 2;
                    height_tmp /= 2;
                    scale *= 2;
                }
            }

            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inSampleSize = scale;
            // If decoding returns null and a rotation is needed, the resulting exception is caught
            // and null is returned.
            b = BitmapFactory.decodeFile(filePath, o);



            // read exif info to check if image is rotated..??
            ExifInterface exif = new ExifInterface(filePath);



            // get orientation of image from the ExifInterface instance
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

            // create a matrix for the manipulation
            Matrix matrix = new Matrix();
            // Only the EXIF rotations 6, 3 and 8 are handled; value 1, the default when the tag is
            // absent, and mirrored values leave the bitmap as decoded.
            switch(orientation)
            {
                // if orientation is 6 you need to rotate image 90degree
                case 6:
                    matrix.postRotate(90);
                    System.out.println("orientation = "+orientation);

                    // Builds a new rotated bitmap with filtering and replaces b with it.
                    b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
                    break;

                case 3:
                    matrix.postRotate(180);
                    System.out.println("orientation = "+orientation);

                    b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
                    break;

                case 8:
                    matrix.postRotate(270);
                    System.out.println("orientation = "+orientation);

                    b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
                    break;

                default:
                    Log.e("crop_image","try block");
                    break;

            }

          } catch (Exception e) {
            // Any failure, such as ExifInterface being unable to read the file, falls through to
            // return the bitmap decoded so far.
            Log.e("crop_image","catch block");
          }

        return b;
    }

}
