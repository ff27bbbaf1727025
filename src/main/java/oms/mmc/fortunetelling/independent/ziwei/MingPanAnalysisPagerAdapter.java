/*
 * Feeds the chart-analysis pager from a list of PageEntry objects that callers append with
 * addPage. Page count comes from that list, while tab text and page titles come from a string
 * array indexed by position. Fragments are built on demand by reflection and kept in
 * MingPanAnalysisDetailActivity's static fragmentCache, keyed by position. Because getItemPosition
 * always reports that positions changed, every notifyDataSetChanged makes the pager discard and
 * request all pages again. MingPanAnalysisPayListener relies on this by clearing the cache first.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;

import oms.mmc.lingji.plug.R;
import oms.mmc.widget.viewpager.TabViewProvider;

final class MingPanAnalysisPagerAdapter extends FragmentStatePagerAdapter implements TabViewProvider {
  private int[] menuIcons = {R.drawable.ziwei_plug_menu_00, R.drawable.ziwei_plug_menu_10, R.drawable.ziwei_plug_menu_02,
      R.drawable.ziwei_plug_menu_03, R.drawable.ziwei_plug_menu_08, R.drawable.ziwei_plug_menu_09, R.drawable.ziwei_plug_menu_04,
      R.drawable.ziwei_plug_menu_11, R.drawable.ziwei_plug_menu_01, R.drawable.ziwei_plug_menu_05, R.drawable.ziwei_plug_menu_07,
      R.drawable.ziwei_plug_menu_06, R.drawable.ziwei_plug_menu_12};
  private Activity activity;
  private Resources resources;
  private LayoutInflater inflater;
  private String[] titles;
  /**
   * Tab text and page titles are read from titles by position, so that array must be at least as
   * long as this list.
   */
  private ArrayList<PageEntry> pages = new ArrayList<PageEntry>();

  public MingPanAnalysisPagerAdapter(Activity paramActivity, FragmentManager paramae) {
    super(paramae);
    activity = paramActivity;
    resources = activity.getResources();
    inflater = activity.getLayoutInflater();
    titles = resources.getStringArray(R.array.ziwei_plug_mingpan_menu_analysis_shuimo);
  }

  @Override
  public View createTabView(final int paramInt) {
    // Tabs here are text-only; no icon is set.
    Button view = (Button)inflater.inflate(R.layout.ziwei_plug_liunian_item_icon_layout, null);
    view.setText(titles[paramInt]);
    return view;
  }

  public final void addPage(Class<?> fragmentClass, Bundle arguments, String str) {
    PageEntry pageEntry = new PageEntry(fragmentClass, arguments, str);
    pages.add(pageEntry);
    // Notifies right away, so each addPage call makes the pager re-query count and pages.
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return pages.size();
  }

  @Override
  public Fragment getItem(int position) {
    // Keyed only by position, so a cached fragment is returned even if the entry at that position
    // changed, until something clears fragmentCache.
    Fragment localFragment = (Fragment)MingPanAnalysisDetailActivity.fragmentCache.get(String.valueOf(position));
    if (localFragment == null) {
      PageEntry pageEntry = pages.get(position);
      // Fragment.instantiate uses reflection, so the class needs a public no-argument constructor.
      localFragment = Fragment.instantiate(activity, pageEntry.fragmentClass.getName(), pageEntry.arguments);
      MingPanAnalysisDetailActivity.fragmentCache.put(String.valueOf(position), localFragment);
    }
    return localFragment;
  }

  @Override
  public int getItemPosition(Object object) {
    // -2 is POSITION_NONE, so the pager treats every existing page as gone and rebuilds each
    // through getItem.
    return -2;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titles[position];
  }
}
