package oms.mmc.web;

import android.content.Intent;

import oms.mmc.app.VersionHelper;
import oms.mmc.listener.OnPayListener;
import oms.mmc.pay.PayIntentParams;

/**
 * 网页发起的支付：把支付界面返回的结果（1001 成功、1002 失败、1003 取消）交给 OnPayListener。
 */
public class WebResultHandler extends VersionHelper {

	public static final int RESULT_SUCCESS = 1001;
	public static final int RESULT_FAILURE = 1002;
	public static final int RESULT_CANCEL = 1003;

	/** MMCPayFragment 放回结果时用的键 */
	private static final String PAY_PARAMS_KEY = "com_velviria_pay_intent_params";

	private OnPayListener onPayListener;

	public void setOnPayListener(OnPayListener listener) {
		onPayListener = listener;
	}

	public OnPayListener getOnPayListener() {
		return onPayListener;
	}

	public static void handleOnActivityResult(int resultCode, Intent data, WebResultHandler handler) {
		OnPayListener listener = handler.onPayListener;
		if (listener == null) {
			return;
		}
		switch (resultCode) {
			case RESULT_SUCCESS:
				String orderId = null;
				if (data != null) {
					data.setExtrasClassLoader(PayIntentParams.class.getClassLoader());
					PayIntentParams params = data.getParcelableExtra(PAY_PARAMS_KEY);
					if (params != null) {
						orderId = params.orderId;
					}
				}
				listener.onPaySuccess(orderId);
				break;
			case RESULT_FAILURE:
				listener.onPayFailed();
				break;
			case RESULT_CANCEL:
				listener.onPayCancel();
				break;
			default:
				break;
		}
	}
}
