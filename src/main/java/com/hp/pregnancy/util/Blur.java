/*
 * Blurs images in plain Java. blurImage scales the bitmap down, copies it to a mutable ARGB_8888
 * bitmap and reads its pixels into an int array. It then runs three row-then-column box blur
 * passes and scales the result back to the source size. blurView draws a view into a new bitmap
 * and passes it to blurImage. boxBlur alternates between two arrays, so each pass reads the output
 * of the pass before it.
 */
package com.hp.pregnancy.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Blurs bitmaps and view snapshots for the locked-content overlays: the bitmap is shrunk, box
 * blurred three times each way (close to a Gaussian) and scaled back to its size.
 */
public class Blur {

    public Blur(Context context) {
    }

    /**
     * @param scale  shrink factor; values above 1 divide the size, values below 1 multiply it
     * @param radius blur radius in pixels of the shrunk bitmap (at least 2)
     */
    public Bitmap blurImage(Bitmap src, Context context, float scale, float radius) {
        if (src == null) {
            return null;
        }
        // scale 4 gives factor 0.25, scale 0.5 gives 0.5, and a scale of 0 or below gives 1, which
        // means no shrinking.
        float factor = scale > 1f ? 1f / scale : (scale > 0f ? scale : 1f);
        // The floor of 1 keeps the bitmap valid: a width of 3 at factor 0.25 rounds to 1, not 0.
        int width = Math.max(1, Math.round(src.getWidth() * factor));
        int height = Math.max(1, Math.round(src.getHeight() * factor));
        // Copied as a mutable ARGB_8888 bitmap so that setPixels works and each pixel matches the
        // 8-bit channel shifts in boxBlur.
        Bitmap small = Bitmap.createScaledBitmap(src, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        // Radius 0.4 becomes 2, and 5.6 becomes 6.
        int r = Math.max(2, Math.round(radius));
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] tmp = new int[pixels.length];
        // Each pass blurs rows from pixels into tmp, then columns from tmp back into pixels, so
        // the finished result is always in pixels.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, width, height, r, true);
            boxBlur(tmp, pixels, width, height, r, false);
        }
        small.setPixels(pixels, 0, width, 0, 0, width, height);
        // Returns a bitmap with the source dimensions; the detail lost at the small size stays
        // lost.
        return Bitmap.createScaledBitmap(small, src.getWidth(), src.getHeight(), true);
    }

    /** Snapshot of the view, blurred; null while the view has no size. */
    public Bitmap blurView(View view, Context context, float scale, float radius) {
        // A view that has not been laid out has zero size, and Bitmap.createBitmap would throw on
        // it, so null is returned instead.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap snapshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(snapshot));
        return blurImage(snapshot, context, scale, radius);
    }

    /** One running-sum box blur along rows (horizontal) or columns, from in to out. */
    static void boxBlur(int[] in, int[] out, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, green = 0, blue = 0;
            // Primes the sums for output 0. With r=2, indices -2 to 2 clamp to pixels 0,0,0,1,2.
            for (int i = -r; i <= r; i++) {
                int p = in[index(line, clamp(i, length), width, horizontal)];
                // An unsigned shift, so an alpha of 255 stays 255 instead of turning negative.
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            int count = 2 * r + 1;
            for (int i = 0; i < length; i++) {
                // Integer division truncates, and each average stays within 0-255, so the channels
                // cannot spill into each other.
                out[index(line, i, width, horizontal)] = ((a / count) << 24) | ((red / count) << 16)
                        | ((green / count) << 8) | (blue / count);
                // Slides the window to i+1 by adding i+r+1 and removing i-r, both clamped. With
                // r=2 and i=0 it adds pixel 3 and removes pixel 0.
                int add = in[index(line, clamp(i + r + 1, length), width, horizontal)];
                int remove = in[index(line, clamp(i - r, length), width, horizontal)];
                a += (add >>> 24) - (remove >>> 24);
                red += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                green += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                blue += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    /**
     * Rows are stored row-major; in column mode, line is the x position and i is the y position.
     */
    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }
}
