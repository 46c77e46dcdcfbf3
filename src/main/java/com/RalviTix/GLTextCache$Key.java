package com.RalviTix;

class GLTextCache$Key 
{
	final GLTextCache textCache;

	public String Text;
	public String Font;
	public float FontSize;

	GLTextCache$Key(GLTextCache glTextCache)
	{
		this.textCache = glTextCache;
	}

	public boolean equals(Object o)
	 {
	     // The cast comes before the identity check, so a non-Key argument throws
	     // ClassCastException.
	     GLTextCache$Key k = (GLTextCache$Key)o;
	     if(o == this)
	    	 return true;
	     else if(!this.Text.equals(k.Text))
	    	 return false;
	     else if(!this.Font.equals(k.Font))
	    	 return false;
	     else
	    	 return this.FontSize == k.FontSize;
	 }

	/**
	 * A constant hash puts every key in one bucket, so lookups compare against all entries.
	 */
	public int hashCode()
	{
		return 0;
	}
}
