package com.hp.pregnancy.lite.play;

import com.RalviTix.Vector2;
import com.RalviTix.Vector3;

/**
 * Container for state shared with BabyViewRenderer.
 */
public class BabyViewRendererSharedData
{
	// Camera Variables
	private Vector3 _cameraOffset;
	private float _zoom;
	
	// State Variables
	private boolean _movementLocked;
	private boolean _playMode;
	
	// The current week position
	private float _week;
	
	private int   _frameWidth;
	private int   _frameHeight;


	// Database holding all the view data.
	private BabyViewData _viewData;

	
	BabyViewRendererSharedData(BabyViewData viewData)
	{
	   _viewData = viewData;
		// Zoom starts at the minimum, which is zero if the globals failed to load.
		_zoom=viewData.zoomMin;
	   _cameraOffset = Vector3.zero();
	   // Weeks are 1-based, so the view starts on the first week.
	   _week = 1.0f;
	}
	

	public void SetFrameSize( int width,int height) 
	{
		_frameWidth =  width;
		_frameHeight =  height;
	}
	
	
	/**
	 * Add time to the current position.
	 */
	public void addToWeek(float value)
	{
		_week += value;
	}
	
	public Vector3 getCameraOffset()
	{
		return _cameraOffset;
	}


	/**
	 * Return the current week.
	 */
	public int getCurrentWeek()
	{
		// No rounding is done; the fraction is truncated.
		return (int)_week;
	}	

	/**
	 * Return the current week.
	 */
	public float getFloatWeek()
	{
		return _week;
	}	

	public boolean getMovementLocked()
	{
		return _movementLocked;
	}
	
	
	/**
	 * Return the current week as a rounded value.
	 */
	public int getRoundedWeek()
	{
	   // Rounding is delegated so the renderer and this state agree on what counts as the nearest
	   // week.
	   return BabyViewRenderer.getRoundedWeek(_week, _viewData);
	}
	
	public BabyViewData getViewData()
	{
	   return _viewData;
	}


	float getZoom()
	{
		return _zoom;
	}

	public boolean isPlaying()
	{
		return _playMode;
	}
	
	/**
	 * The offset is changed in place, so any caller still holding the vector from getCameraOffset
	 * sees the move.
	 */
	void moveCamera(Vector2 screenSpaceNormalisedOffset)
	{
		_cameraOffset.X = _cameraOffset.X+screenSpaceNormalisedOffset.X;
		_cameraOffset.Y = _cameraOffset.Y+screenSpaceNormalisedOffset.Y;
	}
	
	public void setCameraOffset(Vector3 cameraOffset)
	{
		// The vector is stored by reference, not copied.
		_cameraOffset = cameraOffset;
	}
	
	/**
	 * Set the week from a floating point value.
	 */
	public void setFloatWeek(float week_)
	{
		_week = week_;
	}

	public boolean setMovementLocked(Boolean locked)
	{
		// Unboxing throws NullPointerException if locked is null.
		return _movementLocked = locked;
	}

	public void setPlayMode(boolean playing)
	{
		if (_playMode != playing)
		{
			// The week is snapped before the mode changes, so both starting and stopping play land
			// on a whole week.
			snapToWeek();
			_playMode = playing;  
			// Starting play at or past the last week rewinds to week 1. With 40 weeks, starting at
			// week 40 replays from week 1.
			if (_week >= _viewData.getWeekCount() && _playMode)
			{
				_week = 1.0f;
			}
		}
	}
	
	void setZoom(float zoom)
	{
		_zoom = zoom;
	}
	
	/**
	 * Set the current week to the rounded value.
	 */
	public void snapToWeek()
	{
		_week = BabyViewRenderer.getRoundedWeek(_week, _viewData);
	}
	

	/**
	 * Return the world-to-screen scale at the baby plane.
	 */
	public float worldToScreenAtBabyPlane()
	{
		return BabyViewRenderer.worldToScreenAtBabyPlane(_week, _viewData, _frameWidth, _frameHeight, _zoom);
	}


}
