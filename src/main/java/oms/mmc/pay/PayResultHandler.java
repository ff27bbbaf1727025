/*
 * Turns payment outcomes, given by order number, into callbacks on the controller. Success,
 * failure and cancel each call onOrderResult first, then read the locally stored order JSON and
 * pass its productid, serverid and servicecontent to the matching notify method. Missing data or
 * bad JSON still produce a notify call with nulls for failure and cancel, but success stays
 * silent. onGmPaySuccess either saves the Google Play receipt offline or sends it through
 * payClient, reaching onPaySuccess directly or through a save callback. onResumeCheck runs a
 * pending GM task left by GmPayCallback.
 */
package oms.mmc.pay;

import android.text.TextUtils;

import oms.mmc.pay.MMCPayController.ServiceContent;
import oms.mmc.pay.service.SaveOrderService;
import oms.mmc.pay.util.PayLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付结果处理器
 */
final class PayResultHandler implements PayListener {

	final MMCPayController controller;

	/**
	 * 使用 Gm 支付保存订单时，缓存订单信息
	 */
	private String cachedOrderInfo = null;

	private PayResultHandler(MMCPayController controller) {
		this.controller = controller;
	}

	/**
	 * The byte argument is ignored; this constructor only forwards to the private one.
	 */
	PayResultHandler(MMCPayController controller, byte unused) {
		this(controller);
	}

	@Override
	public final void onResumeCheck() {
		// Pending tasks are checked only when controller.gmPay is set, and only after checkGmPay
		// has run.
		if (controller.gmPay != null) {
			MMCPayController.checkGmPay(controller);

			if (controller.paymentConfig != null) {
				PayTask task = controller.paymentConfig;
				// 只执行标记为 5 的待执行任务
				boolean doit = !TextUtils.isEmpty(task.payType) ? task.payType
				        .equals("5") : false;
				// Only a task whose payType is "5" runs; any other pending task stays in
				// paymentConfig. The field is cleared after running, so the same task is not run
				// on a later resume.
				if (doit) {
					controller.paymentConfig.run();
					controller.paymentConfig = null;
				}
			}
		}
	}

	@Override
	public final void onIdle() {
	}

	@Override
	public final void onPayCancel(String orderNo) {
		// With an empty order number there is nothing to look up, so cancel is reported with every
		// field null.
		if (TextUtils.isEmpty(orderNo)) {
			PayLog.logError(MMCPayController.TAG, "支付取消，返回的订单号为空");
			controller.notifyPayCancel(null, null, null, null);
			return;
		}

		MMCPayController.onOrderResult(controller, orderNo);
		// 读取本地的订单信息
		String orderInfo = MMCPayController.getLocalOrderInfo(controller, orderNo);
		if (TextUtils.isEmpty(orderInfo)) {
			PayLog.logError(MMCPayController.TAG, "支付取消，从本地拿到的订单信息为空");
			controller.notifyPayCancel(orderNo, null, null, null);
			return;
		}

		try {
			JSONObject jsonObj = new JSONObject(orderInfo);
			// getString throws JSONException when a key is missing, so a record lacking any of the
			// three keys ends in the catch block with only the order number reported.
			String productId = jsonObj.getString("productid");
			String serverId = jsonObj.getString("serverid");
			String scJSON = jsonObj.getString("servicecontent");
			// 达到支付时候设置的值
			controller.notifyPayCancel(orderNo, productId, serverId,
			        ServiceContent.parse(scJSON));
		} catch (JSONException e) {
			PayLog.error(MMCPayController.TAG, "onPayCancel解析本地的订单信息出错!", e);
			controller.notifyPayCancel(orderNo, null, null, null);
		}
	}

	@Override
	public final void onPayFailure(String orderNo) {
		if (TextUtils.isEmpty(orderNo)) {
			PayLog.logError(MMCPayController.TAG, "支付失败，返回的订单号为空");
			controller.notifyPayFailure(null, null, null, null);
			return;
		}

		MMCPayController.onOrderResult(controller, orderNo);
		// 读取本地的订单信息
		String orderInfo = MMCPayController.getLocalOrderInfo(controller, orderNo);
		if (TextUtils.isEmpty(orderInfo)) {
			PayLog.logError(MMCPayController.TAG, "支付失败，从本地拿到的订单信息为空");
			controller.notifyPayFailure(orderNo, null, null, null);
			return;
		}

		try {
			JSONObject jsonObj = new JSONObject(orderInfo);
			// Same lookup as for cancel; a missing key or malformed record is reported as a
			// failure that carries only the order number.
			String productId = jsonObj.getString("productid");
			String serverId = jsonObj.getString("serverid");
			String scJSON = jsonObj.getString("servicecontent");
			// 达到支付时候设置的值
			controller.notifyPayFailure(orderNo, productId, serverId,
			        ServiceContent.parse(scJSON));
		} catch (JSONException e) {
			PayLog.error(MMCPayController.TAG, "onPayFailture解析本地的订单信息出错!", e);
			controller.notifyPayFailure(orderNo, null, null, null);
		}
	}

	@Override
	public final void onPaySuccess(String orderNo) {
		if (TextUtils.isEmpty(orderNo)) {
			PayLog.logError(MMCPayController.TAG, "支付成功，但是返回的订单号为空");
			return;
		}

		MMCPayController.onOrderResult(controller, orderNo);
		// 读取本地的订单信息
		String orderInfo = MMCPayController.getLocalOrderInfo(controller, orderNo);
		// 本地没有时使用缓存的订单信息
		if (TextUtils.isEmpty(orderInfo) && !TextUtils.isEmpty(cachedOrderInfo)) {
			orderInfo = cachedOrderInfo;
		}
		cachedOrderInfo = null;

		// Unlike failure and cancel, a success without order data notifies no listener and does
		// not start the save service.
		if (TextUtils.isEmpty(orderInfo)) {
			PayLog.logError(MMCPayController.TAG, "支付成功，但是从本地拿到的订单信息为空");
			return;
		}

		try {

			// The save service starts only after notifyPaySuccess and only when the record parsed;
			// a JSONException skips both.
			JSONObject jsonObj = new JSONObject(orderInfo);

			String productId = jsonObj.getString("productid");
			String serverId = jsonObj.getString("serverid");
			String scJSON = jsonObj.getString("servicecontent");

			// 达到支付时候设置的值
			controller.notifyPaySuccess(orderNo, productId, serverId,
			        ServiceContent.parse(scJSON));

			// 开启保存订单的服务
			SaveOrderService.start(controller.context);

		} catch (JSONException e) {
			// A parse error on success is only logged, and neither a success nor a failure
			// callback is sent.
			PayLog.error(MMCPayController.TAG, "onPaySuccessed解析本地的订单信息出错!", e);
		}
	}

	/**
	 * GM 支付成功
	 *
	 * @param orderNo
	 *            定购 id
	 * @param code
	 *            RESPONSE_CODE
	 * @param info
	 *            INAPP_PURCHASE_DATA
	 * @param signature
	 *            INAPP_DATA_SIGNATURE
	 */
	@Override
	public final void onGmPaySuccess(String orderNo, int code, String info,
	        String signature) {
		// An empty order number is reported as a failure with every field null, even though the
		// purchase itself succeeded.
		if (TextUtils.isEmpty(orderNo)) {
			PayLog.logError(MMCPayController.TAG, "GM支付成功，但是返回的订单号为空");
			controller.notifyPayFailure(null, null, null, null);
			return;
		}

		PayLog.info(MMCPayController.TAG, "GM支付成功！！！");

		try {
			// A null or malformed info string throws JSONException and is reported as a failure
			// with the order number.
			JSONObject jsonObj = new JSONObject(info);
			String developerPayload = jsonObj.optString("developerPayload");
			String oId = jsonObj.optString("orderId");

			// A payload containing "gm" is saved offline under that payload. The saved data is
			// gmcontent (Base64 of info's bytes, the signature and the response code), plus
			// ordercontent when a local record exists. Success is then reported at once.
			if (developerPayload.contains("gm")) {
				JSONObject jinfo = new JSONObject();
				jinfo.putOpt("INAPP_PURCHASE_DATA",
				        Base64Codec.encode(info.getBytes()));
				jinfo.putOpt("INAPP_DATA_SIGNATURE", signature);
				jinfo.putOpt("RESPONSE_CODE", code);
				JSONObject gjinfo = new JSONObject();
				gjinfo.putOpt("gmcontent", jinfo.toString());

				cachedOrderInfo = MMCPayController.getLocalOrderInfo(controller,
				        developerPayload);
				if (!TextUtils.isEmpty(cachedOrderInfo)) {
					gjinfo.putOpt("ordercontent", cachedOrderInfo);
				}

				MMCPayController.saveOfflineData(controller.context,
				        developerPayload, gjinfo.toString());
				onPaySuccess(orderNo);
			} else {
				// Without payOrderId, the receipt is sent and success is reported without waiting
				// for the send result. With payOrderId, the outcome waits for the save callback.
				// When the purchase data has no orderId, the order number is written into
				// developerPayload and "1" is passed as the extra argument.
				if (TextUtils.isEmpty(controller.payOrderId)) {
					if (TextUtils.isEmpty(oId)) {
						jsonObj.putOpt("developerPayload", orderNo);
						controller.payClient.sendGooglePay(code, jsonObj.toString(),
						        signature, "1", null);
					} else {
						controller.payClient.sendGooglePay(code, info, signature, null,
						        null);
					}
					onPaySuccess(orderNo);
				} else {
					if (TextUtils.isEmpty(oId)) {
						jsonObj.putOpt("developerPayload", orderNo);
						controller.payClient.sendGooglePay(code, jsonObj.toString(),
						        signature, "1", new GmOrderSaveCallback(this,
						                orderNo));
					} else {
						controller.payClient.sendGooglePay(code, info, signature, null,
						        new RetryOrderSaveCallback(this, orderNo));
					}
				}
			}
		} catch (JSONException e) {
			PayLog.error(MMCPayController.TAG, "onGMPaySuccessed解析出错!", e);
			controller.notifyPayFailure(orderNo, null, null, null);
		}
	}

}
