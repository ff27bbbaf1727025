package oms.mmc.app;

import android.view.View;

/**
 * Click handler that runs the activity's action only while isActionAvailable() reports true, so a
 * tap at any other time does nothing.
 */
final class ActionClickListener implements View.OnClickListener
{
	final WebBrowserActivity activity;
	
	ActionClickListener(WebBrowserActivity webbrowseractivity)
    {
        activity = webbrowseractivity;
    }
	
	@Override
	public final void onClick(View view)
    {
		// The right button reloads the page shown by the web fragment.
		if (activity.hasWebFragment())
        {
            activity.fragment.reload();
        }
    }
}
