/*
 * Click handler that closes the WebBrowserActivity given to its constructor by calling finish() on
 * each click.
 */
package oms.mmc.app;

import android.view.View;

final class FinishClickListener implements View.OnClickListener
{
	final WebBrowserActivity activity;
	
	FinishClickListener(WebBrowserActivity webbrowseractivity)
    {
        activity = webbrowseractivity;
    }
	
	@Override
	public final void onClick(View view)
    {
        activity.finish();
    }
}
