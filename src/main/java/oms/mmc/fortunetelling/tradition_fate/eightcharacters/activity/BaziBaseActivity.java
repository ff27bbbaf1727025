package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.lingji.plug.R;

public abstract class BaziBaseActivity extends FragmentHostActivity {

  protected View contentView;
  BaseLingJiApplication app;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.eightcharacters_bazi_activity_base);
    app = (BaseLingJiApplication) getApplication();
    initData();
    FrameLayout container = (FrameLayout) findViewById(R.id.frame_container);
    container.addView(createContentView(), ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
  }

  protected void initData() {}

  protected abstract View createContentView();

  protected static CommonPager.LoadResult toLoadResult(Object obj) {
    if (obj == null) {
      return CommonPager.LoadResult.ERROR;
    } else if (obj instanceof List) {
      if (((List) obj).size() <= 0) {
        return CommonPager.LoadResult.ERROR;
      }
    }
    return CommonPager.LoadResult.SUCCEED;
  }
}
