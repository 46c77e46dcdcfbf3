/*
 * Caches GL shaders, linked programs and textures by name, and deletes or frees them when the GL
 * context is destroyed or the system asks the app to trim memory. Programs are built on demand in
 * getShader from two compiled asset shaders. Textures start as handle-less GLTextureResource
 * entries from getTexture and get a GL handle either synchronously in loadTexture or, in update,
 * from a bitmap the streamer has finished. update also advances a frame stamp, which onTrimMemory
 * compares with each texture's last-used frame to decide what may be freed.
 */
package com.RalviTix;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps track of GL resources (shaders, programs and textures), so that they
 * can be destroyed if the opengl context is destroyed or memory is trimmed.
 * Textures finished by the streamer are uploaded in update().
 * 
 */
public class ResourceManager implements IGLContextDestroyedCallback, IMemoryTrimCallback {

	private static ResourceManager sResourceManager;
	private TextureStreamer mStreamer;
	private final GLDeviceManager mDeviceManager;

	// keyed by filename
	private Map mTextures = new HashMap();

	// keyed by vertex+fragment shader names
	private Map mShaderPrograms = new HashMap();
	/**
	 * Every shader that compiled successfully, kept so clearAll can delete each one even after it
	 * was linked into a program.
	 */
	private List mShaderHandles = new ArrayList();

	private Context mContext;

	// counts the number of completed frames
	private int mFrameStamp;

	static boolean enableFileLogging = false;

	/**
	 * Registers with the shared device manager so onGLContextDestroyed and onTrimMemory are driven
	 * from there, then creates and starts the texture streamer.
	 */
	public ResourceManager(Context context) {
		mDeviceManager = GLDeviceManager.getInstance();
		mDeviceManager.AddOnContextDestroyedCallback(this);
		mDeviceManager.AddMemoryTrimCallback(this);

		mContext = context;
		mFrameStamp = 0;
		mStreamer = new TextureStreamer(this);
		mStreamer.start();
	}

	/**
	 * Reads Shaders/<name>.glsl from the assets and compiles it as the given GL shader type;
	 * returns the handle, or 0 if the file cannot be read or compilation fails.
	 */
	private int compileShader(String name, int type) {
		// Get the shader code and create a shader.
		AssetManager am = mContext.getAssets();
		String code = null;

		try {
			InputStream is = am.open("Shaders/" + name + ".glsl");
			code = convertStreamToString(is);
			is.close();
		} catch (IOException e) {
			Log.e(RESOURCE_MANAGER_TAG, "Failed to load shader " + name);
			e.printStackTrace();
			return 0;
		}
		int handle = GLES20.glCreateShader(type);
		GLES20.glShaderSource(handle, code);
		GLES20.glCompileShader(handle);
		// Get the compilation status.
		final int[] compileStatus = new int[1];
		GLES20.glGetShaderiv(handle, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
		// If the compilation failed, delete the shader.
		if (compileStatus[0] == 0) {
			Log.e(RESOURCE_MANAGER_TAG, "Failed to compile shader " + name);
			Log.e(RESOURCE_MANAGER_TAG, code);
			GLES20.glDeleteShader(handle);
			handle = 0;
			HPSharedUtils.Assert(false, "");
		} else {
			mShaderHandles.add(handle);
		}

		return handle;
	}

	/**
	 * Re-joins the lines with a newline after each one, so a source whose last line lacks one
	 * gains it; the stream is closed before returning.
	 */
	public static String convertStreamToString(InputStream inputStream) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));

		StringBuilder sb = new StringBuilder();
		String line = null;
		while ((line = in.readLine()) != null) {
			sb.append(line + "\n");
		}

		inputStream.close();
		return sb.toString();
	}

	public static ResourceManager getInstance() {
		return sResourceManager;
	}

	public static ResourceManager getInstance(Context context) {
		if (sResourceManager == null) {
			sResourceManager = new ResourceManager(context);
		}
		return sResourceManager;
	}

	/**
	 * Pending streamer work is cleared under the streamer's lock first. If the shared context can
	 * be made current, shader, texture and program GL objects are deleted; otherwise textures only
	 * get shutDown(false) and no GL delete calls are made. The caller's previous context is
	 * restored and the maps are emptied in both cases, so later lookups rebuild from scratch.
	 */
	public void clearAll() {
		logFileAction("clear all resources");
		synchronized (mStreamer) {
			mStreamer.clear();
		}

		GLDeviceManager.ContextDesc desc = mDeviceManager.saveContext();
		if (mDeviceManager.makeContextCurrent()) {
			for (Integer i : (List<Integer>) mShaderHandles) {
				GLES20.glDeleteShader(i);
			}

			for (Object t : mTextures.values()) {
				GLTextureResource res = (GLTextureResource) t;
				res.shutDown(true);
			}

			for (Object t : mShaderPrograms.values()) {
				ShaderProgram prog = (ShaderProgram) t;
				GLES20.glDeleteProgram(prog.programHandle);
			}
			mDeviceManager.clearCurrentContext();
		} else {
			for (Object t : mTextures.values()) {
				GLTextureResource res = (GLTextureResource) t;
				res.shutDown(false);
			}
		}
		desc.restore();

		mShaderHandles.clear();
		mTextures.clear();
		mShaderPrograms.clear();
	}

	int getFrameStamp() {
		return mFrameStamp;
	}

	/**
	 * Returns the cached program for this vertex/fragment pair, or compiles, links and caches a
	 * new one; returns null if linking fails. GL calls use whatever context is current on the
	 * calling thread.
	 */
	public ShaderProgram getShader(String vertexShader, String fragmentShader) {
		// Key is the plain concatenation, e.g. "basicVert" + "basicFrag" gives
		// "basicVertbasicFrag".
		String key = vertexShader + fragmentShader;
		ShaderProgram shader = null;

		shader = (ShaderProgram) mShaderPrograms.get(key);
		if (shader == null) {
			int vid = compileShader(vertexShader, GLES20.GL_VERTEX_SHADER);
			int fid = compileShader(fragmentShader, GLES20.GL_FRAGMENT_SHADER);

			int handle = GLES20.glCreateProgram();
			GLES20.glAttachShader(handle, vid);
			HPSharedUtils.CheckGLError();
			GLES20.glAttachShader(handle, fid);

			GLES20.glLinkProgram(handle);

			// Get the link status.
			final int[] linkStatus = new int[1];
			GLES20.glGetProgramiv(handle, GLES20.GL_LINK_STATUS, linkStatus, 0);
			// If the link failed, delete the program.
			if (linkStatus[0] != GLES20.GL_TRUE) {
				Log.e(RESOURCE_MANAGER_TAG, "Could not link program: ");
				Log.e(RESOURCE_MANAGER_TAG, GLES20.glGetProgramInfoLog(handle));
				GLES20.glDeleteProgram(handle);
				HPSharedUtils.Assert(false, "");
			} else {
				HPSharedUtils.CheckGLError();
				shader = new ShaderProgram(handle);
				mShaderPrograms.put(key, shader);
				HPSharedUtils.CheckGLError();
			}
		}

		return shader;
	}

	public TextureStreamer getStreamer() {
		return mStreamer;
	}

	/**
	 * Returns the one resource object for a file, creating an entry without a GL handle on first
	 * request; the lock on mTextures keeps concurrent callers from creating two entries for one
	 * name.
	 */
	public GLTextureResource getTexture(String filename) {

		synchronized (mTextures) {
			GLTextureResource tex = (GLTextureResource) mTextures.get(filename);
			if (tex == null) {
				tex = new GLTextureResource(filename);
				mTextures.put(filename, tex);
			}
			return tex;
		}
	}

	/**
	 * Divisor for the target size, also passed as inSampleSize; 1 means full resolution.
	 */
	private int _downsampleRatio = 1;
	private ArrayList _bitmapPool = new ArrayList();

	public void setTextureDownsampleRatio(int set) {
		_downsampleRatio = set;
	}

	/**
	 * Decodes OpenGLImages/<filename> in two passes: bounds only, to size the target and look for
	 * a reusable pooled bitmap, then the full mutable decode after rewinding the stream.
	 */
	public Bitmap loadBitmap(String filename) {
		Bitmap bitmap = null;

		AssetManager am = mContext.getAssets();
		InputStream stream = null;

		try {
			stream = am.open("OpenGLImages/" + filename);
			HPSharedUtils.Assert(stream != null, "Failed to load texture " + filename);

			// read only the image size first
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(stream, null, options);

			// E.g. a 1024x512 image with a ratio of 2 gives a 512x256 target.
			int height = options.outHeight / _downsampleRatio;
			int width = options.outWidth / _downsampleRatio;

			Bitmap reuseBitmap = null;

			// The pool is only searched at full resolution, so a reused bitmap exactly matches the
			// image's own size.
			if (_downsampleRatio == 1) {
				synchronized (_bitmapPool) {
					for (int i = 0; i < _bitmapPool.size(); i++) {
						Bitmap tmpBitmap = (Bitmap) _bitmapPool.get(i);
						if (tmpBitmap.getWidth() == width && tmpBitmap.getHeight() == height) {
							reuseBitmap = tmpBitmap;
							_bitmapPool.remove(tmpBitmap);
							break;
						}
					}
				}
			}

			BitmapFactory.Options loadOptions = new BitmapFactory.Options();
			loadOptions.inJustDecodeBounds = false;
			loadOptions.inMutable = true;
			loadOptions.inBitmap = reuseBitmap;
			loadOptions.inSampleSize = _downsampleRatio;

			stream.reset();
			bitmap = BitmapFactory.decodeStream(stream, null, loadOptions);
			stream.close();
			HPSharedUtils.Assert(bitmap != null, "Failed to decode texture " + filename);

		} catch (IOException e) {
			HPSharedUtils.Assert(false, "Failed to load texture " + filename);
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * Synchronous path: decodes on the calling thread, sets the handle built from the bitmap, then
	 * recycles the bitmap.
	 */
	void loadTexture(GLTextureResource tex) {

		String filename = tex.getFileName();
		logFileAction("Syncronous Texture Load" + filename);
		Bitmap bitmap = loadBitmap(filename);

		tex.setHandle(HPSharedUtils.buildTextureFromBitmap(bitmap));
		bitmap.recycle();

	}

	void logFileAction(String action) {
	}

	@Override
	public void onGLContextDestroyed() {
		clearAll();
	}

	/**
	 * Handles at most one finished streamed texture per call: a GL texture is built only if the
	 * resource still has no handle, and the bitmap is recycled either way, so a texture already
	 * loaded synchronously is not built twice.
	 */
	public void update() {
		synchronized (mStreamer) {
			if (mStreamer.hasFinishedTextures()) {
				StreamedTexture tex = mStreamer.getFinishedTexture();
				String fileName = tex.getFileName();
				GLTextureResource texResource = getTexture(fileName);
				if (!texResource.hasHandle()) {
					texResource.setHandle(HPSharedUtils.buildTextureFromBitmap(tex.getBitmap()));
					logFileAction("finished preload " + fileName);
				}
				tex.getBitmap().recycle();
			}
			// Advanced once per update call, inside the streamer lock; onTrimMemory measures
			// texture age against it.
			mFrameStamp++;
		}
	}

	public void onPreTrimMemory() {
	}

	public void onPostTrimMemory() {
	}

	/**
	 * Critical, background, moderate and complete levels free every texture and recycle the bitmap
	 * pool; running-moderate and running-low free only textures not used in the last two frames;
	 * other levels do nothing.
	 */
	@Override
	public void onTrimMemory(int level) {
		logFileAction("onTrimMemory " + level);
		Boolean forceFree = false;
		switch (level) {

		case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
		case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
		case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
		case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
			forceFree = true;
			// no break intentional

		case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
		case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:

			GLDeviceManager.ContextDesc threadContext = mDeviceManager.saveContext();
			if (mDeviceManager.makeContextCurrent()) {
				ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
				ActivityManager activityManager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
				activityManager.getMemoryInfo(mi);

				logFileAction("Pre system memory avail " + mi.availMem);

				synchronized (mTextures) {
					logFileAction("Texture count " + mTextures.size());

					Iterator<Map.Entry<String, GLTextureResource>> i = mTextures.entrySet().iterator();
					while (i.hasNext()) {
						Map.Entry<String, GLTextureResource> entry = i.next();
						GLTextureResource texResource = entry.getValue();
						// With mFrameStamp at 10, textures last used at frame 9 or 10 are kept and
						// one last used at 8 is freed.
						if (!forceFree && texResource.getLastUsedFrame() >= mFrameStamp - 1) {
							// can't free because it's in use
							logFileAction("cannnot free texture " + texResource.getFileName() + " it is in use");
						} else {
							logFileAction("freeing texture " + texResource.getFileName());
							texResource.freeTexture();
							HPSharedUtils.CheckGLError();
							i.remove();
						}
					}
				}
				if (forceFree) {
					for (int i = 0; i < _bitmapPool.size(); i++) {
						Bitmap tmpBitmap = (Bitmap) _bitmapPool.get(i);
						tmpBitmap.recycle();
					}
					_bitmapPool.clear();
				}

				activityManager.getMemoryInfo(mi);
				logFileAction("Pre system memory avail " + mi.availMem);

				mDeviceManager.clearCurrentContext();
				threadContext.restore();
			} else {
				clearAll();
				threadContext.restore();
			}
			break;

		default:
			break;
		}

	}

	private static final String RESOURCE_MANAGER_TAG = "ResourceManager";

}
