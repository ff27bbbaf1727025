/*
 * Touch listener that returns true for every event, consuming all touches on the view it is
 * attached to.
 */
package oms.mmc.fortunetelling.baselibrary.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

final class TouchBlocker
implements View.OnTouchListener
{
final BaseLingJiMMCFragment fragment;

TouchBlocker(BaseLingJiMMCFragment fragment)
{
this.fragment = fragment;
}

@Override
public final boolean onTouch(View v, MotionEvent event)
{
return true;
}
}
