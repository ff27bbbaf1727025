/*
 * Handles confirmation from the lamp detail dialog: it dismisses the dialog last stored in the
 * fragment's detailDialog, then opens the pay page for the lamp on the view pager's current page,
 * passing two true flags.
 */
package oms.mmc.fortunetelling.qifumingdeng.module.qingdeng;

import oms.mmc.fortunetelling.qifumingdeng.base.Lamp;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampNavigator;
import oms.mmc.fortunetelling.qifumingdeng.widget.QifuCallback;

final class DialogConfirmListener
  implements QifuCallback
{
  final QingDengFragment fragment;

  DialogConfirmListener(QingDengFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onQifu()
  {
    this.fragment.detailDialog.dismiss();
    LampNavigator.openPayPage(this.fragment.getActivity(), ((Lamp)this.fragment.lamps.get(this.fragment.viewPager.getCurrentItem())).getLampId(), true, true);
  }
}
