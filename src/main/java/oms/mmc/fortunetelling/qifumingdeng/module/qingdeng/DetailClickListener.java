/*
 * Opens a detail dialog for the lamp on the view pager's current page when a view is clicked. Each
 * click builds a new LampDetailDialog and stores it in the fragment's detailDialog, so
 * DialogConfirmListener can dismiss it later. The dialog then gets its text, name and icon from
 * the lamp and the fragment's qifuCallback before it is shown.
 */
package oms.mmc.fortunetelling.qifumingdeng.module.qingdeng;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.qifumingdeng.base.Lamp;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampDrawables;
import oms.mmc.fortunetelling.qifumingdeng.widget.LampDetailDialog;

final class DetailClickListener
  implements View.OnClickListener
{
  final QingDengFragment fragment;

  DetailClickListener(QingDengFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    Lamp lamp = (Lamp)this.fragment.lamps.get(this.fragment.viewPager.getCurrentItem());
    this.fragment.detailDialog = new LampDetailDialog(this.fragment.getActivity());
    // Detail and effect share one text view, separated by a line break.
    String text = lamp.getLampDetail() + "\n" + lamp.getLampEffect();
    this.fragment.detailDialog.textView.setText(text);
    this.fragment.detailDialog.nameView.setText(lamp.getLampName());
    ImageLoaderHolder.getInstance().displayImage(lamp.getLampThumbUrl(), this.fragment.detailDialog.iconView, LampDrawables.getSmallLampDrawable(lamp.getLampName()));
    this.fragment.detailDialog.qifuListener = this.fragment.qifuCallback;
    this.fragment.detailDialog.show();
  }
}
