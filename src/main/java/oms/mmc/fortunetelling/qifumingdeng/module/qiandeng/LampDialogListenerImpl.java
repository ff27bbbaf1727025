/*
 * Handles the two buttons of the expiry dialog for one lamp. Confirming opens the pay page for the
 * lamp's order. Cancelling opens the same wish dialog that a tap on a lamp with more than 15 days
 * left would open, and first fills the lamp's wish from the stored record if there is one.
 */
package oms.mmc.fortunetelling.qifumingdeng.module.qiandeng;

import oms.mmc.fortunetelling.qifumingdeng.base.Lamp;
import oms.mmc.fortunetelling.qifumingdeng.base.Wish;
import oms.mmc.fortunetelling.qifumingdeng.database.WishModel;
import oms.mmc.fortunetelling.qifumingdeng.database.WishRepository;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampNavigator;
import oms.mmc.fortunetelling.qifumingdeng.widget.LampExpireCallback;
import oms.mmc.fortunetelling.qifumingdeng.widget.LampWishDialog;

final class LampDialogListenerImpl implements LampExpireCallback {
    final QianDengFragment fragment;
    final Lamp lamp;

    LampDialogListenerImpl(QianDengFragment qianDengFragment, Lamp lamp) {
        this.fragment = qianDengFragment;
        this.lamp = lamp;
    }

    @Override
    public final void onCommit() {
        LampNavigator.openPayPage(this.fragment.getActivity(), this.lamp.getOrderId(), false, false);
    }

    @Override
    public final void onCancel() {
        // The wish is read again when cancel is pressed, so the dialog gets whatever record exists
        // at that moment, not at the time of the tap.
        WishModel wishByOrderId = WishRepository.getWishByOrderId(this.lamp.getOrderId());
        if (wishByOrderId != null) {
            Wish wish = new Wish();
            wish.setWishPersonName(wishByOrderId.wishName);
            wish.setWishPersonSex(wishByOrderId.sex);
            wish.setWishPersonBirthday(wishByOrderId.birthday);
            wish.setLunar(wishByOrderId.isLunar);
            wish.setWishFor(wishByOrderId.wishFor);
            wish.setWish(wishByOrderId.wish);
            this.lamp.setWish(wish);
        }
        // This uses the same mode rule as LampClickListener: 1, plus 1 for a used lamp, plus 2
        // when a wish was found. An unused lamp with no record gives 1.
        int i = this.lamp.getIsUsed() ? wishByOrderId == null ? 2 : 4 : wishByOrderId == null ? 1 : 3;
        new LampWishDialog(this.fragment.getActivity(), this.lamp, i).show();
    }
}
