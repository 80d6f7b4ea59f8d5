package com.solbeBex.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import com.common.Common;
import com.common.PayCode;
import com.common.PayResultMessage;
import com.common.TipsInfo;
import com.google.gson.Gson;
import com.solbeBex.pay.PayListener;
import com.pelrirel.doman.ResultMessage;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class GooglePlayActivity extends AppCompatActivity {
	private Context context;
	private String preUrl = "http://pay.example:8080/PlatformPay/googlePay/preOrder";
	private String appId = "YOUR_APP_ID";
	private String userId = "YOUR_USER_ID";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
		super.onCreate(savedInstanceState);
		int layoutId = getResources().getIdentifier("layout", "layout", getPackageName());
		setContentView(layoutId);
		context = this;
		final OkHttpClient okHttpClient = new OkHttpClient();
		RequestBody body = new FormEncodingBuilder()
				.add("appId",appId)
				.add("userId",userId)
				.build();
		final Request request = new Request.Builder()
				// 指定访问的服务器地址
				.url(preUrl).post(body).build();
		Call call = okHttpClient.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				((Activity)context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(context, "请求出错", Toast.LENGTH_SHORT).show();
						GooglePlayActivity.this.finish();
					}
				});

			}

			@Override
			public void onResponse(Response response) throws IOException {
				String responseStr = response.body().string();
				System.out.println(responseStr);
				if(!responseStr.contains("code")){
					GooglePlayActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(context, "请重试", Toast.LENGTH_SHORT).show();
							GooglePlayActivity.this.finish();
						}
					});
					return;
				}

				Gson gson = new Gson();
				final ResultMessage ms = gson.fromJson(responseStr, ResultMessage.class);
				GooglePlayActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(ms.getCode()!=200){
							Toast.makeText(context, ms.getMessage(), Toast.LENGTH_SHORT).show();
							GooglePlayActivity.this.finish();
						}else{
							toPay();
						}
					}
				});
			}
		});
	}
	private void toPay(){

		String currentPrice = getIntent().getStringExtra("currentPrice");
		String extinfo = getIntent().getStringExtra("extinfo");
		if(TextUtils.isEmpty(extinfo)) {
			extinfo = "test_google_pay";
		}
		SharedPreferences sp = getSharedPreferences("SP",MODE_PRIVATE);
		String notify_url = sp.getString("notifyurl","");
		String notify_url1 = getIntent().getStringExtra("notify_url");
		if(!TextUtils.isEmpty(notify_url1)){
			notify_url = notify_url1;
			sp.edit().putString("notifyurl",notify_url1).commit();
		}
		if(userId == null || userId == ""){
			Toast.makeText(GooglePlayActivity.this, "没有设置userId", Toast.LENGTH_SHORT).show();
			TipsInfo tipsInfo = new TipsInfo();//消息封装对象
			tipsInfo.setCode(PayCode.SETUP_ERRO_CODE);
			tipsInfo.setMessage("没有设置userId");//错误消息
			Intent intent = new Intent();
			intent.putExtra(PayCode.TIPSINFO, tipsInfo);
			setResult(PayCode.TIP_CODE, intent);
			GooglePlayActivity.this.finish();
			return;
		}
		if(notify_url == "" || notify_url == null){
			Toast.makeText(GooglePlayActivity.this, "没有设置notify_url", Toast.LENGTH_SHORT).show();
			TipsInfo tipsInfo = new TipsInfo();//消息封装对象
			tipsInfo.setCode(PayCode.SETUP_ERRO_CODE);
			tipsInfo.setMessage("没有设置notify_url");//错误消息
			Intent intent = new Intent();
			intent.putExtra(PayCode.TIPSINFO, tipsInfo);
			setResult(PayCode.TIP_CODE, intent);
			GooglePlayActivity.this.finish();
			return;
		}
		if(currentPrice == "" || currentPrice == null){
			Toast.makeText(GooglePlayActivity.this, "没有设置currentPrice", Toast.LENGTH_SHORT).show();
			TipsInfo tipsInfo = new TipsInfo();//消息封装对象
			tipsInfo.setCode(PayCode.SETUP_ERRO_CODE);
			tipsInfo.setMessage("没有设置currentPrice");//错误消息
			Intent intent = new Intent();
			intent.putExtra(PayCode.TIPSINFO, tipsInfo);
			setResult(PayCode.TIP_CODE, intent);
			GooglePlayActivity.this.finish();
			return;
		}


		if(userId == null && notify_url == null && currentPrice == null){
			TipsInfo tipsInfo = new TipsInfo();//消息封装对象
			tipsInfo.setCode(PayCode.SETUP_ERRO_CODE);
			tipsInfo.setMessage("没有设置必要的参数");//错误消息
			Intent intent = new Intent();
			intent.putExtra(PayCode.TIPSINFO, tipsInfo);
			setResult(PayCode.TIP_CODE, intent);
			GooglePlayActivity.this.finish();
		}else{
			Common.sendMessage(
					context, appId, userId,notify_url,currentPrice,
					"{\"orderId\":\"GPA.3369-9524-8789-13269\",\"packageName\":\"com.googleplay.lianai\",\"productId\":\"com.googleplay.lianai.1\",\"purchaseTime\":1523882043980,\"purchaseState\":0,\"purchaseToken\":\"cfoiggfhbcepiachfibjobpo.AO-J1OwpYGjdWHba-Qr3dJPjJZKRqFgu4d_ARZG5feeY7UZQcVd_sIkIIcj3atMegBU0Ffor4rQzuvH1cdnVCdttbTffynrytJb9klyxr4BR0UfBkY93oHiEDTAAj2BF2JsMqmqwDWT4\"}##btq/Sedt66PMeXbYWW6TKUOEz7b+Cyj9x4IZZWPaX4XlX6IRefpK+HhzCgklsNyIgB/nYqRM5N4J+btknB3Y4kBcGkMxdhiHs9VAK0/Og3fIYI9aqhy+D8QxW0z+Z9Wn0g1z50x8DqLtlHMuUUk0Ne5Coc3wpCXTAw75IRwFKbWIllR5WoYTmjIZEc2gktgu/LCWOTWzKY6kxL3ilTi8UPAzVVqjBHJm+OInlxy7qaDAGBTTXJjictUMbvBX0jh76lsXzhH3jQDE1MAiDFfuEKNGZdAPMyXBBtius2Vzjet0jkxYB1Y1ikdd+razUKEnmfhoi22LzDO6rMzpQEGW6A==",
					"GPA.3369-9524-8789-13269",
					extinfo,"com.googleplay.lianai.1",

					new PayListener() {
						@Override
						public void responseMessage(String pay_response) {
							String[] con = "{\"orderId\":\"GPA.3369-9524-8789-13269\",\"packageName\":\"com.googleplay.lianai\",\"productId\":\"com.googleplay.lianai.1\",\"purchaseTime\":1523882043980,\"purchaseState\":0,\"purchaseToken\":\"cfoiggfhbcepiachfibjobpo.AO-J1OwpYGjdWHba-Qr3dJPjJZKRqFgu4d_ARZG5feeY7UZQcVd_sIkIIcj3atMegBU0Ffor4rQzuvH1cdnVCdttbTffynrytJb9klyxr4BR0UfBkY93oHiEDTAAj2BF2JsMqmqwDWT4\"}##btq/Sedt66PMeXbYWW6TKUOEz7b+Cyj9x4IZZWPaX4XlX6IRefpK+HhzCgklsNyIgB/nYqRM5N4J+btknB3Y4kBcGkMxdhiHs9VAK0/Og3fIYI9aqhy+D8QxW0z+Z9Wn0g1z50x8DqLtlHMuUUk0Ne5Coc3wpCXTAw75IRwFKbWIllR5WoYTmjIZEc2gktgu/LCWOTWzKY6kxL3ilTi8UPAzVVqjBHJm+OInlxy7qaDAGBTTXJjictUMbvBX0jh76lsXzhH3jQDE1MAiDFfuEKNGZdAPMyXBBtius2Vzjet0jkxYB1Y1ikdd+razUKEnmfhoi22LzDO6rMzpQEGW6A=="
									.split("##");
							//获取购买的json串
							String data = con[0];
							//获取购买的签名信息
							String signature = con[1];
							Gson gson = new Gson();
							PayResultMessage googlePayInfo = gson.fromJson(pay_response, PayResultMessage.class);
							Intent intent = new Intent();
							intent.putExtra(PayCode.GOOGLEPAYINFO, googlePayInfo);
							intent.putExtra(PayCode.ORIGINALJSON, data);
							intent.putExtra(PayCode.SIGNATURE, signature);
							setResult(PayCode.RESPONSE_CODE, intent);
							//退出Activity
							GooglePlayActivity.this.finish();
						}

					});
		}

	}


}
