package com.pelrirel.doman;

public class ResultMessage {

	private int code;

	private String message;

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
