/*
 * Forwards the three MessageSender calls unchanged to the delegate given at construction. It adds
 * switchPush, which disables or enables PushAgent directly rather than through the delegate.
 */
package com.velviria.push.core.registration;

import android.content.Context;

import com.umeng.message.PushAgent;

public final class PushDispatcher implements MessageSender {
	/**
	 * Set only in the constructor; every forwarded call goes through it.
	 */
	private MessageSender delegate;

	public PushDispatcher(MessageSender delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void init(Context context, String resourcePackageName) {
		delegate.init(context, resourcePackageName);
	}

	@Override
	public final void listTags(Context context, boolean isAll) {
		delegate.listTags(context, isAll);
	}

	@Override
	public final void updateTags(Context context, String[] tagChannel) {
		delegate.updateTags(context, tagChannel);
	}

	/**
	 * 打开或关闭推送
	 *
	 * @param close true 关闭, false 打开
	 */
	public final void switchPush(Context context, boolean close) {
		if (close) {
			PushAgent.getInstance(context).disable();
		} else {
			PushAgent.getInstance(context).enable();
		}
	}
}
