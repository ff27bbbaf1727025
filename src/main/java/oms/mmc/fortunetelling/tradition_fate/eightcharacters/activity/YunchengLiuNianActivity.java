package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.callback.MonthChangeListener;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.PrizeTrans;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.YunChengLiunianFragmentFactory;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.BaziPayHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseStatus;
import oms.mmc.lingji.plug.R;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class YunchengLiuNianActivity extends TabPagerActivity implements MonthChangeListener {

  private String[] titles;
  public BaziPayHelper payHelper;
  private PrizeTrans prize;

  @Override
  protected final void onPageSelected(int position) {
    super.onPageSelected(position);
    YunChengLiunianFragmentFactory.getFragment(position).refresh();
  }

  @Override
  protected final void onRightButtonReady(Button rightButton) {
    super.onRightButtonReady(rightButton);
  }

  @Override
  protected final void onTitleReady(TextView titleTextView) {
    titleTextView.setText(BaseLingJiApplication.getApp().getResources()
        .getString(R.string.eightcharacters_liunian_yunshi));
  }

  @Override
  public final void onPayResult(String debug) {

    EventBus.getDefault().post(new PayEvent(),
        "yunshi2016_activity_to_fragment_pay_succeed");
  }

  @Override
  public final void onPayCancel() {}

  @Override
  protected final void initData() {
    super.initData();

    titles = this.getResources().getStringArray(R.array.eightcharacters_2016yunshi_title);
  }

  @Override
  protected final void initData2() {

    YunchengLiuNianAdapter adapter = new YunchengLiuNianAdapter(YunchengLiuNianActivity.this, getSupportFragmentManager(), titles);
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
    YunChengLiunianFragmentFactory.clearCache();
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
    YunChengLiunianFragmentFactory.clearCache();
    EventBus.getDefault().unregister(this);
    BaziPayHelper.doNothing();
  }

  @Subscriber(mode = ThreadMode.MAIN,
      tag = "yunshi2016_fragment_to_activity_pay_btn_click")
  public void onPayBtnClick(PayEvent event) {
    PurchaseStatus purchaseStatus = BaziPayHelper.buildPurchase(this, CurrentUser.getPersonMap(this));
    payHelper.showPayDialog(this, purchaseStatus, prize);
  }


}
