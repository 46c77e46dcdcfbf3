/*
 * Holds one info-page entry: id, page title, icon name, sort number, file name and title.
 * OtherAppsByUsScreen reads an entry by list position and loads its file name after the locale
 * folder prefix, so fileName is relative to that folder.
 */
package com.hp.pregnancy.model;

public class Info {

	private int id;
	private String pageTitle;
	private String iconName;
	private int sortNumber;
	private String fileName;
	private String title;
	public String getFileName() {
		return fileName;
	}
	public String getIconName() {
		return iconName;
	}
	public int getId() {
		return id;
	}
	public String getPageTitle() {
		return pageTitle;
	}
	public int getSortNumber() {
		return sortNumber;
	}
	
	public String getTitle() {
		return title;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public void setIconName(String iconName) {
		this.iconName = iconName;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setPageTitle(String pageTitle) {
		this.pageTitle = pageTitle;
	}
	public void setSortNumber(int sortNumber) {
		this.sortNumber = sortNumber;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	
}
