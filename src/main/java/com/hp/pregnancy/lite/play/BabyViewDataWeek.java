/*
 * Holds one week's scene settings, built from a map of attribute names to string values, which
 * BabyViewData fills from each "week" XML element. The constructor reads every field by a fixed
 * key through the load helpers. Strings are taken as they are, floats and ints are parsed, and
 * booleans are parsed as ints and tested against zero. A missing numeric key makes its parse
 * throw, so the whole constructor fails, while a missing string key just leaves null. Four lens
 * flare elements are read with indexed keys and handed out by getLensFlareElement.
 */
package com.hp.pregnancy.lite.play;

import java.util.Map;

/**
 * Container for all of the data in a given view.
 */
public class BabyViewDataWeek
{
	/**
	 * Keys are built with indices 0 to 3, so the data must hold lensFlareElement0Image through
	 * lensFlareElement3Alpha; changing this count changes which keys are required.
	 */
	static final int LENS_FLARE_ELEMENT_COUNT = 4;
	private LensFlareElement lensFlareElements[] = new LensFlareElement[LENS_FLARE_ELEMENT_COUNT];

	/**
	 * Class to describe a lens flare element.
	 */
	class LensFlareElement
	{
		String image;
		float offset;
		float scale;
		float alpha;
	}

	/**
	 * Constructor.
	 * @param variableMap  - Variables to load into the structure.
	 */
	BabyViewDataWeek(Map variableMap)
	{
		// Baby image
		babyImage = loadStringVariable("babyImage", variableMap);
		
		// Background image
		backgroundImage = loadStringVariable("backgroundImage", variableMap);
		
		// Foreground image
		foregroundImage = loadStringVariable("foregroundImage", variableMap);
		
		// Load the lens flare elements
		for (int i=0; i< LENS_FLARE_ELEMENT_COUNT; ++i)
		{
			// Example: with i = 2 the keys read are "lensFlareElement2Image",
			// "lensFlareElement2Offset", "lensFlareElement2Scale" and "lensFlareElement2Alpha",
			// and the result fills slot 2.
			LensFlareElement newElement = new LensFlareElement();
			newElement.image = loadStringVariable("lensFlareElement" + i + "Image", variableMap);
			newElement.offset = loadFloatVariable("lensFlareElement" + i + "Offset", variableMap);
			newElement.scale = loadFloatVariable("lensFlareElement" + i + "Scale", variableMap);
			newElement.alpha = loadFloatVariable("lensFlareElement" + i + "Alpha", variableMap);
			lensFlareElements[i] = newElement;
		}
		
		// Particle images
		particleImage1 = loadStringVariable("particleImage1", variableMap);
		particleImage2 = loadStringVariable("particleImage2", variableMap);
		// This is parsed with Integer.parseInt, so a value written as "12.0" throws here, unlike
		// the float fields around it.
		particleCount = loadIntVariable("particleCount", variableMap);
		
		backgroundOffsetX = loadFloatVariable("backgroundOffsetX", variableMap);
		backgroundOffsetY = loadFloatVariable("backgroundOffsetY", variableMap);
		
		babyOffsetX = loadFloatVariable("babyOffsetX", variableMap);
		babyOffsetY = loadFloatVariable("babyOffsetY", variableMap);
		
		foregroundOffsetX = loadFloatVariable("foregroundOffsetX", variableMap);
		foregroundOffsetY = loadFloatVariable("foregroundOffsetY", variableMap);
		
		backgroundScaleX = loadFloatVariable("backgroundScaleX", variableMap);
		backgroundScaleY = loadFloatVariable("backgroundScaleY", variableMap);
		
		babyScaleX = loadFloatVariable("babyScaleX", variableMap);
		babyScaleY = loadFloatVariable("babyScaleY", variableMap);

		foregroundScaleX = loadFloatVariable("foregroundScaleX", variableMap);
		foregroundScaleY = loadFloatVariable("foregroundScaleY", variableMap);
		
		lensFlareOffsetX = loadFloatVariable("lensFlareOffsetX", variableMap);
		lensFlareOffsetY = loadFloatVariable("lensFlareOffsetY", variableMap);
		
		backgroundDepth = loadFloatVariable("backgroundDepth", variableMap);
		midgroundDepth = loadFloatVariable("midgroundDepth", variableMap);
		foregroundDepth = loadFloatVariable("foregroundDepth", variableMap);
		lensFlareDepth = loadFloatVariable("lensFlareDepth", variableMap);
		
		backgroundRotation = loadFloatVariable("backgroundRotation", variableMap);
		
		transitionBlendTime = loadFloatVariable("transitionBlendTime", variableMap);
		transitionScale = loadFloatVariable("transitionScale", variableMap);
		
		particleOffsetX = loadFloatVariable("particleOffsetX", variableMap);
		particleOffsetY = loadFloatVariable("particleOffsetY", variableMap);
		
		particleScale = loadFloatVariable("particleScale", variableMap);
		
		particleSpreadX = loadFloatVariable("particleSpreadX", variableMap);
		particleSpreadY = loadFloatVariable("particleSpreadY", variableMap);
		particleDepthMin = loadFloatVariable("particleDepthMin", variableMap);
		particleDepthMax = loadFloatVariable("particleDepthMax", variableMap);
		
		// Each clamp flag is stored as an integer string: "1" gives true, "0" or "-1" give false,
		// and "true" throws a NumberFormatException.
		foregroundClampLeft = loadBoolVariable("foregroundClampLeft", variableMap);
		foregroundClampRight = loadBoolVariable("foregroundClampRight", variableMap);
		foregroundClampTop = loadBoolVariable("foregroundClampTop", variableMap);
		foregroundClampBottom = loadBoolVariable("foregroundClampBottom", variableMap);
		
		babyClampLeft = loadBoolVariable("babyClampLeft", variableMap);
		babyClampRight = loadBoolVariable("babyClampRight", variableMap);
		babyClampTop = loadBoolVariable("babyClampTop", variableMap);
		babyClampBottom = loadBoolVariable("babyClampBottom", variableMap);

		backgroundUniformScale = loadBoolVariable("backgroundUniformScale", variableMap);
		foregroundUniformScale = loadBoolVariable("foregroundUniformScale", variableMap);
		midgroundUniformScale = loadBoolVariable("midgroundUniformScale", variableMap);
	}
	
	/**
	 * Load a Boolean variable.  Values greater than zero are true.
	 */
	private boolean loadBoolVariable(String variableName, Map variables)
	{
		// Any positive integer counts as true, so "2" gives true just as "1" does.
		int intValue = loadIntVariable(variableName, variables);
		return intValue > 0;
	}
	
	/**
	 * Load a float variable.
	 */
	private float loadFloatVariable(String variableName, Map variables)
	{
		// A missing key passes null to Float.parseFloat, which throws. BabyViewData catches only
		// IOException and XmlPullParserException, so this exception leaves its constructor.
		return Float.parseFloat((String) variables.get(variableName));	
	}
	
	/**
	 * Load an int variable.
	 */
	private int loadIntVariable(String variableName, Map variables)
	{
		// A missing key passes null to Integer.parseInt, which throws a NumberFormatException;
		// text such as "1.5" throws the same way.
		return Integer.parseInt((String) variables.get(variableName));	
	}
	
	/**
	 * Load a String variable.  Missing data will generate null.
	 */
	private String loadStringVariable(String variableName, Map variables)
	{
		// Nothing is parsed here, so an absent image key leaves the field null rather than failing
		// the constructor.
		return (String) variables.get(variableName);
	}

	/**
	 * Return a lens flare element.
	 */
	public LensFlareElement getLensFlareElement(int index)
	{
		// There is no bounds check: the index must run from 0 to LENS_FLARE_ELEMENT_COUNT - 1, or
		// an ArrayIndexOutOfBoundsException is thrown.
		return lensFlareElements[index];
	}
	
	// Images used to visually represent this point in time.
	String babyImage;
	String backgroundImage;
	String foregroundImage;
	String particleImage1;
	String particleImage2;
	
	// Parameters used to construct the scene.
	float backgroundOffsetX;
	float backgroundOffsetY;
	float backgroundScaleX;
	float backgroundScaleY;
	float backgroundRotation;
	float backgroundDepth;
	
	float babyOffsetX;
	float babyOffsetY;
	float babyScaleX;
	float babyScaleY;

	/**
	 * Only a depth is loaded for the midground; its position and size come from the baby offset
	 * and scale fields.
	 */
	float midgroundDepth;

	float foregroundOffsetX;
	float foregroundOffsetY;
	float foregroundScaleX;
	float foregroundScaleY;			
	float foregroundDepth;			
	
	float lensFlareOffsetX;
	float lensFlareOffsetY;
	float lensFlareDepth;
	
	// Particle system
	int particleCount;
	
	float particleOffsetX;
	float particleOffsetY;
	
	float particleScale;
	
	float particleSpreadX;
	float particleSpreadY;
	/**
	 * These two are read independently, and nothing here checks that the minimum is at most the
	 * maximum.
	 */
	float particleDepthMin;
	float particleDepthMax;	
	
	// Clamps for the baby and foreground images.
	boolean foregroundClampLeft;
	boolean foregroundClampRight;
	boolean foregroundClampTop;
	boolean foregroundClampBottom;
	boolean babyClampLeft;
	boolean babyClampRight;
	boolean babyClampTop;
	boolean babyClampBottom;
	boolean backgroundUniformScale;
	boolean foregroundUniformScale;
	boolean midgroundUniformScale;
	
	// Transition
	float transitionBlendTime;
	float transitionScale;
}
