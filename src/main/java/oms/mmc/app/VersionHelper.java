package oms.mmc.app;

import android.content.Context;
import android.os.Bundle;

import oms.mmc.versionhelper.PayListener;

/**
 * 按版本（国内/海外等）替换的帮助类的基类，由 MMCVersionHelper 按注册的键创建，context 为使用它的 Activity。
 */
public class VersionHelper {

	protected Context context;

	protected PayListener listener;

	public void setContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void setPayListener(PayListener listener) {
		this.listener = listener;
	}

	public void onPayFinished() {
	}
}
