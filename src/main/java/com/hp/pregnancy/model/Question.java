/*
 * Holds one question-and-answer entry: a category, question text, answer text, an int key and an
 * int selected value. The constructor sets every field and each setter replaces one, with no
 * checks. It is Serializable, and every field is a String or an int, so an instance can go through
 * Java serialization as is.
 */
package com.hp.pregnancy.model;

import java.io.Serializable;

/**
 * There is no explicit serialVersionUID, so the JVM derives one from the class shape; adding or
 * removing members changes it, and older serialized instances then fail to read.
 */
public class Question implements Serializable {
	private String answerText;
	private String category;
	private int key;
	private String questionText;
	private int selected;

	/**
	 * Arguments come in the order category, question, answer, key, selected, which differs from
	 * the field order above.
	 */
	public Question(String category, String questionText, String answerText,
			int key, int selected) {
		this.category = category;
		this.questionText = questionText;
		this.answerText = answerText;
		this.key = key;
		this.selected = selected;
	}

	public String getAnswerText() {
		return answerText;
	}

	public String getCategory() {
		return category;
	}

	public int getKey() {
		return key;
	}

	public String getQuestionText() {
		return questionText;
	}

	/** Same as getQuestionText(); used to sort questions by their text. */
	public String getQuestion() {
		return questionText;
	}

	public int getSelected() {
		return selected;
	}

	public void setAnswerText(String answerText) {
		this.answerText = answerText;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setKey(int key) {
		this.key = key;
	}

	public void setQuestionText(String questionText) {
		this.questionText = questionText;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}

}
