package com.velviria.core.action.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * 服务器动作 107：弹出提示框。extra "data" 是 {"title","content"} 的 JSON，或就是要显示的文字
 */
public class TipDialogActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String data = getIntent().getStringExtra("data");
		String title = null;
		String content = data;
		try {
			JSONObject obj = new JSONObject(data);
			title = obj.optString("title", null);
			content = obj.optString("content", data);
		} catch (Exception e) {
			// 不是 JSON：整段就是提示文字
		}
		new AlertDialog.Builder(this).setTitle(title).setMessage(content)
				.setPositiveButton(android.R.string.ok, null)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						finish();
					}
				}).show();
	}
}
