package com.hp.pregnancy.lite.play;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Container for all of the baby-view XML data.
 */
public class BabyViewData
{
	float cameraCentringSpeed;
	float cameraMovementDamping;
	float randomMovementSpeed;
	float tiltSpeed;
	float playSecondsPerWeek;
	
	// Store the weeks.
	private List _weeks = new ArrayList();
	
	public float zoomMin;
	public float zoomMax;
	
	private void LoadGlobals(Map attributes)
	{
		zoomMin = loadFloatVariable("zoomMin", attributes);
		zoomMax = loadFloatVariable("zoomMax", attributes);
		randomMovementSpeed = loadFloatVariable("randomMovementSpeed", attributes);
		cameraCentringSpeed = loadFloatVariable("cameraCentringSpeed", attributes);
		cameraMovementDamping = loadFloatVariable("cameraMovementDamping", attributes);
		tiltSpeed = loadFloatVariable("tiltSpeed", attributes);
		// Missing or non-numeric attributes throw from Float.parseFloat; the constructor catches
		// neither, so a bad globals tag aborts loading.
		playSecondsPerWeek = loadFloatVariable("PlaySecondsPerWeek", attributes);
	}
	
	/**
	 * Constructor.
	 */
	public BabyViewData(String filename, Context context)
	{
		// Load data file.
		AssetManager assetManager = context.getAssets();
		try
		{
			InputStream inputStream = assetManager.open(filename);
			
			// Create a new XML Pull parser.
			XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
			xmlFactoryObject.setNamespaceAware(true);
			XmlPullParser parser = xmlFactoryObject.newPullParser();
			
			// Wrap the parser around the input stream.
			parser.setInput(inputStream, null);
			
			// Parse the data.
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					// Read the variables in.
					Map variables = extractAttributes(parser);
					
					// Tags are matched by name at any depth; any other element is ignored, and a
					// second globals tag overwrites the first.
					if (parser.getName().equals("week"))
						_weeks.add(new BabyViewDataWeek(variables));
					else if (parser.getName().equals("globals"))
					{
						LoadGlobals(variables);
					}
				}
				eventType = parser.next();
			}
			// The stream is closed only on success; a parse exception leaves it open.
			inputStream.close();
		}
		catch (IOException ex)
		{
			// Swallow.  No file to load;
		}
		catch (XmlPullParserException ex)
		{
			// Swallow.
		}
	}
	
	/**
	 * Extract attribute map from XML.
	 */
	private Map extractAttributes(XmlPullParser xpp)
	{
		Map map = new HashMap();
		for (int i = 0; i < xpp.getAttributeCount(); ++i)
			map.put(xpp.getAttributeName(i), xpp.getAttributeValue(i));
		return map;
	}
	
	/**
	 * Load a float variable.
	 */
	private float loadFloatVariable(String variableName, Map variables)
	{
		return Float.parseFloat((String) variables.get(variableName));	
	}

	/**
	 * Return the Week at a given 1-based position.  If that fails, fall back to the index clamped to 40.
	 */
	public BabyViewDataWeek getWeek(int index)
	{
		BabyViewDataWeek returnWeek;
		try
		{
			// Weeks are 1-based, so week 1 maps to list index 0.
			returnWeek = (BabyViewDataWeek)_weeks.get(index-1);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// The fallback uses the clamped value as a 0-based index, so index 41 gives list
			// element 39 (week 40), and index 0 gives element 0.
			int weekNumber = index > 40 ? 40 - 1 : index;
			returnWeek = (BabyViewDataWeek)_weeks.get(weekNumber);
		}
		return returnWeek;
	}
	
	/**
	 * Return the number of weeks.
	 */
	public int getWeekCount()
	{
		return _weeks.size();
	}
}
