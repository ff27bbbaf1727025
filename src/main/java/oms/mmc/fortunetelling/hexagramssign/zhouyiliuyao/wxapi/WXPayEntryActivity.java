/*
 * Empty subclass; all WeChat pay result handling comes from the base class.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.wxapi;

import oms.mmc.pay.wxpay.BaseWXPayEntryActivity;

public class WXPayEntryActivity extends BaseWXPayEntryActivity{

}
