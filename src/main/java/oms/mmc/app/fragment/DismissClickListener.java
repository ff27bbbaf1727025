/*
 * Dialog button listener that only dismisses the dialog it is attached to, as used by the debug
 * alert popup.
 */
package oms.mmc.app.fragment;

import android.content.DialogInterface;

final class DismissClickListener implements android.content.DialogInterface.OnClickListener{

	final WebBrowserFragment fragment;
	
	DismissClickListener(WebBrowserFragment v) {
		fragment = v;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
