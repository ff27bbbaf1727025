/*
 * Builds and shows the ShareSDK one-key share dialog for one ShareParams. AsyncTask calls
 * onPreExecute on the UI thread, which copies the title, text, address, image URL, view and URL
 * into the OnekeyShare. It then calls doInBackground, which resolves a local image file through
 * ShareLauncher.getShareImagePath. Last, onPostExecute adds a "more" entry, sets that image path
 * and shows the dialog. The resolved path is passed to ShareMoreClickListener, which reads context
 * and shareParams back from this task.
 */
package com.velviria.core.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.velviria.core.share.launch.ShareParams;
import com.velviria.core.share.capture.PreferenceUtils;

final class OneKeyShareTask extends AsyncTask<Void, Void, String>{

	final ShareLauncher outer;

	private String platformName;					//分享平台的名称
	private boolean silent;							//需要做个判断，在分享界面是否显示平台
	private PlatformActionListener callback;		//分享的回调
	
	Context context;
	ShareParams shareParams;
	private OnekeyShare oneKeyShare;
	
	/**
	 * shareParams must not be null, because onPreExecute reads its fields before the background
	 * step runs.
	 */
	OneKeyShareTask(ShareLauncher outer, Context context, String platformName, PlatformActionListener callback, ShareParams shareParams){
		this.outer = outer;
		this.context = context;
		this.platformName = platformName;
		this.silent = false;
		this.callback = callback;
		this.shareParams = shareParams;
		this.oneKeyShare = new OnekeyShare();
	}
	
	@Override
	protected final String doInBackground(Void... params) {
		return ShareLauncher.getShareImagePath(context, shareParams);
	}
	
	@Override
	protected final void onPreExecute() {
		oneKeyShare.setSilent(!silent);
		// A null name leaves the platform unset, which is the case for ShareSdkUtil.share.
		if (platformName != null) {
			oneKeyShare.setPlatform(platformName);
		}
		oneKeyShare.setTheme(OnekeyShareTheme.CLASSIC);
		oneKeyShare.setDialogMode();

		if (!TextUtils.isEmpty(shareParams.title)) {
			oneKeyShare.setTitle(shareParams.title);
		}
		if (!TextUtils.isEmpty(shareParams.text)) {
			oneKeyShare.setText(shareParams.text);
		}
		if (!TextUtils.isEmpty(shareParams.address)) {
			oneKeyShare.setAddress(shareParams.address);
		}
		if(!TextUtils.isEmpty(shareParams.imageUrl)){
			oneKeyShare.setImageUrl(shareParams.imageUrl);
		}
		if(shareParams.view != null){
			oneKeyShare.setViewToShare(shareParams.view);
		}
		// One non-empty url fills the link, site URL and title URL fields alike.
		if (!TextUtils.isEmpty(shareParams.url)) {
			oneKeyShare.setUrl(shareParams.url);
		}
		if (!TextUtils.isEmpty(shareParams.url)) {
			oneKeyShare.setSiteUrl(shareParams.url);
		}
		if (!TextUtils.isEmpty(shareParams.url)) {
			oneKeyShare.setTitleUrl(shareParams.url);
		}
		oneKeyShare.setCallback(callback);
	}
	
	@Override
	protected final void onPostExecute(String result) {
		// Resets the flag to false before each showing; ShareMoreClickListener sets it to true
		// only after the system share succeeds.
		PreferenceUtils.saveBoolean(context, "shareSDK_isMore", false);
		//点击更多的时候，显示第三方的分享
		Bitmap enableLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.ssdk_oks_classic_more);
		String label = context.getResources().getString(R.string.ssdk_share_to_more);
		View.OnClickListener listener = new ShareMoreClickListener(this, result);
		oneKeyShare.setCustomerLogo(enableLogo, label, listener);
		oneKeyShare.setImagePath(result);
		oneKeyShare.show(context);
	}
}
