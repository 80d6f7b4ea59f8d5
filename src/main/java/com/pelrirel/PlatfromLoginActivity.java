package com.pelrirel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.common.Common;
import com.common.PayResultMessage;
import com.google.gson.Gson;
import com.solbeBex.pay.PayListener;

/**
 * 登录页面: 页面通过JavaScript接口 platfromLogin 回调登录结果
 */
public class PlatfromLoginActivity {

	private static final String LOGIN_URL = "http://pay.example:8080/PlatformPay/login?appId=";

	private Activity activity;
	private LoginListene listene;

	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
	public PlatfromLoginActivity(Context context, Window window, String appId, String publicKey,
								 View windowView, LoginListene listene) {
		this.activity = (Activity) context;
		this.listene = listene;
		WebView webView = (WebView) windowView;
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(this, "platfromLogin");
		webView.loadUrl(LOGIN_URL + appId);
		issueOrders();
	}

	//补单: 重新验证上次验证失败的订单
	private void issueOrders() {
		String orderInfo = activity.getSharedPreferences("SP", Context.MODE_PRIVATE).getString("clorderInfo", null);
		if (orderInfo == null) {
			return;
		}
		String[] info = orderInfo.split("@#@", -1);
		Common.sendMessage(activity, info[0], info[1], info[2], info[3], info[4], info[5], info[6], info[7],
				new PayListener() {
					@Override
					public void responseMessage(String pay_response) {
						listene.IssueOrders(new Gson().fromJson(pay_response, PayResultMessage.class));
					}
				});
	}

	@JavascriptInterface
	public void loginSuccess(final String account_ID, final String token) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				PlatfromLogin.getInstance().closeLoginView();
				listene.loginLisetnerSuccess(account_ID, token);
			}
		});
	}

	@JavascriptInterface
	public void loginErro(final String erro_message) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				listene.loginLisetnerErro(erro_message);
			}
		});
	}
}
