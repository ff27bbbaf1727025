/*
 * Starts a paid reading for one person. If the person already holds an order id under the given
 * key, it opens the payment page at once. Otherwise it posts the person's details to the
 * order-register endpoint, and SingleOrderCallback opens the page once an id comes back. Callers
 * must set params and person before requestOrder, because the method writes into params and does
 * nothing while person is null. Requests carry the tag "ON_LINE_REQ_TAG", which cancelRequests
 * uses to drop them.
 */
package com.velviria.mmconline.data;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;
import com.velviria.mmconline.ActivityClassProvider;
import com.velviria.mmconline.R;
import com.velviria.mmconline.data.loader.OrderApi;
import com.velviria.mmconline.data.loader.OrderApiHolder;
import com.velviria.mmconline.data.loader.SingleOrderCallback;
import com.velviria.mmconline.data.model.PayContentBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.util.DebugConfig;
import oms.mmc.pay.dialog.LoadingDialogHelper;
import oms.mmc.user.PersonMap;
import oms.mmc.web.WebIntentParams;

public final class OrderRequester {
	public Activity activity;

	/**
	 * Shows the loading dialog during a network order request and is handed on to the callback.
	 */
	public LoadingDialogHelper payHelper;
	/**
	 * Filled in place by requestOrder and then passed to the payment page; it must be set
	 * beforehand.
	 */
	public WebIntentParams params;
	public PersonMap person;

	private OrderApi orderApi;

	public OrderRequester(Activity activity) {
		this.activity = activity;
		this.payHelper = new LoadingDialogHelper(activity);
		this.orderApi = OrderApiHolder.getInstance();
	}

	/**
	 * Cancels every queued request with the same tag requestOrder uses; it does nothing if no
	 * OrderApi instance was obtained.
	 */
	public final void cancelRequests() {
		if (orderApi != null) {
			OrderApi.cancelRequest(this.activity,
					"ON_LINE_REQ_TAG");
		}
	}

	public final void requestOrder(String payPoint, String serviceId, int type, String orderKey,
			String urlPrefix) {
		if (this.person != null) {
			this.params.name = this.person.getName();
			this.params.gender = this.person.getGender();
			this.params.dateTime = this.person.getDateTime();
			this.params.payPoint = payPoint;
			this.params.serviceIds = new String[] { serviceId };
			this.params.type = type;
			this.params.orderKey = orderKey;
			boolean personWeiZhi = this.person.getBoolean("isWeiZhi", false);
			// An order id already saved on the person under orderKey means the order exists, so no
			// request is sent.
			String orderId = this.person.getString(orderKey);
			if (!TextUtils.isEmpty(orderId)) {
				if (DebugConfig.DEBUG) {

				}
				// The payment URL is the prefix followed by the order id, e.g. prefix "p/" and id
				// "42" give "p/42".
				this.params.url = (urlPrefix + orderId);
				this.params.payContent = PayContentBuilder.buildPersonPayContent(
						this.params, orderId, personWeiZhi);
				// Activities that provide their own browser opening use it; any other activity
				// falls back to the shared web activity.
				if ((this.activity instanceof ActivityClassProvider)) {
					((ActivityClassProvider) this.activity)
							.startWebBrowser(this.params);
				} else {
					WebBrowserActivity.startWebActivity(this.activity, this.params);
				}
			} else {
				ProgressDialog pd = this.payHelper.showLoading(R.string.com_velviria_pay_order_request);
				SingleOrderCallback callback = new SingleOrderCallback(
						this.activity, this.person, this.params, orderKey, urlPrefix,
						this.payHelper, pd);

				if (DebugConfig.DEBUG) {
					StringBuilder message = new StringBuilder("请求开始时间：");
					message.append(System.currentTimeMillis());
				}
				// The birth time is sent to the hour only, e.g. 1990-05-03 14:30 becomes
				// "1990050314"; Locale.US keeps the digits ASCII.
				String birthday = new SimpleDateFormat("yyyyMMddHH",
						Locale.US).format(new Date(this.params.dateTime));
				HttpRequest.Builder builder = new HttpRequest.Builder(
						ApiConfig.onlineOrderRegisterUrl);
				// Type 4 sends the user's name under "name" instead of "username"
				String nameKey = this.params.type == 4 ? "name" : "username";
				builder.method = 1;
				// An empty email or channel is sent as an empty string, and send_email is 1 only
				// when an email is present.
				HttpRequest request = builder.setRetryPolicy(2500, 1)
						.addParam(nameKey, this.params.name)
						.addParam("gender", Integer.valueOf(this.params.gender))
						.addParam("birthday", birthday)
						.addParam("pay_point", this.params.payPoint)
						.addParam("email",
								(TextUtils.isEmpty(this.params.email) ? ""
										: this.params.email))
						.addParam("send_email",
								(Integer.valueOf(TextUtils.isEmpty(this.params.email) ? 0
										: 1)))
						.addParam("channel",
								TextUtils.isEmpty(this.params.channel) ? "" : this.params.channel)
						.build();
				// The callback's onFinish dismisses the loading dialog shown above.
				VolleyHttpClient.getInstance(this.activity).addRequest(request, callback,
						"ON_LINE_REQ_TAG");
			}
		}
	}
}
