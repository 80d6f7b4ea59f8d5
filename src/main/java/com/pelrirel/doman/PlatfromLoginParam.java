package com.pelrirel.doman;

public class PlatfromLoginParam {

	private String appId;
	private String publicKey;
	private String pay_notify_url;
	private String inappIds;
	private String subIds;
	private OrentionParam orentionParam;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getPublicKey() {
		return publicKey;
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

	public String getPay_notify_url() {
		return pay_notify_url;
	}

	public void setPay_notify_url(String pay_notify_url) {
		this.pay_notify_url = pay_notify_url;
	}

	public String getInappIds() {
		return inappIds;
	}

	public void setInappIds(String inappIds) {
		this.inappIds = inappIds;
	}

	public String getSubIds() {
		return subIds;
	}

	public void setSubIds(String subIds) {
		this.subIds = subIds;
	}

	public OrentionParam getOrentionParam() {
		return orentionParam;
	}

	public void setOrentionParam(OrentionParam orentionParam) {
		this.orentionParam = orentionParam;
	}
}
