package com.fenvabex.network.callback;

/**
 * HTTP 请求结果回调，在主线程中调用
 */
public interface StringCallback {

    /** Network error or a non-2xx answer. */
    void onFailure(Throwable e);

    /** The response body of a 2xx answer. */
    void onSuccess(String body);
}
