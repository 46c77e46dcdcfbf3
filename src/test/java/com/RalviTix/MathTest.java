/*
 * Checks how Vector2, Vector3, Vector4 and Matrix4x4 behave, using small inputs whose answers can
 * be worked by hand. It covers which vector operations return new objects and which change the
 * receiver, and that the matrix takes its sixteen arguments row by row and multiplies a column
 * vector on its right. It also checks that a product applies its right-hand matrix first and that
 * toGLArray writes column order. The perspective and spline tests pin down projection limits and
 * Hermite coefficients.
 */
package com.RalviTix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class MathTest
{
	/**
	 * Tolerance for float results; checks on whole, unrotated values use 0 instead.
	 */
	private static final float E = 1e-5f;

	@Test
	public void vector2PlusMinusTimesReturnNewAndAddMultiplyChangeInPlace()
	{
		Vector2 a = new Vector2(3, 4);
		Vector2 b = new Vector2(1, 2);
		Vector2 sum = a.plus(b);
		Vector2 diff = a.minus(b);
		Vector2 scaled = a.times(2);
		assertEquals(4, sum.X, E);
		assertEquals(6, sum.Y, E);
		assertEquals(2, diff.X, E);
		assertEquals(2, diff.Y, E);
		assertEquals(6, scaled.X, E);
		assertEquals(8, scaled.Y, E);
		// a is still (3,4) after plus, minus and times, so those return new vectors; length 5 is
		// the 3-4-5 triangle.
		assertEquals(3, a.X, E);
		assertEquals(5, a.length(), E);

		// add and multiplyBy change a in place: (3+1, 4+2) = (4,6), then halved to (2,3).
		a.add(b);
		a.multiplyBy(0.5f);
		assertEquals(2, a.X, E);
		assertEquals(3, a.Y, E);
	}

	@Test
	public void vector3ZeroIsFreshAndVector4DotAndSet()
	{
		Vector3 z = Vector3.zero();
		z.X = 5;
		// zero() hands out a new instance on every call, so editing one leaves later ones at 0.
		assertNotSame(z, Vector3.zero());
		assertEquals(0, Vector3.zero().X, 0);

		Vector4 v = new Vector4(1, 2, 3, 4);
		assertEquals(1 * 5 + 2 * 6 + 3 * 7 + 4 * 8, v.dot(new Vector4(5, 6, 7, 8)), E);
		Vector4 w = new Vector4(0, 0, 0, 0);
		// set copies components, so moving v.X to 9 afterwards leaves w.X at 1.
		w.set(v);
		v.X = 9;
		assertEquals(1, w.X, E);
		assertEquals(4, w.W, E);
	}

	@Test
	public void matrixIsRowMajorAndMultipliesInOrder()
	{
		Matrix4x4 m = new Matrix4x4(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16);
		Vector4 r = m.times(new Vector4(1, 0, 0, 0));
		// The first column comes out, so rows are what the constructor takes in order.
		assertEquals(1, r.X, E);
		assertEquals(5, r.Y, E);
		// W is 13, the first entry of the fourth row.
		assertEquals(13, r.W, E);

		// translate after scale: (1,1,1) scaled by 2 then moved by (10,0,0)
		Matrix4x4 ts = Matrix4x4.translation(10, 0, 0).times(Matrix4x4.scale(2, 2, 2));
		Vector4 p = ts.times(new Vector4(1, 1, 1, 1));
		// 12 = 1*2 + 10, so the scale on the right acts before the translation.
		assertEquals(12, p.X, E);
		assertEquals(2, p.Y, E);
		Vector4 q = Matrix4x4.scale(2, 2, 2).times(Matrix4x4.translation(10, 0, 0)).times(new Vector4(1, 1, 1, 1));
		// Reversed, the translation is scaled too: (1 + 10) * 2 = 22.
		assertEquals(22, q.X, E);

		Vector4 rot = Matrix4x4.rotationZ((float) Math.PI / 2).times(new Vector4(1, 0, 0, 1));
		// A quarter turn about Z takes (1,0,0) to (0,1,0).
		assertEquals(0, rot.X, E);
		assertEquals(1, rot.Y, E);
	}

	@Test
	public void glArrayIsColumnMajor()
	{
		float[] gl = Matrix4x4.translation(7, 8, 9).toGLArray();
		assertEquals(7, gl[12], 0);
		assertEquals(8, gl[13], 0);
		assertEquals(9, gl[14], 0);
		// In row-major order the translation would sit at 3, 7 and 11; here it sits at 12 to 14,
		// and index 3 holds the zero from the bottom row.
		assertEquals(0, gl[3], 0);
	}

	@Test
	public void perspectiveMapsNearAndFarAndTheFieldOfView()
	{
		float fov = (float) Math.toRadians(90);
		Matrix4x4 p = Matrix4x4.perspective(fov, 2, 1, 100);
		Vector4 near = p.times(new Vector4(0, 1, -1, 1));
		// The near plane at depth 1 maps to -1 after the divide by W.
		assertEquals(-1, near.Z / near.W, E);
		// tan(45 degrees) = 1, so y = depth is the top of the view
		assertEquals(1, near.Y / near.W, E);
		// At depth 100 the view is 100 high and 200 wide, so x = 200 lands on the right edge, and
		// the far plane maps to +1.
		Vector4 far = p.times(new Vector4(200, 0, -100, 1));
		assertEquals(1, far.Z / far.W, E);
		// aspect 2 halves x
		assertEquals(1, far.X / far.W, E);
	}

	@Test
	public void splineCoefficientsFromTheRowMajorBasis()
	{
		// Hermite basis as used by SplineUtils: j=0, l=1, tangents 0 gives 3t^2 - 2t^3.
		Matrix4x4 basis = new Matrix4x4(2, -2, 1, 1, -3, 3, -2, -1, 0, 0, 1, 0, 1, 0, 0, 0);
		// The input (j, l, tangent, tangent) = (0,1,0,0) picks out the second column, read as the
		// t^3, t^2, t and constant coefficients.
		Vector4 c = basis.times(new Vector4(0, 1, 0, 0));
		assertEquals(-2, c.X, E);
		assertEquals(3, c.Y, E);
		assertEquals(0, c.Z, E);
		assertEquals(0, c.W, E);
	}
}
