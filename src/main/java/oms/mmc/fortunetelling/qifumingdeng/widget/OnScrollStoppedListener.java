/*
 * Callback that ScrollStopChecker fires once two samples of MyScrollView's scroll offset, taken
 * checkDelay apart, match.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

public abstract interface OnScrollStoppedListener
{
  public abstract void onScrollStopped();
}
