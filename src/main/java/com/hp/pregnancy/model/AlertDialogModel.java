/*
 * Holds the text of one radio option, read and written through one accessor pair.
 */
package com.hp.pregnancy.model;

public class AlertDialogModel {
	private String radioText;

	public String getRadioText() {
		return radioText;
	}

	public void setRadioText(String radioText) {
		this.radioText = radioText;
	}
}
