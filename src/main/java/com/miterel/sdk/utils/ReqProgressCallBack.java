package com.miterel.sdk.utils;

/**
 * 进度条回调接口
 */
public interface ReqProgressCallBack<T> {
    /**
     * 响应进度更新
     */
    public void onProgress(long total, long current);
}
