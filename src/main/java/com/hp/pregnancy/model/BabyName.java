/*
 * Plain mutable holder with a no-argument constructor and one getter and setter per field. Nothing
 * is validated, so the strings start as null until they are set.
 */
package com.hp.pregnancy.model;

/**
 * Baby name from the names lists: two name columns, gender and the favorite flag.
 */
public class BabyName {

	private String name;
	private String name1;
	private String gender;
	/**
	 * Defaults to false, so a name is not a favorite until setFavorite(true) is called.
	 */
	private boolean favorite;

	public BabyName() {

	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName1() {
		return name1;
	}

	public void setName1(String name1) {
		this.name1 = name1;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}
}
