/*
 * Non-cancelable full-screen dialog whose cancel and commit buttons share one
 * LampExpireClickListener. A nianLimit of zero or more is filled into a format string, and part of
 * the result is coloured red. A negative nianLimit shows a fixed string instead.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.lingji.plug.R;

/**
 * 点灯过期Dialog
 */
public final class LampExpireDialog extends FullScreenDialog {
	/**
	 * Must be set before the user clicks, since LampExpireClickListener calls it directly.
	 */
	public LampExpireCallback callback;

	private android.view.View.OnClickListener clickListener = new LampExpireClickListener(this);

	public LampExpireDialog(Context context, int nianLimit) {
		super(context);
		setContentView(R.layout.qifumingdeng_layout_qian_lamp_expire);
		setFullScreen();
		setCancelable(false);
		setCanceledOnTouchOutside(false);

		Button cancelButton = (Button) findViewById(R.id.qiandeng_guoqi_dialog_cancel);
		Button commitButton = (Button) findViewById(R.id.qiandeng_guoqi_dialog_commit);
		cancelButton.setOnClickListener(clickListener);
		commitButton.setOnClickListener(clickListener);
		TextView textView = (TextView) findViewById(R.id.qiandeng_guoqi_dialog_text);
		if (nianLimit >= 0) {
			// The number is inserted as text, so its digit count decides how long the coloured
			// span below is.
			String format = String.format(context.getString(R.string.qiandeng_jguoqi_dialog_text), String.valueOf(nianLimit));
			SpannableString sp = new SpannableString(format);
			// Colours from index 8 up to, but not including, 8 + 1 + digit count, e.g. nianLimit
			// 12 colours indices 8 to 10. The formatted string must be at least that long.
			// EXCLUSIVE_INCLUSIVE extends the colour to any text inserted at the span's end.
			sp.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.dialog_text_red_color)), 8, 8 + 1 + String.valueOf(nianLimit).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			textView.setText(sp);
		} else {
			textView.setText(context.getString(R.string.qiandeng_guoqi_dialog_text));
		}
	}
}
