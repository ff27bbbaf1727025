/*
 * Lazily created singleton holding the Context from its first getInstance call; later calls return
 * it and ignore their argument. The registration and tag handlers read this context to reach
 * HttpRemoteApi.
 */
package com.velviria.push.core.remote;

import android.content.Context;

/**
 * 只负责提交设备信息, 然后下发标签的接口
 *
 */
public final class PushManager {
	private static volatile PushManager instance;
	private static final int[] lock;
	public Context context;

	public static PushManager getInstance(Context context) {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new PushManager(context);
				}
			}
		}

		return instance;
	}

	private PushManager(Context context) {
		this.context = context;
	}

	static {
		lock = new int[0];
	}
}
