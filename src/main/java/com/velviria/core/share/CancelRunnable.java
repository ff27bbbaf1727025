/*
 * Forwards a cancelled share to the owner's ShareCallback on the main thread, and does nothing
 * when no callback is set.
 */
package com.velviria.core.share;

import cn.sharesdk.framework.Platform;

final class CancelRunnable implements Runnable{
	
	final ShareSdkUtil owner;
	final Platform platform;
	
	CancelRunnable(ShareSdkUtil owner, Platform platform){
		this.owner = owner;
		this.platform = platform;
	}
	
	@Override
	public final void run() {
		if(owner.listener != null){
			owner.listener.onCancel();
		}
	}
}
