/*
 * Renders an animated week-by-week baby scene with OpenGL ES 2.0. animate advances time, playback,
 * the fade and the camera, and customDrawFrame draws the result. State shared with other threads
 * lives in BabyViewRendererSharedData, and every access here holds that object's lock. The
 * render-only fields are copied out of it under the lock and used without it.
 * customSetupForRendering must create the shaders and buffers before drawing, and
 * customShutDownForRendering releases the buffers and drops the shader references. Neighbouring
 * weeks are asked for ahead of time so the fade to the next week has its textures ready.
 */
package com.hp.pregnancy.lite.play;

import android.content.Context;
import android.opengl.GLES20;

import com.RalviTix.GLVertexBuffer;
import com.RalviTix.HPSharedUtils;
import com.RalviTix.Matrix4x4;
import com.RalviTix.Renderer;
import com.RalviTix.ResourceManager;
import com.RalviTix.ShaderProgram;
import com.RalviTix.Vector2;
import com.RalviTix.Vector3;
import com.RalviTix.Vector4;

/**
 * Draws the shown week as textured layers in a perspective camera: background, baby, particles,
 * foreground and lens flare. When the rounded week changes the new week fades in over the old
 * one. World Y points up; a layer at depth d sits at z = -d in front of the camera.
 */
public class BabyViewRenderer extends Renderer
{
	/**
	 * One vertical field of view is shared by the projection, worldToScreenAtBabyPlane and
	 * clampCamera, so on-screen sizes and camera limits agree.
	 */
	private static final float FIELD_OF_VIEW_Y = (float) Math.toRadians(45.0);
	private static final float NEAR_PLANE = 0.1f;
	private static final float FAR_PLANE = 1000.0f;
	// Largest sway of the view in radians, swung at BabyViewData.tiltSpeed.
	private static final float MAX_TILT = 0.02f;
	// How far the idle camera wanders around its offset, in world units.
	private static final float RANDOM_MOVEMENT_RANGE = 0.1f;
	// Fraction of the particle spread a particle rises per second.
	private static final float PARTICLE_RISE_SPEED = 0.02f;
	/**
	 * Caps the particles of one week; the particle buffer is sized from it.
	 */
	private static final int MAX_PARTICLES = 64;

	// Quad vertex: position xyz, texture coordinate uv.
	private static final int QUAD_STRIDE = 5 * 4;
	// Particle vertex: position xyz, texture coordinate uv, colour rgba.
	private static final int PARTICLE_VERTEX_FLOATS = 9;
	/**
	 * 9 floats of 4 bytes give a stride of 36 bytes per particle vertex.
	 */
	private static final int PARTICLE_STRIDE = PARTICLE_VERTEX_FLOATS * 4;

	// Unit quad around the origin as a triangle strip; the top edge takes the bitmap's first row.
	private static final float[] QUAD_VERTICES = {
			-0.5f, -0.5f, 0.0f, 0.0f, 1.0f,
			0.5f, -0.5f, 0.0f, 1.0f, 1.0f,
			-0.5f, 0.5f, 0.0f, 0.0f, 0.0f,
			0.5f, 0.5f, 0.0f, 1.0f, 0.0f };

	private final BabyViewData mData;
	/**
	 * Every read or write of this object in this class is done inside synchronized (mSharedData).
	 */
	private final BabyViewRendererSharedData mSharedData;
	private final ResourceManager mResourceManager;

	private ShaderProgram mTexturedShader;
	private ShaderProgram mParticleShader;
	private GLVertexBuffer mQuad;
	private GLVertexBuffer mParticleBuffer;

	/**
	 * Written by setPixelBounds and copied into locals at the start of each frame.
	 */
	private volatile int mFrameWidth;
	private volatile int mFrameHeight;

	// Render thread state
	private float mTime;
	/**
	 * 0 means no week has been chosen yet; updateShownWeek treats it as the first call and skips
	 * the fade.
	 */
	private int mShownWeek;
	/**
	 * Week drawn underneath while mShownWeek fades in.
	 */
	private int mPreviousWeek;
	/**
	 * Fade progress from 0 to 1; 1 means the shown week is fully opaque and the previous one is no
	 * longer drawn.
	 */
	private float mBlend = 1.0f;
	private float mTilt;
	/**
	 * Width over height, set in customDrawFrame; animate clamps the camera with the value from the
	 * last drawn frame.
	 */
	private float mAspect = 1.0f;
	/**
	 * Rebuilt every frame and used by the layers, particles and lens flare drawn in that frame.
	 */
	private Matrix4x4 mProjection = Matrix4x4.identity();
	/**
	 * World units per second, measured while a finger holds the camera and used for coasting once
	 * it is released.
	 */
	private final Vector2 mCameraVelocity = new Vector2(0.0f, 0.0f);
	private final Vector2 mLastCameraOffset = new Vector2(0.0f, 0.0f);

	public BabyViewRenderer(Context context, BabyViewData data, BabySurfaceView view)
	{
		super(view, context);
		mData = data;
		mSharedData = new BabyViewRendererSharedData(data);
		mResourceManager = ResourceManager.getInstance(context.getApplicationContext());
	}

	public BabyViewRendererSharedData getSharedData()
	{
		return mSharedData;
	}

	/**
	 * The nearest whole week, kept within 1..week count.
	 */
	public static int getRoundedWeek(float week, BabyViewData data)
	{
		// Examples: 3.5 rounds to 4; 0.2 rounds to 0 and is lifted to 1; 45 with 40 weeks becomes
		// 40.
		return HPSharedUtils.clamp(Math.round(week), 1, data.getWeekCount());
	}

	/**
	 * Screen pixels per world unit at the depth of the baby layer of the given week.
	 */
	public static float worldToScreenAtBabyPlane(float week, BabyViewData data, int frameWidth, int frameHeight, float zoom)
	{
		// With no weeks or no height there is no depth or scale to use, so 1 is returned as a
		// neutral factor.
		if (data.getWeekCount() == 0 || frameHeight <= 0)
		{
			return 1.0f;
		}
		float depth = data.getWeek(getRoundedWeek(week, data)).midgroundDepth;
		// For 45° this is 1 / tan(22.5°) ≈ 2.414.
		float focal = 1.0f / (float) Math.tan(FIELD_OF_VIEW_Y / 2.0f);
		// The visible half-height at depth d is d / (focal · zoom), and it spans frameHeight / 2
		// pixels; with focal 2.414, zoom 1, height 1000 and depth 10 this gives 2.414 · 1000 / 20
		// ≈ 120.7 pixels per unit.
		return focal * zoom * frameHeight / (2.0f * depth);
	}

	@Override
	protected void setPixelBounds(int width, int height)
	{
		mFrameWidth = width;
		mFrameHeight = height;
		synchronized (mSharedData)
		{
			// The shared copy of the size is set under the lock, unlike the two volatile fields.
			mSharedData.SetFrameSize(width, height);
		}
	}

	@Override
	protected void customSetupForRendering()
	{
		mTexturedShader = mResourceManager.getShader("TexturedVertex", "TexturedFragment");
		mParticleShader = mResourceManager.getShader("ParticleVertex", "ParticleFragment");
		// The particle buffer below holds one batch: (64 + 1) / 2 = 32 particles, the even indices
		// 0 to 62, times 6 vertices gives 192, and each batch refills it.
		mQuad = new GLVertexBuffer(QUAD_VERTICES);
		// Each image's half of the particles, six vertices each.
		mParticleBuffer = new GLVertexBuffer((MAX_PARTICLES + 1) / 2 * 6, PARTICLE_STRIDE);
		// Picks the starting week now so its neighbours are requested before the first frame.
		synchronized (mSharedData)
		{
			updateShownWeek();
		}
	}

	@Override
	protected void customShutDownForRendering(boolean contextValid)
	{
		// The null checks let shutdown run after a partial setup or a second time without touching
		// a released buffer.
		if (mQuad != null)
		{
			mQuad.shutDown(contextValid);
			mQuad = null;
		}
		if (mParticleBuffer != null)
		{
			mParticleBuffer.shutDown(contextValid);
			mParticleBuffer = null;
		}
		// The programs belong to the ResourceManager, which deletes them.
		mTexturedShader = null;
		mParticleShader = null;
	}

	@Override
	protected void animate(float deltaTime)
	{
		// Without weeks, time does not advance and nothing below has data to read.
		if (mData.getWeekCount() == 0)
		{
			return;
		}
		mTime += deltaTime;
		synchronized (mSharedData)
		{
			// Playback moves deltaTime / playSecondsPerWeek weeks: at 2 s per week a 0.5 s step
			// adds 0.25. It holds at the last week without changing the playing flag.
			if (mSharedData.isPlaying() && mData.playSecondsPerWeek > 0.0f)
			{
				mSharedData.addToWeek(deltaTime / mData.playSecondsPerWeek);
				if (mSharedData.getFloatWeek() > mData.getWeekCount())
				{
					mSharedData.setFloatWeek(mData.getWeekCount());
				}
			}
			// Runs after the week has advanced so a fade starts in the same step.
			updateShownWeek();
			// The clamped zoom is written back, so other readers of the shared data see it within
			// zoomMin..zoomMax.
			mSharedData.setZoom(HPSharedUtils.clamp(mSharedData.getZoom(), mData.zoomMin, mData.zoomMax));
			moveCamera(deltaTime);
		}

		float blendTime = mData.getWeek(mShownWeek).transitionBlendTime;
		// With a blend time of 0.5 s and 0.1 s steps the fade gains 0.2 per step and ends after
		// five steps. A zero or negative blend time shows the new week at once.
		mBlend = blendTime > 0.0f ? Math.min(1.0f, mBlend + deltaTime / blendTime) : 1.0f;
		// The roll swings between -0.02 and 0.02 radians.
		mTilt = MAX_TILT * (float) Math.sin(mTime * mData.tiltSpeed);
	}

	/**
	 * Called with the shared data locked.
	 */
	private void updateShownWeek()
	{
		if (mData.getWeekCount() == 0)
		{
			return;
		}
		int rounded = mSharedData.getRoundedWeek();
		// First call: both weeks are set to the same value with no fade, so nothing is drawn
		// underneath.
		if (mShownWeek == 0)
		{
			mShownWeek = rounded;
			mPreviousWeek = rounded;
			mBlend = 1.0f;
			preloadNeighbours(rounded);
		}
		else if (rounded != mShownWeek)
		{
			// Moving from week 12 to 13 sets previous 12, shown 13 and restarts the fade at 0. A
			// change in mid-fade drops the week that was fading out and fades from the one that
			// was fading in.
			mPreviousWeek = mShownWeek;
			mShownWeek = rounded;
			mBlend = 0.0f;
			preloadNeighbours(rounded);
		}
	}

	/**
	 * While a finger moves the camera its speed is measured; once released the camera coasts,
	 * slowed by the damping, and is pulled back to the centre. Called with the shared data locked.
	 */
	private void moveCamera(float deltaTime)
	{
		Vector3 offset = mSharedData.getCameraOffset();
		// Locked means the camera follows a finger, so only its speed is measured. For example,
		// 0.05 units in 0.016 s is about 3.1 units per second.
		if (mSharedData.getMovementLocked())
		{
			// Skips the measurement on a zero step, which would divide by zero.
			if (deltaTime > 0.0f)
			{
				mCameraVelocity.X = (offset.X - mLastCameraOffset.X) / deltaTime;
				mCameraVelocity.Y = (offset.Y - mLastCameraOffset.Y) / deltaTime;
			}
		}
		else
		{
			offset.X += mCameraVelocity.X * deltaTime;
			offset.Y += mCameraVelocity.Y * deltaTime;
			// Each step keeps 1 - damping · dt of the speed, floored at 0 so a long step cannot
			// reverse it. Damping 3 with dt 0.1 keeps 70%.
			mCameraVelocity.multiplyBy(Math.max(0.0f, 1.0f - mData.cameraMovementDamping * deltaTime));
			// Capped at 1 so centring never overshoots; speed 2 with dt 0.1 removes 20% of the
			// offset.
			float centring = Math.min(1.0f, mData.cameraCentringSpeed * deltaTime);
			offset.X -= offset.X * centring;
			offset.Y -= offset.Y * centring;
		}

		BabyViewDataWeek week = mData.getWeek(mShownWeek);
		// Floor keeps clampCamera from dividing by zero.
		float zoom = Math.max(mSharedData.getZoom(), 0.0001f);
		// The baby layer is clamped first and the foreground last, so the foreground limits win
		// where the two conflict.
		clampCamera(offset, week.midgroundDepth, zoom, week.babyOffsetX, week.babyOffsetY, week.babyScaleX,
				week.midgroundUniformScale ? week.babyScaleX : week.babyScaleY,
				week.babyClampLeft, week.babyClampRight, week.babyClampTop, week.babyClampBottom);
		clampCamera(offset, week.foregroundDepth, zoom, week.foregroundOffsetX, week.foregroundOffsetY, week.foregroundScaleX,
				week.foregroundUniformScale ? week.foregroundScaleX : week.foregroundScaleY,
				week.foregroundClampLeft, week.foregroundClampRight, week.foregroundClampTop, week.foregroundClampBottom);

		// Stored after clamping, so the next measured speed is taken from the clamped position.
		mLastCameraOffset.X = offset.X;
		mLastCameraOffset.Y = offset.Y;
	}

	/**
	 * Keeps the clamped edges of a layer outside the visible area at that layer's depth.
	 */
	private void clampCamera(Vector3 offset, float depth, float zoom, float x, float y, float width, float height,
							 boolean left, boolean right, boolean top, boolean bottom)
	{
		// Half the visible height at that depth: at depth 10 and zoom 1 this is 10 · 0.4142 ≈
		// 4.14. With an aspect of 0.5 the half-width is about 2.07.
		float halfHeight = depth * (float) Math.tan(FIELD_OF_VIEW_Y / 2.0f) / zoom;
		float halfWidth = halfHeight * mAspect;
		offset.X = clampAxis(offset.X, halfWidth, x - width / 2.0f, x + width / 2.0f, left, right);
		// World Y points up, so the bottom flag guards the lower edge y - height / 2 and the top
		// flag the upper edge.
		offset.Y = clampAxis(offset.Y, halfHeight, y - height / 2.0f, y + height / 2.0f, bottom, top);
	}

	private static float clampAxis(float camera, float half, float min, float max, boolean clampMin, boolean clampMax)
	{
		// When the layer is narrower than the view, both edges cannot stay hidden, so the camera
		// is centred on it. With min -3, max 3 and half 4, 6 < 8 gives 0.
		if (clampMin && clampMax && max - min < 2.0f * half)
		{
			return (min + max) / 2.0f;
		}
		// With min -5, max 5 and half 2, a camera at 4 passes this test and is then pulled to 5 -
		// 2 = 3 by the max check.
		if (clampMin && camera - half < min)
		{
			camera = min + half;
		}
		if (clampMax && camera + half > max)
		{
			camera = max - half;
		}
		return camera;
	}

	private void preloadNeighbours(int weekNumber)
	{
		// Steps by 2, so only weekNumber - 1 and weekNumber + 1 are visited, each only if it lies
		// within 1..week count.
		for (int w = weekNumber - 1; w <= weekNumber + 1; w += 2)
		{
			if (w >= 1 && w <= mData.getWeekCount())
			{
				BabyViewDataWeek week = mData.getWeek(w);
				requestTexture(week.backgroundImage);
				requestTexture(week.babyImage);
				requestTexture(week.foregroundImage);
				requestTexture(week.particleImage1);
				requestTexture(week.particleImage2);
				for (int i = 0; i < BabyViewDataWeek.LENS_FLARE_ELEMENT_COUNT; ++i)
				{
					requestTexture(week.getLensFlareElement(i).image);
				}
			}
		}
	}

	private void requestTexture(String image)
	{
		// Null image names are skipped, and only textures not yet loaded are passed to the
		// streamer.
		if (image != null && !mResourceManager.getTexture(image).isLoaded())
		{
			mResourceManager.getStreamer().requestTexture(image);
		}
	}

	@Override
	protected void customDrawFrame()
	{
		mResourceManager.update();

		int width = mFrameWidth;
		int height = mFrameHeight;
		// The viewport is set and the frame cleared to black even when nothing else is drawn.
		GLES20.glViewport(0, 0, width, height);
		GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		// Returns while setup has not run or after shutdown has dropped the shader or quad.
		if (mData.getWeekCount() == 0 || mTexturedShader == null || mQuad == null)
		{
			return;
		}

		float cameraX;
		float cameraY;
		float zoom;
		synchronized (mSharedData)
		{
			// Any week change since the last animate is picked up before the frame is drawn.
			updateShownWeek();
			Vector3 offset = mSharedData.getCameraOffset();
			cameraX = offset.X;
			cameraY = offset.Y;
			zoom = mSharedData.getZoom();
		}

		mAspect = height > 0 ? (float) width / height : 1.0f;
		// Zoom scales the image about the screen centre.
		mProjection = Matrix4x4.scale(zoom, zoom, 1.0f)
				.times(Matrix4x4.perspective(FIELD_OF_VIEW_Y, mAspect, NEAR_PLANE, FAR_PLANE));
		// X swings at 0.7 of Y's rate, so the idle drift traces a loop rather than a line. It is
		// added only for this frame, so camera clamping and the shared offset never include it.
		float wander = mTime * mData.randomMovementSpeed;
		cameraX += RANDOM_MOVEMENT_RANGE * (float) Math.sin(wander * 0.7f);
		cameraY += RANDOM_MOVEMENT_RANGE * (float) Math.sin(wander);
		// Moves the world opposite to the camera, then applies the sway.
		Matrix4x4 view = Matrix4x4.rotationZ(mTilt).times(Matrix4x4.translation(-cameraX, -cameraY, 0.0f));

		// Depth testing is off, so drawWeek's call order alone sets what appears in front.
		GLES20.glDisable(GLES20.GL_DEPTH_TEST);
		GLES20.glEnable(GLES20.GL_BLEND);
		// Bitmaps are uploaded with premultiplied alpha.
		GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		// The old week is drawn fully opaque under the new one, which is blended over it.
		if (mBlend < 1.0f && mPreviousWeek != mShownWeek)
		{
			drawWeek(mData.getWeek(mPreviousWeek), 1.0f, 1.0f, view);
		}
		BabyViewDataWeek week = mData.getWeek(mShownWeek);
		// The incoming week settles from transitionScale to its own size while it fades in.
		drawWeek(week, mBlend, HPSharedUtils.lerp(week.transitionScale, 1.0f, mBlend), view);
	}

	private void drawWeek(BabyViewDataWeek week, float alpha, float scale, Matrix4x4 view)
	{
		// Drawn back to front: background, baby, particles, foreground, then lens flare. A
		// uniform-scale flag makes the height reuse the X scale.
		drawLayer(week.backgroundImage, week.backgroundOffsetX, week.backgroundOffsetY, week.backgroundDepth,
				week.backgroundScaleX * scale,
				(week.backgroundUniformScale ? week.backgroundScaleX : week.backgroundScaleY) * scale,
				week.backgroundRotation, alpha, view);
		drawLayer(week.babyImage, week.babyOffsetX, week.babyOffsetY, week.midgroundDepth,
				week.babyScaleX * scale,
				(week.midgroundUniformScale ? week.babyScaleX : week.babyScaleY) * scale,
				0.0f, alpha, view);
		drawParticles(week, alpha, view);
		drawLayer(week.foregroundImage, week.foregroundOffsetX, week.foregroundOffsetY, week.foregroundDepth,
				week.foregroundScaleX * scale,
				(week.foregroundUniformScale ? week.foregroundScaleX : week.foregroundScaleY) * scale,
				0.0f, alpha, view);
		drawLensFlare(week, alpha, view);
	}

	/**
	 * rotation is in degrees.
	 */
	private void drawLayer(String image, float x, float y, float depth, float width, float height, float rotation,
						   float alpha, Matrix4x4 view)
	{
		// Applied to each vertex in this order: scale to size, rotate, then move to (x, y, -depth)
		// and into view space.
		Matrix4x4 modelView = view.times(Matrix4x4.translation(x, y, -depth))
				.times(Matrix4x4.rotationZ((float) Math.toRadians(rotation)))
				.times(Matrix4x4.scale(width, height, 1.0f));
		drawQuad(image, mProjection, modelView, alpha);
	}

	/**
	 * Elements sit on the line from the light through the screen centre: offset 0 on the light,
	 * 0.5 at the centre, 1 mirrored on the far side. They are added onto the image.
	 */
	private void drawLensFlare(BabyViewDataWeek week, float alpha, Matrix4x4 view)
	{
		Vector4 light = mProjection.times(view.times(
				new Vector4(week.lensFlareOffsetX, week.lensFlareOffsetY, -week.lensFlareDepth, 1.0f)));
		// A light at or behind the camera has no screen position, so no flare is drawn.
		if (light.W <= 0.0f)
		{
			return;
		}
		// Normalised device coordinates, from -1 to 1 with 0 at the screen centre.
		float lightX = light.X / light.W;
		float lightY = light.Y / light.W;
		// An identity projection places the flare elements directly in device coordinates.
		Matrix4x4 screen = Matrix4x4.identity();

		// Additive blending for the flare; the premultiplied-alpha blend is restored after the
		// loop.
		GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE);
		for (int i = 0; i < BabyViewDataWeek.LENS_FLARE_ELEMENT_COUNT; ++i)
		{
			BabyViewDataWeek.LensFlareElement element = week.getLensFlareElement(i);
			// Offset 0 gives 1 (on the light), 0.5 gives 0 (the centre) and 1 gives -1 (mirrored).
			// The height is scaled by the aspect so each element stays square on screen.
			float along = 1.0f - 2.0f * element.offset;
			// Square on screen: the height in screen units is widened by the aspect.
			Matrix4x4 modelView = Matrix4x4.translation(lightX * along, lightY * along, 0.0f)
					.times(Matrix4x4.scale(element.scale, element.scale * mAspect, 1.0f));
			drawQuad(element.image, screen, modelView, alpha * element.alpha);
		}
		GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	}

	private void drawQuad(String image, Matrix4x4 projection, Matrix4x4 modelView, float alpha)
	{
		// Skips images without a name and layers that have fully faded out.
		if (image == null || alpha <= 0.0f)
		{
			return;
		}
		ShaderProgram shader = mTexturedShader;
		GLES20.glUseProgram(shader.programHandle);
		GLES20.glUniformMatrix4fv(shader.uniformProjection, 1, false, projection.toGLArray(), 0);
		GLES20.glUniformMatrix4fv(shader.uniformModelView, 1, false, modelView.toGLArray(), 0);
		// Premultiplied colours fade by scaling all four channels.
		GLES20.glUniform4f(shader.uniformColour, alpha, alpha, alpha, alpha);
		bindTexture(shader, image);

		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mQuad.GetHandle());
		enableAttribute(shader.vertexPosition, 3, QUAD_STRIDE, 0);
		// The texture coordinate starts 3 floats, or 12 bytes, into each 20-byte vertex.
		enableAttribute(shader.vertexTextureCoord, 2, QUAD_STRIDE, 3 * 4);
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
		disableAttribute(shader.vertexPosition);
		disableAttribute(shader.vertexTextureCoord);
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
	}

	/**
	 * Even particles use the first image and odd ones the second, one batch per image.
	 */
	private void drawParticles(BabyViewDataWeek week, float alpha, Matrix4x4 view)
	{
		// Weeks with more than 64 particles are cut to 64.
		int count = Math.min(week.particleCount, MAX_PARTICLES);
		if (count <= 0 || alpha <= 0.0f || mParticleShader == null || mParticleBuffer == null)
		{
			return;
		}
		// Batch 0 takes the even indices and batch 1 the odd ones; both reuse the same buffer.
		drawParticleBatch(week.particleImage1, week, 0, count, alpha, view);
		drawParticleBatch(week.particleImage2, week, 1, count, alpha, view);
	}

	private void drawParticleBatch(String image, BabyViewDataWeek week, int first, int count, float alpha, Matrix4x4 view)
	{
		if (image == null)
		{
			return;
		}
		float[] vertices = mParticleBuffer.getFloatArray();
		int vertexCount = 0;
		float half = week.particleScale / 2.0f;
		// Index i + 1 starts each Halton sequence at 1, skipping the all-zero first point.
		for (int i = first; i < count; i += 2)
		{
			// Halton points spread the particles evenly without a visible pattern.
			float x = week.particleOffsetX + (HPSharedUtils.haltonSequence(i + 1, 2) - 0.5f) * week.particleSpreadX;
			// Rises at 2% of the spread per second and wraps at 1, so each particle loops every 50
			// s from its own starting height.
			float rise = (HPSharedUtils.haltonSequence(i + 1, 3) + mTime * PARTICLE_RISE_SPEED) % 1.0f;
			float y = week.particleOffsetY + (rise - 0.5f) * week.particleSpreadY;
			// Base 5 gives depths independent of the base-2 X and base-3 rise.
			float depth = HPSharedUtils.lerp(week.particleDepthMin, week.particleDepthMax, HPSharedUtils.haltonSequence(i + 1, 5));
			// Particles fade in at the bottom of their rise and out at the top.
			float a = alpha * (float) Math.sin(rise * Math.PI);
			// sin(rise · π) is 0 at rise 0 and 1 and peaks at 1 halfway up.
			vertexCount = putParticle(vertices, vertexCount, x, y, -depth, half, a);
		}
		// Nothing was written, for example when count is 1 and the odd batch starts at 1.
		if (vertexCount == 0)
		{
			return;
		}

		ShaderProgram shader = mParticleShader;
		mParticleBuffer.upload();
		GLES20.glUseProgram(shader.programHandle);
		GLES20.glUniformMatrix4fv(shader.uniformProjection, 1, false, mProjection.toGLArray(), 0);
		// The view is the model-view because particle positions are already in world space.
		GLES20.glUniformMatrix4fv(shader.uniformModelView, 1, false, view.toGLArray(), 0);
		bindTexture(shader, image);

		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mParticleBuffer.GetHandle());
		enableAttribute(shader.vertexPosition, 3, PARTICLE_STRIDE, 0);
		enableAttribute(shader.vertexTextureCoord, 2, PARTICLE_STRIDE, 3 * 4);
		enableAttribute(shader.vertexColour, 4, PARTICLE_STRIDE, 5 * 4);
		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, vertexCount);
		disableAttribute(shader.vertexPosition);
		disableAttribute(shader.vertexTextureCoord);
		disableAttribute(shader.vertexColour);
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
	}

	/**
	 * Writes one particle as two triangles and returns the new vertex count.
	 */
	private static int putParticle(float[] vertices, int vertexCount, float x, float y, float z, float half, float alpha)
	{
		// Two triangles, (bottom-left, bottom-right, top-left) and (top-left, bottom-right,
		// top-right). V is 1 at the bottom, matching QUAD_VERTICES.
		float[][] corners = {
				{ -half, -half, 0, 1 }, { half, -half, 1, 1 }, { -half, half, 0, 0 },
				{ -half, half, 0, 0 }, { half, -half, 1, 1 }, { half, half, 1, 0 } };
		for (int c = 0; c < corners.length; ++c)
		{
			// Vertex n starts at float n · 9 of the array.
			int i = (vertexCount + c) * PARTICLE_VERTEX_FLOATS;
			vertices[i] = x + corners[c][0];
			vertices[i + 1] = y + corners[c][1];
			vertices[i + 2] = z;
			vertices[i + 3] = corners[c][2];
			vertices[i + 4] = corners[c][3];
			// The colour is alpha in all four channels, the same premultiplied fade drawQuad uses.
			vertices[i + 5] = alpha;
			vertices[i + 6] = alpha;
			vertices[i + 7] = alpha;
			vertices[i + 8] = alpha;
		}
		// One particle always adds 6 vertices.
		return vertexCount + corners.length;
	}

	private void bindTexture(ShaderProgram shader, String image)
	{
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		// Always texture unit 0, which the sampler uniform is pointed at below.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mResourceManager.getTexture(image).getHandle());
		GLES20.glUniform1i(shader.uniformTexture, 0);
	}

	private static void enableAttribute(int location, int size, int stride, int offset)
	{
		// Negative locations are skipped, so a shader without that attribute is still drawn.
		if (location >= 0)
		{
			GLES20.glEnableVertexAttribArray(location);
			GLES20.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false, stride, offset);
		}
	}

	private static void disableAttribute(int location)
	{
		if (location >= 0)
		{
			GLES20.glDisableVertexAttribArray(location);
		}
	}
}
