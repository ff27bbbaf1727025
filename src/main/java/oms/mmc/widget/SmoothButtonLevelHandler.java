/*
 * Handler that moves a SmoothButton's drawable level and text colour by one step per message,
 * where message.what is the step (1 or -1), and reposts itself every 25 ms until a bound is
 * reached.
 */
package oms.mmc.widget;

import android.os.Handler;
import android.os.Message;

final class SmoothButtonLevelHandler extends Handler
{
    final SmoothButton button;
    
    SmoothButtonLevelHandler(SmoothButton paramSmoothButton)
    {
        this.button = paramSmoothButton;
    }
    
    @Override
    public final void handleMessage(Message paramMessage)
    {
        int step = paramMessage.what;
        button.currentLevel+=step;
        // Leaving the range ends the chain: with levelCount 5 and level 4, a step of 1 gives 5,
        // which is clamped back to 4 and not reposted.
        if (button.currentLevel < 0 || button.currentLevel >= button.levelCount)
        {
            button.currentLevel = Math.max(0, button.currentLevel);
            button.currentLevel = Math.min(-1 + button.levelCount, button.currentLevel);
            return;
        }
        button.levelDrawable.setLevel(button.currentLevel);
        if (button.textColors != null)
        {
            // When present, textColors needs at least levelCount entries.
            button.setTextColor(button.textColors[button.currentLevel]);
        }
        sendEmptyMessageDelayed(step, 25L);
    }
}
