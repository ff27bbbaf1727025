/*
 * Keeps the fragment in step with swipes on its view pager; only page selection is handled. It
 * shows the selected lamp's info, refreshes the pager helper, stops running animations and moves
 * the page indicator. It then cancels the previous lamp animation and starts a new one on the lamp
 * view at the selected position.
 */
package oms.mmc.fortunetelling.qifumingdeng.module.qingdeng;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

final class PageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final QingDengFragment fragment;

  PageChangeListener(QingDengFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public final void onPageScrolled(int position, float offset, int offsetPixels)
  {
  }

  @Override
  public final void onPageSelected(int position)
  {
    QingDengFragment.showLampInfo(this.fragment, position);
    this.fragment.pagerHelper.helper.refresh();
    QingDengFragment.stopAnimations(this.fragment);
    QingDengFragment.updatePageIndicator(this.fragment, position);
    if (this.fragment.lampAnimation != null)
      this.fragment.lampAnimation.cancel();
    this.fragment.lampAnimation = QingDengFragment.createLampAnimation((ImageView)this.fragment.lampViews.get(position));
  }
}
