/*
 * Downloads an XML feed from a URL on a background thread and parses it with a pull parser. The
 * results are flat lists of title, link, description and imageurl texts, plus a map of
 * FeedNotification objects built from notification elements at depth 3. Callers construct the
 * object, call fetchXML, and then read the results through the getters once parsingComplete turns
 * false. The worker thread fills the lists and the map, and the volatile flag is the only field
 * marked for cross-thread visibility.
 */
package com.hp.pregnancy.rssfeed;

import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.rssfeed.FeedNotification.Type;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class HandleXML implements PregnancyAppConstants {
	private final String TAG_COLOR = "color";
	/**
	 * The text of this element becomes the second half of each notification's map key.
	 */
	private final String TAG_COUNTRY = "country_full";
	private final String TAG_DESCRIPTION = "description";
	private final String TAG_DESTINATION = "destination";
	private final String TAG_HEADLINE = "headline", TAG_SUB_HEADLINE = "subheadline", TAG_LANGUAGE = "language";
	private final String TAG_IMAGE_URL = "imageurl";
	private final String TAG_LINK = "link";
	private final String TAG_NOTIFICATION = "notification";
	private final String TAG_PREVIEW = "preview";
	private final String TAG_TITLE = "title";
	private final String TAG_TYPE = "type";
	/**
	 * These raw lists of String are appended in document order by parseXMLAndStoreIt and are never
	 * cleared.
	 */
	ArrayList description;
	ArrayList imageUrl;
	ArrayList link;
	ArrayList titleNew;
	String urlString;

	private String country;
	private String locale;
	private String userAgent;
	/**
	 * Starts true and becomes false only when a parse reaches END_DOCUMENT without an exception;
	 * after a failed fetch or parse it stays true.
	 */
	public volatile boolean parsingComplete;
	XmlPullParserFactory xmlFactoryObject;

	/**
	 * Keys are the language text upper-cased, then "_", then country_full lower-cased. HashMap
	 * lookup is case-sensitive, so getNewsfeedData finds an entry only when its buildKey argument
	 * is already lower case.
	 */
	HashMap map;

	/**
	 * Builds the same map key that getNewsfeedData looks up. Any " and " in buildKey becomes " & ", so
	 * "UK_" + "Trinidad and Tobago" gives "UK_Trinidad & Tobago"; unmatched locales return null.
	 * Throws on a null argument.
	 */
	public static String buildKey(String buildKey, String locale) {
		String returnKey = null;
		if (buildKey.contains(" and ")) {
			buildKey = buildKey.replace(" and ", " & ");
		}
		// en_US and en_GB are tested before the general "en" prefix, so only en_GB gets UK_ and
		// every other English locale gets US_.
		if (locale.equals("en_US")) {
			returnKey = "US_" + buildKey;
		} else if (locale.equals("en_GB")) {
			returnKey = "UK_" + buildKey;
		} else if (locale.startsWith("en")) {
			returnKey = "US_" + buildKey;
		} else if (locale.startsWith("es")) {
			returnKey = "ES_" + buildKey;
		} else if (locale.startsWith("fr")) {
			returnKey = "FR_" + buildKey;
		} else if (locale.startsWith("de")) {
			returnKey = "DE_" + buildKey;
		} else if (locale.startsWith("ru")) {
			returnKey = "RU_" + buildKey;
		} else if (locale.startsWith("pt")) {
			returnKey = "BPT_" + buildKey;
		} else {
			// startsWith("af") is case-sensitive, so the equalsIgnoreCase test adds only the exact
			// forms "AF", "Af" and "aF".
			if (locale.startsWith("af") || locale.equalsIgnoreCase("af")) {
				returnKey = "AF_" + buildKey;
			}
		}

		return returnKey;
	}

	public HandleXML(String url) {

		titleNew = new ArrayList();
		link = new ArrayList();
		description = new ArrayList();
		imageUrl = new ArrayList();

		this.urlString = null;
		parsingComplete = true;
		map = new HashMap();
		this.urlString = url;
	}

	/**
	 * Returns at once and starts a new thread on each call. A second call appends to the same
	 * lists and overwrites map entries that have the same keys.
	 */
	public void fetchXML() {
		Thread thread = new Thread(new Runnable() {
			public void run() {
				try {
					URL url = new URL(urlString);
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					conn.setReadTimeout(10000 /* milliseconds */);
					conn.setConnectTimeout(15000 /* milliseconds */);
					conn.setRequestMethod("GET");
					conn.setDoInput(true);
					// Starts the query
					conn.connect();
					InputStream inputstream = conn.getInputStream();

					xmlFactoryObject = XmlPullParserFactory.newInstance();
					XmlPullParser myparser = xmlFactoryObject.newPullParser();

					// With namespaces off, getName returns the raw tag name including any prefix,
					// so the switch below matches only unprefixed tags.
					myparser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

					// A null encoding makes the parser determine it from the document itself.
					myparser.setInput(inputstream, null);
					parseXMLAndStoreIt(myparser);
					inputstream.close();

				} catch (Exception e) {
					// Network and URL failures are only printed; the lists and map stay as they
					// were, and parsingComplete stays true.
					e.printStackTrace();
				}

			}
		});

		thread.start();

	}

	public String getDescription() {
		// Reads index 1, skipping the first collected description; with fewer than two, it returns
		// the literal "description".
		if (description != null && description.size() > 1) {
			return (String) description.get(1);
		}
		return TAG_DESCRIPTION;
	}

	public String getDescription(int pos) {
		// A negative pos passes the size check, and get then throws.
		if (description != null && description.size() > pos) {
			return (String) description.get(pos);
		}
		return TAG_DESCRIPTION;
	}

	public String getImageUrl() {
		// Unlike the no-argument getDescription and getLink, this reads index 0.
		if (imageUrl != null && imageUrl.size() > 0) {
			return (String) imageUrl.get(0);
		}
		return "ImageUrl";
	}

	public String getImageUrl(int pos) {
		if (imageUrl != null && imageUrl.size() > pos) {
			return (String) imageUrl.get(pos);
		}
		return "ImageUrl";
	}

	public String getLink() {
		// Reads index 1 like getDescription, and falls back to the literal "link".
		if (link != null && link.size() > 1) {
			return (String) link.get(1);
		}
		return TAG_LINK;
	}

	public String getLink(int pos) {
		if (link != null && link.size() > pos) {
			return (String) link.get(pos);
		}
		return TAG_LINK;
	}

	/**
	 * Uses the same prefix rules as buildKey. Returns null when the map is empty, when the locale
	 * matches no prefix, or when the key is absent. A null buildKey always throws, while a null
	 * locale throws only once the map has entries.
	 */
	public FeedNotification getNewsfeedData(String buildKey, String locale) {
		FeedNotification feednotification = null;
		if (buildKey.contains(" and ")) {
			buildKey = buildKey.replace(" and ", " & ");
		}
		if (map.size() > 0) {
			if (locale.equals("en_US")) {
				feednotification = (FeedNotification) map.get("US_" + buildKey);
			} else if (locale.equals("en_GB")) {
				feednotification = (FeedNotification) map.get("UK_" + buildKey);
			} else if (locale.startsWith("en")) {
				feednotification = (FeedNotification) map.get("US_" + buildKey);
			} else if (locale.startsWith("es")) {
				feednotification = (FeedNotification) map.get("ES_" + buildKey);
			} else if (locale.startsWith("fr")) {
				feednotification = (FeedNotification) map.get("FR_" + buildKey);
			} else if (locale.startsWith("de")) {
				feednotification = (FeedNotification) map.get("DE_" + buildKey);
			} else if (locale.startsWith("ru")) {
				feednotification = (FeedNotification) map.get("RU_" + buildKey);
			} else if (locale.startsWith("pt")) {
				feednotification = (FeedNotification) map
						.get("BPT_" + buildKey);
			} else if (locale.startsWith("af") || locale.equalsIgnoreCase("af")) {
				feednotification = (FeedNotification) map.get("AF_" + buildKey);
			}
		}

		return feednotification;
	}

	public HashMap getNewsfeedData() {
		HashMap feednotification;

		if (map.size() > 0) {
			// Hands back the live map, so caller changes and later parses show through each other;
			// the empty fallback is a new map that is not attached to this object.
			feednotification = map;
		} else {
			feednotification = new HashMap();

		}

		return feednotification;
	}

	public String[] getTitle() {
		// Returns a copy of every title text collected, from any depth; the array is empty before
		// parsing.
		return (String[]) titleNew.toArray(new String[titleNew.size()]);
	}

	public void parseXMLAndStoreIt(XmlPullParser xmlPullParser) {
		int eventType;
		FeedNotification tempData = null;
		String text = "";
		try {
			eventType = xmlPullParser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				// getName is null for TEXT and document events, which is why name is used only in
				// the tag cases.
				String name = xmlPullParser.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG:
					// Cleared at each start tag so that a parent's text before a child does not
					// become the child's value.
					text = "";

					// Only depth-3 notification tags start a new object; a depth-4 notification
					// tag is a child whose text fills the notification field.
					if (name.equalsIgnoreCase(TAG_NOTIFICATION)
							&& xmlPullParser.getDepth() == 3) {
						tempData = new FeedNotification();
					}
					break;
				case XmlPullParser.TEXT:
					text = xmlPullParser.getText();
					break;
				case XmlPullParser.END_TAG:
					if (name.equalsIgnoreCase(TAG_NOTIFICATION)
							&& xmlPullParser.getDepth() == 3) {
						// A later notification with the same locale and country replaces the
						// earlier one. A missing language or country_full throws
						// NullPointerException, which ends the whole parse.
						map.put(tempData.locale.toUpperCase() + "_"
								+ tempData.country.toLowerCase(), tempData);
					}
					switch (name) {

					// These four tags are collected from anywhere in the document, regardless of
					// depth.
					case TAG_TITLE:
						titleNew.add(text);
						break;
					case TAG_LINK:
						link.add(text);
						break;
					case TAG_DESCRIPTION:
						description.add(text);
						break;
					case TAG_IMAGE_URL:
						imageUrl.add(text);
						break;
					case TAG_LANGUAGE:
						// At END_TAG, the depth is that of the closing element, so 4 means a
						// direct child of a notification.
						if (xmlPullParser.getDepth() == 4) {
							tempData.locale = text;
						}
						break;
					case TAG_COLOR:
						// Before the first notification, tempData is null and this tag throws;
						// after it, the tag changes the last notification built.
						tempData.color = text;
						break;
					case TAG_TYPE:
						// "small" gives SMALL and "Large" gives LARGE; any other text throws
						// IllegalArgumentException and stops the parse.
						tempData.type = Type.valueOf(text.toUpperCase());
						break;

					case TAG_HEADLINE:
						tempData.heading = text;
						break;
					case TAG_SUB_HEADLINE:
						tempData.subHeading = text;
						break;
					case TAG_NOTIFICATION:
						if (xmlPullParser.getDepth() == 4) {
							tempData.notification = text;
						}
						break;
					case TAG_PREVIEW:
						tempData.previewImage = text;
						break;
					case TAG_COUNTRY:
						tempData.country = text;
						break;
					case TAG_DESTINATION:
						tempData.destination = text;
						break;
					}
					text = "";
					break;
				}
				eventType = xmlPullParser.next();
			}
			// Reached only when the loop hits END_DOCUMENT; any exception skips it.
			parsingComplete = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

}
