/*
 * Click handler for the lucky button: it calls onLuckyClick on the action listener, then logs a
 * lucky_lingfu analytics event labelled with the module tag. A null tag is logged as the text
 * null.
 */
package oms.mmc.fortunetelling.baselibrary.ui;

import android.content.Context;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class LuckyClickListener
implements View.OnClickListener
{
final BottomBarActionListener actionListener;
final Context context;
final String label;

LuckyClickListener(BottomBarActionListener callback, Context context, String label)
{
actionListener = callback;
this.context = context;
this.label = label;
}

@Override
public final void onClick(View v)
{
actionListener.onLuckyClick();
MobclickAgent.onEvent(context, "lucky_lingfu", String.valueOf(label));
}
}
