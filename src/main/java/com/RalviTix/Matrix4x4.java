/*
 * Float matrix math for 3D transforms: the factories build translation, scale, Z rotation and
 * perspective matrices, times composes them or applies one to a Vector4, and toGLArray hands the
 * result to GL.
 */
package com.RalviTix;

/**
 * 4x4 matrix stored row-major (the constructor takes the rows in order) acting on column
 * vectors, so a.times(b) applied to v is a applied to (b applied to v).
 */
public class Matrix4x4
{
	// m[row * 4 + column]
	private final float[] m = new float[16];

	public Matrix4x4(float m00, float m01, float m02, float m03,
					 float m10, float m11, float m12, float m13,
					 float m20, float m21, float m22, float m23,
					 float m30, float m31, float m32, float m33)
	{
		m[0] = m00;  m[1] = m01;  m[2] = m02;  m[3] = m03;
		m[4] = m10;  m[5] = m11;  m[6] = m12;  m[7] = m13;
		m[8] = m20;  m[9] = m21;  m[10] = m22; m[11] = m23;
		m[12] = m30; m[13] = m31; m[14] = m32; m[15] = m33;
	}

	public float get(int row, int column)
	{
		// row and column must each be 0 to 3; an out-of-range pair that still lands inside 0..15,
		// such as (1, 5), silently reads another element, here (2, 1).
		return m[row * 4 + column];
	}

	public static Matrix4x4 identity()
	{
		return scale(1.0f, 1.0f, 1.0f);
	}

	public static Matrix4x4 translation(float x, float y, float z)
	{
		return new Matrix4x4(1, 0, 0, x,
							 0, 1, 0, y,
							 0, 0, 1, z,
							 0, 0, 0, 1);
	}

	public static Matrix4x4 scale(float x, float y, float z)
	{
		return new Matrix4x4(x, 0, 0, 0,
							 0, y, 0, 0,
							 0, 0, z, 0,
							 0, 0, 0, 1);
	}

	/**
	 * Rotation about Z, counter-clockwise for positive radians when Y points up.
	 */
	public static Matrix4x4 rotationZ(float radians)
	{
		// Example: at half pi, c is 0 and s is 1, so (1, 0) maps to (0, 1).
		float c = (float) Math.cos(radians);
		float s = (float) Math.sin(radians);
		return new Matrix4x4(c, -s, 0, 0,
							 s,  c, 0, 0,
							 0,  0, 1, 0,
							 0,  0, 0, 1);
	}

	/**
	 * GL style perspective projection looking down -Z; a point at distance near maps to depth -1
	 * and one at far to +1.
	 */
	public static Matrix4x4 perspective(float fovYRadians, float aspect, float near, float far)
	{
		// Example: a fovY of half pi gives f = 1, so aspect 2 scales x by 0.5; with near 1 and far
		// 3, z = -1 gives (z', w') = (-1, 1) and z = -3 gives (3, 3), which are depths -1 and 1.
		float f = 1.0f / (float) Math.tan(fovYRadians / 2.0f);
		return new Matrix4x4(f / aspect, 0, 0, 0,
							 0, f, 0, 0,
							 0, 0, (far + near) / (near - far), 2.0f * far * near / (near - far),
							 0, 0, -1, 0);
	}

	public Matrix4x4 times(Matrix4x4 b)
	{
		float[] r = new float[16];
		for (int row = 0; row < 4; ++row)
		{
			for (int col = 0; col < 4; ++col)
			{
				float sum = 0.0f;
				for (int k = 0; k < 4; ++k)
				{
					// Computes r = this * b; for example translation(1,0,0).times(scale(2,2,2))
					// sends (1,0,0,1) first to (2,0,0,1) and then to (3,0,0,1).
					sum += m[row * 4 + k] * b.m[k * 4 + col];
				}
				r[row * 4 + col] = sum;
			}
		}
		return new Matrix4x4(r[0], r[1], r[2], r[3], r[4], r[5], r[6], r[7],
							 r[8], r[9], r[10], r[11], r[12], r[13], r[14], r[15]);
	}

	/**
	 * M.v, each result component is one row dotted with v.
	 */
	public Vector4 times(Vector4 v)
	{
		return new Vector4(m[0] * v.X + m[1] * v.Y + m[2] * v.Z + m[3] * v.W,
						   m[4] * v.X + m[5] * v.Y + m[6] * v.Z + m[7] * v.W,
						   m[8] * v.X + m[9] * v.Y + m[10] * v.Z + m[11] * v.W,
						   m[12] * v.X + m[13] * v.Y + m[14] * v.Z + m[15] * v.W);
	}

	/**
	 * Column-major copy, as glUniformMatrix4fv takes it with transpose false.
	 */
	public float[] toGLArray()
	{
		float[] r = new float[16];
		for (int row = 0; row < 4; ++row)
		{
			for (int col = 0; col < 4; ++col)
			{
				// This is a transpose, so the translation x stored at m[3] ends up at r[12].
				r[col * 4 + row] = m[row * 4 + col];
			}
		}
		return r;
	}
}
