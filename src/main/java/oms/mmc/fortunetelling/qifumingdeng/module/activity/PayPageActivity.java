/*
 * Purchase screen for lighting or renewing a lamp. onCreate loads a Lamp either by orderId (an
 * existing paid order) or by lampId (the catalog entry). It builds the four duration options,
 * overriding the default labels, prices and day counts when the lamp's pays JSON has exactly four
 * entries. The buy button records the chosen index and hands the lamp to LampRenewalPayment. That
 * helper calls back onPayResult, which recomputes the lamp's times, upserts the PayModel row, sets
 * the activity result and finishes. It may first open the wish screen when gotoWish is set.
 * selectedIndex, dayOptions and gotoWish are shared between these steps.
 */
package oms.mmc.fortunetelling.qifumingdeng.module.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.app.TopBarAppCompatActivity;
import oms.mmc.callback.MonthChangeListener;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.qifumingdeng.base.Lamp;
import oms.mmc.fortunetelling.qifumingdeng.database.LampRepository;
import oms.mmc.fortunetelling.qifumingdeng.database.PayModel;
import oms.mmc.fortunetelling.qifumingdeng.database.PayRepository;
import oms.mmc.fortunetelling.qifumingdeng.lamp.DateHelper;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampDrawables;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampNavigator;
import oms.mmc.fortunetelling.qifumingdeng.pay.LampRenewalPayment;
import oms.mmc.lingji.plug.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayPageActivity extends TopBarAppCompatActivity implements MonthChangeListener {

    Lamp lamp; //能够获取到的灯的数据模型
    LampRenewalPayment payHelper; //第三方支付的封装类
    /**
     * 0 – 选择30天
     * 1 – 选择90天
     * 2 – 选择180天
     * 3 – 选择365天，默认选择的是365天
     */
    int selectedIndex = 0;

    RadioGroup dayGroup;

    /**
     * Day counts per option index. onCreate overwrites them from the pays JSON's explain values
     * when that array has exactly four entries.
     */
    private int dayOptions[] = new int[]{30, 90, 180, 365};

    /**
     * True for a new lighting that continues to the wish screen, and false for renewing an
     * existing order. onPayResult uses it to decide how the new end time is computed.
     */
    boolean gotoWish;

    private SpannableString highlightPrice(String originText) {
        SpannableString spannable = new SpannableString(originText);
        // Colors the text after the first '(' up to, but not including, the last character. For
        // example, in "30天(6元)" the '(' is at index 3, so indexes 4 to 5 ("6元") are colored and
        // the closing ')' is not. The text must contain '(' and end with one character after the
        // price.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pay_price_color)), originText.indexOf('(') + 1, originText.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannable;
    }

    /**
     * 验证完成以后，返回到上一页面
     */
    private void returnResult(String orderId) {
        Intent i = new Intent();
        i.putExtra("list_id", orderId);
        // Sets the result only; onPayResult calls finish() itself afterwards.
        setResult(Activity.RESULT_OK, i);
    }

    @Override
    public final void initRefreshButton(Button mRefreshBtn) {
        mRefreshBtn.setVisibility(View.GONE);
    }

    @Override
    public final void initTitleView(TextView mTitleTextView) {
        mTitleTextView.setText(getString(R.string.qingdeng_top_button_text));
        mTitleTextView.setTextColor(getResources().getColor(R.color.main_qifu_text_color));
    }

    @Override
    public final void onPayResult(String aliResult) {
        Toast.makeText(this, getString(R.string.qingdeng_buy_success), Toast.LENGTH_SHORT).show();

        JSONObject obj = null;
        try {
            obj = new JSONObject(aliResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Status "0" means the times are computed locally. Any other status takes the times and
        // ids from the response's "content" object instead.
        if (obj.optString("status").equals("0")) {

            if (gotoWish) {
                // Lamp times are kept in seconds here, and the save below multiplies them by 1000.
                // The end time is the creation time plus the chosen number of days, computed in
                // milliseconds and divided back to seconds.
                lamp.setCrateLampTime(System.currentTimeMillis() / 1000);
                lamp.setBeginLampTime(lamp.getCrateLampTime()); //已经完成了，就设置开始时间和更新时间都是现在
                long newEndTime = DateHelper.addDays(lamp.getCrateLampTime() * 1000, dayOptions[selectedIndex]);
                lamp.setEndLampTime(newEndTime / 1000);
                lamp.setOrderId(obj.optString("list_id"));
            } else {
                // In the renewal path the Lamp came from pay rows whose times are in milliseconds,
                // so they are converted to seconds. The new period is added to the old end time,
                // not to now. For example, with 90 days chosen, the end time moves 90 days past
                // the previous end.
                lamp.setCrateLampTime(lamp.getCrateLampTime() / 1000);
                lamp.setBeginLampTime(lamp.getBeginLampTime() / 1000);
                long newEndTime = DateHelper.addDays(lamp.getEndLampTime(), dayOptions[selectedIndex]);
                lamp.setEndLampTime(newEndTime / 1000);
            }

            //这笔订单完成了，交给上一个activity进行更新吧
            returnResult(obj.optString("list_id"));

        } else {

            JSONObject objContent = obj.optJSONObject("content");

            // These values are saved multiplied by 1000 below, so the server times are treated as
            // seconds.
            lamp.setCrateLampTime(objContent.optLong("create_time"));
            lamp.setBeginLampTime(objContent.optLong("begin_time"));
            lamp.setEndLampTime(objContent.optLong("end_time"));
            lamp.setOrderId(objContent.optString("list_id"));
            lamp.setUserId(objContent.optString("user_id"));
            lamp.setDeviceId(objContent.optString("device_id"));

            returnResult(objContent.optString("list_id"));

        }
        //2.保存到数据库中
        PayModel payModel = PayRepository.getPayByOrderId(lamp.getOrderId());
        if (payModel == null) {
            payModel = new PayModel();
        }
        payModel.orderId = lamp.getOrderId();
        payModel.createTime = lamp.getCrateLampTime() * 1000;
        payModel.beginTime = lamp.getBeginLampTime() * 1000;
        payModel.endTime = lamp.getEndLampTime() * 1000;
        payModel.lampId = lamp.getLampId();
        payModel.dayType = selectedIndex;
        StringBuilder sb = new StringBuilder();
        sb.append("成功更新到一个数据：").append(payModel.toString());
        payModel.save();

        //3.这里要看，是否跳转到许愿页面
        if (gotoWish) {
            // Opening the wish screen before finish() lets it replace this screen in the task.
            LampNavigator.openWishActivity(this, lamp.getOrderId());
        }

        finish();
    }

    @Override
    public final void onPayCancel() {
        Toast.makeText(this, getString(R.string.qingdeng_buy_cancel), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onPayFinish() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.qifumingdeng_layout_buy);

        hideTopBar();


        //根据传递进来的ID，查询出这个的灯是哪一个
        Bundle extras = getIntent().getExtras();
        // The same extra carries either an orderId or a lampId, and the boolean below says which.
        String orderId = extras.getString("intent_mingdeng_orderid_or_lamp_id", null);
        boolean isLampId = extras.getBoolean("intent_pay_is_lamp_id", false); //如果为真的话，意味着参数的数据是 lampId，而不是一个orderId
        // Only the orderId path can yield null, because getLampById always returns a Lamp object.
        // The fallback below therefore runs only when no pay row matches the order.
        if (orderId != null && !isLampId) {
            lamp = LampRepository.getPaidLampByOrderId(orderId);
        } else {
            lamp = LampRepository.getLampById(orderId);
        }

        gotoWish = extras.getBoolean("intent_is_goto_wish", false); //是否跳转到许愿页面

        if (payHelper == null) {
            // This activity is passed as both the context and the listener, and onPayResult,
            // onPayCancel and onPayFinish are its callback overrides.
            payHelper = new LampRenewalPayment(this, this);
        }

        if (lamp == null) {
            String lampId = extras.getString("intent_pay_lamp_id", null);
            lamp = LampRepository.getLampById(lampId);
        }

        ImageView lampIcon = (ImageView) findViewById(R.id.qifu_pay_top_lamp_icon);
        ImageLoaderHolder.getInstance().displayImage(lamp.getLampThumbUrl(), lampIcon, LampDrawables.getSmallLampDrawable(lamp.getLampName()));
        ((TextView) findViewById(R.id.qifu_pay_lamp_name)).setText(lamp.getLampName());
        ((TextView) findViewById(R.id.qifu_pay_lamp_desc)).setText(lamp.getLampDesc());
        ((TextView) findViewById(R.id.qifu_pay_lamp_detail)).setText(lamp.getLampDetail() + "\n" + lamp.getLampEffect());

        //topbar
        back = (ImageView) findViewById(R.id.qifu_mingdeng_topbar_back);
        this.title = (TextView) findViewById(R.id.qifu_mingdeng_topbar_text);
        this.intro = (TextView) findViewById(R.id.qifu_mingdeng_topbar_intro);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText(getString(R.string.qingdeng_top_button_text));
        intro.setVisibility(View.GONE);


        findViewById(R.id.qingdeng_buy_go).setOnClickListener(this.buyListener);

        TextView selDayTitle = (TextView) findViewById(R.id.qingdeng_buy_sel_title);
        SpannableString spannable = new SpannableString(String.format(getString(R.string.qingdeng_buy_title_tips), lamp.getLampName()));
        // Colors the lamp name on the assumption that the formatted title places it starting at
        // character 6. A different string resource would color the wrong span.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pay_price_color)), 6, 6 + lamp.getLampName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        selDayTitle.setText(spannable);

        dayGroup = (RadioGroup) findViewById(R.id.qingdeng_buy_radioGroup_day);
        // The 365-day option is checked on screen at start, but selectedIndex stays 0 until the
        // buy button is clicked.
        dayGroup.check(R.id.qingdeng_buy_365_day); // default to select one year

        RadioButton day30 = (RadioButton) findViewById(R.id.qingdeng_buy_30_day);
        RadioButton day90 = (RadioButton) findViewById(R.id.qingdeng_buy_90_day);
        RadioButton day180 = (RadioButton) findViewById(R.id.qingdeng_buy_180_day);
        RadioButton day365 = (RadioButton) findViewById(R.id.qingdeng_buy_365_day);

        String[] days = getResources().getStringArray(R.array.qingdeng_buy_days);
        String[] prices = getResources().getStringArray(R.array.qingdeng_buy_prices);

        //尝试解析一下Pay里面的东西
        String payStr = lamp.getPays();
        try {
            JSONArray array = new JSONArray(payStr);
            if (array.length() > 0) {
                // Only an array of exactly four entries replaces the resource defaults, because
                // each entry maps by position onto the four radio buttons. For example, an entry
                // {"explain":"90"} at index 1 makes days[1] the text "90" plus the day suffix and
                // dayOptions[1] 90. Any other length, or text that is not JSON, leaves all the
                // defaults in place.
                if (array.length() == 4) {  //这里用4的原因是因为一般来说，类型是固定只有4种
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject child = array.optJSONObject(i);
                        days[i] = child.optString("explain") + getResources().getString(R.string.qingdeng_buy_day);
                        prices[i] = child.optString("price") + getResources().getString(R.string.qingdeng_buy_price);
                        dayOptions[i] = child.optInt("explain");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String day30Txt = String.format(getResources().getString(R.string.qingdeng_buy_30_day), days[0], prices[0]);
        String day90Txt = String.format(getResources().getString(R.string.qingdeng_buy_90_day), days[1], prices[1]);
        String day180Txt = String.format(getResources().getString(R.string.qingdeng_buy_180_day), days[2], prices[2]);
        String day365Txt = String.format(getResources().getString(R.string.qingdeng_buy_365_day), days[3], prices[3]);

        day30.setText(highlightPrice(day30Txt));
        day90.setText(highlightPrice(day90Txt));
        day180.setText(highlightPrice(day180Txt));
        day365.setText(highlightPrice(day365Txt));
    }


    private ImageView back;       //顶部左边返回的按钮
    private TextView title;       //顶部工具条的标题
    private TextView intro;       //几算介绍

    /**
     * 购买的时候的回调处理
     */
    private View.OnClickListener buyListener = new View.OnClickListener() {

        public void onClick(View v) {
            int index = 0;
            //1.获取点选了哪个时间段
            switch (dayGroup.getCheckedRadioButtonId()) {
                // An unrecognized or missing checked id falls through to the first option, index
                // 0.
                default:
                case R.id.qingdeng_buy_30_day:
                    index = 0;
                    break;
                case R.id.qingdeng_buy_90_day:
                    index = 1;
                    break;
                case R.id.qingdeng_buy_180_day:
                    index = 2;
                    break;
                case R.id.qingdeng_buy_365_day:
                    index = 3;
                    break;
            }
            selectedIndex = index;

            boolean isUp = false;
            try {
                JSONArray array = new JSONArray(lamp.getPays());
                JSONObject obj = array.optJSONObject(index);
                isUp = obj.optInt("is_up") == 1;
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The pay helper receives the lamp, the option index and the gotoWish flag. The
            // outcome arrives later through onPayResult or onPayCancel, which read selectedIndex
            // as set above.
            payHelper.pay(lamp, selectedIndex, gotoWish);
        }
    };
}
