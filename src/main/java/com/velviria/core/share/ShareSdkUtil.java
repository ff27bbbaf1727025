/*
 * Facade over ShareSDK for callers. Each share method stores the ShareCallback, then starts a
 * ShareLauncher with this object as the PlatformActionListener and a fixed platform name, or no
 * name for share. ShareSDK callbacks are posted again to the main looper as CancelRunnable or
 * CompleteRunnable, so the ShareCallback runs on the UI thread. The listener field is shared state
 * that every share call overwrites, so overlapping shares on one instance report to the last
 * callback given. initSDK has to run before any share.
 */
package com.velviria.core.share;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.velviria.core.log.Logger;
import com.velviria.core.share.callback.ShareCallback;
import com.velviria.core.share.launch.ShareParams;

import java.util.HashMap;

/**
 * ShareSDK的分享的工具类，在导航层，使用{@link ShareSdkUtil}更加方便
 *
 */
public final class ShareSdkUtil implements PlatformActionListener{
	
	/**
	 * Bound to the main looper, so posted runnables run on the UI thread whatever thread ShareSDK
	 * calls back on.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	
	/** 点击了分享平台之后的回调 */
	ShareCallback listener;
	
	/**
	 * Each call returns a new instance with its own listener slot.
	 */
	public static ShareSdkUtil create(){
		return new ShareSdkUtil();
	}

	/**
	 * 最开始必须初始化sdk
	 * @param context
	 */
	public static void initSDK(Context context){
		// 初始化ShareSDK
		ShareSDK.initSDK(context, "YOUR_SHARESDK_APP_KEY");
	}
	
	/**
	 * 点击底部“更多”分享的时候
	 * @param context
	 * @param sharePrams
	 * @param listener
	 */
	public final void share(Context context, ShareParams sharePrams, ShareCallback listener){
		this.listener = listener;
		ShareLauncher shareLauncher = new ShareLauncher();
		// A null platform name leaves OneKeyShareTask without a preset platform.
		shareLauncher.shareWithPlatform(context, null, this, sharePrams);
	}
	
	/**
	 * 分享到微信好友
	 * @param context
	 * @param shareParams
	 * @param listener
	 */
	public final void shareToWechat(Context context, ShareParams shareParams, ShareCallback listener){
		this.listener = listener;
		ShareLauncher shareLauncher = new ShareLauncher();
		shareLauncher.shareWithPlatform(context, Wechat.NAME, this, shareParams);
	}
	
	/**
	 * 分享到微信朋友圈
	 * @param context
	 * @param shareParams
	 * @param listener
	 */
	public final void shareToWechatMoments(Context context, ShareParams shareParams, ShareCallback listener){
		this.listener = listener;
		ShareLauncher shareLauncher = new ShareLauncher();
		shareLauncher.shareWithPlatform(context, WechatMoments.NAME, this, shareParams);
	}
	
	/**
	 * 分享到QQ
	 * @param context
	 * @param shareParams
	 * @param listener
	 */
	public final void shareToQQ(Context context, ShareParams shareParams, ShareCallback listener){
		this.listener = listener;
		ShareLauncher shareLauncher = new ShareLauncher();
		shareLauncher.shareWithPlatform(context, QQ.NAME, this, shareParams);
	}
	
	/**
	 * 分享到QQ空间
	 * @param context
	 * @param shareParams
	 * @param listener
	 */
	public final void shareToQZone(Context context, ShareParams shareParams, ShareCallback listener){
		this.listener = listener;
		ShareLauncher shareLauncher = new ShareLauncher();
		shareLauncher.shareWithPlatform(context, QZone.NAME, this, shareParams);
	}
	
	/**
	 * 分享到新浪微博
	 * @param context
	 * @param shareParams
	 * @param listener
	 */
	public final void shareToSinaWeibo(Context context, ShareParams shareParams, ShareCallback listener){
		this.listener = listener;
		ShareLauncher shareLauncher = new ShareLauncher();
		shareLauncher.shareWithPlatform(context, SinaWeibo.NAME, this, shareParams);
	}
	
	@Override
	public final void onCancel(Platform arg0, int arg1) {
		// The runnable reads listener when it runs, so a later share call can change who is told.
		handler.post(new CancelRunnable(this, arg0));
	}
	
	@Override
	public final void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
		handler.post(new CompleteRunnable(this, arg0));
	}
	
	@Override
	public final void onError(Platform arg0, int arg1, Throwable arg2) {
		// Only logged; the ShareCallback receives no call for a failed share.
		Logger.log("MMCShareSDKUtil", "分享失败");
	}
}
