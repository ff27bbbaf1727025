/*
 * Handles the server reply to the single-person order that OrderRequester sends. On success it
 * reads order_id from the JSON reply, builds the payment URL and content, saves the id on the
 * person under prefKey, writes the person back and opens the payment page. A network error, or a
 * reply without a readable order_id, shows a retry toast. onFinish closes the loading dialog.
 */
package com.velviria.mmconline.data.loader;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.error.HttpError;
import com.velviria.mmconline.ActivityClassProvider;
import com.velviria.mmconline.R;
import com.velviria.mmconline.data.UserDataStore;
import com.velviria.mmconline.data.model.PayContentBuilder;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.util.DebugConfig;
import oms.mmc.pay.dialog.LoadingDialogHelper;
import oms.mmc.user.PersonMap;
import oms.mmc.web.WebIntentParams;

import org.json.JSONObject;

public class SingleOrderCallback implements HttpCallback {
	/**
	 * Built once in the static block from the simple class name plus a fixed suffix.
	 */
	public static final String requestTag;

	private PersonMap person;
	private WebIntentParams params;
	private String urlPrefix;
	/**
	 * Key under which the new order id is saved on the person; OrderRequester passes its orderKey
	 * here.
	 */
	private String prefKey;
	private Activity activity;
	private LoadingDialogHelper payHelper;
	private ProgressDialog progressDialog;

	public SingleOrderCallback(Activity activity, PersonMap person,
			WebIntentParams params, String prefKey, String urlPrefix,
			LoadingDialogHelper paYDialogHelper, ProgressDialog progressDialog) {
		this.activity = activity;
		this.person = person;
		this.params = params;
		this.prefKey = prefKey;
		this.urlPrefix = urlPrefix;
		this.payHelper = paYDialogHelper;
		this.progressDialog = progressDialog;
	}

	@Override
	public final void onFinish() {
		if (DebugConfig.DEBUG) {
			StringBuilder temp = new StringBuilder("请求结束时间：");
			temp.append(System.currentTimeMillis());
		}
		LoadingDialogHelper.dismiss(this.progressDialog);
	}

	@Override
	public final void onError(HttpError error) {
		if (DebugConfig.DEBUG) {
			StringBuilder temp = new StringBuilder("code:");
			temp.append(error.code);
			temp.append(" msg:");
			temp.append(error.message);
		}
		Toast.makeText(this.activity, R.string.com_velviria_pay_retry_message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onSuccess(Object response) {
		// The response is cast to String, so the client must deliver the raw body text.
		String result = (String) response;

		if (DebugConfig.DEBUG) {
		}
		String orderId;
		try {
			// getString throws if order_id is absent, jumping to the catch block before params or
			// the person change.
			orderId = new JSONObject(result).getString("order_id");
			this.params.url = (this.urlPrefix + orderId);
			// isWeiZhi defaults to false when missing; OrderRequester reads the same flag when an
			// id already exists.
			this.params.payContent = PayContentBuilder.buildPersonPayContent(
					this.params, orderId,
					this.person.getBoolean("isWeiZhi", false));
			// The id is saved and written back through deletePerson, which updates the stored
			// person, so a later requestOrder with the same key finds it and skips the network
			// request.
			this.person.putString(prefKey, orderId);
			UserDataStore.deletePerson(this.activity, this.person);
			// Activities that provide their own browser opening use it; others fall back to the
			// shared web activity.
			if ((this.activity instanceof ActivityClassProvider)) {
				((ActivityClassProvider) this.activity)
						.startWebBrowser(this.params);
			} else {
				WebBrowserActivity.startWebActivity(this.activity, this.params);
			}
		} catch (Exception e) {
			Toast.makeText(activity, R.string.com_velviria_pay_retry_message, Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	static {
		requestTag = SingleOrderCallback.class.getSimpleName() + " 请求订单";
	}
}
