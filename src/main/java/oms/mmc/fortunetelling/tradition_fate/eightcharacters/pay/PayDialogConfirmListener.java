/*
 * Turns the items confirmed in the pay dialog into one package purchase. The items' tags are ORed
 * into a mask, the mask is looked up in BaziPayHelper.serviceMasks, and the matching index picks
 * both the package id and the daily id. The order is then named after the person and the item
 * titles and sent to BaziPayHelper.startPayment, with the prize id only when the PrizeTrans
 * product matches.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay;

import android.app.Activity;
import android.content.res.Resources;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.bean.PrizeTrans;
import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fortunetelling.baselibrary.pay.ProductCodes;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.ChannelUtils;
import oms.mmc.widget.PayItem;
import oms.mmc.widget.PayListener;

final class PayDialogConfirmListener
        implements PayListener {
    final BaziPayHelper helper;
    final PurchaseStatus purchase;
    final Resources resources;
    final PrizeTrans trans;
    final Activity activity;

    PayDialogConfirmListener(BaziPayHelper helper, PurchaseStatus purchase, Resources resources, PrizeTrans trans, Activity activity) {
        this.helper = helper;
        this.purchase = purchase;
        this.resources = resources;
        this.trans = trans;
        this.activity = activity;
    }

    @Override
    public final void onConfirm(List<PayItem> list) {
        // An empty list or a helper without a dialog does nothing; a non-empty list also
        // guarantees that shopContent below has a trailing separator to cut.
        if (!(list.isEmpty() || this.helper.payDialog == null)) {
            float price = this.helper.payDialog.getTotalDiscount();

            String list_content = null;
            String person_name = this.purchase.person.getName();
            int list_tag = 0;
            // For titles A and B, list_content becomes "A、B"; the next loop builds "A、B、" and
            // drops the last character, so zhanbu_payname becomes personName_A、B.
            for (PayItem item : list) {
                list_tag |= ((Integer) item.tag).intValue();
                if (list_content == null) {
                    list_content = item.title;
                } else {
                    list_content = list_content + "、" + item.title;
                }
            }
            String shopContent = "";
            for (int i = 0; i < list.size(); i++) {
                shopContent = shopContent + list.get(i).title + "、";
            }
            String zhanbu_payname = person_name + "_" + shopContent.substring(0, shopContent.length() - 1);
            String shopName = ChannelUtils.buildShopName(this.helper.context, this.resources.getString(R.string.eightcharacters_shop_name), zhanbu_payname);
            String productCode = null;
            String dailyCode = null;
            int i2 = 0;
            // The first exact match wins; for example, tags 256 and 65536 give 65792, which is
            // index 4. A combination not in serviceMasks leaves productCode null, and no payment
            // starts.
            while (true) {
                if (i2 >= BaziPayHelper.serviceMasks.length) {
                    break;
                } else if (BaziPayHelper.serviceMasks[i2] == list_tag) {
                    productCode = LingJiPayHelper.baziPackageIds[i2];
                    dailyCode = ProductCodes.dailyIds[i2];
                    break;
                } else {
                    i2++;
                }
            }
            if (productCode != null) {
                StringBuilder sb = new StringBuilder("pay[serviceid:");
                sb.append(productCode).append(",shopName:").append(shopName).append(",shopContent:").append(list_content).append(",price：").append(price).append(";");
                // With no PrizeTrans, or a different Android product id, the helper's prizeId is
                // cleared so onActivityResult sends no prize request; otherwise the prize id is
                // stored and passed to the payment.
                if (this.trans == null || !productCode.equals(this.trans.getProductid_android())) {
                    this.helper.prizeId = null;
                    BaziPayHelper.startPayment(this.activity, this.purchase, productCode, shopName, list_content, price, null, dailyCode);
                    return;
                }
                this.helper.prizeId = this.trans.getPrizeid();
                BaziPayHelper.startPayment(this.activity, this.purchase, productCode, shopName, list_content, price, this.trans.getPrizeid(), dailyCode);
            }
        }
    }
}
