package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.widget.Toast;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.corelibrary.R;

final class WishWriteCallback implements
ResultCallback {
	final WishWriteDialog dialog;

	WishWriteCallback(WishWriteDialog d) {
		dialog = d;
	}

	/**
	 * 用户写想法的返回信息
	 */
	@Override
	public final void onResult(Object o) {
		ApiResult result = (ApiResult) o;
		DebugConfig.log("=====write feeling====" + result.toString());
		// A result that arrives after the dialog has closed is ignored, so no toast or listener
		// call happens then.
		if (!dialog.isShowing()) {
			return;
		}
		if (result.getStatus() == 1) {
			Toast.makeText(dialog.context,
					R.string.lingji_write_content_success, Toast.LENGTH_SHORT)
					.show();
			// The listener learns the outcome before the dialog is dismissed, whether it succeeded
			// or failed.
			dialog.listener.setWished(true);
		} else {
			dialog.listener.setWished(false);
			Toast.makeText(dialog.context, R.string.lingji_write_content_fail,
					Toast.LENGTH_SHORT).show();

		}
		dialog.dismiss();
	}
}
