/*
 * Builds the tabbed pager for a yearly detail screen, with eight fixed pages, each pairing an icon
 * from menuIcons with a title from a string array. All fragments are created up front in the
 * constructor. The year item lists are computed once from the given component, and the same array
 * and component are handed to every fragment. Each fragment also gets the activity's personId and
 * its page index. The pager and tab strip then read pages, titles and tab views by position.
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

import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuNianComponent;
import oms.mmc.fortunetelling.independent.ziwei.data2.HuajieItem;
import oms.mmc.fortunetelling.independent.ziwei.fragment.LiuNianDetailPagerFragment;
import oms.mmc.lingji.plug.R;
import oms.mmc.widget.viewpager.TabViewProvider;

final class LiuNianDetailPagerAdapter extends FragmentPagerAdapter implements TabViewProvider {
  /**
   * Its length (eight) sets getCount and how many fragments are built, so the
   * ziwei_plug_liu_nian_xiang_pi array needs at least eight titles or createTabView and
   * getPageTitle go out of bounds.
   */
  private int[] menuIcons = {R.drawable.ziwei_plug_menu_00, R.drawable.ziwei_plug_menu_02, R.drawable.ziwei_plug_menu_08,
      R.drawable.ziwei_plug_menu_04, R.drawable.ziwei_plug_menu_12, R.drawable.ziwei_plug_menu_09, R.drawable.ziwei_plug_menu_05,
      R.drawable.ziwei_plug_menu_07};
  LayoutInflater inflater;
  private List<LiuNianDetailPagerFragment> fragments;

  private Resources resources;

  private String[] titles;

  final LiuNianDetailActivity activity;

  public LiuNianDetailPagerAdapter(LiuNianDetailActivity activity, Context context, FragmentManager fm, MingPanLiuNianComponent liuNianComponent) {
    super(fm);
    this.activity = activity;

    resources = context.getResources();
    titles = resources.getStringArray(R.array.ziwei_plug_liu_nian_xiang_pi);
    inflater = LayoutInflater.from(context);

    fragments = new ArrayList<LiuNianDetailPagerFragment>();

    // Computed once here and shared by reference across all eight fragments, so the work is not
    // repeated per page.
    List<HuajieItem>[] liuNianItems = LiuNianDetailActivity.buildYearItems(context, liuNianComponent);
    for (int i = 0; i < menuIcons.length; i++) {
        LiuNianDetailPagerFragment fragment = LiuNianDetailPagerFragment.newInstance(activity.personId, i);
        fragment.liuNianComponent = liuNianComponent;
        fragment.liuNianItems = liuNianItems;
        fragments.add(fragment);
    }
  }

  @Override
  public View createTabView(int position) {
    Drawable tabIcon = resources.getDrawable(menuIcons[position]);
    // Inflated with a null parent, so layout params on the layout's root are not applied; the cast
    // requires that root to be a Button.
    Button view = (Button)inflater.inflate(R.layout.ziwei_plug_liunian_item_icon_layout, null);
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
    // FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for the
    // position yet; after a restore the manager's own instances are shown instead of these.
    return fragments.get(position);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titles[position];
  }
}
