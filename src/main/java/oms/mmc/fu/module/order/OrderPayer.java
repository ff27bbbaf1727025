/*
 * Starts a talisman purchase. pay marks the LingFu with the bit for the chosen pay type, updates
 * its 加持 count, and looks up titles, product code and name in FuPriceTable. It then either records
 * a free order locally through createOrder and reports success at once, or hands the price to
 * LingJiPayHelper. Local results reach the constructor's PayOperations through notifyResult, and
 * parsePayType maps a service id back to a pay type through ServiceTable.
 */
package oms.mmc.fu.module.order;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData;
import oms.mmc.fortunetelling.baselibrary.order.OrderStore;
import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortune.LingFuListener;
import oms.mmc.fortune.PayFuActivity;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayOperations;
import oms.mmc.util.ChannelUtils;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.DeviceUtils;
import com.velviria.core.log.Logger;

/**
 * 支付下单 <br/>
 */
public final class OrderPayer implements LingFuListener {
	private Activity activity = null;
	private PayOperations payCallback = null;
	/**
	 * Static and so shared by all instances; only createOrder writes it, and only for one service
	 * id.
	 */
	private static int houNianCount = 0;// 后年符的计数
	private UserSession userService;

	public OrderPayer(Activity paramActivity, PayOperations paramPayCallBack) {
		activity = paramActivity;
		payCallback = paramPayCallBack;
	}

	/**
	 * 免费符直接生成订单
	 */
	private void createOrder(PaymentParams params, String serviceId) {
		Logger.debug("\u9650\u514d\u7b26");
		Calendar calendar = Calendar.getInstance();
		long currentTimeMillis = calendar.getTimeInMillis();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		// Order number is the 14-digit timestamp plus the millisecond remainder unpadded, so 45 ms
		// appends "45" and 7 ms appends "7", giving 15 to 17 digits.
		String orderNo = simpleDateFormat.format(calendar.getTime()) + (currentTimeMillis % 1000L);
		MMCPayController.ServiceContent serviceContent = PayFuActivity.buildJiachiContent(params.id, 0, 0L);
		String title = PayFuActivity.hashString(serviceId);

        BaseLingJiApplication application = (BaseLingJiApplication) activity.getApplication();
        String userToken = application.getUserService().getToken();

        String deviceId = DeviceUtils.getDeviceId(activity);
		LingJiOrderData orderData = new LingJiOrderData(orderNo, userToken, deviceId,
				PayFuActivity.channelId, serviceId, serviceContent.content,
				serviceContent.version, "dadefuyun", 1, title,
				currentTimeMillis, currentTimeMillis);
		// Stored locally before the success callback fires.
		OrderStore.insertOrder(BaseLingJiApplication.getContext(), orderData);

		if (serviceId.equals("ddfy_hou_potaisui_qingfu")) {
			try {
				userService = application.getUserService();
				String lingji_gm_ddfy_hounian = userService
						.getProperty("lingji_gm_ddfy_hounian");
				// An empty property resets the count to 0, as does a value parseInt rejects.
				if (StringUtils.isEmpty(lingji_gm_ddfy_hounian)) {
					houNianCount = 0;
				} else {
					houNianCount = Integer.parseInt(lingji_gm_ddfy_hounian);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				houNianCount = 0;
			}
		}
		// The pay type code is reported as a success for this locally created free order.
		notifyResult(String.valueOf(params.type.getValue()));
	}

	public final void notifyResult(String payType) {
		if (payCallback != null) {
			// String.valueOf on a String argument returns it unchanged; a null payType becomes
			// "null".
			payCallback.onSuccess(String.valueOf(payType));
		}
	}

	/**
	 * 调用接口，进行支付
	 * @param paymentParams 支付参数，prizeId 不为空且 type 与 freeType 相同时按免费处理
	 */
	public final void pay(PaymentParams paymentParams) {
		// 支付类型
		LingFu lingFu = paymentParams.fu;
		// Mutates the caller's LingFu; INVALID sets no bit.
		switch (paymentParams.type) {
		case QING:
			lingFu.setQingfu();
			break;
		case KAIGUANG:
			lingFu.setKaiguang();
			break;
		case JIACHI:
			lingFu.setJiachi();
			break;
		default:
			break;
		}

		// 加持的情况：在有效期内多次加持，只增加加持的次数
		if (lingFu.isJiachi()) {
			long currentTimeMillis = System.currentTimeMillis();
			// Each 加持 extends the window by 60 days. With jiachiNumber 2 and the first 加持 100 days
			// ago, the 120-day window holds and the count becomes 3; at 130 days it restarts at 1
			// from now. The long cast on the first factor keeps the product from overflowing int,
			// as 60 days alone is 5,184,000,000 ms.
			if (lingFu.jiachiNumber != 0
					&& currentTimeMillis - lingFu.firstJiachiTime <= (long) lingFu.jiachiNumber * 1000L * 60L * 60L * 24L * 60L) {
				lingFu.jiachiNumber = lingFu.jiachiNumber + 1;
			} else {
				// 首次加持
				lingFu.jiachiNumber = 1;
				lingFu.firstJiachiTime = System.currentTimeMillis();
			}

		}

		// Index 0 is used as the order name, index 1 as the product name.
		String[] paymentTitles = FuPriceTable.getPaymentTitles(activity,
				lingFu.getType(), lingFu.getId(), paymentParams.type);
		String orderName = paymentTitles[0];
		String productDesc = ChannelUtils.buildShopName(activity, null,
				orderName);
		String productName = paymentTitles[1];
		String productCode = FuPriceTable.getProductCode(lingFu.getType(),
				lingFu.getId(), paymentParams.type);
		// 灵符的名称
		String fuName = FuPriceTable.getProductName(lingFu.getType(),
				lingFu.getId(), paymentParams.type);

		Logger.debug("[pay] service id= " + productCode);
		// Only a free fu with one of the three real pay types skips payment; a free fu with
		// INVALID goes to the paid branch.
		if (lingFu.isFree() && PaymentParams.PayType.QING == paymentParams.type) {
			createOrder(paymentParams, productCode);
		} else if (lingFu.isFree() && PaymentParams.PayType.KAIGUANG == paymentParams.type) {
			createOrder(paymentParams, productCode);
		} else if (lingFu.isFree() && PaymentParams.PayType.JIACHI == paymentParams.type) {
			createOrder(paymentParams, productCode);
		} else {
			// 价格
			float price = paymentParams.price;

			// In debug builds the price is forced to 0.01, or to 0 under the same prize condition
			// used below.
			if (DebugConfig.DEBUG) {
				price = 0.01f;
				if (!StringUtils.isEmpty(paymentParams.prizeId)
						&& paymentParams.type.getValue() == paymentParams.freeType) {
					// 免费
					price = 0f;
				}
			}

			// The prize path needs a non-empty prizeId and freeType equal to the pay type's value,
			// e.g. freeType 3 with JIACHI.
			if (!StringUtils.isEmpty(paymentParams.prizeId)
					&& paymentParams.type.getValue() == paymentParams.freeType) {
				
				// 带奖品ID支付
				LingJiPayHelper.startDadefuyunPayFull(activity, productCode,	
						productDesc, productName, price, paymentParams.id,
						paymentParams.prizeId, fuName,
						lingFu.jiachiNumber, lingFu.firstJiachiTime);
			} else {
				LingJiPayHelper.startDadefuyunPay(activity, productCode,
						productDesc, productName, price, paymentParams.id,
						fuName, lingFu.jiachiNumber, lingFu.firstJiachiTime);
			}

			new StringBuilder("[pay][params.id]").append(paymentParams.id);
		}
	}

	/**
	 * 获得支付类型
	 */
	public static PaymentParams.PayType parsePayType(String serviceId) {
		PaymentParams.PayType payType = null;
		int[] position = ServiceTable.findPosition(serviceId);
		if (position != null) {
			// The column index within the matched row picks the type: 0 请福, 1 开光, 2 加持; for
			// position {2, 3, 1} the result is KAIGUANG.
			int tmp = position[2];
			switch (tmp) {
			case 0:
				payType = PaymentParams.PayType.QING;
				break;
			case 1:
				payType = PaymentParams.PayType.KAIGUANG;
				break;
			case 2:
				payType = PaymentParams.PayType.JIACHI;
				break;
			default:
				payType = PaymentParams.PayType.INVALID;
				break;
			}
		} else {
			// Unknown ids, including null, log an error and give INVALID.
			Logger.error("datas is null !!" + ":" + serviceId);
			payType = PaymentParams.PayType.INVALID;
		}
		return payType;
	}
}
