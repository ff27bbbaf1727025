/*
 * Reloads the fragment's web view when the error reload area is tapped.
 */
package oms.mmc.app.fragment;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {

	final WebBrowserFragment fragment;

	ReloadClickListener(WebBrowserFragment v) {
		fragment = v;
	}

	@Override
	public final void onClick(View view) {
		fragment.webView.reload();
	}
}
