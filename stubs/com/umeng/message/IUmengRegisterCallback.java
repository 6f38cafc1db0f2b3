package com.umeng.message;

/**
 * Stand-in for the Umeng push SDK, which needs native libraries and the vendor's server: there is no push service here.
 */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
