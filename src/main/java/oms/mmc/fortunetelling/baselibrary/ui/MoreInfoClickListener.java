/*
 * Click handler for the more-info button: it calls onMoreInfoClick, then logs a more_info event
 * labelled with the module tag. Because the event comes after the callback, a callback that throws
 * skips the log.
 */
package oms.mmc.fortunetelling.baselibrary.ui;

import android.content.Context;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class MoreInfoClickListener
implements View.OnClickListener
{
final BottomBarActionListener actionListener;
final Context context;
final String label;

MoreInfoClickListener(BottomBarActionListener callback, Context context, String label)
{
actionListener = callback;
this.context = context;
this.label = label;
}

@Override
public final void onClick(View v)
{
actionListener.onMoreInfoClick();
MobclickAgent.onEvent(context, "more_info", String.valueOf(label));
}
}
