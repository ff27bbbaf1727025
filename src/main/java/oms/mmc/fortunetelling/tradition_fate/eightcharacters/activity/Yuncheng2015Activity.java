package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import oms.mmc.callback.MonthChangeListener;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.PrizeTrans;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.YunChengYuncheng2015FragmentFactory;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.BaziPayHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseStatus;
import oms.mmc.lingji.plug.R;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class Yuncheng2015Activity extends TabPagerActivity implements MonthChangeListener {

  private String[] titles;
  public BaziPayHelper payHelper;
  private PrizeTrans prize;

  @Override
  protected final void onPageSelected(int position) {
    super.onPageSelected(position);
    YunChengYuncheng2015FragmentFactory.getFragment(position).refresh();
  }

  @Override
  protected final void onTitleReady(TextView titleTextView) {
    titleTextView.setText(BaseLingJiApplication.getApp().getResources()
        .getString(R.string.eightcharacters_2015_yunshi));
  }

  @Override
  public final void onPayResult(String debug) {

    EventBus.getDefault().post(new PayEvent(),
        "yunshi2015_activity_to_fragment_pay_succeed");
  }

  @Override
  public final void onPayCancel() {}

  @Override
  protected final void initData() {
    super.initData();

    titles = this.getResources().getStringArray(R.array.eightcharacters_2015yunshi_title);
  }

  @Override
  protected final void initData2() {

    Yuncheng2015Adapter adapter = new Yuncheng2015Adapter(Yuncheng2015Activity.this, getSupportFragmentManager(), titles);
    viewPager.setAdapter(adapter);
    viewPager.setCurrentItem(0);

  }

  @Override
  public final void onPayFinish() {}

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    payHelper.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    YunChengYuncheng2015FragmentFactory.clearCache();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
    payHelper = new BaziPayHelper(this, this);
    prize = getIntent().getParcelableExtra("LINGJI_ACTIVITY_GO_EXTRA");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    YunChengYuncheng2015FragmentFactory.clearCache();
    EventBus.getDefault().unregister(this);
    BaziPayHelper.doNothing();
  }

  @Subscriber(mode = ThreadMode.MAIN,
      tag = "yunshi2015_fragment_to_activity_pay_btn_click")
  public void onPayBtnClick(PayEvent event) {
    PurchaseStatus purchaseStatus = BaziPayHelper.buildPurchase(this, CurrentUser.getPersonMap(this));
    payHelper.showPayDialog(this, purchaseStatus, prize);
  }


}
