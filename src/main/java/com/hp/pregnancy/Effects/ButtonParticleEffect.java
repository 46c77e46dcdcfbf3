/*
 * Spawns a burst of rotating, fading ImageView sprites in a RelativeLayout overlay added to the
 * anchor view's outermost FrameLayout, and animates them on a Handler tick of about 16 ms. There
 * are two entry points. startAnimationAtPoint emits particleCount particles at once from one
 * point. startSplineFollowAnimationFrom moves a lead sprite along a cubic spline between two
 * points and drops one particle each frame. Both call setupRootView first, size sprites from the
 * drawable, and convert window pixels to dp; animate then moves particles in dp and converts back
 * to pixel margins. The public tuning fields must be set before either start call.
 */
package com.hp.pregnancy.Effects;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.RalviTix.HPSharedUtils;
import com.RalviTix.Vector2;
import com.RalviTix.Vector4;

import java.util.ArrayList;
import java.util.List;

public class ButtonParticleEffect {

    /**
     * The tick delay is (long)(1/60 × 1000) = 16 ms; animate measures the real elapsed time itself
     * rather than assuming this step.
     */
    private final float UPDATE_DELTA_TIME = 1.0f / 60.0f;

    private Context mContext;

    /**
     * Used only by startAnimationAtPoint; spline mode spawns one particle per frame instead.
     */
    public int particleCount;

    /**
     * Bounds passed to randomFloat for each particle's initial speed in dp per time unit.
     */
    public float minSpeed;
    public float maxSpeed;

    /**
     * A particle's Life falls from 1 to 0 at the rate 1/lifetime, so both bounds must be positive.
     */
    public float minLife;
    public float maxLife;

    /**
     * Each frame velocity is scaled by max(0, 1 − damping × dt); 0.5 at dt = 1/60 gives about
     * 0.9917.
     */
    public float damping;

    /**
     * Target size in dp of the drawable's longer side; the sprite's view box is 1.1 times this.
     */
    public float particleSize;

    /**
     * Spawn offset as a multiple of the velocity: speed 50 × 0.42 puts a particle 21 dp from its
     * origin.
     */
    public float initalDisplacement;

    public int image;

    /**
     * Given in turns per time unit; createParticle multiplies by 2π to get radians.
     */
    public float minRotateSpeed;
    public float maxRotateSpeed;

    // Spline
    public float splineLeadSize;
    /**
     * Time for the spline parameter to go from 0 to 1; splineLeadSize is the lead sprite's edge in
     * dp.
     */
    public float splineFollowTime;

    /**
     * Position and Velocity are in dp. Life runs from 1 down to 0 and is also used as alpha. View
     * is set to null once the particle dies.
     */
    private class Particle {
        Vector2 Position;
        Vector2 Velocity;
        float DecaySpeed;
        float RotationAngle;
        float RotationSpeed;
        float Life;
        ImageView View;

        Particle(){

        }
    }

    /**
     * Only grows during a run; dead entries stay in place with a null View, and
     * _firstActiveParticle skips past them.
     */
    private List _particles;
    /**
     * Cubic coefficients (C3, C2, C1, C0) per axis, filled by SplineUtils.CalcSplineCoefs.
     */
    private Vector4 _XSplneCoef;
    private Vector4 _YSplneCoef;
    private float _followSplineT;
    private boolean _followingSpline;

    private ImageView _splineLeadParticleView;

    /**
     * Index of the first particle still alive at the last scan, or -1 when none are; animate
     * starts its loop here.
     */
    private int _firstActiveParticle;

    private Handler mHandler;
    private Runnable mRegularUpdateRunnable;
    private double _lastAnimateTime;

    private List _debugSplinePlotViews;

    private int mSpritePixelWidth;
    private int mSpriteLeadPixelWidth;
    private float mBitmapWidth;
    private float mBitmapHeight;
    private float mBitmapScale;

    private final float mPixelDensity;
    private final float mSpritePaddingScale;

    private RelativeLayout mRootView;

    public interface Callback {
        void ButtonParticleEffectFinished();
    }

    /**
     * Called once, when the first particle dies, and then cleared, so it must be reassigned for
     * each run.
     */
    public Callback onFinishedCallback;

    public ButtonParticleEffect(Context context)
    {
        mContext = context;
        // Display density converts between dp and pixels, e.g. 2.0 means 1 dp = 2 px.
        mPixelDensity = mContext.getResources().getDisplayMetrics().density;
        mSpritePaddingScale = 1.1f;
    }




    /**
     * The loop keeps overwriting the match, so the result is the outermost FrameLayout ancestor,
     * or null if there is none.
     */
    private FrameLayout getTopFrameLayout(View view)
    {
        // Climb the hierarchy to find the top FrameLayout
        ViewParent currentParent = view.getParent();
        FrameLayout topFrameLayout = null;

        while (currentParent != null)
        {
            if (currentParent instanceof FrameLayout)
            {
                topFrameLayout = (FrameLayout)currentParent;
            }
            currentParent = currentParent.getParent();
        }

        return topFrameLayout;
    }

    /**
     * Nothing starts if the anchor has no FrameLayout ancestor. The point is in window
     * coordinates, e.g. from EffectHelpers.getViewCentre.
     */
    public void startAnimationAtPoint(Point point, View anchorView)
    {
        if (setupRootView(anchorView)) {
            int[] rootLocation = new int[2];
            mRootView.getLocationInWindow(rootLocation);

            _particles = new ArrayList();

            Drawable drawable = mContext.getResources().getDrawable(image);
            mBitmapWidth = drawable.getIntrinsicWidth();
            mBitmapHeight = drawable.getIntrinsicHeight();
            // Worked example: a size of 21.52 dp at density 2 on a 64×48 bitmap gives a scale of
            // 43.04 / 64 = 0.6725 and a box width of (int)47.344 = 47 px.
            mBitmapScale = particleSize * mPixelDensity / Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mSpritePixelWidth = (int) (particleSize * mPixelDensity * mSpritePaddingScale);

            // The point is made relative to the overlay and then turned into dp: point (300,500),
            // root (0,100), density 2 gives (150,200).
            Vector2 pt = new Vector2(point.x - rootLocation[0], point.y - rootLocation[1]);
            pt.multiplyBy(1.0f / mPixelDensity); // Convert screen pixels to dps

            // Resets the scan start because _particles was just replaced.
            _firstActiveParticle = 0;

            for (int i = 0; i < particleCount; ++i) {
                createParticle(pt);
            }

            // Only the first tick is posted here; animate reposts itself while anything is still
            // alive.
            startAnimationTimer();
        }
    }

    public void startSplineFollowAnimationFrom(View anchorView, Point from, Point to)
    {
        if (setupRootView(anchorView)) {
            Drawable drawable = mContext.getResources().getDrawable(image);
            mBitmapWidth = drawable.getIntrinsicWidth();
            mBitmapHeight = drawable.getIntrinsicHeight();
            mBitmapScale = particleSize * mPixelDensity / Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mSpritePixelWidth = (int) (particleSize * mPixelDensity * mSpritePaddingScale);
            // The lead sprite has its own size in pixels, separate from the particle box.
            mSpriteLeadPixelWidth = (int) (splineLeadSize * mPixelDensity);

            _firstActiveParticle = 0;

            int[] rootLocation = new int[2];
            mRootView.getLocationInWindow(rootLocation);

            _particles = new ArrayList();

            Vector2 j = new Vector2(from.x - rootLocation[0], from.y - rootLocation[1]);
            j.multiplyBy(1.0f / mPixelDensity); // Convert screen pixels to dps

            Vector2 l = new Vector2(to.x - rootLocation[0], to.y - rootLocation[1]);
            l.multiplyBy(1.0f / mPixelDensity); // Convert screen pixels to dps

            _XSplneCoef = new Vector4(0, 0, 0, 0);
            _YSplneCoef = new Vector4(0, 0, 0, 0);

            // Calc some tangents
            Vector2 tangentJ = new Vector2(2.0f * l.X - 2.0f * j.X, 0.0f);
            // tangentJ is horizontal, at twice the x distance; tangentL is half the chord. For j =
            // (0,0) and l = (100,50) they are (200,0) and (50,25).
            Vector2 tangentL = l.minus(j).times(0.5f);

            // Writes into the two vectors just allocated, through Vector4.set.
            SplineUtils.CalcSplineCoefs(j, l, tangentJ, tangentL, _XSplneCoef, _YSplneCoef);

            // The lead sprite is placed at the start point and then moved each frame by animate.
            _splineLeadParticleView = new ImageView(mContext);
            _splineLeadParticleView.setImageResource(image);
            RelativeLayout.LayoutParams params = getLeadSpriteLayoutParams(j);
            mRootView.addView(_splineLeadParticleView, params);

            _followSplineT = 0.0f;
            _followingSpline = true;

            startAnimationTimer();
        }
    }

    /**
     * Builds a new Runnable and Handler on each start. new Handler() binds to the calling thread's
     * Looper, so this must run on a thread that has one, such as the main thread.
     */
    private void startAnimationTimer()
    {
        mRegularUpdateRunnable = new Runnable() {
            @Override
            public void run() {
                animate();
            }
        };

        mHandler = new Handler();
        mHandler.postDelayed(mRegularUpdateRunnable, (long) (UPDATE_DELTA_TIME * 1000.0f));
    }

    @Override
    protected void finalize() {
        Log.e("XX", "FINALIZE");
    }

    /**
     * Adds a fresh overlay on every call, replacing and stopping any earlier one; otherwise it is
     * removed once animate finds nothing left alive.
     */
    private boolean setupRootView(View anchorView)
    {
        // Returns false, and the caller starts nothing, when the anchor has no FrameLayout
        // ancestor.
        FrameLayout topFrameLayout = getTopFrameLayout(anchorView);
        if (topFrameLayout != null) {
            // Cancels the pending tick of any earlier run, so only the new timer drives animate
            // over the shared fields.
            if (mHandler != null) {
                mHandler.removeCallbacks(mRegularUpdateRunnable);
            }
            if (mRootView != null && mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
            // Cleared here so a point burst started after a spline run does not keep following the
            // old curve.
            _followingSpline = false;
            mRootView = new RelativeLayout(mContext);
            topFrameLayout.addView(mRootView);

            return true;
        }

        return false;
    }

    final void animate() {
        double currentTime = HPSharedUtils.getTime();

        // _lastAnimateTime is not reset when a run starts, so the first delta can be large; the
        // clamp below caps it at 0.1.
        float deltaTime = (float) (currentTime - _lastAnimateTime);
        _lastAnimateTime = currentTime;

        // Clamp delta time to be sensible
        deltaTime = HPSharedUtils.clamp(deltaTime, 0, 0.1f);

        boolean haveAnyParticles = false;

        // Computed once per frame and shared by all particles, and floored at 0 so a large damping
        // × dt cannot reverse velocity.
        float negativeDamping = Math.max(0.0f, 1.0f - damping * deltaTime);

        if (_followingSpline) {
            // With splineFollowTime 0.5 and dt 1/60, T grows by 1/30 per frame, which is about 30
            // frames and 30 particles.
            _followSplineT += deltaTime / splineFollowTime;

            // Past the end the lead sprite is removed; particles already spawned keep animating
            // until they die.
            if (_followSplineT > 1.0f) {
                _followSplineT = 1.0f;
                mRootView.removeView(_splineLeadParticleView);
                _splineLeadParticleView = null;

                _followingSpline = false;
            }
            else {
                Vector2 pos = SplineUtils.GetSplinePos(_XSplneCoef, _YSplneCoef, _followSplineT);

                RelativeLayout.LayoutParams params = getLeadSpriteLayoutParams(pos);

                _splineLeadParticleView.setLayoutParams(params);

                createParticle(pos);
                haveAnyParticles = true;
            }
        }

        // -1 means every particle has died, so the scan is skipped.
        if (_firstActiveParticle >= 0) {
            int firstActive = -1;

            // firstActive records the first entry that was alive at the start of this frame, even
            // if it dies during the frame; it is skipped on the next scan.
            for (int i = _firstActiveParticle; i < _particles.size(); ++i) {
                Particle p = (Particle) _particles.get(i);
                if (p.View != null) {
                    if (firstActive < 0) {
                        firstActive = i;
                    }

                    // Position moves by the undamped velocity before damping is applied for the
                    // next frame.
                    p.Position.add(p.Velocity.times(deltaTime));
                    p.Life -= p.DecaySpeed * deltaTime;
                    p.Velocity.multiplyBy(negativeDamping);
                    p.RotationAngle += p.RotationSpeed * deltaTime;

                    // Life is floored at 0 and used directly as alpha, so particles fade out
                    // linearly.
                    final float lifeAlpha = Math.max(p.Life, 0.0f);
                    if (lifeAlpha > 0.0f) {
                        // Still alive
                        RelativeLayout.LayoutParams params = getSpriteLayoutParams(p);

                        p.View.setLayoutParams(params);

                        setSpriteImageMatrix(p, params);

                        p.View.setAlpha(lifeAlpha);

                        haveAnyParticles = true;
                    }
                    else {
                        // Dead
                        if (onFinishedCallback != null) {
                            // Cleared right after the call, so only the first death in a run
                            // triggers the callback.
                            onFinishedCallback.ButtonParticleEffectFinished();
                            onFinishedCallback = null;
                        }

                        mRootView.removeView(p.View);
                        p.View = null;
                    }
                }
            }

            // Stays -1 when no scanned entry still had a view.
            _firstActiveParticle = firstActive;
        }

        // Reposts while any particle is alive or the spline is still advancing. Otherwise the
        // overlay is detached, and the next start builds a new one.
        if (haveAnyParticles) {

            mHandler.postDelayed(mRegularUpdateRunnable, (long) (UPDATE_DELTA_TIME * 1000));

        }
        else {
            // Nothing still alive - remove the root layout
            ((ViewGroup)mRootView.getParent()).removeView(mRootView);
        }
    }

    /**
     * The particle is registered and its view is added to mRootView, so setupRootView must have
     * run.
     */
    private Particle createParticle(Vector2 pos)
    {
        Particle p = new Particle();
        _particles.add(p);

        p.Position = pos;
        float speed = HPSharedUtils.randomFloat(minSpeed, maxSpeed);
        float dir = HPSharedUtils.randomFloat(0.0f, (float)Math.PI * 2.0f);
        // sin drives x and cos drives y, so dir 0 points straight down the screen, since y grows
        // downward. Speed 40 at dir π/2 gives (40, 0).
        p.Velocity = new Vector2((float)Math.sin(dir), (float)Math.cos(dir)).times(speed);

        p.Position = p.Position.plus(p.Velocity.times(initalDisplacement));

        // Life drops from 1 to 0 over the drawn lifetime: a lifetime of 2 gives a DecaySpeed of
        // 0.5.
        p.DecaySpeed = 1.0f / HPSharedUtils.randomFloat(minLife, maxLife);
        p.RotationAngle = HPSharedUtils.randomFloat(0.0f, (float)Math.PI * 2.0f);
        p.Life = 1.0f;
        p.RotationSpeed = HPSharedUtils.randomFloat(minRotateSpeed, maxRotateSpeed) * (float)Math.PI * 2.0f;

        p.View = new ImageView(mContext);
        p.View.setImageResource(image);

        // Layout and image matrix are set before addView, so the first draw already shows the
        // sprite in place.
        RelativeLayout.LayoutParams params = getSpriteLayoutParams(p);

        setSpriteImageMatrix(p, params);

        mRootView.addView(p.View, params);

        return p;
    }

    private void setSpriteImageMatrix(Particle p, RelativeLayout.LayoutParams params)
    {
        // Order matters: the bitmap is centred on the origin, scaled, rotated about that origin,
        // then moved to the centre of the view box.
        Matrix transform = new Matrix();

        p.View.setScaleType(ImageView.ScaleType.MATRIX);
        transform.postTranslate(-mBitmapWidth / 2.0f, -mBitmapHeight / 2.0f);
        transform.postScale(mBitmapScale, mBitmapScale);
        transform.postRotate(p.RotationAngle * 180.0f / (float)Math.PI, 0, 0);
        // Integer division: a 47 px box moves the origin to (23,23).
        transform.postTranslate(params.width / 2, params.height / 2);

        p.View.setImageMatrix(transform);
    }

    private RelativeLayout.LayoutParams getSpriteLayoutParams(Particle p)
    {
        // Margins are placed so Position is the box centre: (150,200) dp at density 2 with width
        // 47 gives margins (300 − 23, 400 − 23) = (277, 377).
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mSpritePixelWidth, mSpritePixelWidth);

        params.leftMargin = (int) (p.Position.X * mPixelDensity - mSpritePixelWidth / 2);
        params.topMargin = (int) (p.Position.Y * mPixelDensity - mSpritePixelWidth / 2);

        return params;
    }

    private RelativeLayout.LayoutParams getLeadSpriteLayoutParams(Vector2 pos)
    {
        // The same centring as getSpriteLayoutParams, using the lead sprite's pixel width.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mSpriteLeadPixelWidth, mSpriteLeadPixelWidth);

        params.leftMargin = (int) (pos.X * mPixelDensity - mSpriteLeadPixelWidth / 2);
        params.topMargin = (int) (pos.Y * mPixelDensity - mSpriteLeadPixelWidth / 2);

        return params;
    }
}
