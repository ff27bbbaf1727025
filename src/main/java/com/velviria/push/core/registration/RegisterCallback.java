/*
 * Receives the result of the device registration that DefaultMessageSender.init starts; a
 * successful call writes the device token to the push log.
 */
package com.velviria.push.core.registration;

import com.velviria.core.log.Logger;
import com.umeng.message.IUmengRegisterCallback;

final class RegisterCallback implements IUmengRegisterCallback {
	final DefaultMessageSender registrar;

	RegisterCallback(DefaultMessageSender registrar) {
		this.registrar = registrar;
	}

	/**
	 * 注册设备号返回值
	 *
	 * @param registerInfo 设备 token
	 */
	@Override
	public final void onSuccess(String registerInfo) {
		Logger.info("push", "device token：" + registerInfo);
	}

	/**
	 * 失败返回值
	 * @param errorCode   errorCode
	 * @param errorDesc   errorDesc
	 */
	@Override
	public final void onFailure(String errorCode, String errorDesc) {

	}
}
