/*
 * In-app payment screen. onCreate reads the order from the launching intent and hands it to a pay
 * helper fetched under "pay_version_manager_key", which BaseLingJiApplication.setupVersionHelper
 * registers to PayProcessor. The helper reports back through the PayListener callbacks. Every exit
 * path sets a result carrying a copy of the launching intent and then finishes. onCreate must
 * assign payManager before onActivityResult or onDestroy can run, because both use it without a
 * null check.
 */
package oms.mmc.fortunetelling.baselibrary;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.app.fragment.BaseActivity;
import oms.mmc.pay.MMCPayController;
import oms.mmc.util.DebugConfig;
import oms.mmc.versionhelper.PayListener;

/**
 * 应用内付费页面
 */
public class LingJiPayActivity extends BaseActivity implements PayListener {
    // 支付类型
    private int payType = 0;

    private LingJiPayHelper payManager;
    public MMCPayController.ServiceContent serviceContent;
    public String serviceId;
    public String prizeRuleId;
    public String importType;
    public String shopName;
    public String shopContent;

    /**
     * 返回结果信息
     */
    private Intent buildResultIntent() {
        // Copying the launching intent hands the caller back the same extras it sent, such as
        // service_id, whatever the outcome.
        return new Intent(getIntent());
    }

    @Override
    public final void onPaySuccess(String price) {
        boolean isDebug = DebugConfig.DEBUG;
        setResult(RESULT_OK, buildResultIntent());
        finish();
    }

    @Override
    public final void onPayCancel() {
        Toast.makeText(this, R.string.lingji_pay_cancel, Toast.LENGTH_LONG).show();
        setResult(RESULT_CANCELED, buildResultIntent());
        finish();
    }

    @Override
    public final void onPayFail() {
        Toast.makeText(this, R.string.lingji_pay_fail, Toast.LENGTH_LONG).show();
        setResult(RESULT_CANCELED, buildResultIntent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 1000 closes the page as cancelled without reaching the helper; any
        // other code, including RESULT_OK, goes to onPayActivityResult.
        if (resultCode == 1000) {
            setResult(RESULT_CANCELED, buildResultIntent());
            finish();
        } else {
            payManager.onPayActivityResult(resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // would not receive this intent.
        setResult(RESULT_CANCELED, buildResultIntent());
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The helper is looked up by key, not constructed here, so the payment flow follows
        // whatever class the application registered.
        payManager = (LingJiPayHelper) AppContextHolder.getInstance().getMMCVersionHelper().getHelper(this, "pay_version_manager_key");
        payManager.onCreate(savedInstanceState);
        payManager.setPayListener(this);//设置支付监听
        // The payType field is never reassigned in this class, so saveOrderInfo always receives 0.
        int payType = this.payType;

        Intent intent = getIntent();
        final boolean isyiqiwen = intent.getBooleanExtra("isyiqiwen", false);
        if (isyiqiwen) {
            serviceId = intent.getStringExtra("service_id");
            // Defaults to platform 1 when the extra is absent.
            int order_platform_id = intent.getIntExtra("order_platform_id", 1);
            String order_id = intent.getStringExtra("order_id");
            prizeRuleId = intent.getStringExtra("prizeruleid");
            serviceContent = intent.getParcelableExtra("service_content");

            // The order already exists, so payment starts at once and the return skips
            // saveOrderInfo.
            payManager.onPayStarted(this, serviceContent, serviceId, order_platform_id, order_id, prizeRuleId);
            return;
        } else {
            serviceContent = intent.getParcelableExtra("service_content");
            serviceId = intent.getStringExtra("service_id");
            importType = intent.getStringExtra("importtype");
            shopName = intent.getStringExtra("shopname");//界面显示
            shopContent = intent.getStringExtra("shopcontent");//界面显示描述
            String fingerprint = intent.getStringExtra("fingerprint");
            String sku = intent.getStringExtra("sku");//物品编号
            // Falls back to 10 when no price extra is present.
            float price = intent.getFloatExtra("price", 10f);//订单的价格
            String prizeId = intent.getStringExtra("prizeid");
            prizeRuleId = intent.getStringExtra("prizeruleid");

            // Any of these six extras missing closes the page with no result set, which the caller
            // sees as RESULT_CANCELED. fingerprint, prizeId and prizeRuleId may still be null.
            if (serviceContent == null || serviceId == null || sku == null || importType == null || shopName == null || shopContent == null) {
                finish();
                return;
            }

            payManager.saveOrderInfo(this, serviceId, serviceContent, sku, importType, shopName, shopContent, price, fingerprint, payType, prizeId, prizeRuleId);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        payManager.onPayFinished();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);//保存Instance
    }
}
