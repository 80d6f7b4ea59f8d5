package com.solbeBex.pay;

public interface PayListener {

	//支付服务器返回的数据
	public void responseMessage(String pay_response);
}
