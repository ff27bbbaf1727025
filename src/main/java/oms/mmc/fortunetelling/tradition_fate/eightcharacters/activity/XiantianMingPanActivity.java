package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.MingPanTabEvent;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.ShareEvent;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.MingPanFragmentCache;
import oms.mmc.lingji.plug.R;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class XiantianMingPanActivity extends BaziBaseActivity {

  private ViewPager viewPager;

  @Override
  protected final void onTitleReady(TextView titleTextView) {
    titleTextView.setText(BaseLingJiApplication.getApp().getResources()
        .getString(R.string.eightcharacters_xiantian_mingpan));
  }

  @Override
  protected final View createContentView() {
    View view =
        getLayoutInflater().inflate(R.layout.eightcharacters_bazi_xiantian_mingpan_activity_layout,
            null);
    viewPager = (ViewPager) view.findViewById(R.id.xiantian_mingpan_viewpager);
    return view;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    MingPanFragmentCache.clear();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    XiantianMingPanAdapter adapter = new XiantianMingPanAdapter(getSupportFragmentManager());

    viewPager.setAdapter(adapter);
    viewPager.setOnPageChangeListener(adapter);
    viewPager.setCurrentItem(0);
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    MingPanFragmentCache.clear();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // 分享当前页
    getMenuInflater().inflate(R.menu.eightcharacters_share_menu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      onBackPressed();
    } else if (id == R.id.menu_share) {
      EventBus.getDefault().post(new ShareEvent(viewPager.getCurrentItem()));
    } else {
      return super.onOptionsItemSelected(item);
    }
    return true;
  }

  @Subscriber(mode = ThreadMode.MAIN)
  public void onViewPagerChange(MingPanTabEvent event) {
    viewPager.setCurrentItem(event.position);
  }


}
