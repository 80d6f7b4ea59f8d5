package com.pelrirel;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.pelrirel.doman.OrentionParam;
import com.pelrirel.doman.PlatfromLoginParam;

public class PlatfromLogin {

	private static PlatfromLogin platfromLogin = new PlatfromLogin();

	public PlatfromLoginActivity getLoginActivity() {
		return loginActivity;
	}

	private PlatfromLoginActivity loginActivity;

	private SharedPreferences sp;

	private PlatfromLogin() {
	}

	public static PlatfromLogin getInstance() {
		return platfromLogin;
	}

	private Context context;
	private Window window;

	public static final int REQUEST_GOOGLE_CODE = 0x31EC;
	public static final int RESULT_GOOGLE_CODE = 0x84;

	public void startLogin(Activity activity, PlatfromLoginParam platfromLoginParam,
						   LoginListene listene) {
		this.context = activity;
		sp = context.getSharedPreferences("SP", Context.MODE_PRIVATE);
		this.window = activity.getWindow();
		FacebookSdk.setIsDebugEnabled(true);
		FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
		if(!TextUtils.isEmpty(platfromLoginParam.getPay_notify_url())){
			System.out.println("notify_url="+platfromLoginParam.getPay_notify_url());
			sp.edit().putString("notifyurl", platfromLoginParam.getPay_notify_url()).commit();
		}
		if(platfromLoginParam.getInappIds()!=null){
			sp.edit().putString("inAppIds", platfromLoginParam.getInappIds()).commit();
		}
		if(platfromLoginParam.getSubIds()!=null){
			sp.edit().putString("subIds", platfromLoginParam.getSubIds()).commit();
		}
		sp.edit().putString("appId", platfromLoginParam.getAppId()).commit();
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		View windowView;
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		if (platfromLoginParam.getOrentionParam() == OrentionParam.LANDSCAPE) {
			int contentLayoutId = activity.getResources().getIdentifier(
					"l_activity_main", "layout", activity.getPackageName());
			windowView = layoutInflater.inflate(contentLayoutId, null, false);

		} else {
			int contentLayoutId = activity.getResources().getIdentifier(
					"p_activity_main", "layout", activity.getPackageName());
			windowView = layoutInflater.inflate(contentLayoutId, null, false);
		}
		window.addContentView(windowView, layoutParams);
		loginActivity = new PlatfromLoginActivity(context, window,
				platfromLoginParam.getAppId(),
				platfromLoginParam.getPublicKey(), windowView, listene);


	}

	private int getViewId(String idName) {
		return context.getResources().getIdentifier(idName, "id",
				context.getPackageName());
	}

	public void closeLoginView() {
		View webviewRoot = window
				.findViewById(getViewId("webView_root"));
		if (webviewRoot != null) {
			ViewGroup grandFather = (ViewGroup) (webviewRoot.getParent());
			grandFather.removeView(webviewRoot);
		}
	}
}
