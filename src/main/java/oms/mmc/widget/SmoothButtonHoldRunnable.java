/*
 * Compares a SmoothButton's pressed state with its last recorded state and starts the level
 * animation: stepping up on a new press and stepping down on release.
 */
package oms.mmc.widget;

final class SmoothButtonHoldRunnable implements Runnable
{
    final SmoothButton button;
    
    SmoothButtonHoldRunnable(SmoothButton paramSmoothButton)
  {
    this.button = paramSmoothButton;
  }
  
  @Override
  public final void run()
  {
    if ((!button.lastPressed) && (button.isPressed()))
    {
      if (1 + button.currentLevel < button.levelCount)
      {
        // Pending steps in the opposite direction are removed first, so the two chains never run
        // at once; message what is the step, and steps are 25 ms apart.
        button.levelHandler.removeMessages(-1);
        button.levelHandler.sendEmptyMessageDelayed(1, 25L);
      }
    }
    else if ((button.lastPressed) && (!button.isPressed()) && (button.currentLevel > 0))
    {
      button.levelHandler.removeMessages(1);
      button.levelHandler.sendEmptyMessageDelayed(-1, 25L);
    }
  }
}
