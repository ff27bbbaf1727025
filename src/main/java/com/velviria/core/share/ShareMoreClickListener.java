/*
 * Click handler for the custom "more" entry that OneKeyShareTask adds. It hands the resolved image
 * file to ShareFileSender, with the title as the subject and the text as the body. On success it
 * sets the shareSDK_isMore flag, which the task resets before each dialog.
 */
package com.velviria.core.share;

import android.content.Context;
import android.view.View;

import com.velviria.core.log.Logger;
import com.velviria.core.share.capture.PreferenceUtils;
import com.velviria.core.share.capture.ShareFileSender;

import java.io.File;

/**
 * 更多点击事件
 *
 */
final class ShareMoreClickListener implements View.OnClickListener {

	final OneKeyShareTask task;
	final String imagePath;
	
	ShareMoreClickListener(OneKeyShareTask task, String imagePath){
		this.task = task;
		this.imagePath = imagePath;
	}
	
	@Override
	public final void onClick(View v) {
		Context context = task.context;
		String fileName = imagePath;
		String emailSubject = task.shareParams.title;
		String emailBody = task.shareParams.text;
		if (ShareFileSender.sendFile(context, new File(fileName), "", emailSubject, emailBody)) {
			PreferenceUtils.saveBoolean(task.context, "shareSDK_isMore", true);
		} else {
			Logger.log("Share", "系統分享失敗");
		}
	}
}
