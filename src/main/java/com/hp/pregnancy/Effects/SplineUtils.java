/*
 * Cubic Hermite spline helpers. Coefficients are computed per axis from two endpoints and their
 * tangents, and a curve position is evaluated at a parameter t from 0 to 1.
 */
package com.hp.pregnancy.Effects;

import com.RalviTix.Matrix4x4;
import com.RalviTix.Vector2;
import com.RalviTix.Vector4;

public class SplineUtils {

    /**
     * The Hermite basis matrix makes the cubic equal j at t = 0 and l at t = 1, with slopes
     * tangentJ and tangentL there. For j 0, l 100, tj 200, tl 50 it gives C3 50, C2 −150, C1 200,
     * C0 0.
     */
    private static Vector4 CalcSplineCoefs(float j, float l, float tangentJ, float tangentL)
    {
        // [ 2, -2,  1,  1] [j]   [C3]
        // |-3,  3, -2, -1|.[l] = [C2]
        // | 0,  0,  1,  0| [tj]  [C1]
        // [ 1,  0,  0,  0] [tl]  [C0]

        Matrix4x4 mat;
        Vector4 v;

        mat = new Matrix4x4(2.0f, -2.0f, 1.0f, 1.0f,
                            -3.0f, 3.0f, -2.0f, -1.0f,
                            0.0f, 0.0f, 1.0f, 0.0f,
                            1.0f, 0.0f, 0.0f, 0.0f);
        v = new Vector4(j, l, tangentJ, tangentL);

        return mat.times(v);
    }

    /**
     * Results are written into the caller's vectors, which must already exist.
     */
    public static void CalcSplineCoefs(Vector2 j, Vector2 l, Vector2 tj, Vector2 tl, Vector4 xCoefs, Vector4 yCoefs)
    {
        xCoefs.set(CalcSplineCoefs(j.X, l.X, tj.X, tl.X));
        yCoefs.set(CalcSplineCoefs(j.Y, l.Y, tj.Y, tl.Y));
    }

    public static Vector2 GetSplinePos(Vector4 xCoefs, Vector4 yCoefs, float t)
    {
        // X = Y = C3 . t^3 + C2 . t^2 + C1 . t + C0
        Vector4 param = new Vector4(t * t * t, t * t, t, 1.0f);
        // With x coefficients (50, −150, 200, 0): t = 1 gives 100, the end point; t = 0.5 gives
        // 6.25 − 37.5 + 100 = 68.75.
        return new Vector2(xCoefs.dot(param), yCoefs.dot(param));
    }
}
