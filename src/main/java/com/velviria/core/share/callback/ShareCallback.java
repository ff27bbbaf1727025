package com.velviria.core.share.callback;

import cn.sharesdk.framework.Platform;

/**
 * 分享结果的回调，在主线程回调
 */
public interface ShareCallback {

	/** 取消了分享 */
	void onCancel();

	/** 分享完成 */
	void onComplete(Platform platform);
}
