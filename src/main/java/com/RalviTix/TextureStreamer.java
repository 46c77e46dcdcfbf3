/*
 * A single worker thread, started by start, waits for requested file names, decodes each one
 * through ResourceManager.loadBitmap and queues the result, which the GL thread takes with
 * hasFinishedTextures and getFinishedTexture. A name stays at the head of mPending while it is
 * being decoded, so a repeat request is ignored until its result is queued.
 */
package com.RalviTix;

import android.graphics.Bitmap;

import java.util.LinkedList;

/**
 * Decodes requested textures on a worker thread; ResourceManager.update takes the finished ones
 * and uploads them on the GL thread. All queues are guarded by this object.
 */
public class TextureStreamer
{
	private final ResourceManager mResourceManager;
	private final LinkedList mPending = new LinkedList();
	private final LinkedList mFinished = new LinkedList();
	// Bumped by clear, so a bitmap decoded for an older request is dropped.
	private int mGeneration;
	private Thread mThread;

	public TextureStreamer(ResourceManager resourceManager)
	{
		mResourceManager = resourceManager;
	}

	public synchronized void start()
	{
		if (mThread == null)
		{
			// A daemon thread, so a blocked worker never keeps the process alive; an interrupt
			// ends it, and because mThread stays set, start will not make a new one.
			mThread = new Thread("TextureStreamer")
			{
				@Override
				public void run()
				{
					streamTextures();
				}
			};
			mThread.setDaemon(true);
			mThread.start();
		}
	}

	/**
	 * Queues a file under OpenGLImages/ for decoding, once.
	 */
	public synchronized void requestTexture(String fileName)
	{
		if (!mPending.contains(fileName) && !isFinished(fileName))
		{
			mPending.add(fileName);
			notifyAll();
		}
	}

	public synchronized void clear()
	{
		mGeneration++;
		mPending.clear();
		// Queued bitmaps are recycled here because no caller will take them now.
		while (!mFinished.isEmpty())
		{
			((StreamedTexture) mFinished.removeFirst()).getBitmap().recycle();
		}
	}

	public synchronized boolean hasFinishedTextures()
	{
		return !mFinished.isEmpty();
	}

	public synchronized StreamedTexture getFinishedTexture()
	{
		// Throws NoSuchElementException when the queue is empty, so check hasFinishedTextures
		// first; once taken, the bitmap belongs to the caller.
		return (StreamedTexture) mFinished.removeFirst();
	}

	private boolean isFinished(String fileName)
	{
		for (int i = 0; i < mFinished.size(); i++)
		{
			if (((StreamedTexture) mFinished.get(i)).getFileName().equals(fileName))
			{
				return true;
			}
		}
		return false;
	}

	final void streamTextures()
	{
		while (true)
		{
			String fileName;
			int generation;
			synchronized (this)
			{
				while (mPending.isEmpty())
				{
					try
					{
						wait();
					}
					catch (InterruptedException e)
					{
						return;
					}
				}
				fileName = (String) mPending.getFirst();
				generation = mGeneration;
			}

			// Decoding runs without the lock so the GL thread is never kept waiting on it.
			Bitmap bitmap = mResourceManager.loadBitmap(fileName);

			synchronized (this)
			{
				// A null bitmap is dropped from pending and is not retried.
				if (generation == mGeneration)
				{
					mPending.remove(fileName);
					if (bitmap != null)
					{
						mFinished.add(new StreamedTexture(fileName, bitmap));
					}
				}
				else if (bitmap != null)
				{
					bitmap.recycle();
				}
			}
		}
	}
}
