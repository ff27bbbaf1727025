/*
 * Builds and runs the purchase flow for one person's chart. buildPurchase turns the service ids
 * already bought into a bit mask in a PurchaseStatus. showPayDialog lists five items priced from
 * online config and marks the ones whose bits are set. The dialog's PayDialogConfirmListener turns
 * the chosen items into a package id and calls startPayment. The helper instance holds the state
 * for this flow: the listener reads payDialog and context and writes prizeId, and onActivityResult
 * later reads prizeId when request code 1021 comes back. Config prices overwrite static fields in
 * LingJiPayHelper, so they stay in effect for every later reader of those fields.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay;

import com.umeng.onlineconfig.OnlineConfigAgent;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.PrizeTrans;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.callback.MonthChangeListener;
import oms.mmc.user.PersonMap;
import oms.mmc.util.DebugConfig;
import oms.mmc.widget.MultiPayDialog;
import oms.mmc.widget.PayItem;

public final class BaziPayHelper {
    /**
     * Built on the first showPayDialog call and reused afterwards; later calls only refresh each
     * item's disabled and selected state, so titles and prices stay as first computed.
     */
    private List<PayItem> payItems;
    /**
     * Replaced on every showPayDialog call; PayDialogConfirmListener takes its total discount as
     * the payment price and does nothing while it is null.
     */
    MultiPayDialog payDialog;
    Context context;
    private MonthChangeListener callback;
    /**
     * True when the version string resource equals "cn"; it selects the cn config keys,
     * ziweiPrices and liuyuePrice instead of the gm keys, zhouyiPrices and yiqiwenPrice.
     */
    private final boolean isChinaVersion;
    /**
     * Written by PayDialogConfirmListener just before payment (the PrizeTrans prize id when the
     * product matches, otherwise null) and read by onActivityResult.
     */
    String prizeId;

    public BaziPayHelper(Context context, MonthChangeListener listener) {
        // 保存对当前Context的引用
        this.context = context;
        this.isChinaVersion = context.getString(oms.mmc.lingji.plug.R.string.version).equals("cn");
        this.callback = listener;
    }

    public static void doNothing() {
    }

    /**
     * Position i picks the price index for dialog item i, and it also selects title i and
     * PurchaseCart.itemMasks[i], so all three must keep the same length and order.
     */
    public static final int[] itemIndices = new int[]{0, 1, 2, 3, 4};
    /**
     * Parallel to LingJiPayHelper.baziPackageIds and ProductCodes.dailyIds: index i maps a package
     * id to its bit mask. Each entry is an OR of item bits, for example 4352 = 256 | 4096.
     */
    public static final int[] serviceMasks = new int[]{256, 4096, 65536, 4352, 65792, 69632, 69888, 16777216, 16777472, 16781312,
            android.R.attr.theme, 16781568, android.R.attr.transcriptMode, 16846848, 16847104, 16847104, 16847104, 16,
            272, 4112, 65552, 4368, 65808, 69648, 69904, 1, 257, 4097, 65537, 17, 4353, 65793, 273, 69633, 4113, 65553,
            69889, 4369, 65809, 69649, 69905, 268505345, 285282561};

    /**
     * Each id from getBazipaipanServiceIds is compared with every package id, and each matching
     * index ORs its serviceMasks entry into buyFlags; for example, ids at index 0 and 2 give 256 |
     * 65536 = 65792. Repeated ids change nothing, and serviceMasks needs at least as many entries
     * as baziPackageIds.
     */
    public static PurchaseStatus buildPurchase(Context context, PersonMap person) {
        context.getApplicationContext();
        String[] purchased = LingJiPayHelper.getBazipaipanServiceIds(person.getDateTime(), person.getGender());
        PurchaseStatus purchase = new PurchaseStatus(person);
        String[] serviceIds = LingJiPayHelper.baziPackageIds;
        for (String id : purchased) {
            for (int i = 0; i < serviceIds.length; ++i) {
                if (serviceIds[i].equals(id)) {
                    int mask = serviceMasks[i];
                    purchase.buyFlags |= mask;
                }
            }
        }

        return purchase;
    }

    /**
     * Name, gender and date time come from the purchase's person; prizeId may be null and is
     * passed through unchanged, as is dailyId.
     */
    public static void startPayment(Activity activity, PurchaseStatus purchase, String outTradeNo, String shopName, String shopContent, float price, String prizeId, String dailyId) {
        PersonMap person = purchase.person;
        LingJiPayHelper.startBazipaipanPay(activity, outTradeNo, shopName, shopContent, price, person.getName(), person.getGender(), person.getDateTime(), prizeId, dailyId);
    }


    public final void showPayDialog(final Activity activity, final PurchaseStatus purchase, final PrizeTrans trans) {
        this.payDialog = new MultiPayDialog(activity);
        final Resources resources = activity.getResources();
        this.payDialog.setTitle(purchase.person.getName());
        this.payDialog.setMessage(resources.getString(oms.mmc.lingji.plug.R.string.eightcharacters_pay_dialog_message));

        String[] itemNames = resources.getStringArray(oms.mmc.lingji.plug.R.array.eightcharacters_pay_item_title_bazipaipan);

        // Config values are comma-separated integers written over the static price array by
        // position, so "30,50" replaces entries 0 and 1 and leaves the rest. An empty string keeps
        // the current values, a non-number throws NumberFormatException, and more entries than the
        // array holds throw ArrayIndexOutOfBoundsException.
        if (this.isChinaVersion) {
            String params = OnlineConfigAgent.getInstance().getConfigParams(activity, "lingji_new_bzpp_price_cn");
            String params_all = OnlineConfigAgent.getInstance().getConfigParams(activity, "lingji_new_bzpp_all_price_cn");
            if (!params.equals("")) {
                String[] ziweiPrices = params.split(",");
                for (int i = 0; i < ziweiPrices.length; i++) {
                    LingJiPayHelper.ziweiPrices[i] = Integer.valueOf(ziweiPrices[i]);
                }
            }
            if (!params_all.equals("")) {
                Integer all_pricece = Integer.valueOf(params_all);
                LingJiPayHelper.liuyuePrice = all_pricece;
            }
        } else {
            String params = OnlineConfigAgent.getInstance().getConfigParams(activity, "lingji_bzpp_price_gm");
            String params_all = OnlineConfigAgent.getInstance().getConfigParams(activity, "lingji_bzpp_all_price_gm");
            if (!params.equals("")) {
                String[] prices = params.split(",");
                for (int i2 = 0; i2 < prices.length; i2++) {
                    LingJiPayHelper.zhouyiPrices[i2] = Integer.valueOf(prices[i2]);
                }
            }
            if (!params_all.equals("")) {
                Integer all_pricece2 = Integer.valueOf(params_all);
                LingJiPayHelper.yiqiwenPrice = all_pricece2;
            }
        }
        // On the first build, item i takes price itemIndices[i], title itemNames[i] and mask
        // PurchaseCart.itemMasks[i], uses the price as its discount too, and starts selected when
        // the person already holds any bit of that mask.
        if (this.payItems == null) {
            this.payItems = new ArrayList<>();

            for (int i3 = 0; i3 < BaziPayHelper.itemIndices.length; i3++) {
                int idx = BaziPayHelper.itemIndices[i3];
                float price = 0.0f;
                if (this.isChinaVersion) {
                    if (DebugConfig.DEBUG) {
                        price = (float) LingJiPayHelper.ziweiPrices[idx];
                    } else {
                        price = (float) LingJiPayHelper.ziweiPrices[idx];
                    }
                } else {
                    price = (float) LingJiPayHelper.zhouyiPrices[idx];
                }
                int mask = PurchaseCart.itemMasks[i3];

                boolean selected = purchase.hasFlag(mask);

                PayItem item = new PayItem(itemNames[i3], price, selected, mask);
                item.discount = price;
                this.payItems.add(item);
            }
        } else {
            // On reuse, every item is selected, and an item is disabled exactly when its mask is
            // already bought.
            for (int i4 = 0; i4 < this.payItems.size(); i4++) {
                PayItem item2 = this.payItems.get(i4);
                item2.disabled = purchase.hasFlag(PurchaseCart.itemMasks[i4]);
                item2.selected = true;
            }
        }


        this.payDialog.setIcons(resources.getDrawable(oms.mmc.lingji.plug.R.drawable.eightcharacters_bazi_plug_pay_lock), resources.getDrawable(oms.mmc.lingji.plug.R.drawable.eightcharacters_bazi_plug_pay_unlock));
        this.payDialog.setItems(this.payItems);
        if (this.isChinaVersion) {
            this.payDialog.setCustomPrice(LingJiPayHelper.liuyuePrice);
        } else {
            this.payDialog.setCustomPrice(LingJiPayHelper.yiqiwenPrice);
        }
        this.payDialog.setCustomDiscount(LingJiPayHelper.liuyuePrice);
        if (activity.getResources().getString(oms.mmc.lingji.plug.R.string.version).equals("cn")) {
            this.payDialog.setConfirmText(resources.getString(oms.mmc.lingji.plug.R.string.eightcharacters_pay_dialog_confirm_text));
            this.payDialog.setItemPayText(resources.getString(oms.mmc.lingji.plug.R.string.eightcharacters_pay_dialog_item_text));
        } else {
            this.payDialog.setConfirmText(resources.getString(oms.mmc.lingji.plug.R.string.eightcharacters_pay_dialog_confirm_text_gm));
            this.payDialog.setItemPayText(resources.getString(oms.mmc.lingji.plug.R.string.eightcharacters_pay_dialog_item_text_gm));
        }
        // The listener gets this helper so it can read payDialog and context and store prizeId
        // before paying.
        this.payDialog.setListener(new PayDialogConfirmListener(this, purchase, resources, trans, activity));
        this.payDialog.show();
    }


    /**
     * Only request code 1021 is handled, and data must then be non-null because its service_id
     * extra is read first. A result of -1 (Activity.RESULT_OK) goes to onPayResult and any other
     * result to onPayCancel; with a null callback nothing happens, including no prize request.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1021) {
            String selectedService = data.getStringExtra("service_id");
            if (resultCode == -1) {
                if (this.callback != null) {
                    this.callback.onPayResult(selectedService);
                    // The prize request is sent only after success, with a non-empty prizeId and a
                    // non-null UserInfo. It posts appkey, userId and pid to PRIZE_TRANSFORM_URL
                    // with a NoopHttpCallback.
                    if (!StringUtils.isEmpty(this.prizeId)) {
                        UserInfo userInfo = BaseLingJiApplication.getApp().getUserService().getUserInfo();
                        if (userInfo != null) {
                            ApiRequestsHolder.getInstance();
                            long userId = userInfo.getId();
                            String prizeId = this.prizeId;
                            NoopHttpCallback httpCallback = new NoopHttpCallback();
                            HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.PRIZE_TRANSFORM_URL);
                            builder.method = 1;
                            builder.tag = ApiConfig.HTTP_TAG;
                            builder.addParam("appkey", ApiRequests.getAppKey());
                            builder.addParam("userId", Long.valueOf(userId));
                            builder.addParam("pid", prizeId);
                            VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).request(builder.build(), httpCallback);
                        }
                    }
                }
            } else if (this.callback != null) {
                this.callback.onPayCancel();
            }
        }
    }
}
