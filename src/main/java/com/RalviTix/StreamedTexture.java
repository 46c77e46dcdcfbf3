/*
 * Pairs a file name with its decoded bitmap, so update can find the matching texture resource.
 */
package com.RalviTix;

import android.graphics.Bitmap;

public class StreamedTexture 
{
	public StreamedTexture(String fileName, Bitmap bitmap)
	{
		_fileName = fileName;
		_bitmap = bitmap;
	}
	
	public Bitmap getBitmap()
	{
		return _bitmap;
	}
	
	public String getFileName()
	{
		return _fileName;
	}
	
	private Bitmap _bitmap;
	private String _fileName;
}
