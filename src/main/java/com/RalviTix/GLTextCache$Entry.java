package com.RalviTix;

/**
 * Result of a text lookup: the uploaded texture and its unscaled size.
 */
public class GLTextCache$Entry
{
	final GLTextCache textCache;

	public GLTexture Texture;
	public Vector2 TextureSize;
	
	public GLTextCache$Entry(GLTextCache textcache)
	{
		this.textCache = textcache;
	}
}
