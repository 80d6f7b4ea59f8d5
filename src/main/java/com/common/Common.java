/*
 * Posts a purchase to a payment verification server and passes the outcome to a PayListener.
 * Before sending, the order fields are saved as one "@#@"-joined string in SharedPreferences under
 * "clorderInfo". That record is deleted only after a response that is not an HTML page, so it
 * stays after network failures or error pages. OkHttp sends the request asynchronously, and each
 * callback returns to the UI thread by casting the context to Activity, so callers must pass an
 * Activity.
 */
package com.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solbeBex.pay.PayListener;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class Common {

public static void sendMessage(final	Context 	context,String appId,String userId ,String notifyUrl,String currency_price,String originalJson,String googleOrderId,String extInfo,String productId,final PayListener listener){
		
		String PAY_URL="http://payserver.example:8080/PlatformPay/googlePay/verifyPurchase";

		SharedPreferences sp = context.getSharedPreferences("SP", Context.MODE_PRIVATE);
		// For appId "a" and userId "u", the stored value begins "a@#@u@#@". commit writes
		// synchronously, so the record is saved before the request is sent.
		sp.edit().putString("clorderInfo", appId+"@#@"+userId+"@#@"+notifyUrl+"@#@"+currency_price+"@#@"
		    			+originalJson+"@#@"+googleOrderId+"@#@"+extInfo+"@#@"+productId).commit();
	    RequestBody formBody = new FormEncodingBuilder()
	    .add("appId", appId)//应用id
	    .add("userId", userId)//用户id
	    .add("notifyUrl",notifyUrl)//支付成功回调地址
	    .add("currentPrice",currency_price )//当前价格
	    .add("originalJson", originalJson)//支付的原始数据
	    .add("googleOrderId", googleOrderId)//订单号
	    .add("productId", productId)//商品ID
	    .add("extinfo",extInfo)//自定义参数
	    .build();
        Request request = new Request.Builder()
        .url(PAY_URL)
        .post(formBody)
        .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				// The body is read on OkHttp's worker thread, and only the finished string is
				// handed to the UI-thread Runnable.
				final String res=response.body().string();
				((Activity) context).runOnUiThread(new Runnable() {
				  	  @Override
					  public void run() {
						// An HTML page counts as a server error: the listener gets a JSON
						// PayResultMessage with code 102 and an empty GoogleResultInfo, and the
						// saved order is kept.
						if(res.contains("<html>"))
			    	    {	    	    	  
							    if(listener!=null)
							    {
							    	Toast.makeText(context, "请求出错了 请退出游戏 开启补单", Toast.LENGTH_LONG).show();
									PayResultMessage	resultMessage=new PayResultMessage();
									resultMessage.setCode(PayCode.PAYEVIFY_FAIL_CODE);
									resultMessage.setMessage("请求出错了");
									GoogleResultInfo googleResultInfo =new GoogleResultInfo();
									resultMessage.setData(googleResultInfo);
						    	    listener.responseMessage(new Gson().toJson(resultMessage));
							    	return;
							    }
							}else{
						try{
							// Any other body is the server's answer, so the saved order is cleared
							// and the raw body goes to the listener unchanged.
							sp.edit().remove("clorderInfo").commit();
			    	    	 Log.i("LOG ", "支付回调----"+res);
			    	    	 if(listener!=null)
			    	    	 listener.responseMessage(res);
			    	    	   		    	    	 
			    	     }catch (Exception e) {
			    	    	 Log.i("LOG ", "支付回调----"+e);
						}
			    	       
			    	   } 
				  	}
				});
		   
			}
			
        	@Override
			public void onFailure(Request request, IOException e) {
				Log.i("LOG ", "请求出错了");
			    ((Activity) context).runOnUiThread(new Runnable() {

				  	  @Override
					  public void run() {
				    		// A network failure produces the same code-102 JSON as the HTML case,
				    		// and the saved order is kept here too.
				    		if(listener!=null)
				    		{
				    			Toast.makeText(context, "请求出错了 请退出游戏 开启补单", Toast.LENGTH_LONG).show();
				    			PayResultMessage	resultMessage=new PayResultMessage();
								resultMessage.setCode(PayCode.PAYEVIFY_FAIL_CODE);
								resultMessage.setMessage("请求出错了");
								GoogleResultInfo googleResultInfo =new GoogleResultInfo();
					    		resultMessage.setData(googleResultInfo);
								listener.responseMessage(new Gson().toJson(resultMessage));
				    		}
				  	  }
			    	});
			   
			}
		});
	}

}
