/*
 * Opens a dialog for a tapped lamp slot: the view's tag gives the row, its id gives the column,
 * and the lamp comes from the fragment's lampTable. A lamp with more than 15 days left goes to a
 * wish dialog, with any stored wish for its order attached first. Every other lamp goes to an
 * expiry dialog, whose buttons LampDialogListenerImpl handles.
 */
package oms.mmc.fortunetelling.qifumingdeng.module.qiandeng;

import android.view.View;

import oms.mmc.fortunetelling.qifumingdeng.base.Lamp;
import oms.mmc.fortunetelling.qifumingdeng.base.Wish;
import oms.mmc.fortunetelling.qifumingdeng.database.WishModel;
import oms.mmc.fortunetelling.qifumingdeng.database.WishRepository;
import oms.mmc.fortunetelling.qifumingdeng.widget.LampExpireDialog;
import oms.mmc.fortunetelling.qifumingdeng.widget.LampWishDialog;
import oms.mmc.lingji.plug.R;

final class LampClickListener implements View.OnClickListener {
    final QianDengFragment fragment;

    LampClickListener(QianDengFragment qianDengFragment) {
        this.fragment = qianDengFragment;
    }

    @Override
    public final void onClick(View v) {
        // The tag is used as an index into the fragment's current lampTable, so that table must be
        // rebuilt together with the adapter rows.
        int rowNumber = (Integer) v.getTag();
        Lamp lamp = null;
        if (v.getId() == R.id.qifu_qiandeng_table_item_lmap1) {
            lamp = this.fragment.lampTable[rowNumber][0];
        } else if (v.getId() == R.id.qifu_qiandeng_table_item_lmap2) {
            lamp = this.fragment.lampTable[rowNumber][1];
        } else if (v.getId() == R.id.qifu_qiandeng_table_item_lmap3) {
            lamp = this.fragment.lampTable[rowNumber][2];
        }
        long endLampTime = lamp.getEndLampTime();
        long currentTimeMillis = System.currentTimeMillis();
        // 1,296,000,000 ms is 15 days. A lamp with exactly 15 days or less left, expired lamps
        // included, takes the expiry path below.
        if (endLampTime - currentTimeMillis > 1296000000) {
            Wish wish;
            WishModel wishModel = WishRepository.getWishByOrderId(lamp.getOrderId());
            if (wishModel != null) {
                wish = new Wish();
                wish.setWishPersonName(wishModel.wishName);
                wish.setWishPersonSex(wishModel.sex);
                wish.setWishPersonBirthday(wishModel.birthday);
                wish.setLunar(wishModel.isLunar);
                wish.setWishFor(wishModel.wishFor);
                wish.setWish(wishModel.wish);
                lamp.setWish(wish);
            }
            // The mode starts at 1, adds 1 if the lamp is used and adds 2 if a wish record was
            // found. Example: a used lamp with a stored wish gives 4.
            int i = lamp.getIsUsed() ? wishModel == null ? 2 : 4 : wishModel == null ? 1 : 3;
            new LampWishDialog(this.fragment.getActivity(), lamp, i).show();
            return;
        }
        // 剩余天数向上取整
        LampExpireDialog lampExpireDialog = new LampExpireDialog(this.fragment.getActivity(), (int) Math.ceil((endLampTime - currentTimeMillis) / 1000d / 86400));
        lampExpireDialog.callback = new LampDialogListenerImpl(this.fragment, lamp);
        lampExpireDialog.show();
    }
}
