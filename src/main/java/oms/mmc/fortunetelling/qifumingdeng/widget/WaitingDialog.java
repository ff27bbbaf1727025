/*
 * Non-cancelable full-screen dialog that shows the given message in one text view; the back key
 * and outside touches are off, so the caller must dismiss it.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

import android.content.Context;
import android.widget.TextView;

import oms.mmc.lingji.plug.R;

/**
 * 等待提示dialog，显示传入的文字
 */

public final class WaitingDialog extends FullScreenDialog {
	public WaitingDialog(Context context, String message) {
		super(context);
        setContentView(R.layout.qifumingdeng_layout_waiting);
        setFullScreen();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView text = (TextView) findViewById(R.id.qifu_waiting_dialog_text);
        text.setText(message);
    }
}
