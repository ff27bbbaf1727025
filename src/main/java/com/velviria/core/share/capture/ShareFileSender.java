package com.velviria.core.share.capture;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 用系统的分享发送一个文件（图片），带上文字、主题和正文
 */
public final class ShareFileSender {

	public static boolean sendFile(Context context, File file, String text, String subject, String body) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		if (file != null && file.isFile()) {
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		} else {
			intent.setType("text/plain");
		}
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body == null || body.length() == 0 ? text : body);
		Intent chooser = Intent.createChooser(intent, subject);
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(chooser);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
