package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.util.DebugConfig;
import oms.mmc.callback.MonthChangeListener;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.BaseFragment;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.YunChengNextYearFragmentFactory;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.BaziPayHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.ChartBuilder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseCart;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseStatus;
import oms.mmc.lingji.plug.R;
import oms.mmc.user.PersonMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class YunchengNextActivity extends TabPagerActivity implements MonthChangeListener {

  private String[] titles;
  public ChartBuilder chartBuilder;
  private boolean newYearType;

  @Override
  protected final void onPageSelected(int position) {
    super.onPageSelected(position);
    BaseFragment fragment = YunChengNextYearFragmentFactory.getFragment(position);
    DebugConfig.log("**********************************");
    fragment.refresh();
  }

  @Override
  protected final void onTitleReady(TextView titleTextView) {
    titleTextView.setText(BaseLingJiApplication.getApp().getResources()
        .getString(R.string.eightcharacters_liunian_yunshi));
  }

  @Override
  public final void onPayResult(String debug) {

    EventBus.getDefault().post(new PayEvent(),
        "yunshi_activity_to_fragment_pay_succeed");
  }

  @Override
  public final void onPayCancel() {}

  @Override
  protected final void initData() {
    super.initData();

    String string = getResources().getString(R.string.eightcharacters_yuncheng_str);
    PersonMap personPayMap = CurrentUser.getPersonMap(this);
    PurchaseCart cart = ChartBuilder.buildPurchase(personPayMap);
    PurchaseStatus purchaseStatus = BaziPayHelper.buildPurchase(getApplicationContext(), personPayMap);
    if (purchaseStatus.hasGroupE() || cart.hasItem(2016)) {
      titles = new String[] {"2017" + string, "2016" + string};
    } else {
      titles = new String[] {"2017" + string};
    }
  }

  @Override
  protected final void initData2() {

    YunchengNextAdapter adapter = new YunchengNextAdapter(YunchengNextActivity.this, getSupportFragmentManager(), titles);
    viewPager.setAdapter(adapter);
    viewPager.setCurrentItem(0);

  }

  @Override
  public final void onPayFinish() {}

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    chartBuilder.onActivityResult(requestCode, resultCode, data);
    chartBuilder.dismissProgress();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    YunChengNextYearFragmentFactory.clearCache();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MobclickAgent.onEvent(this, "\u660e\u5e74\u8fd0\u52bf\u9875\u9762");
    EventBus.getDefault().register(this);
    chartBuilder = new ChartBuilder(this, this);
    PersonMap personMap = CurrentUser.getPersonMap(this);
    PurchaseCart cart = ChartBuilder.buildPurchase(personMap);
    newYearType = getIntent().getBooleanExtra("bazi_newyear_type", false);
    boolean isExample = cart.person.getBoolean("key_person_is_example", false);
    if (newYearType && chartBuilder != null) {
      if (!cart.hasItem(2017) && !isExample) {
        chartBuilder.showBazipaipanDialog(this, cart);
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    YunChengNextYearFragmentFactory.clearCache();
    EventBus.getDefault().unregister(this);
  }

  @Subscriber(mode = ThreadMode.MAIN,
      tag = "yunshi_fragment_to_activity_pay_btn_click")
  public void onPayBtnClick(PayEvent event) {
    PersonMap personPayMap = CurrentUser.getPersonMap(this);
    // 获取新的对象cart再把购物车参数传递给支付界面
    PurchaseCart cart = ChartBuilder.buildPurchase(personPayMap);
    chartBuilder.showBazipaipanDialog(this, cart);
  }


}
