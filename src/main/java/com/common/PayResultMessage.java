package com.common;

import java.io.Serializable;

public class PayResultMessage implements Serializable {

	private int code;

	private String message;

	private GoogleResultInfo data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public GoogleResultInfo getData() {
		return data;
	}

	public void setData(GoogleResultInfo data) {
		this.data = data;
	}
}
