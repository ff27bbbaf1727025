/*
 * Click handler for the share button: it passes the stored ShareCallback to onShareRequested, then
 * logs a go_share event labelled with the module tag. The stored callback may be null, because the
 * share helpers in this package replace a null callback with EmptyShareListener.
 */
package oms.mmc.fortunetelling.baselibrary.ui;

import android.content.Context;
import android.view.View;

import com.velviria.core.share.callback.ShareCallback;
import com.umeng.analytics.MobclickAgent;

final class ShareClickListener
implements View.OnClickListener
{
final BottomBarActionListener actionListener;
final ShareCallback shareCallback;
final Context context;
final String label;

ShareClickListener(BottomBarActionListener callback, ShareCallback listener, Context context, String label)
{
actionListener = callback;
shareCallback = listener;
this.context = context;
this.label = label;
}

@Override
public final void onClick(View v)
{
actionListener.onShareRequested(shareCallback);
MobclickAgent.onEvent(context, "go_share", String.valueOf(label));
}
}
