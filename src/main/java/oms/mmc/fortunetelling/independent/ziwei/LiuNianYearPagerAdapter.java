/*
 * Builds the tabbed pager for the year detail screen, with eight fixed pages, each pairing an icon
 * from menuIcons with a title from a string array. Fragments are created eagerly in the
 * constructor and get only their page index, unlike the detail adapter that also hands over chart
 * data. The tab strip asks createTabView for an icon-and-text button per position.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.fragment.LiuNianDetailPagerFragmentYear;
import oms.mmc.lingji.plug.R;
import oms.mmc.widget.viewpager.TabViewProvider;

final class LiuNianYearPagerAdapter extends FragmentPagerAdapter implements TabViewProvider {
  private int[] menuIcons;
  LayoutInflater inflater;
  private List<LiuNianDetailPagerFragmentYear> fragments;

  private Resources resources;

  private String[] titles;

  final LiuNianDetailActivityYear activity;

  public LiuNianYearPagerAdapter(LiuNianDetailActivityYear activity, Context context, FragmentManager fm) {
    super(fm);
    this.activity = activity;

    // Its length drives both getCount and the fragment loop, so the title array must hold at least
    // as many entries as there are icons.
    menuIcons = new int[]{R.drawable.ziwei_plug_menu_00, R.drawable.ziwei_plug_menu_02, R.drawable.ziwei_plug_menu_08,
        R.drawable.ziwei_plug_menu_04, R.drawable.ziwei_plug_menu_12, R.drawable.ziwei_plug_menu_09, R.drawable.ziwei_plug_menu_05,
        R.drawable.ziwei_plug_menu_07};
    resources = context.getResources();
    titles = resources.getStringArray(R.array.ziwei_plug_liu_nian_xiang_pi);
    inflater = LayoutInflater.from(context);

    fragments = new ArrayList<LiuNianDetailPagerFragmentYear>();
    for (int i = 0 ; i < menuIcons.length ; i ++) {
      fragments.add(LiuNianDetailPagerFragmentYear.newInstance(i));
    }
  }

  @Override
  public View createTabView(int position) {
    Drawable tabIcon = resources.getDrawable(menuIcons[position]);
    // A null parent means the root's layout params are dropped; the root of the layout must be a
    // Button for the cast.
    Button view = (Button) inflater.inflate(R.layout.ziwei_plug_liunian_item_icon_layout, null);
    view.setCompoundDrawablesWithIntrinsicBounds(tabIcon, null, null, null);
    view.setText(titles[position]);

    return view;
  }

  @Override
  public int getCount() {
    return menuIcons.length;
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titles[position];
  }
}
