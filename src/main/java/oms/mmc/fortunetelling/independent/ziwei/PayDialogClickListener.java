/*
 * Opens the payment option dialog for monthly readings when clicked. It reloads the person from
 * the id in the activity's intent and converts the activity's calendar to a lunar date. From that
 * date it builds the one-month, three-month and half-year date ranges. Prices start from one of
 * two constant tables and can be replaced by an online config value. It then fills the dialog's
 * labels, colors the person's name in the message, and installs a LiuyueDetailHandler carrying the
 * final prices, shop text and date before showing it.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import com.umeng.onlineconfig.OnlineConfigAgent;
import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;


import java.util.Calendar;

import oms.mmc.fortunetelling.independent.ziwei.liuyue.ZiweiConstants;
import oms.mmc.fortunetelling.independent.ziwei.liuyue2.LiuYueHelper;
import oms.mmc.fortunetelling.independent.ziwei.provider.LiunianPayManager;
import oms.mmc.fortunetelling.independent.ziwei.provider.LiuyueDetailHandler;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonStore;
import oms.mmc.fortunetelling.independent.ziwei.view.PayOptionDialog;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;

final class PayDialogClickListener implements View.OnClickListener {
  final LiuYueYunChengActivity activity;

  PayDialogClickListener(LiuYueYunChengActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View paramView) {
    // Requires the launching intent to carry extras; a missing bundle makes getExtras return null
    // and this line throws.
    String personId = activity.getIntent().getExtras().getString("person_id_key");
    // Stored on the activity, so the reloaded person also replaces what the activity held before.
    activity.personInfo = PersonStore.loadPerson(activity, personId);
    LiunianPayManager helper = activity.resultHelper;
    Activity context = activity;
    PersonInfo pi = activity.personInfo;
    Lunar lunar = CalendarUtil.solarToLunar(activity.calendar);

    // 计算拼接字符串，一个月的起止
    String oneMonthDate = LiuYueHelper.formatLiuYueRange(lunar, false);
    // 计算拼接字符串，三个月的起止
    String threeMonthDate = LiuYueHelper.formatLiuYueRange(lunar, true);
    // 计算拼接字符串，半年的起止
    String sixMonthDate;
    // The half-year range takes its start from the true variant and its end from the false
    // variant, joined as "start~end".
    Calendar cal = LiuYueHelper.getHalfYearCalendar(lunar, true);
    String d1 = LiuYueHelper.formatMonthDay(cal, false);
    cal = LiuYueHelper.getHalfYearCalendar(lunar, false);
    String d2 = LiuYueHelper.formatMonthDay(cal, true);
    sixMonthDate = d1 + "~" + d2;

    String shopName = context.getString(R.string.ziwei_plug_app_name) + context.getString(R.string.ziwei_plug_pay_liuyue_dialog_shop_name);
    String shopContent = context.getString(R.string.ziwei_plug_pay_liuyue_dialog_shop_content_head) + shopName;
    float oneMonthMoney, threeMonthMoney, sixMonthMoney;
    // helper.isChinese picks the table and, further down, whether prices are shown at all.
    if (helper.isChinese) {
      oneMonthMoney = ZiweiConstants.layoutMarksA[0];
      threeMonthMoney = ZiweiConstants.layoutMarksA[1];
      sixMonthMoney = ZiweiConstants.layoutMarksA[2];
    } else {
      oneMonthMoney = ZiweiConstants.layoutMarksB[0];
      threeMonthMoney = ZiweiConstants.layoutMarksB[1];
      sixMonthMoney = ZiweiConstants.layoutMarksB[2];
    }

    String anylStr = "lingji_ziwei_liuyue_price";
    // An empty or absent config value keeps the constant prices.
    String anylPriceStr = OnlineConfigAgent.getInstance().getConfigParams(helper.context, anylStr);
    if (!TextUtils.isEmpty(anylPriceStr)) {
      // Splits on an ASCII comma or a full-width comma. The value must hold at least three numbers
      // in order one, three, six months; "6,15,28" gives 6.0, 15.0 and 28.0, while fewer parts or
      // non-numeric text throws.
      String[] split = anylPriceStr.split("[,\uff0c]");
      oneMonthMoney = Float.parseFloat(split[0]);
      threeMonthMoney = Float.parseFloat(split[1]);
      sixMonthMoney = Float.parseFloat(split[2]);
    }

    PayOptionDialog optionDialog = new PayOptionDialog(context);
    optionDialog.setCanceledOnTouchOutside(true);
    String payPackage = context.getString(R.string.ziwei_plug_pay_liuyue_dialog_item4);
    optionDialog.indexText.setText(payPackage);
    // Pre-selects the plan matching this person's key.
    optionDialog.selectPlan(LiunianPayManager.getLiuyueKey(pi));
    TextView view = (TextView)optionDialog.findViewById(R.id.liuyue_pay_person_info);

    String searchChar = context.getString(R.string.ziwei_plug_pay_dialog_search_char);
    String payMsg = context.getString(R.string.ziwei_plug_pay_liuyue_dialog_message, pi.name);
    // The name is expected to start right after the search character. If that character sits at
    // index 4, the span runs from 5 to 5 plus the name length; if it is absent, indexOf returns -1
    // and the span starts at 0.
    int keywordIndex = payMsg.indexOf(searchChar) + 1;// 关键词，在此为名字
    SpannableString ss = new SpannableString(payMsg);// 定义需要着色的对象
    int color = 0xFFFF8D00;
    ss.setSpan(new ForegroundColorSpan(color), // 支持字体颜色
        keywordIndex, keywordIndex + pi.name.length(), // 关键词字段长度
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    view.setText(ss);
    view = (TextView)optionDialog.findViewById(R.id.liuyue_pay_one_month_date);
    view.setText("\uff08" + oneMonthDate + "\uff09");
    view = (TextView)optionDialog.findViewById(R.id.liuyue_pay_three_month_date);
    view.setText("\uff08" + threeMonthDate + "\uff09");
    view = (TextView)optionDialog.findViewById(R.id.liuyue_pay_six_month_date);
    view.setText("\uff08" + sixMonthDate + "\uff09");
    if (helper.isChinese) {
      // Prices print as floats, so 6 shows as "6.0".
      optionDialog.oneMonthMoney.setText("\uffe5" + oneMonthMoney);
      optionDialog.threeMonthMoney.setText("\uffe5" + threeMonthMoney);
      optionDialog.sixMonthMoney.setText("\uffe5" + sixMonthMoney);
    } else {
      // Outside the Chinese case the price labels are hidden, though the prices still go to the
      // handler below.
      optionDialog.oneMonthMoney.setVisibility(View.GONE);
      optionDialog.threeMonthMoney.setVisibility(View.GONE);
      optionDialog.sixMonthMoney.setVisibility(View.GONE);
    }
    // Receives the prices after any online override, so the charged amounts match what was shown.
    optionDialog.listener = new LiuyueDetailHandler(helper, lunar, context, oneMonthMoney, shopName, shopContent, pi, threeMonthMoney, sixMonthMoney);

    optionDialog.show();
  }
}
