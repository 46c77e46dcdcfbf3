/*
 * Holds three public float components, and zero gives a fresh origin vector.
 */
package com.RalviTix;

/**
 * Mutable 3D vector.
 */
public class Vector3
{
	public float X;
	public float Y;
	public float Z;

	public Vector3(float x, float y, float z)
	{
		X = x;
		Y = y;
		Z = z;
	}

	/**
	 * A new vector each call, so callers may change the result.
	 */
	public static Vector3 zero()
	{
		return new Vector3(0.0f, 0.0f, 0.0f);
	}
}
