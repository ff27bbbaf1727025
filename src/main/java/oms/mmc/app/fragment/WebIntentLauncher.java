/*
 * Starts each intent raised by the web chrome callback from the hosting fragment's activity,
 * asking for a result under request code 132.
 */
package oms.mmc.app.fragment;

import android.content.Intent;

import oms.mmc.web.WebChromeCallback;

/**
 * 网页Fragment的Intent启动
 */
public final class WebIntentLauncher implements WebChromeCallback {

	final WebBrowserFragment fragment;

	public WebIntentLauncher(WebBrowserFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void launchIntent(Intent intent) {
		fragment.getActivity().startActivityForResult(intent, 132);
	}

}
