/*
 * Runs a lamp purchase for one of four durations. pay takes the product id, price and billing code
 * for dayType, lets the tier in the lamp's pays JSON replace them, builds a JSON payload and
 * starts the payment with payListener; RenewalPayListener then calls the server and
 * RenewalOrderCallback reports to resultCallback. The static fields carry userId, isRenewal,
 * renewalDaysOverride and listId between those steps, so they hold the latest purchase's values,
 * shared by every instance.
 */
package oms.mmc.fortunetelling.qifumingdeng.pay;

import android.app.Activity;

import com.velviria.base.http.HttpCallback;

import oms.mmc.callback.MonthChangeListener;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.PrizeTrans;
import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fortunetelling.baselibrary.pay.PrizeManager;
import oms.mmc.fortunetelling.baselibrary.pay.ProductCodes;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.qifumingdeng.base.Lamp;
import oms.mmc.fortunetelling.qifumingdeng.widget.WaitingDialog;
import oms.mmc.pay.DefaultPayCallback;
import oms.mmc.pay.MMCPayController;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.DeviceUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LampRenewalPayment {

	/**
	 * Indexed by dayType 0 to 3 alongside productIds; any other dayType makes pay throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final float[] prices = { 30.0f, 88.0f, 168.0f, 328.0f };
	public static final String[] productIds = { "com.ggwan.lingjimiaoshuan.qfmd30",
			"com.ggwan.lingjimiaoshuan.qfmd90", "com.ggwan.lingjimiaoshuan.qfmd180", "com.ggwan.lingjimiaoshuan.qfmd365" };

	static String appId = DebugConfig.DEBUG ? "5002" : "2000";
	static String listId;
	Activity activity;
	/**
	 * Static: set from the logged-in user by each constructor call, and left unchanged (0 if never
	 * set) when there is no user info.
	 */
	static long userId;
	private UserSession userService;
	/**
	 * Day count from the server tier's explain value; when non-zero it replaces the fixed
	 * 30/90/180/365 mapping here and in RenewalPayListener, and it stays in effect until pay reads
	 * another tier.
	 */
	static int renewalDaysOverride;
	static boolean isRenewal;
	MonthChangeListener resultCallback;
	WaitingDialog loadingDialog;
	
	public LampRenewalPayment(Activity activity, MonthChangeListener resultCallback) {
		this.resultCallback = resultCallback;
		this.activity = activity;
		
		userService = BaseLingJiApplication.getApp().getUserService();
		if (userService.getUserInfo() != null) {
			userId = userService.getUserInfo().getId();
		}
		
	}
	
	/**
	 * 更新订单
	 */
	HttpCallback<String> callback = new RenewalOrderCallback(this);

	/**
	 * 创建订单
	 */
	protected DefaultPayCallback payListener = new RenewalPayListener(this);
	
	/**
	 * 进行支付
	 */
	public final void pay(Lamp lamp, int dayType, boolean isRenewal) {
		LampRenewalPayment.isRenewal = isRenewal;
		// 正常购买
		String payId = productIds[dayType];
		Float price = prices[dayType];
		String productCode = ProductCodes.lampPayCodes[dayType];//安卓的商品计费码
		
		// 服务端返回数据后再购买
		try {
			// Example: [{"pay_id":"a","price":"25","explain":35}, ...] with dayType 0 gives payId
			// "a", price 25.0 and a 35-day override, so renewal_time becomes 35 * 86400 = 3024000.
			JSONArray array = new JSONArray(lamp.getPays());
			if (array.length() > 0) {
				JSONObject object = array.optJSONObject(dayType);
				String pays = object.optString("pay_id");
				String price1 = object.optString("price");
				payId = pays;
				price = Float.valueOf(price1);
				int renewalDays = object.optInt("explain");
				renewalDaysOverride = renewalDays;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		MMCPayController.ServiceContent content = buildServiceContent(activity, lamp, dayType, isRenewal);
		
		// The prize applies only when its Android product id equals the final payId, which may be
		// the server's id rather than the built-in one.
		PrizeTrans prize = PrizeManager.getInstance().prize;
		// 判断金额 是否 享受 优惠，如果是 则 直接进行 支付
		if (prize != null && payId.equals(prize.getProductid_android())) {// 处理优惠
			LingJiPayHelper.startQifumingdengPay(activity, payListener, content, payId, price, lamp.getLampName(), prize.getPrizeid(),productCode);
		} else {
			LingJiPayHelper.startQifumingdengPay(activity, payListener, content, payId, price, lamp.getLampName(), null,productCode);
		}
	}

	private static MMCPayController.ServiceContent buildServiceContent(Activity activity, Lamp lamp, int dayType, boolean isRenewal) {
		int renewalDays = 0;
		JSONObject object = new JSONObject();
		try {
			object.put("lampName", lamp.getLampName());
			object.put("lamp_id", lamp.getLampId());
			object.put("dayType", dayType);
			object.put("list_id", lamp.getOrderId());
			object.put("device_id", DeviceUtils.getDeviceId(activity));
			
			if (dayType == 0) {
				renewalDays = 30;
			} else if (dayType == 1) {
				renewalDays = 90;
			} else if (dayType == 2) {
				renewalDays = 180;
			} else {
				renewalDays = 365;
			}

			if (renewalDaysOverride != 0) {
				renewalDays = renewalDaysOverride;
			}
			
			// Seconds: 30 days gives 2592000; the int product stays in range up to 24855 days.
			object.put("renewal_time", renewalDays * 24 * 60 * 60);
			object.put("user_id", String.valueOf(userId));
			object.put("type", isRenewal ? 1 : 2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new MMCPayController.ServiceContent(1, object.toString());
	}
}
