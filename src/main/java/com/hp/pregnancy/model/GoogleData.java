/*
 * Serializable bag of public sign-in and profile fields, read and written directly with no
 * accessors; serial warnings are suppressed because no serialVersionUID is declared.
 */
package com.hp.pregnancy.model;

import com.parse.ParseUser;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("serial")
public class GoogleData implements Serializable {

	public Date dueDate;

	public String babyGender;

	public String profileUrl;

	public String email;

	public String firstName;

	public String lastName;

	public String accountType;

	public String accessToken;
	
	public boolean isReLoginUSer;

	public String showWeek;

	public String relationship;

	public String location;

	public String gender;
	
	public ParseUser oldUser;
	
	public boolean emailVerified;
	
	public String googleAccountId;
	
	public boolean isAppPurchased;

}
