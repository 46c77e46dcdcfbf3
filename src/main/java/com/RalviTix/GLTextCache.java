/*
 * Renders each distinct text, font asset and size to an OpenGL texture once, and returns the
 * cached Entry for later equal requests. A miss draws white text onto a tightly sized ARGB bitmap,
 * uploads it with HPSharedUtils.buildTextureFromBitmap, and stores the size in unscaled units.
 */
package com.RalviTix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import java.util.HashMap;
import java.util.Map;

public class GLTextCache 
{
	private float mResScale;
	private Map mCache;
	
	public GLTextCache(float resScale)
	{
		mResScale = resScale;
		mCache = new HashMap();
	}
	
	public Entry GetTexture(String text, String fontAsset, float fontSize)
	{
		// Key.hashCode is constant, so every entry shares one hash and Key.equals alone decides a
		// hit; text and fontAsset must be non-null.
		Key k = new Key(this);
		k.Text = text;
		k.Font = fontAsset;
		k.FontSize = fontSize;
		
		Entry e = (Entry) mCache.get(k);
		if (e != null)
		{
			return e;
		}
		
		// Create new cache entry
		e = new Entry(this);

		Paint p = new Paint();
		p.setTextSize(mResScale * fontSize);
		
		p.setColor(-1);
		p.setTextAlign(Align.LEFT);
		
		float baseline = -p.ascent();
		// Example: mResScale 2 and fontSize 12 draw at 24 px, so a measured width of 50.3 px
		// rounds to 50 and becomes TextureSize.X 25. Empty text still gets a width of 1.
		int width =  Math.max(1, (int) (p.measureText(text) + 0.5f)); // round
		int height = (int) (baseline + p.descent() + 0.5f);
		
		Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(image);
		
		float x = 0.0f;
		canvas.drawText(text, x, baseline, p);
		e.Texture = new GLTexture(HPSharedUtils.buildTextureFromBitmap(image));
		e.TextureSize = new Vector2((float)width/mResScale, (float)height/mResScale);
		
		mCache.put(k, e);
		return e;
	}	

	public static class Entry
	{
		final GLTextCache textCache;

		public GLTexture Texture;
		public Vector2 TextureSize;
	
		public Entry(GLTextCache textcache)
		{
			this.textCache = textcache;
		}
	}

	static class Key 
	{
		final GLTextCache textCache;

		public String Text;
		public String Font;
		public float FontSize;

		Key(GLTextCache glTextCache)
		{
			this.textCache = glTextCache;
		}

		public boolean equals(Object o)
		 {
		     Key k = (Key)o;
		     if(o == this)
		    	 return true;
		     else if(!this.Text.equals(k.Text))
		    	 return false;
		     else if(!this.Font.equals(k.Font))
		    	 return false;
		     else
		    	 return this.FontSize == k.FontSize;
		 }

		public int hashCode()
		{
			return 0;
		}
	}
}
