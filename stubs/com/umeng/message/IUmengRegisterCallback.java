/*
 * Stand-in for Umeng Push's registration callback (Umeng Push is not served by any registry).
 */
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorDesc);
}
