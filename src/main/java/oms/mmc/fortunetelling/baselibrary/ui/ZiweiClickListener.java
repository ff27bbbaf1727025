/*
 * Click handler for the ziwei button: it calls onZiweiClick, then logs a Dibulan_ziwei analytics
 * event with no label, since no module tag is stored.
 */
package oms.mmc.fortunetelling.baselibrary.ui;

import android.content.Context;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class ZiweiClickListener
implements View.OnClickListener
{
final BottomBarActionListener actionListener;
final Context context;

ZiweiClickListener(BottomBarActionListener callback, Context context)
{
actionListener = callback;
this.context = context;
}

@Override
public final void onClick(View v)
{
actionListener.onZiweiClick();
MobclickAgent.onEvent(context, "Dibulan_ziwei");
}
}
