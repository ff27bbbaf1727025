/*
 * Runs a product payment screen. onCreate reads PayIntentParams from the Intent stored in the
 * arguments and builds one helper for each enabled payment SDK that is present on the classpath.
 * onViewCreated requests the order details and builds the list of pay modes, keeping only modes
 * whose helper exists, and the confirm button sends the chosen mode to MMCPayController. Results
 * come back through the PayCallback methods, which set resultCode and then either finish the
 * activity with a result Intent (when an online order id is set) or switch the layouts to the
 * success or confirm state. resultCode 1004 marks a payment in progress: it blocks the back key
 * and, for WeChat after markCheckOnResume, triggers an order status query in onResume.
 */
package oms.mmc.pay;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;

import java.util.Collections;
import java.util.List;

import oms.mmc.R;
import oms.mmc.app.MMCApplication;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.app.tracking.PageTrackable;
import oms.mmc.util.ChannelUtils;
import oms.mmc.util.ChannelUtils;
import oms.mmc.utils.ConfigManager;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.PackageUtils;
import oms.mmc.utils.StringDecoder;
import oms.mmc.pay.alipay.AliPayHelper;
import oms.mmc.pay.dialog.LoadingDialogHelper;
import oms.mmc.pay.order.OrderInfo;
import oms.mmc.pay.order.OrderParams;
import oms.mmc.pay.unionpay.UnionPayHelper;
import oms.mmc.pay.wxpay.WxPayHelper;
import oms.mmc.pay.gmpay.GmPayHelper2;
import oms.mmc.pay.util.PayLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MMCPayFragment extends BaseFragment implements PageTrackable, PayCallback {

    /**
     * 日志标识
     */
    public static final String TAG = MMCPayFragment.class.getSimpleName();

    /**
     * Request code for the READ_PHONE_STATE request made before a UnionPay payment;
     * onRequestPermissionsResult ignores results carrying any other code.
     */
    public static int REQUEST_PERMISSION_CODE = 7000;

    /**
     * Intent 和 Bundle 中支付参数的 Key
     */
    protected static final String PAY_PARAMS_KEY = "com_velviria_pay_intent_params";
    /**
     * 支付参数信息
     */
    protected PayIntentParams payParams;

    // =========================================================
    // ============== 布局内容 ==================================
    // =========================================================

    protected View detailLayout;
    /**
     * loadLayout, successLayout, detailLayout, the choice list and the buttons are switched as a
     * set: details and choices while choosing, loadLayout while paying, successLayout after
     * onSuccess.
     */
    protected View loadLayout;
    protected View successLayout;
    /**
     * Hidden entirely when payParams.hiddenPrice is set; otherwise it shows the price returned by
     * the order query.
     */
    View priceLayout;
    protected TextView proNameView;
    protected TextView proNumView;
    protected TextView proMoneyView;
    /**
     * Shown only when the order has a discount price and a prize id is set; it then holds the
     * original price drawn with a strikethrough.
     */
    protected TextView originMoneyView;
    protected TextView sucProNameView;
    protected ListView choiceListView;
    protected Button confirmButton;
    protected Button prizeButton;

    // =========================================================
    // ================= 核心组件变量 ==========================
    // =========================================================

    protected MMCPayController payController;

    /**
     * Stays null when Alipay is disabled or its SDK class is missing; pay modes with id "1" are
     * then removed from the list.
     */
    protected AliPayHelper aliPayCallback;

    /**
     * Null unless WeChat pay is enabled and its SDK class loads; pay modes with id "2" depend on
     * it.
     */
    protected WxPayHelper wxPayApi;

    /**
     * Null unless UnionPay is enabled and its SDK class loads; pay modes with id "3" depend on it.
     */
    protected UnionPayHelper unionPayHelper;

    /**
     * Set only when the Play Store package is installed and Google pay is enabled; pay modes with
     * id "4" depend on it.
     */
    protected GmPayHelper2 gmPayHelper;

    // =========================================================
    // =================== 内部控制变量 ========================
    // =========================================================

    /**
     * 加载框对话框帮助类
     */
    protected LoadingDialogHelper payDialogs;

    /**
     * Loading dialog opened for a Google payment; each PayCallback method dismisses it.
     */
    protected ProgressDialog progressDialog;

    /** 当前选中的支付方式 */
    protected int selectedIndex = 0;

    /**
     * 在线参数是否经过编码
     */
    protected boolean isEncoded = false;

    /** 最终的返回结果，1004 表示正在支付 */
    protected int resultCode = 1000;

    protected String tempPrizeId;

    /** 为 true 时在 onResume 中查询订单状态 */
    protected boolean needCheckOnResume = false;

    // =========================================================
    // ================ ListView 内容绑定 ======================
    // =========================================================

    /** 在线支付方式列表,和 ListView 绑定的数据 */
    protected List<MMCPayOnLineParams> onLineParams;
    /** 支付方式的数据绑定适配器 */
    protected PayModeAdapter payAdapter;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; callers
     * supply the payment Intent through newInstance.
     */
    public MMCPayFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the Intent under PAY_PARAMS_KEY. With a null Intent no arguments are set, so onCreate
     * finishes the host activity.
     */
    public static MMCPayFragment newInstance(Intent intent) {
        MMCPayFragment fragment = new MMCPayFragment();
        Bundle args = new Bundle();
        if (intent != null) {
            args.putParcelable(PAY_PARAMS_KEY, intent);
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * 订单信息请求失败时弹出重试对话框
     */
    static void showRetryDialog(MMCPayFragment fragment) {
        // Static and given the fragment, so the OrderRetryListener it creates holds a reference to
        // this screen.
        fragment.payDialogs.showRetry(new OrderRetryListener(fragment));
    }

    /**
     * 解析订单信息并显示到界面上
     */
    static void showOrderInfo(MMCPayFragment fragment, String result) {
        // When parsing yields null, nothing is changed and detailLayout stays hidden as
        // requestOrderInfo left it.
        OrderInfo info = OrderInfo.parse(result);
        if (info != null) {
            PayIntentParams payParams = fragment.payParams;
            // For online orders on platform 1, the server's ids and names replace the local ones.
            // serviceContent is built only once, when it is still null, as type 1 with a JSON
            // object of the product, server, online server and online order ids.
            if (!TextUtils.isEmpty(payParams.onLineOrderId) && payParams.orderPlatformId == 1) {
                payParams.serverId = info.serverId;
                payParams.productName = info.productName;
                payParams.productContent = info.productTitle;
                if (payParams.serviceContent == null) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("product_id", payParams.productId);
                        object.put("server_id", payParams.serverId);
                        object.put("online_server_id", payParams.onLineServerId);
                        object.put("online_order_id", payParams.onLineOrderId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    payParams.serviceContent = new MMCPayController.ServiceContent(1, object.toString());
                }
            }
            fragment.detailLayout.setVisibility(View.VISIBLE);
            fragment.proNameView.setText(info.productTitle);
            // A custom title replaces the server title only when useCustomerProName is set and
            // productContent is non-empty; for platform-1 online orders, productContent was just
            // set to the server title.
            if (payParams.useCustomerProName) {
                String title = payParams.productContent;
                if (!TextUtils.isEmpty(title)) {
                    fragment.proNameView.setText(title);
                }
            }
            fragment.proNumView.setText(info.productNum);
            // In debug builds with an online order id, the number field shows that id and is
            // selectable so it can be copied.
            if (DebugConfig.DEBUG && !TextUtils.isEmpty(payParams.onLineOrderId)) {
                fragment.proNumView.setText(payParams.onLineOrderId);
                fragment.proNumView.setTextIsSelectable(true);
            }
            if (payParams.hiddenPrice) {
                fragment.priceLayout.setVisibility(View.GONE);
            } else {
                fragment.priceLayout.setVisibility(View.VISIBLE);
                fragment.proMoneyView.setText(info.price);
                // The discount is shown only when both the discount price and prizeId are
                // non-empty; otherwise only the base price is set.
                if (!TextUtils.isEmpty(info.discountPrice) && !TextUtils.isEmpty(payParams.prizeId)) {
                    fragment.proMoneyView.setText(info.discountPrice);
                    fragment.originMoneyView.setVisibility(View.VISIBLE);
                    //原价加删除线
                    SpannableStringBuilder builder = new SpannableStringBuilder(info.price);
                    // The span covers the whole text, so a price string "30" is struck through
                    // from index 0 to 2.
                    builder.setSpan(new StrikethroughSpan(), 0, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    fragment.originMoneyView.setText(builder);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each missing input (arguments, Intent, PayIntentParams, productId) finishes the host
        // activity and returns before any controller or helper is created.
        Bundle args = getArguments();
        if (args == null) {
            PayLog.info(TAG, "getArguments参数不能为空");
            getActivity().finish();
            return;
        }

        Intent intent = args.getParcelable(PAY_PARAMS_KEY);
        if (intent == null) {
            PayLog.info(TAG, "Intent 参数数据不能为空");
            getActivity().finish();
            return;
        }

        this.payParams = intent.getParcelableExtra(PAY_PARAMS_KEY);
        if (this.payParams == null) {
            PayLog.info(TAG, "PayIntentParams 必须不能为空");
            getActivity().finish();
            return;
        } else if (TextUtils.isEmpty(payParams.productId)) {
            PayLog.info(TAG, "");
            getActivity().finish();
            return;
        }

        // 初始化配置
        ConfigManager.init(getActivity());
        // A non-zero locale type marks the online config as encoded, so onViewCreated passes it
        // through StringDecoder before parsing.
        isEncoded = ChannelUtils.getLocaleType(getActivity()) != 0;

        // The controller receives this fragment as its PayCallback, so payment outcomes arrive in
        // onSuccess, onFailure and onCancel.
        payController = new MMCPayController(getActivity(), payParams.productId, this);
        payDialogs = new LoadingDialogHelper(getActivity());

        //创建支付宝支付实例
        if (payParams.enableAliPay) {
            // Class.forName checks that the SDK is on the classpath; when it is missing the helper
            // stays null and the mode is filtered out instead of failing at pay time.
            try {
                Class.forName("com.alipay.sdk.app.PayTask");
                aliPayCallback = payController.getAliPay(getActivity());
            } catch (ClassNotFoundException e) {
                aliPayCallback = null;
                PayLog.logError(TAG, "没有引入支付宝支付的SDK\ncompile 'com.alipay:msp:15.1.3:sdk'\ncompile 'com.taobao:utdid:1.0.0'");
            }
        }

        //初始化微信的信息
        if (payParams.enableWxPay) {
            try {
                Class.forName("com.tencent.mm.sdk.openapi.IWXAPI");
                wxPayApi = payController.getWxPay(getActivity());
                // WeChat results are delivered through the callback installed by MMCApplication,
                // so a WxPayResultListener bound to this fragment is registered there.
                MMCApplication.setupWXPayCallBack(getActivity(), new WxPayResultListener(this));
            } catch (ClassNotFoundException e) {
                wxPayApi = null;
                PayLog.logError(TAG, "没有引入微信支付的SDK\ncompile 'com.tencent:mmsdk:1.8'");
            }
        }

        //初始化银联的信息
        if (payParams.enableUnionPay) {
            try {
                Class.forName("com.unionpay.UPPayAssistEx");
                unionPayHelper = payController.getUnionPay(getActivity());
            } catch (ClassNotFoundException e) {
                PayLog.logError(TAG, "没有引入银联支付的SDK\ncompile 'com.union:biiiling:3.3.5'");
                unionPayHelper = null;
            }
        }

        //已安装 Google Play 时初始化 Google 支付
        boolean isPlayPkg = PackageUtils.getPackageInfoByName(getActivity(), "com.android.vending") != null;
        // Google pay requires both the Play Store package and enableGmPay; initGmPay must run with
        // the SKU lists before getGmPay returns the helper.
        if (isPlayPkg && payParams.enableGmPay) {
            payController.initGmPay(getActivity(), payParams.consumableSkus, payParams.nonConsumableSkus, payParams.subscribedSkus);
            gmPayHelper = payController.getGmPay();
        }

        //有可用的支付方式时注册支付回调
        if (aliPayCallback != null || wxPayApi != null || unionPayHelper != null || gmPayHelper != null) {
            // The order listener is added only when at least one payment helper was created.
            payController.addPayListener(new PayOrderListener(this));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        detailLayout = view.findViewById(R.id.com_velviria_pay_pro_detail);
        loadLayout = view.findViewById(R.id.com_velviria_pay_load_layout);
        successLayout = view.findViewById(R.id.com_velviria_pay_suc_layout);
        priceLayout = view.findViewById(R.id.com_velviria_pay_price_layout);
        proNameView = (TextView) view.findViewById(R.id.com_velviria_pay_pro_name);
        proNumView = (TextView) view.findViewById(R.id.com_velviria_pay_pro_num);
        proMoneyView = (TextView) view.findViewById(R.id.com_velviria_pay_pro_money);
        originMoneyView = (TextView) view.findViewById(R.id.com_velviria_pay_pro_origin_money);
        sucProNameView = (TextView) view.findViewById(R.id.com_velviria_pay_suc_pro_name);
        choiceListView = (ListView) view.findViewById(R.id.com_velviria_pay_choice_listview);
        confirmButton = (Button) view.findViewById(R.id.com_velviria_pay_button);
        prizeButton = (Button) view.findViewById(R.id.com_velviria_prize_button);

        // The prize button appears only when prizes are enabled and userid, channel and productId
        // are all non-null.
        if (payParams.enablePrize && payParams.userid != null && payParams.channel != null && payParams.productId != null) {
            prizeButton.setVisibility(View.VISIBLE);
        }

        //更新订单信息
        requestOrderInfo();

        //解析支付方式
        String onLineKey = payParams.onLineParamsKey;
        // With no key given, the online config is read under "payment".
        if (TextUtils.isEmpty(onLineKey)) {
            onLineKey = "payment";
        }
        String config = ConfigManager.getConfig(getActivity(), onLineKey);
        if (!TextUtils.isEmpty(config)) {
            // An empty or unparsable config falls back to the default modes; enableGmPay decides
            // whether those defaults may include Google pay.
            onLineParams = MMCPayOnLineParams.parseParams(isEncoded ? StringDecoder.decode(config) : config);
            if (onLineParams == null || onLineParams.size() <= 0) {
                //使用默认的支付方式
                onLineParams = MMCPayOnLineParams.getDefaultParams(getActivity(), payParams.enableGmPay);
            }
        } else {
            onLineParams = MMCPayOnLineParams.getDefaultParams(getActivity(), payParams.enableGmPay);
        }

        // 排序支付参数
        Collections.sort(onLineParams, new PayParamsComparator(this));
        // Removes every mode whose helper is null and every unknown id. After remove(i), the next
        // element shifts into i, so i is decreased to recheck that slot. For example, with [1,2,3]
        // and no Alipay, "1" is removed at i=0, i becomes -1, then 0, and "2" is checked next.
        for (int i = 0; i < onLineParams.size(); i++) {
            MMCPayOnLineParams p = onLineParams.get(i);
            if (p.paymodeId.equals("1")) {
                if (this.aliPayCallback == null) {
                    onLineParams.remove(i);
                    i -= 1;
                }
            } else if (p.paymodeId.equals("2")) {
                if (this.wxPayApi == null) {
                    onLineParams.remove(i);
                    i -= 1;
                }
            } else if (p.paymodeId.equals("3")) {
                if (this.unionPayHelper == null) {
                    onLineParams.remove(i);
                    i -= 1;
                }
            } else if (p.paymodeId.equals("4")) {
                if (this.gmPayHelper == null) {
                    onLineParams.remove(i);
                    i -= 1;
                }
            } else {
                onLineParams.remove(i);
                i -= 1;
            }
        }

        // The adapter shares this filtered list, so selectedIndex indexes into it. The adapter is
        // also the item click listener and reports to a FragmentIndexListener holding this
        // fragment.
        payAdapter = new PayModeAdapter(getActivity(), onLineParams);
        payAdapter.listener = new FragmentIndexListener(this);
        choiceListView.setOnItemClickListener(payAdapter);
        choiceListView.setAdapter(payAdapter);

        // Both buttons use the same listener class, each instance holding this fragment.
        confirmButton.setOnClickListener(new PayButtonClickListener(this));
        prizeButton.setOnClickListener(new PayButtonClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment machinery attaches the returned view to the
        // container.
        return inflater.inflate(R.layout.com_velviria_pay_activity_main, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the controller, then cancels Volley requests sent with this fragment as their
        // tag, such as the order query and the order status check.
        payController.destroy();
        if (getActivity() != null) {
            VolleyHttpClient.getInstance(getActivity()).cancel(this);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public boolean shouldShowRequestPermissionRationale(String permission) {
        // Only delegates to the superclass.
        return super.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // A first grant result of 0 (PackageManager.PERMISSION_GRANTED) starts the UnionPay
            // payment; a denial or an empty result array shows the permission dialog.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                //同意权限
                startPay();
            } else {
                payDialogs.showPermission();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 88888 carries a chosen prize: its id is stored and the order info is
        // requested again so the discounted price is shown. Any other result is passed to the
        // controller for the payment SDKs.
        if (resultCode == 88888) {
            payParams.prizeId = data.getStringExtra("prize");
            requestOrderInfo();
        } else {
            payController.processResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, so each markCheckOnResume leads to at most one check.
        if (needCheckOnResume) {
            needCheckOnResume = false;
            if (onLineParams != null && onLineParams.size() > 0) {
                final MMCPayOnLineParams curPayMode = onLineParams.get(selectedIndex);
                //只有微信支付需要查询订单
                if (!"2".equals(curPayMode.paymodeId)) {
                    return;
                }

                // Queries only while a payment is still in progress (1004) and an orderId is
                // known.
                if (resultCode == 1004 && !TextUtils.isEmpty(payParams.orderId)) {
                    final ProgressDialog dialog = payDialogs.showLoading(R.string.com_velviria_pay_order_check);
                    // The endpoint depends on isWxPayV3. The request carries the app key, order
                    // number, product id and service id.
                    String url = PaySignUtil.selectEndpoint(payParams.isWxPayV3);
                    PayLog.info(TAG, "" + url);
                    HttpRequest.Builder builder = new HttpRequest.Builder(url)
                            .setRetryPolicy(7000, 2);
                    builder.method = 1;
                    HttpRequest request = builder
                            .addParam("appkey", PaySignUtil.getAppKey())
                            .addParam("ordersn", payParams.orderId)
                            .addParam("product_id", payParams.productId)
                            .addParam("service_id", payParams.serverId).build();
                    PayLog.info(TAG, "" + payParams.orderId);
                    // Tagged with this fragment so onDestroy can cancel it; OrderRefreshCallback
                    // receives the loading dialog to close it.
                    VolleyHttpClient.getInstance(getActivity()).send(request, new OrderRefreshCallback(this, dialog), this);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // restoreParams reads payParams back from the same key.
        outState.putParcelable(PAY_PARAMS_KEY, payParams);
        super.onSaveInstanceState(outState);
    }

    // =========================================================
    // ============================  公开接口  =================
    // =========================================================

    @Override
    public final void onCancel(String orderNo, String productId, MMCPayController.ServiceContent serviceContent) {
        // Cancel records 1003, then either returns the result or goes back to the choice screen.
        resultCode = 1003;
        LoadingDialogHelper.dismiss(progressDialog);
        finishOrShowConfirm();
    }

    @Override
    public final void onFailure(String orderNo, String productId, MMCPayController.ServiceContent serviceContent) {
        // Failure records 1002 and follows the same path as cancel.
        resultCode = 1002;
        LoadingDialogHelper.dismiss(progressDialog);
        finishOrShowConfirm();
    }

    @Override
    public final void onSuccess(String orderNo, String productId, MMCPayController.ServiceContent serviceContent) {
        // Success records 1001 and closes both the dialog helper's dialog and the Google loading
        // dialog.
        resultCode = 1001;
        payDialogs.hideDialog();
        //关闭 Google 支付时显示的进度条
        LoadingDialogHelper.dismiss(progressDialog);
        // Online orders return the result to the caller at once; otherwise the success layout is
        // shown and the confirm button gets the "view" label.
        if (!TextUtils.isEmpty(payParams.onLineOrderId)) {
            setResultIntent();
            getActivity().finish();
        } else {
            detailLayout.setVisibility(View.GONE);
            loadLayout.setVisibility(View.GONE);
            successLayout.setVisibility(View.VISIBLE);
            choiceListView.setVisibility(View.GONE);
            confirmButton.setVisibility(View.VISIBLE);
            sucProNameView.setText(payParams.productName);
            confirmButton.setText(R.string.com_velviria_pay_act_pay_confirm_suc_see);
            if (payParams.enablePrize) {
                prizeButton.setVisibility(View.GONE);
            }
        }
    }

    // =========================================================
    // ========================= 按钮监听事件 ==================
    // =========================================================

    protected final void onPayItemClick() {
        // selectedIndex points into the filtered list. Any id other than "2", "3" or "4" is
        // handled by the Alipay branch.
        final MMCPayOnLineParams curPayMode = onLineParams.get(selectedIndex);
        if (PayLog.enabled) {
            Toast.makeText(getActivity(), curPayMode.paymodeName, Toast.LENGTH_SHORT).show();
        }

        if (curPayMode.paymodeId.equals("2")) {
            if (wxPayApi != null) {
                resultCode = 1004;
                payController.payByWeChat(getActivity(), wxPayApi,
                        payParams.productId, payParams.serverId, payParams.serviceContent,
                        payParams.productName, payParams.productContent, payParams.isWxPayV3,
                        payParams.prizeId,payParams.onLineOrderId,payParams.orderPlatformId);
            }
        } else if (curPayMode.paymodeId.equals("3")) {
            if (unionPayHelper != null) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // On Android M and later with useAndroidM set, a missing READ_PHONE_STATE
                        // permission is requested and the method returns; the payment then starts
                        // from onRequestPermissionsResult once the permission is granted.
                        if (payParams.useAndroidM && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                            String[] permissions = new String[]{
                                    Manifest.permission.READ_PHONE_STATE
                            };
                            ActivityCompat.requestPermissions(getActivity(), permissions, REQUEST_PERMISSION_CODE);
                            return;
                        }
                    }
                } catch (Exception e) {

                }

                startPay();
            }
        } else if (curPayMode.paymodeId.equals("4")) {
            if (this.gmPayHelper != null) {
                resultCode = 1004;
                // Google pay alone shows a loading dialog, kept in progressDialog so the callbacks
                // can dismiss it.
                progressDialog = payDialogs.showLoading(R.string.com_velviria_pay_order_paying);
                payController.payByGoogle(getActivity(), gmPayHelper,
                        payParams.productId, payParams.serverId, payParams.serviceContent,
                        payParams.serverId, payParams.prizeId,
                        payParams.onLineOrderId,payParams.orderPlatformId);
            }
        } else {
            if (aliPayCallback != null) {
                resultCode = 1004;
                payController.payByAlipay(getActivity(), aliPayCallback,
                        payParams.productId, payParams.serverId, payParams.serviceContent,
                        payParams.productPrice, payParams.productName, payParams.productContent,
                        payParams.prizeId,payParams.onLineOrderId,payParams.orderPlatformId);
            }
        }

        // After sending the payment, the screen switches to the loading layout and hides the
        // details, choices and buttons.
        detailLayout.setVisibility(View.GONE);
        loadLayout.setVisibility(View.VISIBLE);
        successLayout.setVisibility(View.GONE);
        choiceListView.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);

        if (payParams.enablePrize) {
            prizeButton.setVisibility(View.GONE);
        }
    }

    private void startPay() {
        // Shared by the direct UnionPay path and the permission-granted path, so both mark the
        // payment as in progress.
        resultCode = 1004;
        payController.payByUnionPay(getActivity(), unionPayHelper, payParams.productId, payParams.serverId, payParams.serviceContent, payParams.prizeId, payParams.onLineOrderId, payParams.orderPlatformId);
    }

    // ===========================================================
    // ============================ 内部方法 ======================
    // ===========================================================
    protected final void finishOrShowConfirm() {
        // Online orders return the current resultCode to the caller and close; other orders
        // restore the choice screen and show the confirm dialog.
        if (!TextUtils.isEmpty(payParams.onLineOrderId)) {
            setResultIntent();
            getActivity().finish();
        } else {
            detailLayout.setVisibility(View.VISIBLE);
            loadLayout.setVisibility(View.GONE);
            successLayout.setVisibility(View.GONE);
            choiceListView.setVisibility(View.VISIBLE);
            //另外的按钮控制
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText(R.string.com_velviria_pay_act_confirm_pay);

            if (payParams.enablePrize) {
                prizeButton.setVisibility(View.VISIBLE);
            }

            payDialogs.showConfirm();
        }
    }

    /**
     * 请求订单信息
     */
    protected final void requestOrderInfo() {
        // The loading dialog goes to OrderQueryCallback, which is expected to close it when the
        // response arrives.
        final ProgressDialog dialog = payDialogs.showLoading(R.string.com_velviria_pay_order_info_request);
        detailLayout.setVisibility(View.GONE);

        //构建请求参数
        OrderParams orderParams = new OrderParams();
        orderParams.productId = payParams.productId;
        // Platform-1 online orders are queried by their online ids; other orders use the single
        // serverId and the prizeId, so a chosen prize changes the quoted price.
        if (!TextUtils.isEmpty(payParams.onLineOrderId) && payParams.orderPlatformId == 1) {
            orderParams.onlineOrderId = payParams.onLineOrderId;
            orderParams.onlineServerId = payParams.onLineServerId;
        } else {
            orderParams.serverIds = new String[]{payParams.serverId};
            orderParams.prizeId = payParams.prizeId;
        }
        String params = OrderParams.buildParams(getActivity(), orderParams);

        //选择请求的Api节点
        String path = PaySignUtil.decodeLiteral(new int[]{});
        if (!TextUtils.isEmpty(payParams.onLineOrderId) && payParams.orderPlatformId == 1) {
            path = PaySignUtil.decodeLiteral(new int[]{});
        }

        //构建请求
        HttpRequest request = PayOrderManager.buildRequest(params, path, 2500);
        //发起请求
        VolleyHttpClient.getInstance(getActivity()).send(request, new OrderQueryCallback(this, dialog), this);
    }

    public final void restoreParams(Bundle savedInstanceState) {
        // Overwrites payParams with the value onSaveInstanceState stored; the bundle must contain
        // that key.
        this.payParams = savedInstanceState.getParcelable(PAY_PARAMS_KEY);
    }

    protected final void setResultIntent() {
        // The result Intent carries the current payParams under PAY_PARAMS_KEY, and resultCode
        // becomes the activity's result code.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PAY_PARAMS_KEY, payParams);
        intent.putExtras(bundle);
        // Skipped when the fragment is detached, since there is no activity to receive the result.
        if (getActivity() != null) {
            getActivity().setResult(resultCode, intent);
        }
    }

    // ========================================================
    // ================= 界面按钮监听器 =====================
    // ========================================================

    public final boolean handleBack() {
        // While a payment is in progress, the back press is consumed with a toast; otherwise the
        // result is set and the press is not consumed.
        if (resultCode == 1004) {
            Toast.makeText(getActivity(), R.string.com_velviria_pay_act_confirm_loading, Toast.LENGTH_SHORT).show();
            //主动吞噬按键
            return true;
        } else {
            setResultIntent();
        }
        return false;
    }

    @Override
    public final boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Only delegates to the superclass.
        return super.handleKeyDown(keyCode, event);
    }

    public final void markCheckOnResume() {
        // Arms the one-time order status check that the next onResume performs.
        needCheckOnResume = true;
    }

    public final void removeLocalOrder() {
        PayLog.info(TAG, "处理完成删除本地订单信息 OrderID : " + payParams.orderId);
        // Deletes the entry keyed by orderId from the WeChat saved-orders preferences; apply()
        // writes the change asynchronously.
        SharedPreferences prefs = getActivity().getSharedPreferences("oms.mmc.pay.wechat.save.new", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(payParams.orderId).apply();
    }
}
