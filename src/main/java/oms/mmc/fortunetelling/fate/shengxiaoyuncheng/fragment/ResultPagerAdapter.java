/*
 * Feeds the year result ViewPager from the owner's fragments list. On each page change it checks
 * the matching tab and shows its indicator image, so pages and tabs stay in step. Pages 0, 1 and 2
 * map to the overall, yearly and monthly tabs.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

public final class ResultPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    final ShengXiaoResultYearFragment2017 owner;

    public ResultPagerAdapter(ShengXiaoResultYearFragment2017 fragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        owner = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Any position other than 0 to 2 changes nothing; case 2 leaves the switch and reaches the
        // monthly tab below.
        switch (position) {
            default:
                return;
            case 0:
                owner.zhengtiButton.setChecked(true);
                owner.updateImageVisibility(0);
                return;
            case 1:
                owner.liunianButton.setChecked(true);
                owner.updateImageVisibility(1);
                return;
            case 2:
        }
        owner.liuyueButton.setChecked(true);
        owner.updateImageVisibility(2);
    }

    @Override
    public final int getCount() {
        // Count and items come straight from owner.fragments, so that list must be filled before
        // the adapter is set on the pager.
        return owner.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return owner.fragments.get(position);
    }
}
