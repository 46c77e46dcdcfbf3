/*
 * Holds a 2D float pair for simple arithmetic, with public fields that callers change directly.
 */
package com.RalviTix;

/**
 * Mutable 2D vector. plus, minus and times return new vectors; add and multiplyBy change this one.
 */
public class Vector2
{
	public float X;
	public float Y;

	public Vector2(float x, float y)
	{
		X = x;
		Y = y;
	}

	public Vector2 plus(Vector2 v)
	{
		return new Vector2(X + v.X, Y + v.Y);
	}

	public Vector2 minus(Vector2 v)
	{
		return new Vector2(X - v.X, Y - v.Y);
	}

	public Vector2 times(float f)
	{
		return new Vector2(X * f, Y * f);
	}

	public void add(Vector2 v)
	{
		X += v.X;
		Y += v.Y;
	}

	public void multiplyBy(float f)
	{
		X *= f;
		Y *= f;
	}

	public float length()
	{
		// Euclidean length; (3, 4) gives 5.
		return (float) Math.sqrt(X * X + Y * Y);
	}
}
