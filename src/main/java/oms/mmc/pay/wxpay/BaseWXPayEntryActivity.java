package oms.mmc.pay.wxpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import oms.mmc.app.MMCApplication;
import oms.mmc.pay.util.AppUtils;
import oms.mmc.pay.util.PayLog;

/**
 * 微信支付结果页：微信支付完成后启动 &lt;包名&gt;.wxapi.WXPayEntryActivity，
 * 这里把结果交给 MMCApplication.getWXPayCallBack 登记的 WxPayListener，然后关闭
 */
public class BaseWXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppUtils.getConfig(this, "WX_APP_ID"));
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * errCode 0 is a payment, -2 a cancel by the user, anything else a failure; the payload is the
     * order id the app put in PayReq.extData.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String payload = resp instanceof PayResp ? ((PayResp) resp).extData : null;
            PayLog.info("WXPay", "[WXPay] errCode=" + resp.errCode + ", extData=" + payload);
            WxPayListener listener = MMCApplication.getWXPayCallBack();
            if (listener != null) {
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    listener.onSuccess(payload);
                } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    listener.onCancel(payload);
                } else {
                    listener.onFailure(payload, String.valueOf(resp.errCode));
                }
            }
        }
        finish();
    }
}
