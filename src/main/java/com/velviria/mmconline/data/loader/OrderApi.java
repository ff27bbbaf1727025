/*
 * Static helpers for online orders: a locale string, cancelling tagged requests, and posting a
 * couple order. requestCoupleOrder splits the record's persons by gender and formats both birth
 * times to the hour. It then posts names, births, pay point, email and channel to the
 * order-register endpoint, using the caller's callback and tag.
 */
package com.velviria.mmconline.data.loader;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import android.content.Context;
import android.text.TextUtils;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;
import oms.mmc.web.WebIntentParams;

public final class OrderApi {
	private OrderApi() {
	}

	// Lets OrderApiHolder create the single instance
	OrderApi(byte unused) {
		this();
	}

	public static String getLocaleString(Context context) {
		Locale locale = context.getResources().getConfiguration().locale;
		String language = locale.getLanguage();
		String country = locale.getCountry();
		// Yields the language alone or language_country, e.g. zh with TW gives "zh_TW" and en with
		// no country gives "en".
		return language + (TextUtils.isEmpty(country) ? "" : ("_" + country));
	}

	public static void cancelRequest(Context context, Object tag) {
		// A null tag is skipped instead of being passed to cancelAll.
		if (tag != null) {
			VolleyHttpClient.getInstance(context).cancelAll(tag);
		}
	}

	/**
	 * 合婚
	 */
	public static void requestCoupleOrder(Context context,
			WebIntentParams params, RecordMap record, HttpCallback<String> callback,
			Object tag) {
		PersonMap female = null;
		PersonMap male = null;
		// Gender 0 counts as female and any other value as male; if several persons share a
		// gender, the last one wins.
		for (PersonMap person : record.getPersons()) {
			if (person.getGender() == 0) {
				female = person;
			} else {
				male = person;
			}
		}

		// Without both a female and a male, nothing is sent and the callback is never called.
		if (female != null && male != null) {
			// Births are formatted to the hour, e.g. 1988-11-02 07:45 becomes "1988110207".
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHH",
					Locale.US);
			String maleBirth = formatter.format(new Date(male.getDateTime()));
			String femaleBirth = formatter
					.format(new Date(female.getDateTime()));

			HttpRequest.Builder builder = new HttpRequest.Builder(
					ApiConfig.onlineOrderRegisterUrl);
			builder.method = 1;
			HttpRequest request = builder
					.setRetryPolicy(2500, 1)
					.addParam("man_name", male.getName()).addParam("man_bir", maleBirth)
					.addParam("woman_name", female.getName())
					.addParam("woman_bir", femaleBirth)
					.addParam("pay_point", params.payPoint)
					.addParam("email",
							(TextUtils.isEmpty(params.email) ? ""
									: params.email))
					.addParam("send_email",
							(Integer.valueOf(TextUtils.isEmpty(params.email) ? 0
									: 1)))
					.addParam("channel",
							TextUtils.isEmpty(params.channel) ? "" : params.channel)
					.build();

			VolleyHttpClient.getInstance(context).addRequest(request, callback, tag);
		}
	}
}
