/*
 * Runs the yearly-fortune purchase flow and answers which paid content a person may view. Static
 * helpers read the person's purchased service ids from LingJiPayHelper, add matching paid codes to
 * the PersonInfo, and then query those codes. An instance holds a context and a PayOperations
 * callback. It builds the combined and yearly pay items, shows them in MultiPayDialog with a
 * LiunianPayListener, and later handles the payment activity's result. The prizeTrans and prizeId
 * fields are shared with the listeners: they set or clear prizeId before payment, and
 * onActivityResult reads it to decide whether to request a prize exchange.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import com.umeng.onlineconfig.OnlineConfigAgent;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.PrizeTrans;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData;
import oms.mmc.fortunetelling.baselibrary.order.OrderStore;
import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fortunetelling.baselibrary.pay.PrizeManager;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.independent.ziwei.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.liuyue.ZiweiConstants;
import oms.mmc.fortunetelling.independent.ziwei.view.MultiPayDialog;
import oms.mmc.fortunetelling.independent.ziwei.view.PayItem;
import oms.mmc.lingji.plug.R;
import oms.mmc.pay.PayOperations;
import oms.mmc.widget.MMCAlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

public final class LiunianPayManager {
    public static final int[] YEARS = new int[]{2015, 2016, 2017};

    public static final int[] monthIndexes = new int[]{1, 2, 4, 3, 0};

    /**
     * 判断选定日期的流月是否已经付费：1 已付费，0 未付费，-1 未购买流月
     */
    public static int getLiuyueStatus(PersonInfo person, Calendar chooseDate) {

        // Example charts count as paid for every date, and no orders are consulted.
        if (person.example) {
            return 1;
        }


        // The monthly status requires one of the three liuyue service ids among this birth time
        // and gender's purchases; without any of them the result is -1.
        String[] serviceids = LingJiPayHelper.getZiweiServiceIds(person.calendar.getTimeInMillis(), person.gender);
        List<String> sids = Arrays.asList(serviceids);
        boolean containKey = false;
        if (sids.contains("liuyue_detail_one_month")
                || sids.contains("liuyue_detail_three_month")
                || sids.contains("liuyue_detail_six_month")) {
            containKey = true;
        }

        if (!containKey) {
            return -1;
        }

        long chooseTime = chooseDate.getTimeInMillis();
        // Orders of import type ziwei are scanned, and only those whose fingerprint matches this
        // person's birth time and gender are examined.
        List<LingJiOrderData> orderMap = OrderStore.queryByImportType(BaseLingJiApplication.getContext(), "ziwei");
        String fingerprint = LingJiPayHelper.fingerprintAt(person.calendar.getTimeInMillis(), person.gender);

        for (LingJiOrderData orderInfo : orderMap) {
            new StringBuilder("Orin orderMap:").append(orderInfo.getContent());
            if (!fingerprint.equals(orderInfo.getFingerprint())) {
                continue;
            }

            String ids = orderInfo.getContent();
            // A matching order with no content ends the scan with -1, even if a later order would
            // have matched.
            if (ids == null) {
                return -1;
            }

            try {
                JSONObject json = new JSONObject(ids);
                // The content is JSON holding the paid range as millisecond timestamps, and both
                // bounds are inclusive. For example, start 1000, end 5000 and chosen 5000 gives 1.
                long liuyueStartTime = json.getLong("liuyue_pay_time1");
                long liuyueEndTime = json.getLong("liuyue_pay_time2");
                new StringBuilder("Orin[liuyueStartMonth\uff1a").append(liuyueStartTime)
                        .append(",chooseTime:").append(chooseTime)
                        .append(",liuyueEndMonth:").append(liuyueEndTime);
                if (chooseTime >= liuyueStartTime && chooseTime <= liuyueEndTime) {
                    return 1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Reached when monthly access was bought but no matching order covers the chosen date.
        return 0;
    }

    /**
     * 获取流年流月断语支付信息
     */
    public static PersonInfo loadPayInfo(Context context, String id) {
        PersonInfo pi = PersonStore.loadPerson(context, id);
        applyPurchases(pi);
        return pi;
    }

    /**
     * Adds paid codes to the PersonInfo in three passes over the purchased service ids: category
     * bit masks, the 2016 yearly aliases, and the yearly key groups. It only adds codes, so
     * repeated calls refresh state without removing anything.
     */
    public static void applyPurchases(PersonInfo pi) {
        if (pi.example) {
            // Example charts receive only the code at fortuneTypeNames[5], with no purchase
            // lookup.
            pi.addPaidCode(ZiweiConstants.fortuneTypeNames[5]);
        } else {
            String[] serviceids = LingJiPayHelper.getZiweiServiceIds(pi.calendar.getTimeInMillis(), pi.gender);
            int buycode = 0;
            for (String serviceid : serviceids) {
                // Each service id contributes at most one category mask, from the first key that
                // matches; unknown ids add nothing.
                for (int i = 0; i < ZiweiConstants.fortuneCategoryKeys.length; i++) {
                    if (ZiweiConstants.fortuneCategoryKeys[i].equals(serviceid)) {
                        buycode |= ZiweiConstants.fortuneCategoryMasks[i];
                        break;
                    }
                }
            }

            // Index i pairs fortuneBitFieldMasks[i] with fortuneTypeNames[i], so the two arrays
            // must stay aligned. Any overlap between the purchase code and a mask grants that
            // name.
            for (int i = 0; i < ZiweiConstants.fortuneBitFieldMasks.length; i++) {
                int mask = ZiweiConstants.fortuneBitFieldMasks[i];
                int tempCode = buycode & mask;
                new StringBuilder("Orin buycode:").append(buycode)
                        .append(", PAY_KEY_MASK[i]:").append(ZiweiConstants.fortuneBitFieldMasks[i])
                        .append(",tempCode:").append(tempCode);
                if (tempCode != 0) {
                    new StringBuilder("Orin add key:").append(ZiweiConstants.fortuneTypeNames[i]);
                    pi.addPaidCode(ZiweiConstants.fortuneTypeNames[i]);
                }
            }

            for (String sid : serviceids) {
                new StringBuilder("Orin payitem: productId:").append(sid)
                        .append(",items:").append(serviceids);
                // Any of these three ids grants liunianyuncheng_2016, which is the code
                // canBuyLiunian checks for 2016.
                if (sid.equals("liunianyuncheng_2016")
                        || sid.equals("liunianyuncheng2016_2017")
                        || sid.equals("liunianyuncheng2015_2016")) {
                    pi.addPaidCode("liunianyuncheng_2016");
                }
                for (int i = 0; i < ZiweiConstants.liunianYunchengKeys.length; i++) {
                    String key = ZiweiConstants.liunianYunchengKeys[i];
                    String[] keys = ZiweiConstants.liunianYunchengKeyGroups[i];
                    // A bundle id grants every key in its group. Otherwise, a service id equal to
                    // a single member of a group grants only that member.
                    if (sid.equals(key)) {
                        for (int j = 0; j < keys.length; j++) {
                            pi.addPaidCode(keys[j]);
                            new StringBuilder("Orin add key1:").append(keys[j]);
                        }

                    } else {
                        for (int j = 0; j < keys.length; j++) {
                            if (keys[j].equals(sid)) {
                                pi.addPaidCode(keys[j]);
                                new StringBuilder("Orin add key1:").append(keys[j]);
                            }
                        }
                    }
                }
            }
        }
    }

    public static boolean hasAnyPurchase(PersonInfo pi) {
        boolean has = false;
        // Returns true if any fortune type name is paid; the loop runs through all names even
        // after the first hit.
        for (int i = 0; i < ZiweiConstants.fortuneTypeNames.length; i++) {
            String type = ZiweiConstants.fortuneTypeNames[i];
            if (pi.hasPaid(type)) {
                has = true;
            }
        }

        return has;
    }


    public static String getLiuyueKey(PersonInfo pi) {
        // Checks the monthly keys in the order one, three and six months and returns the first one
        // paid, or an empty string if none is.
        if (pi.hasPaid("liuyue_detail_one_month")) {
            return "liuyue_detail_one_month";
        } else if (pi.hasPaid("liuyue_detail_three_month")) {
            return "liuyue_detail_three_month";
        } else if (pi.hasPaid("liuyue_detail_six_month")) {
            return "liuyue_detail_six_month";
        }
        return "";
    }


    /**
     * 创建命盘与流年的组合购买项
     */
    public final PayItem createMingpanLiunianItem(Activity activity, PersonInfo pi) {
        Resources res = activity.getResources();
        String name = res.getString(R.string.ziwei_plug_pay_pingpan_and_liunian_shop, "2017");

        float price;
        // Constants chosen by display mode supply the default price when no online value applies.
        if (isChinese) {
            price = ZiweiConstants.layoutSpanMax;
        } else {
            price = ZiweiConstants.layoutSpanTall;
        }

        // The online value is a list separated by an ASCII or full-width comma. In Chinese mode
        // index 0 is the price and index 1 the discount price, so '30，18' gives 30 and 18. A
        // non-integer entry throws NumberFormatException, and outside Chinese mode the value is
        // ignored.
        String priceStr = OnlineConfigAgent.getInstance().getConfigParams(context, "lingji_ziwei_mingpan_and_liunian_price");
        if (!TextUtils.isEmpty(priceStr)) {
            String[] pr2 = priceStr.split("[,，]");
            if (isChinese) {
                price = Integer.parseInt(pr2[0]);
            }
        }

        float disprice;
        if (isChinese) {
            disprice = ZiweiConstants.layoutSpanMax;
        } else {
            disprice = ZiweiConstants.layoutSpanTall;
        }

        String priceDiscount = OnlineConfigAgent.getInstance().getConfigParams(context, "lingji_ziwei_mingpan_and_liunian_price");
        if (!TextUtils.isEmpty(priceDiscount)) {
            String[] pr2 = priceDiscount.split("[,，]");
            if (isChinese) {
                disprice = Integer.parseInt(pr2[1]);
            }
        }


        // The item is tagged maskIndex8, and its paid flag comes from the combined 2017 code.
        PayItem item = new PayItem(name, price, disprice,
                pi.hasPaid("mingpanall_and_liunianyuncheng_2017"),
                ZiweiConstants.maskIndex8);

        // Once anything has been bought, the combined item is locked and not preselected;
        // otherwise it starts out selected.
        item.locked = hasAnyPurchase(pi);
        item.selected = !hasAnyPurchase(pi);

        item.useDiscount = true;

        return item;
    }

    /**
     * Holds the shown pay dialog so that onActivityResult can dismiss it; dismissDialog resets it
     * to null.
     */
    public Dialog dialog;

    public final void showLiunianDialog(final Activity tempActivity, final PersonInfo pi) {
        // Online config and paid codes are refreshed before any price or paid flag is read.
        OnlineConfigAgent.getInstance().updateOnlineConfig(context);
        final Resources res = tempActivity.getResources();
        applyPurchases(pi);

        final List<PayItem> items = new ArrayList<PayItem>();

        float price;
        if (isChinese) {
            price = ZiweiConstants.layoutSpanMax;
        } else {
            price = ZiweiConstants.layoutSpanTall;
        }
        float priceDiscounts;
        if (isChinese) {
            priceDiscounts = ZiweiConstants.layoutSpanWide;
        } else {
            priceDiscounts = ZiweiConstants.layoutSpanMid;
        }

        // Uses the same comma format as the combined price. Outside Chinese mode the price is read
        // from index 2 and the discount from index 3, so the value needs at least four entries
        // there.
        String priceStr = OnlineConfigAgent.getInstance().getConfigParams(context, "lingji_ziwei_liunian_price");
        if (!TextUtils.isEmpty(priceStr)) {
            String[] pr2 = priceStr.split("[,，]");
            if (isChinese) {
                priceDiscounts = Integer.parseInt(pr2[0]);
                priceDiscounts = Integer.parseInt(pr2[1]);
            } else {
                price = Integer.parseInt(pr2[2]);
                priceDiscounts = Integer.parseInt(pr2[3]);
            }
        }


        String name = res.getString(R.string.ziwei_plug_pay_liunian_shop, "2017");

        // The yearly item takes priceDiscounts as its only price and is tagged maskIndex7; its
        // paid flag comes from the 2017 yearly code.
        PayItem item = new PayItem(name, priceDiscounts, pi.hasPaid("liunianyuncheng_2017"), ZiweiConstants.maskIndex7);

        // The combined item always comes first in the list and the yearly item second.
        items.add(createMingpanLiunianItem(tempActivity, pi));
        // The yearly item starts selected only when something has already been bought, which is
        // the case where the combined item is locked.
        if (hasAnyPurchase(pi)) {
            item.selected = true;
        }
        items.add(item);

        MultiPayDialog d = new MultiPayDialog(tempActivity);
        // Outside Chinese mode the confirm button leaves out the price.
        if (!isChinese) {
            d.showPriceInButton = false;
        }
        d.setTitle(R.string.ziwei_plug_pay_liunian_dialog_title);
        String msg = tempActivity.getString(R.string.ziwei_plug_pay_liunian_dialog_message, pi.name);
        SpannableString message = new SpannableString(msg);
        // The red span runs from character 11 for the length of the person's name, so the
        // formatted message must be at least that long or setSpan throws.
        int start = 11;
        int end = start + pi.name.length();
        int color = Color.RED;
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        message.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        d.messageText.setText(message);
        d.setItems(items);
        d.setDrawables(res.getDrawable(R.drawable.ziwei_plug_pay_lock), res
                .getDrawable(R.drawable.ziwei_plug_pay_unlock));
        if (isChinese) {
            d.setConfirmFormat(res.getString(R.string.ziwei_plug_pay_button_single_text));
            d.setItemPayLabel(res.getString(R.string.ziwei_plug_pay_money_item));
        } else {
            d.setConfirmFormat(res.getString(R.string.ziwei_plug_pay_button_single_text_gm));
            d.setItemPayLabel(res.getString(R.string.ziwei_plug_pay_money_item_gm));
        }

        // The listener keeps this manager so that it can read prizeTrans and set or clear prizeId
        // before payment.
        d.listener = new LiunianPayListener(this, pi, tempActivity);
        d.show();
        dialog = d;
    }

    /**
     * 显示模式
     */
    public final boolean isChinese;

    /**
     * 用于支付完成后的回调对象。
     */
    private PayOperations payListener;
    /**
     * onActivityResult handles only results with this request code and ignores all others.
     */
    private static final int REQUEST_CODE_NATIVE = 1025;

    public Context context;

    /**
     * 支付选项构造
     */
    public LiunianPayManager(Context context, PayOperations listener) {
        this.context = context;

        // The display mode is fixed at construction and is Chinese only when the version string
        // resource is exactly "cn".
        if (context.getString(R.string.version).equals("cn")) {
            this.isChinese = true;
        } else {
            this.isChinese = false;
        }

        this.payListener = listener;

        // Reads the pending prize once, at construction; the listeners compare its product id with
        // the chosen service id.
        prizeTrans = PrizeManager.getInstance().prize;
    }

    /**
     * The host activity must forward its results here, and data must be non-null. A result with
     * the native request code always dismisses the pay dialog. On RESULT_OK the global prize is
     * also cleared, the callback receives the returned service id, and a prize exchange may
     * follow.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_NATIVE) {
            String serviceid = data.getStringExtra("service_id");
            if (resultCode == Activity.RESULT_OK) {
                dismissDialog();

                DebugConfig.log("++++++++++++支付成功-serviceid"+serviceid+"-mPrizeId"+prizeId);
                // Clearing the shared prize means managers created after this start without one.
                PrizeManager.getInstance().prize = null;

                if (payListener != null) {
                    payListener.onSuccess(serviceid);

                    //兑奖
                    if (!StringUtils.isEmpty(prizeId)){
                        UserInfo userInfo =BaseLingJiApplication.getApp().getUserService().getUserInfo();
                        if(userInfo!=null) {
                            DebugConfig.log("++++++++++++支付成功-mOnPayLinstener" + payListener + "-mPrizeId" + prizeId + "-userInfo="+userInfo);
                            ApiRequestsHolder.getInstance();
                            ApiRequests.requestPrizeExchange(userInfo.getId(),prizeId,new NoopHttpCallback());
                        }
                    }


                }
            } else {
                dismissDialog();
            }
        }
    }

    /**
     * Dismisses the dialog and clears the field, so a second call does nothing.
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * 显示兑奖提示对话框
     */
    static void showPrizeTipsDialog(LiunianPayManager manager, Activity activity, String tipsText, String awardId, String serviceid, String shopName, String shopContent, float price, PersonInfo pi, String prizeId) {
        // Shows a tips dialog containing the product name, which touches outside it do not cancel.
        // Only the confirm button proceeds to payment, passing awardId and prizeId on to
        // PayConfirmClickListener. The close icon and the cancel button only dismiss the dialog.
        MMCAlertDialog dialog = new MMCAlertDialog(manager.context);
        dialog.setContentView(R.layout.ziwei_prize_tips_dialog);
        dialog.setCanceledOnTouchOutside(false);

        Button login_Button = (Button) dialog.findViewById(R.id.lingji_dialog_login);
        Button cancel_Button = (Button) dialog.findViewById(R.id.lingji_dialog_cancel2);
        ImageView cancel_Dialog = (ImageView) dialog.findViewById(R.id.lingji_dialog_cancel);
        TextView titleText = (TextView) dialog.findViewById(R.id.lingji_score_login_text);
        TextView tips = (TextView) dialog.findViewById(R.id.tips);

        titleText.setText(manager.context.getString(R.string.ziwei_prize_tips));
        tips.setText(tipsText);

        login_Button.setOnClickListener(new PayConfirmClickListener(manager, awardId, activity, serviceid, shopName, shopContent, price, pi, prizeId, dialog));

        cancel_Dialog.setOnClickListener(new DismissDialogListener(manager, dialog));

        cancel_Button.setOnClickListener(new CancelDialogListener(manager, dialog));
        dialog.show();
    }

    /**
     * prizeTrans decides whether the prize path is taken. prizeId is set by
     * PayConfirmClickListener, cleared by LiunianPayListener, and read after a successful payment.
     */
    PrizeTrans prizeTrans;
    String prizeId;

    public static void reset() {
    }


    /**
     * 能否购买流年
     */
    public static boolean canBuyLiunian(Activity ctx, PersonInfo pi, final int year) {
        // Paid codes are refreshed first. The year must give a positive
        // MingGongFactory.rangeLength from the birth solar year, otherwise an error alert is shown
        // and false is returned. Example charts may view any such year. Years 2013 to 2017 each
        // map to their own code, with 2017 also accepting the combined item, and every other year
        // gives false.
        applyPurchases(pi);
        if (MingGongFactory.rangeLength(pi.lunarDate.getSolarYear(), year) > 0) {
            if (pi.example) {
                return true;
            } else if (year == 2013) {
                return pi.hasPaid("liunianyuncheng");
            } else if (year == 2014) {
                return pi.hasPaid("liunianyuncheng_2014");
            } else if (year == 2015) {
                return pi.hasPaid("liunianyuncheng_2015");
            } else if (year == 2016) {
                return pi.hasPaid("liunianyuncheng_2016");
            } else if (year == 2017) {
                return pi.hasPaid("liunianyuncheng_2017")
                        || pi.hasPaid("mingpanall_and_liunianyuncheng_2017");
            }
            return false;
        } else {
            android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(ctx);
            adb.setTitle(R.string.ziwei_plug_tips);
            adb.setMessage(R.string.ziwei_plug_liunian_error_message);
            adb.setPositiveButton(R.string.ziwei_plug_dialog_confirm, null);
            adb.create().show();
        }
        return false;
    }
}
