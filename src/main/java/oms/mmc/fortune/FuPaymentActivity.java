/*
 * Activity base that prices a LingFu order and hands it to OrderPayer, either at once through
 * startPay or after the confirmation dialog built in onCreate. Subclasses fill the order by
 * overriding preparePayment, and both entry points then set its type, price and id. showPayDialog
 * also applies the prize fields shouldFree, freeType, userId and prizeId, then parks the order in
 * the dialog's extraData until onConfirm pays it. Results return through FuPayCallback, and
 * onPaySuccess uses the currentFu and payType saved at pay time to track the purchase and, when
 * due, request a prize exchange.
 */
package oms.mmc.fortune;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velviria.core.log.Logger;

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.order.OrderPayer;
import oms.mmc.fu.module.order.PaymentParams;
import oms.mmc.fu.module.order.PaymentParams.PayType;
import oms.mmc.fu.module.price.PriceCalculator;
import oms.mmc.fu.module.push.PushSettings;
import oms.mmc.fu.launch.FuAnalytics;
import oms.mmc.fu.launch.LingFuDataUtils;
import oms.mmc.lingji.plug.R;
import oms.mmc.security.Md5Utils;
import oms.mmc.util.ViewFinder;
import oms.mmc.widget.DialogActionListener;
import oms.mmc.widget.MMCAlertDialog;

public class FuPaymentActivity extends FuBaseActivity implements DialogActionListener {

    /**
     * Created in onCreate with a FuPayCallback, so payment results come back to this activity.
     * startPay, onConfirm and onActivityResult therefore need onCreate to have run.
     */
    private OrderPayer payHelper = null;
    /**
     * Set by the last startPay or showPayDialog call. onPaySuccess dereferences both, so one of
     * those calls must come before a success callback.
     */
    private LingFu currentFu = null;
    private PayType payType = null;

    private MMCAlertDialog payDialog = null;
    /**
     * Prize state set outside this class. When shouldFree is true and the chosen pay type's value
     * equals freeType, showPayDialog zeroes the price, and onPaySuccess may send the exchange
     * request and then clear shouldFree.
     */
    protected boolean shouldFree;
    protected long userId;
    protected String prizeId;
    protected int freeType;
    protected String extraInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payHelper = new OrderPayer(this, new FuPayCallback(this));
        payDialog = new MMCAlertDialog(this,R.style.FyQianMingDialog);
        payDialog.setCustomView(R.layout.fy_layout_fu_dialog_paynotice);
        payDialog.setButtons(R.string.fy_fu_pay_notice_pay, R.string.fy_fu_pay_notice_cancel, this);
        // Not cancelable, so back presses do not close it. It closes through onConfirm or
        // onCancel, since this activity is the dialog's action listener.
        payDialog.setCancelable(false);
        payDialog.rightButton.setBackgroundResource(R.drawable.fy_lingfu_btn_pay);
        payDialog.leftButton.setBackgroundResource(R.drawable.fy_lingfu_btn_cancel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 启动支付流程
     */
    public final void startPay(PayType payType) {
        // preparePayment must return params with fu set, because fu is dereferenced on the next
        // lines.
        PaymentParams pp = preparePayment(new PaymentParams());
        currentFu = pp.fu;
        this.payType = payType;
        pp.type = payType;
        float price;
        // Only a QING order for a free fu gets price 0. Every other case asks PriceCalculator by
        // fu type, fu id and pay type.
        if (PayType.QING == payType && pp.fu.isFree()) {
            price = 0.0f;
        } else {
            price = PriceCalculator.getPrice(pp.fu.getType(), pp.fu.getId(), payType);
        }
        pp.price = price;

        // QING makes a new id from the MD5 hex of System.nanoTime and writes it to both the params
        // and the fu, so each call yields a fresh id. Other types reuse the fu's existing fuId.
        if (PayType.QING == payType) {
            pp.id = pp.fu.fuId = Md5Utils.md5Hex(String.valueOf(System.nanoTime()));
        } else {
            pp.id = pp.fu.fuId;
        }
        payHelper.pay(pp);
    }

    /**
     * Hook for subclasses to fill in the order, at least its fu. The default adds nothing and
     * returns the same object.
     */
    protected PaymentParams preparePayment(PaymentParams params) {
        return params;
    }

    /**
     * Prepares the order the same way as startPay, then applies the prize override, fills the
     * dialog's text and shows it. Paying waits for onConfirm.
     */
    protected final void showPayDialog(PayType payType) {
        PaymentParams pp = preparePayment(new PaymentParams());
        currentFu = pp.fu;
        this.payType = payType;
        pp.type = payType;
        float price;
        if (PayType.QING == payType && pp.fu.isFree()) {
            price = 0.0f;
        } else {
            price = PriceCalculator.getPrice(pp.fu.getType(), pp.fu.getId(), payType);
        }
        pp.price = price;

        Logger.log("LingJiMiaoSuan", "Flags==>" + pp.fu.getFlags() + "pp.type=>" + pp.type.getValue());
        Logger.log("LingJiMiaoSuan", "futype:" + pp.fu.getType() + "funid:" + pp.fu.getId());
        if (PayType.QING == payType) {
            pp.id = pp.fu.fuId = Md5Utils.md5Hex(String.valueOf(System.nanoTime()));
        } else {
            pp.id = pp.fu.fuId;
        }
        // With userId 0 and an empty prizeId, the fu itself is marked free. Otherwise the prize id
        // and free type are attached to the order. In both cases the price becomes 0.
        if(shouldFree && payType.getValue()==freeType){
            Logger.log("LingJiMiaoSuan","兑奖的奖品：futype:"+pp.fu.getType()+" funid:"+pp.fu.getId());
            if(userId==0&& StringUtils.isEmpty(prizeId)){
                pp.fu.setFree();
                pp.price = 0;
            }else{
                pp.prizeId = prizeId;
                pp.freeType = freeType;
                pp.price=0;
            }
        }
        // Stored on the dialog so onConfirm pays exactly the order that was shown.
        payDialog.extraData = pp;

        TextView funName = (TextView) ViewFinder.findView(payDialog.contentLayout, R.id.fy_fu_dialog_pay_fun_text);
        // JIACHI and KAIGUANG show a fixed label. Any other type shows the fu's name, looked up by
        // its type and id.
        if (PayType.JIACHI == payType) {
            funName.setText(R.string.fy_fu_qianming_fun_jiachi);
        } else if (PayType.KAIGUANG == payType) {
            funName.setText(R.string.fy_fu_qianming_fun_kaiguang);
        } else {
            funName.setText(LingFuDataUtils.getFuName(this, pp.fu.getType(), pp.fu.getId()));
        }

        TextView funPrice = (TextView) ViewFinder.findView(payDialog.contentLayout, R.id.fy_fu_dialog_pay_price_text);
        // A version string of cn selects the first price template and anything else selects the
        // _gm one. The price view is then set to GONE, so the text is not displayed.
        if (getString(R.string.version).equals("cn")) {
            funPrice.setText(getString(R.string.fy_fu_pay_notice_price, pp.price));
        } else {
            funPrice.setText(getString(R.string.fy_fu_pay_notice_price_gm, pp.price));
        }
        funPrice.setVisibility(View.GONE);
        payDialog.show();
    }

    @Override
    public void onConfirm(View v) {
        if (payDialog != null) {
           payDialog.dismiss();
        }

        // Reads the order that showPayDialog stored, so showPayDialog must have run before this
        // button is used.
        PaymentParams pp = (PaymentParams) payDialog.extraData;
        // For a free fu, the current time in milliseconds is saved under ps_mian_bq_lnt in the
        // PushSettings preferences before the order is paid.
        if (pp.fu.isFree()) {
            PushSettings settings = PushSettings.getInstance(BaseLingJiApplication.getContext());
            Calendar cal = Calendar.getInstance();
            settings.getPreferences().edit().putLong("ps_mian_bq_lnt", cal.getTimeInMillis()).commit();
        }
        Logger.log("LingJiMiaoSuan", "flag:" + pp.fu.getFlags() + "payType:" + pp.payType);
        payHelper.pay(pp);
    }

    @Override
    public void onCancel(View v) {
        // Only closes the dialog. The order stays in extraData until the next showPayDialog
        // replaces it.
        payDialog.dismiss();
    }

    @Override
    public void onNeutral(View v) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1023 carries a service_id extra. Only resultCode -1 (RESULT_OK) maps it to a
        // PayType and passes that type's numeric value as a string to notifyResult. Other codes
        // just log.
        if (requestCode == 1023) {
            final String sid = data.getStringExtra("service_id");

            if (Logger.enabled) {
                Logger.log("大德支付成功:" + sid
                        + "resultCode:" + resultCode);
            }
            if (resultCode == -1) {
                PayType type = OrderPayer.parsePayType(sid);
                if (Logger.enabled) {
                    Logger.log("---->找到计费点:" + type.name());
                }
                payHelper.notifyResult(String.valueOf(type.getValue()));
            }
        }
    }

    /**
     * Called by FuPayCallback.onSuccess. It relies on the currentFu and payType set at pay time.
     */
    protected void onPaySuccess(String action) {
        if (Logger.enabled) {
            Logger.log("LingJiMiaoSuan", "[pay] success. action=" + action);
            Logger.log("Lingji", "shouldFree=" + shouldFree+" UserId="+userId+" PrizeId="+prizeId);
        }

        // The exchange request is sent only when both a user id and a prize id exist, which is the
        // case where showPayDialog attached the prize id instead of marking the fu free.
        // shouldFree is cleared either way, so the override applies once.
        if (shouldFree && payType.getValue() == freeType) {
            if(userId!=0&&!StringUtils.isEmpty(prizeId)){
                ApiRequests.getInstance();
                ApiRequests.requestPrizeExchange(userId,prizeId,new NoopHttpCallback());
            }
            shouldFree = false;
        }
        // Tracks an event named after the fu, with a label for the pay type. INVALID, or a type
        // with no case, keeps the default label.
        String payName = currentFu.fuName;
        String payContent = "无效";
        switch (payType){
            case QING:
                payContent = "请符";
                break;
            case KAIGUANG:
                payContent = "开光";
                break;
            case JIACHI:
                payContent = "加持";
                break;
            case INVALID:
                payContent = "无效";
                break;
        }
        FuAnalytics.trackEvent(this,payName,payContent);

        //限免请符做统计
        if(currentFu.isFree()) {
            FuAnalytics.trackEvent(this,"限免请符",currentFu.fuName);
        }

        // A second event uses the pay type's label as its name and the fu name as its label. Other
        // types record nothing here.
        switch (payType) {
            case QING:
                FuAnalytics.trackEvent(this,"请符",currentFu.fuName);
                break;
            case KAIGUANG:
                FuAnalytics.trackEvent(this,"开光",currentFu.fuName);
                break;
            case JIACHI:
                FuAnalytics.trackEvent(this,"加持",currentFu.fuName);
                break;
            default:
                break;
        }
    }

    /**
     * Static and empty, so a cancel or failure reported through FuPayCallback changes no state in
     * this activity.
     */
    protected static void onPayError() {

    }

    protected static void onPayCancel() {

    }

}
