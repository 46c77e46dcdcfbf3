/*
 * Holds four public float components, which Matrix4x4 uses as homogeneous points.
 */
package com.RalviTix;

/**
 * Mutable 4D vector.
 */
public class Vector4
{
	public float X;
	public float Y;
	public float Z;
	public float W;

	public Vector4(float x, float y, float z, float w)
	{
		X = x;
		Y = y;
		Z = z;
		W = w;
	}

	public float dot(Vector4 v)
	{
		// Sum of the component products; (1,2,3,1) dotted with (1,0,0,1) is 2.
		return X * v.X + Y * v.Y + Z * v.Z + W * v.W;
	}

	/**
	 * Copies v into this vector.
	 */
	public void set(Vector4 v)
	{
		X = v.X;
		Y = v.Y;
		Z = v.Z;
		W = v.W;
	}
}
