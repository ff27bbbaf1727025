/*
 * Builds each stored person's purchase state from their paid orders, and shows the dialogs for
 * buying chart analysis items, the yearly fortune and the monthly fortune. buildPurchase reads
 * each order's JSON content into a PurchaseCart. Old-style orders set flags through the person's
 * service ids. New-style orders add lunar month ranges, purchased years or package flags. The show
 * methods fill a PayDialog or MultiPayDialog with rows whose disabled and selected states come
 * from the cart and from BaziPayHelper.buildPurchase, and attach callback objects built from this
 * instance and the cart. startPackagePay and startLiuyuePay turn selected rows into a product id,
 * prize rule id and price, write the ids into the owner, and start payment through
 * LingJiPayHelper.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay;

import com.umeng.onlineconfig.OnlineConfigAgent;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;


import java.util.ArrayList;
import java.util.List;

import oms.mmc.callback.MonthChangeListener;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.PrizeTrans;
import oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData;
import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fortunetelling.baselibrary.pay.PrizeManager;
import oms.mmc.fortunetelling.baselibrary.pay.ProductCodes;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CalendarTextHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs.MultiPayDialog;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs.PayDialog;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs.PayItem;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs.PayItemAdapter;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs.PayItemInfo;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.user.PersonMap;
import oms.mmc.user.UserDataManager;
import oms.mmc.util.ChannelUtils;
import oms.mmc.util.DebugConfig;

import org.json.JSONObject;

public final class ChartBuilder
{
    /**
     * Five prices laid out like packagePrices, with 78 instead of 68 in the last slot.
     */
    public static final float[] packagePricesAlt = { 48.0F, 48.0F, 48.0F, 48.0F, 78.0F };
    private Context context;
    /**
     * Month-fortune dialog; resetDialog replaces it with a new instance each time showLiuyueDialog
     * runs.
     */
    protected          MultiPayDialog      dialog;
    private   MonthChangeListener   monthListener;
    /**
     * Rows of the month dialog, created on the first showLiuyueDialog call and reused afterwards;
     * later calls update only entry 0.
     */
    protected List<PayItem>        payItems;
    /**
     * Loading indicator created and shown by showLiuyueDialog; showLiuyueDialog does not hide it,
     * dismissProgress does.
     */
    protected ProgressDialog       progressDialog;
    /**
     * Set to 2017 by showBazipaipanDialog and showItemDialog; read by buildMingpanLiunianItem for
     * the bought check and by startPackagePay for the year list.
     */
    int                  year;

    /**
     * Written by startPackagePay from dailyIds or extraIds, and reset to "" by startLiuyuePay,
     * before each payment starts.
     */
    protected String       prizeRuleId;
    /**
     * Payload codes {1, 8, 9} that startPackagePay compares with the OR of the selected payloads;
     * position i also selects baziliunianSales[i], extraIds[i] and triplePrices[i]. itemIndices[0]
     * is also the payload of the year row in showBazipaipanDialog.
     */
    public             static final int[] itemIndices = { 1, 8, 9 };
    /**
     * Prices by item index 0..4, aligned with PurchaseCart.itemMasks and getItemNames() in
     * showItemDialog.
     */
    public static final float[] packagePrices = { 48.0F, 48.0F, 48.0F, 48.0F, 68.0F };
    /**
     * Prices aligned with itemIndices; for example code 9 matches itemIndices[2] and costs 148.
     */
    public static final float[] triplePrices    = { 88, 88, 148 };
    /**
     * Service id of the pending payment; set by startPackagePay, cleared to "" by startLiuyuePay,
     * and compared with the active prize's product id.
     */
    protected               String      productId;
    /**
     * showBazipaipanDialog uses pairPrices[0] as both the current and original price of the year
     * row.
     */
    public static final float[] pairPrices      = { 88, 88 };
    public static final float[] pairHalfPrices  = { (float) 65, (float) 65 };


    /**
     * The listener may be null; onActivityResult checks for that before each callback.
     */
    public ChartBuilder(Context context, MonthChangeListener listener)
    {
        this.context = context;
        monthListener = listener;
    }

    /**
     * Returns one cart per stored person, in the order UserDataManager returns them; the person
     * list is read through the application context.
     */
    public static List<PurchaseCart> buildPurchases(Context context)
    {
        List<PurchaseCart> carts = new ArrayList<>();
        for (PersonMap person : UserDataManager.getAllPersons(context.getApplicationContext())) {
            carts.add(buildPurchase(person));
        }
        return carts;
    }


    /**
     * Each order is handled on its own, so one unparsable order leaves the others' effects on the
     * cart intact.
     */
    public static PurchaseCart buildPurchase(PersonMap person)
    {
        // Orders are looked up by the person's birth date-time and gender, not by name.
        List<LingJiOrderData> orders = LingJiPayHelper.getBazipaipanOrders(person.getDateTime(), person.getGender());
        new StringBuilder().append("list").append(orders);

        PurchaseCart cart = new PurchaseCart(person);
        for (LingJiOrderData order : orders)
        {
            String content = order.getContent();
            new StringBuilder().append("order").append(order.getContent());
            // Any exception while handling this order, such as bad JSON, a malformed year list or
            // a non-numeric year, is caught below and only this order is skipped.
            try
            {
                JSONObject json = new JSONObject(content);
                String type = json.optString("type", "");
                // For orders without type "new_bazi", flags come from the person's whole service
                // id list rather than from this order, so the same scan is repeated for each such
                // order.
                if ((type.isEmpty()) || (!type.equals("new_bazi")))
                {
                    String[] serviceIds = LingJiPayHelper.getBazipaipanServiceIds(person.getDateTime(), person.getGender());
                    String[] packageIds = LingJiPayHelper.baziPackageIds;
                    for (int x = 0; x < serviceIds.length; x++) {
                        String serviceId = serviceIds[x];
                        for (int y = 0; y < packageIds.length; y++) {
                            if (packageIds[y].equals(serviceId))
                            {
                                // Position y in baziPackageIds also indexes
                                // BaziPayHelper.serviceMasks, so the two arrays must stay aligned.
                                int mask = BaziPayHelper.serviceMasks[y];
                                cart.addFlag(mask);
                            }
                        }
                    }
                }
                else
                {
                    // A month range takes precedence over a year list, and a year list over the
                    // order's own package service id.
                    String lunarRange = json.optString("buyliuyue_time", "");
                    String liunianTime = json.optString("buyliunian_time", "");
                    if (!lunarRange.isEmpty())
                    {
                        // The list is created lazily, so lunarRanges stays null for a person with
                        // no month orders.
                        if (cart.lunarRanges == null) {
                            cart.lunarRanges = new ArrayList<>();
                        }
                        cart.lunarRanges.add(lunarRange);
                    }
                    else if (!liunianTime.isEmpty())
                    {
                        // strip the surrounding brackets of the year list
                        String yearsText = liunianTime.substring(1, -1 + liunianTime.length());
                        // Worked example: "[2017,2018]" becomes "2017,2018" and then {2017, 2018},
                        // while "[2017]" becomes {2017}. "[]" or a value with spaces makes
                        // parseInt throw, and the order is skipped.
                        int[] years = null;
                        if (yearsText.contains(","))
                        {
                            String[] yearParts = yearsText.split(",");
                            years = new int[yearParts.length];
                            for (int i = 0; i < yearParts.length; i++) {
                                years[i] = Integer.parseInt(yearParts[i]);
                            }
                        }
                        else
                        {
                            years = new int[] { Integer.parseInt(yearsText) };
                        }
                        new StringBuilder().append("years").append(years);
                        cart.addItems(years);
                    }
                    else
                    {
                        // Package orders are matched on this order's own service id; its position
                        // in baziPackageIds picks the flag from the parallel baziPackageFlags.
                        String serviceId = order.getServiceId();
                        for (int j = 0; j < LingJiPayHelper.baziPackageIds.length; j++)
                        {
                            String bzppId = LingJiPayHelper.baziPackageIds[j];
                            if (bzppId.equals(serviceId))
                            {
                                int[] flags = LingJiPayHelper.baziPackageFlags;
                                int flag = flags[j];
                                cart.addFlag(flag);
                            }
                        }
                    }
                }
            }
            catch (Exception e) {}
        }
        return cart;
    }

    /**
     * The dialog is rebuilt from scratch, with the bazi style, empty item and confirm labels, a
     * refreshed total and lock and unlock icons, so no state carries over from an earlier month
     * dialog.
     */
    private void resetDialog(Activity activity)
    {
        if (dialog != null) {
            dialog = null;
        }
        MultiPayDialog newDialog = new MultiPayDialog(activity, R.style.Eightcharacters_Bazi_Dialog);
        dialog = newDialog;
        MultiPayDialog labelDialog = dialog;
        labelDialog.itemPayLabel = "";
        if (labelDialog.adapter != null) {
            labelDialog.adapter.notifyDataSetChanged();
        }
        MultiPayDialog confirmDialog = dialog;
        confirmDialog.confirmLabel = "";
        confirmDialog.refreshTotal();
        MultiPayDialog iconDialog = dialog;
        int lockId = R.drawable.eightcharacters_bazi_plug_pay_lock;
        Drawable lockDrawable = BaseLingJiApplication.getApp().getResources().getDrawable(lockId);
        int unlockId = R.drawable.eightcharacters_bazi_plug_pay_unlock;
        Drawable unlockDrawable = BaseLingJiApplication.getApp().getResources().getDrawable(unlockId);
        iconDialog.lockIcon = lockDrawable;
        iconDialog.unlockIcon = unlockDrawable;

    }

    /**
     * Unpacks the cart's person into name, gender and birth time for the yearly-fortune payment;
     * prizeId is null when no prize applies.
     */
    private static void payWithList(Activity activity, PurchaseCart cart, String serviceId, String shopName, String shopContent, float price, List<Integer> years, String prizeId, String prizeRuleId)
    {
        PersonMap person = cart.person;
        String name = person.getName();
        int gender = person.getGender();
        long dateTime = person.getDateTime();
        LingJiPayHelper.startBaziLiunianPay(activity, serviceId, shopName, shopContent, price, name, gender, dateTime, years, prizeId, prizeRuleId);


    }

    /**
     * Same unpacking as payWithList, but starts the month payment for the given lunar month.
     */
    private static void payWithLunar(Activity activity, PurchaseCart cart, String serviceId, String shopName, String shopContent, float price, Lunar lunar, String prizeId, String prizeRuleId)
    {
        PersonMap person = cart.person;
        String name = person.getName();
        int gender = person.getGender();
        long dateTime = person.getDateTime();
        LingJiPayHelper.startBaziLiuyuePay(activity, serviceId, shopName, shopContent, price, name, gender, dateTime, lunar, prizeId, prizeRuleId);
    }

    /**
     * Expects PayItemInfo rows with Integer payloads; an empty list returns without starting a
     * payment or touching the owner's ids.
     */
    static void startPackagePay(ChartBuilder owner, Activity activity, List list, PurchaseCart cart)
    {
        if (!list.isEmpty())
        {
            StringBuilder names = new StringBuilder();
            int code = 0;
            for (PayItemInfo item : (List<PayItemInfo>) list)
            {
                // Payloads are OR-ed into one code; for example, selected payloads 1 and 8 give 9.
                code = ((Integer) item.payload).intValue() | code;
                // Titles are joined with "、" in list order, with no separator before the first.
                if (names.length() <= 0)
                {
                    names.append(item.title);
                    continue;
                }
                names.append("、");
                names.append(item.title);
            }
            String itemNames = names.toString();
            String shopName = ChannelUtils.buildShopName(activity, null, cart.person.getName() + "_" + itemNames);
            float price = 0.0F;
            // The whole OR-ed code must equal a package flag exactly; the matching position also
            // picks the service id, dailyIds rule id and package price. If nothing matches, price
            // stays 0 and productId keeps its earlier value.
            for (int i = 0; i < LingJiPayHelper.baziPackageFlags.length; i++)
            {
                if (code == LingJiPayHelper.baziPackageFlags[i])
                {
                    owner.productId = LingJiPayHelper.baziPackageIds[i];
                    owner.prizeRuleId = ProductCodes.dailyIds[i];
                    price = LingJiPayHelper.baziPackagePrices[i];
                }
            }
            int appNameId = R.string.eightcharacters_app_name;
            String shopContent = BaseLingJiApplication.getApp().getResources().getString(appNameId) + "_" + names.toString();
            // combined packages override the single product prices
            for (int i = 0; i < itemIndices.length; i++)
            {
                if (code == itemIndices[i])
                {
                    owner.productId = LingJiPayHelper.baziliunianSales[i];
                    owner.prizeRuleId = ProductCodes.extraIds[i];
                    price = triplePrices[i];
                }
            }
            new StringBuilder("Alden code:").append(code).append(",BaseLingJiPayController.PRODUCT_PAY_ID[31]:")
                    .append(LingJiPayHelper.baziPackageFlags[31]).append(";");
            List<Integer> years = new ArrayList<>();
            // Indexes 31 and 32 require baziPackageFlags to hold at least 33 entries. The year
            // list holds owner.year only for those two package codes or the single yearly code 1;
            // otherwise it is passed empty.
            if (code == LingJiPayHelper.baziPackageFlags[31] || code == LingJiPayHelper.baziPackageFlags[32] || code == itemIndices[0])
            {
                years.add(Integer.valueOf(owner.year));
            }
            new StringBuilder("Alden pay[serverid:").append(owner.productId).append(",shopName:").append(shopName)
                    .append(",shopContent:").append(shopContent).append(",price\uff1a").append(price).append(",prizeruleId\uff1a")
                    .append(owner.prizeRuleId).append(";");
            // A prize is applied only when its Android product id equals the chosen service id;
            // otherwise the prize id is passed as null.
            PrizeTrans prizeTrans = PrizeManager.getInstance().prize;
            if (prizeTrans != null && owner.productId.equals(prizeTrans.getProductid_android()))
            {
                payWithList(activity, cart, owner.productId, shopName, shopContent, price, years, prizeTrans.getPrizeid(), owner.prizeRuleId);
            }
            else
            {
                payWithList(activity, cart, owner.productId, shopName, shopContent, price, years, null, owner.prizeRuleId);
            }
        }
    }

    /**
     * Unlike startPackagePay, this does not check for an empty list. The shop name and content get
     * the lunar year and month strings appended after the joined titles.
     */
    static void startLiuyuePay(ChartBuilder owner, Activity activity, List list, PurchaseCart cart, Lunar lunar)
    {
        StringBuilder names = new StringBuilder();
        for (PayItem item : (List<PayItem>) list)
        {
            ((Integer) item.payload).intValue();
            if (names.length() <= 0)
            {
                names.append(item.title);
                continue;
            }
            names.append("、");
            names.append(item.title);
        }
        String lunarYear = Lunar.getLunarYearString(activity, lunar);
        String lunarMonth = Lunar.getLunarMonthString(activity, lunar);
        String itemNames = names.toString();
        String shopName = ChannelUtils.buildShopName(activity, null, cart.person.getName() + "_" + itemNames + "_" + lunarYear + lunarMonth);
        int appNameId = R.string.eightcharacters_app_name;
        String shopContent = BaseLingJiApplication.getApp().getResources().getString(appNameId) + "_"
                + names.toString() + "_" + lunarYear + lunarMonth;
        // Both ids are cleared, so the prize branch below is taken only when the active prize's
        // product id is also "".
        owner.productId = "";
        owner.prizeRuleId = "";
        // 18 matches the fixedTotal that showLiuyueDialog shows; debug builds charge 0.01 instead.
        float price = 18.0F;
        if (DebugConfig.DEBUG) {
            price = 0.01F;
        }
        PrizeTrans prizeTrans = PrizeManager.getInstance().prize;
        if (prizeTrans != null && owner.productId.equals(prizeTrans.getProductid_android()))
        {
            payWithLunar(activity, cart, owner.productId, shopName, shopContent, price, lunar, prizeTrans.getPrizeid(), owner.prizeRuleId);
        }
        else
        {
            payWithLunar(activity, cart, owner.productId, shopName, shopContent, price, lunar, null, owner.prizeRuleId);
        }
    }

    /**
     * Builds the chart-plus-yearly-fortune row. Its price defaults to LingJiPayHelper.liuyuePrice
     * and its original price to 258, and both can be overridden from an online config value.
     */
    private PayItemInfo buildMingpanLiunianItem(Activity activity, PurchaseCart cart)
    {
        int titleId = R.string.eightcharacters_plug_pay_pingpan_and_liunian_shop;
        Object[] formatArgs = new Object[1];
        formatArgs[0] = "2017";

        String title = activity.getResources().getString(titleId, formatArgs);
        float price = LingJiPayHelper.liuyuePrice;
        // The config value holds two integers split on an ASCII or full-width comma; for example
        // "198,258" gives price 198 and original price 258. Both fields read the same key, so a
        // value with only one number makes the second split index throw.
        String priceConfig = OnlineConfigAgent.getInstance().getConfigParams(context, "lingji_bazipaipan_mingpan_and_liunian_price");
        if (!TextUtils.isEmpty(priceConfig)) {
            price = Integer.parseInt(priceConfig.split("[,，]")[0]);
        }
        float originalPrice = 258.0f;
        String originalPriceConfig = OnlineConfigAgent.getInstance().getConfigParams(context, "lingji_bazipaipan_mingpan_and_liunian_price");
        if (!TextUtils.isEmpty(originalPriceConfig)) {
            originalPrice = Integer.parseInt(originalPriceConfig.split("[,，]")[1]);
        }
        PayItemInfo itemInfo = new PayItemInfo(title, price, originalPrice, false, Integer.valueOf(268505345));
        // The row is disabled if the cart has anything to purchase, the BaziPayHelper status has
        // any flag, or the current year is already bought.
        itemInfo.disabled = cart.hasAnyItemToPurchase() || BaziPayHelper.buildPurchase(activity, cart.person).hasAnyFlag() || cart.hasItem(year);
        // Exactly the negation of disabled, so the row is either disabled or preselected, never
        // both or neither.
        itemInfo.selected = !cart.hasAnyItemToPurchase() && !BaziPayHelper.buildPurchase(activity, cart.person).hasAnyFlag() && !cart.hasItem(year);
        itemInfo.discountEligible = true;

        return itemInfo;

    }

    /**
     * Names are loaded from resources on each call. Index order (0 career, 1 health, 2 marriage, 3
     * wealth, 4 ten-year luck) must match packagePrices and PurchaseCart.itemMasks.
     */
    private static String[] getItemNames()
    {
        int shiyeId = R.string.eightcharacters_shiye_fenxi;
        String shiye = BaseLingJiApplication.getApp().getResources().getString(shiyeId);
        String jiankang = BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_jiankang_yangsheng);
        String hunlian = BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_hunlian_jianyi);
        String caiyun = BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_caiyun_fenxi);
        String dayun = BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_dayun_shinian);
        String[] itemNames = new String[5];
        itemNames[0] = shiye;
        itemNames[1] = jiankang;
        itemNames[2] = hunlian;
        itemNames[3] = caiyun;
        itemNames[4] = dayun;
        return itemNames;
    }

    /**
     * Does nothing if showLiuyueDialog has never created a progress dialog.
     */
    public final void dismissProgress()
    {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Only request code 1021 with a non-null Intent is handled; -1 is Activity.RESULT_OK.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if ((requestCode == 1021) && (data != null))
        {
            String serviceId = data.getStringExtra("service_id");
            // Success passes the "service_id" extra to onPayResult; any other result code counts
            // as a cancel.
            if (resultCode == -1)
            {
                if (monthListener != null)
                {
                    monthListener.onPayResult(serviceId);
                }
            }
            else if (monthListener != null)
            {
                monthListener.onPayCancel();
            }
        }

    }



    /**
     * Shows the chart-package dialog with two rows: the chart-plus-yearly-fortune row from
     * buildMingpanLiunianItem, then the yearly-fortune row.
     */
    public final void showBazipaipanDialog(Activity activity, PurchaseCart cart)
    {
        year = 2017;
        PayDialog payDialog = new PayDialog(activity);

        List<PayItemInfo> items = new ArrayList<>();
        int titleId = R.string.eightcharacters_pay_dialog_bazipaipan_packages;
        String title = BaseLingJiApplication.getApp().getResources().getString(titleId);

        SpannableString message = new SpannableString(title);
        int length = title.length();
        ForegroundColorSpan span = new ForegroundColorSpan(Color.BLUE);
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the blue colour covers the whole title.
        message.setSpan(span, 0, length, 33);
        payDialog.setMessage(message);
        PayItemInfo mingpanItem = buildMingpanLiunianItem(activity, cart);
        items.add(mingpanItem);
        float price = pairPrices[0];
        Integer itemCode = Integer.valueOf(itemIndices[0]);
        // The year row is marked bought when the cart already holds the current year.
        boolean bought = cart.hasItem(year);
        int currentYear = year;
        int yunchengId = R.string.eightcharacters_yuncheng_str;
        String yearTitle = currentYear + "" + BaseLingJiApplication.getApp().getResources().getString(yunchengId);

        PayItemInfo yearItem = new PayItemInfo(yearTitle, price, price, bought, itemCode);
        // Preselects the year row whenever BaziPayHelper reports any purchased flag for the
        // person, even if the row is also marked bought.
        if (BaziPayHelper.buildPurchase(activity, cart.person).hasAnyFlag())
        {
            yearItem.selected = true;
        }

        payDialog.setItems(items);
        items.add(yearItem);
        // The callback gets this builder, the activity and the cart, so it can later reach this
        // instance's state.
        ProductListFetcher fetcher = new ProductListFetcher(this, activity, cart);
        payDialog.callback = fetcher;
        payDialog.setConfirmLabel(activity.getResources().getString(R.string.ziwei_plug_pay_button_single_text));
        payDialog.setItemPayLabel(activity.getResources().getString(R.string.ziwei_plug_pay_money_item));

        // Cancelling the dialog goes to OwnerDialogCancelListener, which dismisses it.
        OwnerDialogCancelListener cancelListener = new OwnerDialogCancelListener(this, payDialog);
        payDialog.setOnCancelListener(cancelListener);

        payDialog.show();

    }

    /**
     * index (0..4) selects one analysis item from packagePrices, itemMasks and getItemNames(), so
     * it must stay within those arrays. Index 4 also excludes dialog entries 0 and 1.
     */
    public final void showItemDialog(Activity activity, PurchaseCart cart, int index)
    {
        year = 2017;
        PayDialog payDialog = new PayDialog(activity);


        List<PayItemInfo> items = new ArrayList<>();
        int titleId = R.string.eightcharacters_pay_dialog_bazipaipan_packages;
        String title = BaseLingJiApplication.getApp().getResources().getString(titleId);
        SpannableString message = new SpannableString(title);
        int length = title.length();
        ForegroundColorSpan span = new ForegroundColorSpan(Color.BLUE);
        message.setSpan(span, 0, length, 33);
        payDialog.setMessage(message);
        if (index == 4) {
            payDialog.excludedIds = new int[]{0, 1};
        }
        PayItemInfo mingpanItem = buildMingpanLiunianItem(activity, cart);
        items.add(mingpanItem);
        float price = packagePrices[index];
        int mask = PurchaseCart.itemMasks[index];
        new StringBuilder().append("Alden buyitem:").append(cart.buyFlags).append(",buyItemKey:").append(mask);
        // The chosen item counts as bought when its mask bit is set in cart.buyFlags.
        boolean bought = (cart.buyFlags & mask) != 0;
        Integer itemCode = Integer.valueOf(mask);
        PayItemInfo selectedItem = new PayItemInfo(getItemNames()[index], price, bought, itemCode);
        // The chosen row stays unselected only when the cart has nothing to purchase, the status
        // has no flag and index is not 4. For index 4 it is always preselected.
        if ((!cart.hasAnyItemToPurchase()) && (!BaziPayHelper.buildPurchase(activity, cart.person).hasAnyFlag()) && (index != 4)) {}
        else
        {
            selectedItem.selected = true;
        }
        items.add(selectedItem);
        int count = PurchaseCart.itemMasks.length;
        // Adds a row for every other index except 4; for example index 2 adds rows 0, 1 and 3
        // after the chosen row.
        for (int n = 0; n < count; n++)
        {

            if ((n != index) && (n != 4))
            {
                float itemPrice = packagePrices[n];
                int itemMask = PurchaseCart.itemMasks[n];
                String itemName = getItemNames()[n];
                boolean owned;
                switch (n)
                {
                    case 0:
                        new StringBuilder().append("Alden i:").append(n).append("").append(cart.hasShiyeFenxi());
                        owned = cart.hasShiyeFenxi();
                        break;
                    case 1:
                        new StringBuilder().append("Alden i:").append(n).append(",isBuyJiankangFenxi():").append(cart.hasGroupB());
                        owned = cart.hasGroupB();
                        break;
                    case 2:
                        new StringBuilder().append("Alden i:").append(n).append("").append(cart.hasHunpeiJianyi());
                        owned = cart.hasHunpeiJianyi();
                        break;
                    case 3:
                        new StringBuilder().append("Alden i:").append(n).append("").append(cart.hasCaiyunFenxi());
                        owned = cart.hasCaiyunFenxi();
                        break;
                    default:
                        owned = false;
                        break;
                }

                // Ownership first comes from the cart's per-item check; only when that is false is
                // the BaziPayHelper status rebuilt and asked.
                if (!owned)
                {
                    boolean statusOwned;
                    PurchaseStatus status = BaziPayHelper.buildPurchase(activity, cart.person);
                    switch (n)
                    {
                        // Status checks use hasShiyeFenxi and hasGroupB, C and D for indexes 0 to
                        // 3, while the cart checks above use hasShiyeFenxi, hasGroupB,
                        // hasHunpeiJianyi and hasCaiyunFenxi.
                        case 0:
                            new StringBuilder().append("Alden i:").append(n).append("").append(status.hasShiyeFenxi());
                            statusOwned = status.hasShiyeFenxi();
                            break;
                        case 1:
                            new StringBuilder().append("Alden i:").append(n).append(",isBuyJiankangFenxi():").append(status.hasGroupB());
                            statusOwned = status.hasGroupB();
                            break;
                        case 2:
                            new StringBuilder().append("Alden i:").append(n).append("").append(status.hasGroupC());
                            statusOwned = status.hasGroupC();
                            break;
                        case 3:
                            new StringBuilder().append("Alden i:").append(n).append("").append(status.hasGroupD());
                            statusOwned = status.hasGroupD();
                            break;
                        default:
                            statusOwned = false;
                            break;
                    }

                    if (!statusOwned) {
                        owned = false;
                    } else {
                        owned = true;
                    }
                }
                else
                {
                    owned = true;
                }
                Integer otherCode = Integer.valueOf(itemMask);
                PayItemInfo otherItem = new PayItemInfo(itemName, itemPrice, owned, otherCode);
                items.add(otherItem);

            }
        }
        payDialog.setItems(items);
        // The loader callback gets this builder, activity and cart, like the fetcher in
        // showBazipaipanDialog.
        ProductListLoader loader = new ProductListLoader(this, activity, cart);
        payDialog.callback = loader;
        payDialog.setConfirmLabel(activity.getResources().getString(R.string.ziwei_plug_pay_button_single_text));
        payDialog.setItemPayLabel(activity.getResources().getString(R.string.ziwei_plug_pay_money_item));

        // PayDialogDismissListener handles cancel here, unlike OwnerDialogCancelListener in
        // showBazipaipanDialog.
        PayDialogDismissListener dismissListener = new PayDialogDismissListener(this, payDialog);
        payDialog.setOnCancelListener(dismissListener);
        payDialog.show();
    }

    /**
     * Shows a loading indicator, rebuilds the month dialog, writes a title with the person's name
     * and the month range, reuses or creates the single month row, and wires the adapter and
     * callback before showing the dialog.
     */
    public final void showLiuyueDialog(Activity activity, PurchaseCart cart, Lunar lunar)
    {
        if (progressDialog != null) {
            progressDialog = null;
        }
        ProgressDialog loadingDialog = new ProgressDialog(activity);
        progressDialog = loadingDialog;
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        resetDialog(activity);
        int prefixId = R.string.eightcharacters_pay_dialog_liuyue_title_wei_bazipaipan;
        String title = BaseLingJiApplication.getApp().getResources().getString(prefixId) + cart.person.getName() + BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_pay_dialog_liuyue_title_bazipaipan);
        SpannableStringBuilder message = new SpannableStringBuilder(title);
        int color = BaseLingJiApplication.getApp().getResources().getColor(R.color.oms_mmc_color_huo);
        ForegroundColorSpan nameSpan = new ForegroundColorSpan(color);
        // The highlight runs from character 7 to two characters before the end, so it assumes a
        // 7-character prefix and a 2-character suffix around the name. A title shorter than 9
        // characters makes setSpan throw.
        int spanEnd = -2 + title.length();
        int flags = 33;
        message.setSpan(nameSpan, 7, spanEnd, flags);
        // The two range strings are appended in order after the coloured title, then the price
        // text.
        String[] monthRange = CalendarTextHelper.getMonthRangeInfo(activity, lunar);
        message.append(monthRange[0]);
        message.append(monthRange[1]);
        int priceId = R.string.eightcharacters_pay_dialog_liuyue_title_price_bazipaipan;
        String priceText = BaseLingJiApplication.getApp().getResources().getString(priceId);
        message.append(priceText);

        dialog.messageText.setText(message);


        // On the first call the row is disabled when the cart already holds this lunar month.
        // Later calls recompute disabled for the new month and force selected to true.
        if (payItems == null)
        {
            payItems = new ArrayList<>();
            boolean bought = cart.matchesLunar(lunar);
            int benyueId = R.string.eightcharacters_benyue_yuncheng;
            String benyueTitle = BaseLingJiApplication.getApp().getResources().getString(benyueId);
            Integer itemCode = Integer.valueOf(12345);
            PayItem monthItem = new PayItem(benyueTitle, bought, itemCode);
            payItems.add(monthItem);

        }
        else
        {
            PayItem monthItem = payItems.get(0);
            monthItem.disabled = cart.matchesLunar(lunar);
            monthItem.selected = true;
        }

        // Must match the price of 18 that startLiuyuePay charges.
        dialog.fixedTotal = 18.0F;

        // The result callback captures the lunar month, so the payment is tied to the month the
        // dialog was opened for.
        ListResultCallback resultCallback = new ListResultCallback(this, activity, cart, lunar);
        dialog.callback = resultCallback;

        MultiPayDialog multiPayDialog = dialog;
        List<PayItem> itemList = payItems;
        Context dialogContext = multiPayDialog.getContext();
        // The same adapter serves as the list's data source and its click handler, and
        // refreshTotal then recomputes the total from the rows.
        multiPayDialog.adapter = new PayItemAdapter(multiPayDialog, itemList, dialogContext);
        multiPayDialog.itemList.setAdapter(multiPayDialog.adapter);
        multiPayDialog.itemList.setOnItemClickListener(multiPayDialog.adapter);
        multiPayDialog.refreshTotal();

        // DialogCancelListener is built only from this builder, not from the dialog instance.
        DialogCancelListener cancelListener = new DialogCancelListener(this);
        dialog.setOnCancelListener(cancelListener);

        dialog.show();

    }
}
