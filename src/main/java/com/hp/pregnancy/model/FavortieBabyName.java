/*
 * Holds a saved baby name with its gender and sequence number. The three-argument constructor
 * fills name, gender and seq and leaves name1 null; name1 is set only through setName1 and is not
 * tied to name.
 */
package com.hp.pregnancy.model;

public class FavortieBabyName {

	private String name;
	private String name1;
	private String gender;
	private int seq;

	public FavortieBabyName() {

	}

	public FavortieBabyName(String name, String gender, int seq) {
		super();
		this.name = name;
		this.gender = gender;
		this.seq = seq;
	}

	public String getGender() {
		return gender;
	}

	public String getName() {
		return name;
	}

	public String getName1() {
		return name1;
	}

	public int getSeq() {
		return seq;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setName1(String name1) {
		this.name1 = name1;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

}
