/*
 * Handles a click on a lamp item by moving the view pager to that position and making the same
 * selection updates as PageChangeListener, plus a glow animation. Each animation field is
 * cancelled before it is replaced, so the previous animation is stopped before the fragment loses
 * its reference to it.
 */
package oms.mmc.fortunetelling.qifumingdeng.module.qingdeng;

import android.widget.ImageView;

import oms.mmc.fortunetelling.qifumingdeng.adapter.OnLampClickListener;

final class PageSelectListener
  implements OnLampClickListener
{
  final QingDengFragment fragment;

  PageSelectListener(QingDengFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(int position)
  {
    this.fragment.viewPager.setCurrentItem(position);
    QingDengFragment.showLampInfo(this.fragment, position);
    this.fragment.pagerHelper.helper.refresh();
    QingDengFragment.stopAnimations(this.fragment);
    QingDengFragment.updatePageIndicator(this.fragment, position);
    if (this.fragment.lampAnimation != null)
      this.fragment.lampAnimation.cancel();
    this.fragment.lampAnimation = QingDengFragment.createLampAnimation((ImageView)this.fragment.lampViews.get(position));
    if (this.fragment.glowAnimation != null)
      this.fragment.glowAnimation.cancel();
    this.fragment.glowAnimation = QingDengFragment.createGlowAnimation((ImageView)this.fragment.glowViews.get(position));
  }
}
