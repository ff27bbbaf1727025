/*
 * HTTP callback that picks today's FortuneInfo out of the response for the fragment, or reports
 * failure with showLoadFailed and a retry toast.
 */
package com.velviria.mmconline;

import android.widget.Toast;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.error.HttpError;
import com.velviria.mmconline.data.model.FortuneInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oms.mmc.util.DebugConfig;

import org.json.JSONArray;
import org.json.JSONObject;

final class RecordsResponseCallback implements HttpCallback {
	final OnLineMeaFragment fragment;
	
	RecordsResponseCallback(OnLineMeaFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onError(HttpError error) {
		if (DebugConfig.DEBUG) {
			String tag = fragment.logTag;
			new StringBuilder("code:").append(error.code).append(" msg:").append(error.message);
		}
		
		fragment.showLoadFailed();
		Toast.makeText(fragment.getActivity(), R.string.com_velviria_pay_retry_message, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public final void onSuccess(Object result) {
		String response = (String) result;
		
		if (DebugConfig.DEBUG) {
			String tag = fragment.logTag;
		}
		
		try {
			// The response must be a JSON object with a "body" array and an int "status". The body
			// is read first, so a missing body fails even when the status is 200.
			JSONObject json = new JSONObject(response);
			JSONArray body = json.getJSONArray("body");
			int status = json.getInt("status");
			// Items are parsed in order, and the first whose day equals today's date, formatted
			// yyyy-MM-dd in the device time zone, is passed on. If no item matches,
			// showLoadSuccess receives null.
			if (status == 200 && body.length() > 0) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
				String nowDate = sdf.format(new Date());
				FortuneInfo todayInfo = null;
				for (int i = 0; i < body.length(); i++) {
					FortuneInfo info = new FortuneInfo();
					String itemStr = body.getString(i);
					info.parse(itemStr);
					if (info.day.equals(nowDate)) {
						todayInfo = info;
						break;
					}
				}
				fragment.showLoadSuccess(todayInfo);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Reached for a non-200 status, an empty body or any exception while parsing.
		fragment.showLoadFailed();
		Toast.makeText(fragment.getActivity(), R.string.com_velviria_pay_retry_message, Toast.LENGTH_SHORT).show();
	}
}
