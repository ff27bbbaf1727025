/*
 * Resolves which local image file a share uses and starts the share dialog task. getShareImagePath
 * tries, in order, an explicit path, a capture of the view, the bitmap and the image resource,
 * saving each candidate to a file. The first one that yields a file wins, and the app logo file is
 * the fallback. shareWithPlatform only creates and executes a OneKeyShareTask, which calls
 * getShareImagePath off the main thread.
 */
package com.velviria.core.share;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.PlatformActionListener;

import com.velviria.core.log.Logger;
import com.velviria.core.share.capture.ShareImageUtils;
import com.velviria.core.share.launch.ShareParams;

import java.io.File;

/**
 * 弹出分享界面的类，在导航层可以使用{@link ShareSdkUtil}方便很多，其中的分享则是转到这个方法中
 *
 */
public final class ShareLauncher {
	
	/**
	 * 获取分享图片的路径<br>
	 * 1.首先分享前指定分享图片的路径获取 参数中的{@link ShareParams#imagePath}<br>
	 * 2.如果指定了View的分享，则保存View的截图<br>
	 * 3.如果指定了Bitmap的分享，则保存 参数中的{@link ShareParams#bitmap} 的截图<br>
	 * 4.如果指定了图片 参数中的{@link ShareParams#imageResId}<br>
	 * 5.默认情况使用应用的logo图标<br>
	 *	
	 * @param context
	 * @param shareParams	{@link ShareParams#imagePath}<br>
	 * 						{@link ShareParams#view} - 指定需要分享View的截图<br>
	 * 						{@link ShareParams#bitmap}- 指定需要分享的Bitmap<br>
	 * 						{@link ShareParams#imageResId} - 需要分享的图片
	 */
	static String getShareImagePath(Context context, ShareParams shareParams){
		String imagePath = null;
		if(shareParams == null){
			return imagePath;
		}
		// The logo is saved on every non-null call, before the explicit path is checked, so it is
		// ready as the fallback.
		File logoFile = ShareImageUtils.saveResourceImage(context, R.drawable.logo);
		imagePath = logoFile != null ? logoFile.getAbsolutePath() : null;
		if (!TextUtils.isEmpty(shareParams.imagePath)) {
			return shareParams.imagePath;
		} else {
			//截取需要分享的View
			try {
				if (shareParams.view != null) {
					File file = ShareImageUtils.saveBitmapToShareFile(context, ShareImageUtils.getViewBitmap(shareParams.view));
					if(file != null){
						return file.getAbsolutePath();
					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
				return imagePath;
			}
			if (shareParams.bitmap != null) {
				File file = ShareImageUtils.saveBitmapToShareFile(context, shareParams.bitmap);
				if(file != null){
					return file.getAbsolutePath();
				}
			}
			// 0 means no resource id was given.
			if (shareParams.imageResId != 0) {
				File file = ShareImageUtils.saveResourceImage(context, shareParams.imageResId);
				if(file != null){
					return file.getAbsolutePath();
				}
			}
		}
		Logger.log("Share", "image path:" + imagePath);
		return imagePath;
	}

	/**
	 * 点击更多的分享
	 * @param context
	 * @param platformName 平台名称，比如微信的名称
	 * @param platformActionListener
	 * @param shareParams
	 */
	public final void shareWithPlatform(Context context, String platformName, PlatformActionListener platformActionListener, ShareParams shareParams){
		new OneKeyShareTask(this, context, platformName, platformActionListener, shareParams).execute();
	}
	
}
