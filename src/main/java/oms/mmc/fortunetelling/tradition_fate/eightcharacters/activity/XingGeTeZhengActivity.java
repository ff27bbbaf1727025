package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.os.Bundle;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.XingGeFragmentFactory;
import oms.mmc.lingji.plug.R;

public class XingGeTeZhengActivity extends TabPagerActivity {

  private String[] titles;


  @Override
  protected final void onPageSelected(int position) {
    super.onPageSelected(position);
    XingGeFragmentFactory.getFragment(position).refresh();
  }

  @Override
  protected final void onTitleReady(TextView titleTextView) {
    titleTextView.setText(BaseLingJiApplication.getApp().getResources()
        .getString(R.string.eightcharacters_xingge_tezheng));
  }

  @Override
  protected final void initData() {
    super.initData();
    titles = this.getResources().getStringArray(R.array.eightcharacters_xgtz_title);
  }

  @Override
  protected final void initData2() {

    XingGeTeZhengAdapter adapter = new XingGeTeZhengAdapter(XingGeTeZhengActivity.this, getSupportFragmentManager(), titles);
    viewPager.setAdapter(adapter);
    viewPager.setCurrentItem(0);

  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    XingGeFragmentFactory.clearCache();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    XingGeFragmentFactory.clearCache();
  }

}
