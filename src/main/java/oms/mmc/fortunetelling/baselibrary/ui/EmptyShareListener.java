/*
 * No-op ShareCallback that the share helpers put in place of a null listener, so they never give
 * the SDK a null callback.
 */
package oms.mmc.fortunetelling.baselibrary.ui;

import cn.sharesdk.framework.Platform;

import com.velviria.core.share.callback.ShareCallback;

/**
 * 空实现的ShareCallback。
 * 
 * 
 */
public final class EmptyShareListener implements ShareCallback {

	@Override
	public final void onCancel() {
	}

	@Override
	public final void onComplete(Platform platform) {
	}
}
