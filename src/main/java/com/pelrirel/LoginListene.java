package com.pelrirel;

import com.common.PayResultMessage;

import java.io.Serializable;

public interface LoginListene extends Serializable {

	//登陸成功
	public void loginLisetnerSuccess(String account_ID, String token);
	//登陸失敗
	public void loginLisetnerErro(String erro_message);
	//發布訂單
	public void IssueOrders(PayResultMessage googlePayInfo);
}
