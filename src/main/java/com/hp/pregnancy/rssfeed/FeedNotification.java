package com.hp.pregnancy.rssfeed;

/**
 * Public mutable fields filled tag by tag by HandleXML; any left unset stay null.
 */
public class FeedNotification {
	public String color;
	public String country;
	public String destination;
	public String heading;
	public String locale;
	public String notification;
	public String previewImage;
	public String subHeading;
	public Type type;

	/** Card size of a notification, from its "type" tag. */
	public enum Type {
		SMALL, LARGE
	}
}
