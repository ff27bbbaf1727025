/*
 * Runnable that animates a pull-to-refresh header's scroll position from a start value to a target
 * value over 100 ms, reposting itself on a Handler about every 16 ms. Each run measures the
 * elapsed time, eases it with an accelerate-decelerate curve and passes the result to
 * PullRefreshBase.setHeaderScroll. Setting running to false stops any further posts.
 */
package oms.mmc.widget;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class HeaderScrollAnimator implements Runnable
{

  /**
   * Controls the speed of the scroll-animation
   */
  static final long ANIMATION_DURATION_MS = 100;

  /**
   * Controls the frame-rate of the scroll-animation
   */
  static final int ANIMATION_FPS = 1000 / 60;
  boolean running = true;
  final Handler handler;
  final PullRefreshBase pullRefreshBase;
  private final Interpolator interpolator;
  private final int startValue;
  private final int targetValue;
  private long startTimeMillis = -1L;
  private int currentValue = -1;

  public HeaderScrollAnimator(PullRefreshBase pullRefreshBase,
                              Handler paramHandler, int paramInt1, int paramInt2)
  {
    this.pullRefreshBase = pullRefreshBase;
    this.handler = paramHandler;
    this.startValue = paramInt1;
    this.targetValue = paramInt2;
    this.interpolator = new AccelerateDecelerateInterpolator();
  }
  
  @Override
  public final void run()
  {
    // The first run only stamps the start time and moves nothing.
    if (this.startTimeMillis == -1L) {
      this.startTimeMillis = System.currentTimeMillis();
    } else {
      long timeframe = System.currentTimeMillis() - this.startTimeMillis;
      // Elapsed time is scaled to thousandths of the duration and clamped to 0..1000; for example
      // 50 ms gives 500, and anything past 100 ms gives 1000.
      timeframe = Math.max(Math.min(timeframe * 1000L / ANIMATION_DURATION_MS, 1000L), 0L);

      // Example: with start 100 and target 0, a value of 500 gives interpolation 0.5, delta 50 and
      // current 50; at 1000 the delta is 100, current reaches 0, and the loop ends.
      int delta = Math.round((this.startValue - this.targetValue) * this.interpolator.getInterpolation(timeframe / 1000.0F));
      this.currentValue = (this.startValue - delta);
      pullRefreshBase.setHeaderScroll(this.currentValue);
    }
    if ((this.running) && (this.targetValue != this.currentValue)) {
      // ANIMATION_FPS serves as the delay in ms, which is 16 after integer division of 1000 by 60.
      this.handler.postDelayed(this, ANIMATION_FPS);
    }
  }

  
}
