/*
 * Mutable holder filled through setters after the no-argument constructor. All four fields are
 * strings, start as null, and are never checked or parsed, not even the key or the number.
 */
package com.hp.pregnancy.model;

/**
 * A saved phone contact: database key, name, profession and number.
 */
public class Phone {

	private String key;
	private String name;
	private String number;
	private String profession;

	public Phone() {

	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getProfession() {
		return profession;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}
}
