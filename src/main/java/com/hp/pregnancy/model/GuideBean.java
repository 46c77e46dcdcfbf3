/*
 * Holds one guide entry: its own id, a parent id, a sequence number, a title, and file and page
 * names. Every field is null or 0 until set, since no constructor takes values. Nothing checks
 * that parentId matches another entry's pkId.
 */
package com.hp.pregnancy.model;

public class GuideBean {

	private int pkId;
	private String titleName;
	private int parentId;
	private String fileName;
	private String pageName;
	private int seqId;

	public String getFileName() {
		return fileName;
	}

	public String getPageName() {
		return pageName;
	}

	public int getParentId() {
		return parentId;
	}

	public int getPkId() {
		return pkId;
	}

	public int getSeqId() {
		return seqId;
	}

	public String getTitleName() {
		return titleName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public void setPkId(int pkId) {
		this.pkId = pkId;
	}

	public void setSeqId(int seqId) {
		this.seqId = seqId;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

}
