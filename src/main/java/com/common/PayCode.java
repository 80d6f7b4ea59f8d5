/*
 * Shared integer codes and string keys for payment results. For example, 102 marks a failed
 * verification request, 200 a successful payment, and 800 or 404 whether restoring an order
 * succeeded or found nothing.
 */
package com.common;

public interface PayCode {

	int REQUEST_CODE=362430;
	
	String GOOGLEPAYINFO="googlePayInfo";
	
	String SIGNATURE="signature";
	//支付返回的数据
	String ORIGINALJSON="originalJson";
	
	int RESPONSE_CODE= 362488;
	
	public static final int RESTORE_CODE=462488;
	
	int PAYERRO_CODE= 362490;

	int NOID_CODE= 362491;

	int QUERY_ERRO_CODE= 362492;

	int SETUP_ERRO_CODE= 362493;
	
	
	String RESTOREINFO="restoreInfo";
	
	
	int CANCLE_CODE= 362489;
	
	String TIPSINFO="tipsInfo";
	
	int 	TIP_CODE=562488;
	
	//请求服务器出错
	int PAYEVIFY_FAIL_CODE=102;
	
	int PAYERRO_FAIL_CODE=104;
	
	//支付成功码
	int PAYE_SUCCESS_CODE=200;
	
	//恢复订单成功
	int RESTORT_SUCCESS_CODE=800;
	//恢复订单失败
	int RESTORT_NOHAVE_CODE=404;
	
}
