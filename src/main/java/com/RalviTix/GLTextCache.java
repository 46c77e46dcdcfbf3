package com.RalviTix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches one white text texture per distinct text, font and size, sized in units before the
 * resolution scale is applied.
 */
public class GLTextCache 
{
	private float mResScale;
	private Map mCache;
	
	public GLTextCache(float resScale)
	{
		mResScale = resScale;
		mCache = new HashMap();
	}
	
	public GLTextCache$Entry GetTexture(String text, String fontAsset, float fontSize)
	{
		GLTextCache$Key k = new GLTextCache$Key(this);
		k.Text = text;
		k.Font = fontAsset;
		k.FontSize = fontSize;
		
		GLTextCache$Entry e = (GLTextCache$Entry) mCache.get(k);
		if (e != null)
		{
			return e;
		}
		
		// Create new cache entry
		e = new GLTextCache$Entry(this);

		Paint p = new Paint();
		p.setTextSize(mResScale * fontSize);
		
		p.setColor(-1);
		p.setTextAlign(Align.LEFT);
		
		// ascent() is negative, so negating it gives the distance from the top of the bitmap down
		// to the baseline.
		float baseline = -p.ascent();
		int width =  Math.max(1, (int) (p.measureText(text) + 0.5f)); // round
		int height = (int) (baseline + p.descent() + 0.5f);
		
		Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(image);
		
		float x = 0.0f;
		canvas.drawText(text, x, baseline, p);
		e.Texture = new GLTexture(HPSharedUtils.buildTextureFromBitmap(image));
		// Size is divided back by the scale, e.g. 100 px at scale 2 gives a logical width of 50.
		e.TextureSize = new Vector2((float)width/mResScale, (float)height/mResScale);
		
		mCache.put(k, e);
		return e;
	}	
}
